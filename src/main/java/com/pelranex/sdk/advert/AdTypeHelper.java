/*
 * Two-way mapping between the integer ad keys used by SdkManager and the AdType enum:
 * getAdTypeByInt decodes 1 to 9, and getAdTypeStr turns a type back into the same number as a
 * string.
 */
package com.pelranex.sdk.advert;

import com.pelranex.sdk.advert.define.AdType;

public class AdTypeHelper {
    /**
     * Any key outside 1..9, such as 0 or 10, returns null, and SdkManager.showAd stops on that.
     */
    public static AdType getAdTypeByInt(int adKey) {
        switch (adKey) {
            case 1:
                return AdType.Splash;
            case 2:
                return AdType.Banner;
            case 3:
                return AdType.Insert;
            case 4:
                return AdType.InsertVideo;
            case 5:
                return AdType.Video;
            case 6:
                return AdType.NativeBanner;
            case 7:
                return AdType.NativeBig;
            case 8:
                return AdType.NativeInsert;
            case 9:
                return AdType.NativeIcon;
            default:
                return null;
        }
    }

    /**
     * The numbers must stay in step with getAdTypeByInt. A type missing from the switch leaves -1,
     * giving "-1", and a null type throws NullPointerException at the enum switch.
     */
    public static String getAdTypeStr(AdType type) {
        int adKey = -1;

        switch (type) {
            case Splash:
                adKey = 1;
                break;
            case Banner:
                adKey = 2;
                break;
            case Insert:
                adKey = 3;
                break;
            case InsertVideo:
                adKey = 4;
                break;
            case Video:
                adKey = 5;
                break;
            case NativeBanner:
                adKey = 6;
                break;
            case NativeBig:
                adKey = 7;
                break;
            case NativeInsert:
                adKey = 8;
                break;
            case NativeIcon:
                adKey = 9;
                break;
            default:
                break;
        }

        // Concatenating with "" turns, for example, 5 into "5".
        return adKey + "";
    }
}
