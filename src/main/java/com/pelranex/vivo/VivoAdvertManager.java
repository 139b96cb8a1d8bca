/*
 * Maps each AdType to its vivo ad wrapper and initialises the vivo ad SDK once. init reads the
 * IMEI and location immediately and captures them as finals in a VCustomController, which the SDK
 * queries later. Some controller methods check permissions live on each call, while others return
 * fixed values. The inherited isInit flag is set only when the asynchronous init callback arrives.
 */
package com.pelranex.vivo;

import androidx.annotation.NonNull;

import com.vivo.mobilead.manager.VInitCallback;
import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.model.VAdConfig;
import com.vivo.mobilead.model.VCustomController;
import com.vivo.mobilead.model.VLocation;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.pelranex.sdk.GlobalConfig;
import com.pelranex.sdk.advert.AdvertManagerBase;
import com.pelranex.sdk.advert.define.AdType;
import com.pelranex.sdk.advert.define.AdvertBase;
import com.pelranex.sdk.utils.LoggerUtil;
import com.pelranex.sdk.utils.Utils;
import com.pelranex.vivo.enity.BannerAd;
import com.pelranex.vivo.enity.InsertAd;
import com.pelranex.vivo.enity.InsertVideoAd;
import com.pelranex.vivo.enity.LocationGenerator;
import com.pelranex.vivo.enity.NativeExpressAd;
import com.pelranex.vivo.enity.SplashAd;
import com.pelranex.vivo.enity.VideoAd;

public class VivoAdvertManager extends AdvertManagerBase {

    @Override
    public AdvertBase getAdvert(AdType adType, String id) {
        // The three native types share NativeExpressAd, which receives adType to tell them apart;
        // any other type returns null, so callers must handle a missing advert.
        switch (adType) {
            case Banner:
                return new BannerAd(id);
            case Insert:
                return new InsertAd(id);
            case InsertVideo:
                return new InsertVideoAd(id);
            case Video:
                return new VideoAd(id);
            case NativeBig:
            case NativeBanner:
            case NativeInsert:
                return new NativeExpressAd(id, adType);
            case Splash:
                return new SplashAd(id);
            default:
                return null;
        }
    }


    @Override
    public void init(boolean isDebug) {
        LoggerUtil.info(TAG, "init: enter");
        // Only MEDIA_ID is checked; if it is null, init stops with a RuntimeException before any
        // SDK call.
        if (GlobalConfig.MEDIA_ID == null) {
            LoggerUtil.error(TAG, "mediaId or app_id is empty!");
            throw new RuntimeException("mediaId or app_id is empty!");
        }
        // These values are read once, here; a permission granted later does not change what
        // getImei or getLocation return, although the isCanUse... methods below re-check on each
        // call.
        final String imei = Utils.getImei(Utils.getCurrentContext());
        final String locationLng = Utils.getLocationLng(Utils.getCurrentContext());
        final String locationLat = Utils.getLocationLat(Utils.getCurrentContext());
        LoggerUtil.info(TAG, "Lng: " + locationLng + " Lat: " + locationLat);
        VAdConfig vAdConfig = new VAdConfig.Builder()
                .setMediaId(GlobalConfig.MEDIA_ID)
                .setDebug(isDebug)
                .setCustomController(new VCustomController() {
                    @Override
                    public boolean isCanUseLocation() {
                        return Utils.isCanUseLocation();
                    }

                    @Override
                    public boolean isCanUseWriteExternal() {
                        return true;
                    }

                    @Override
                    public boolean isCanPersonalRecommend() {
                        return true;
                    }

                    @Override
                    public VLocation getLocation() {
                        try {
                            double lon = Double.parseDouble(locationLng);
                            double lat = Double.parseDouble(locationLat);
                            return new VLocation(lon, lat);
                        } catch (Exception e) {
                            return LocationGenerator.generateVLocation();
                        }
                    }

                    @Override
                    public boolean isCanUsePhoneState() {
                        return true;
                    }

                    @Override
                    public boolean isCanUseAndroidId() {
                        return true;
                    }

                    @Override
                    public String getImei() {
                        // Returns "" when the IMEI could not be read.
                        return imei;
                    }

                    @Override
                    public boolean isCanUseApplist() {
                        return true;
                    }

                    @Override
                    public boolean isCanUseMac() {
                        // Access to the MAC address follows the ACCESS_WIFI_STATE grant, and
                        // access to the IMSI follows READ_PHONE_STATE; the other flags are fixed
                        // to true.
                        return Utils.isCanUseWifiState();
                    }

                    @Override
                    public boolean isCanUseIp() {
                        return true;
                    }

                    @Override
                    public boolean isCanUseImsi() {
                        return Utils.isCanUsePhoneState();
                    }
                })
                .build();

        // Uses the Application rather than the activity; isInit keeps its previous value until one
        // of the callbacks runs.
        VivoAdManager.getInstance().init(Utils.getCurrentActivity().getApplication(), vAdConfig, new VInitCallback() {
            @Override
            public void suceess() {
                LoggerUtil.info(TAG, "sdk init success");
                isInit = true;
            }

            @Override
            public void failed(@NonNull VivoAdError vivoAdError) {
                LoggerUtil.error(TAG, "sdk init failed: " + vivoAdError);
                isInit = false;
            }
        });
    }
}
