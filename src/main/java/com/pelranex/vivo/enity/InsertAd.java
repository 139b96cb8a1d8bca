/*
 * Requests and shows a vivo interstitial for the current activity. loadAd only builds the request
 * parameters, with the placement id and a back-button target from VivoConst, and showAd creates a
 * new interstitial and starts its request. When the listener hears that the ad is ready, it
 * reports loaded and shows the ad at once. A close reports closed(true), and a failed request
 * reports loaded(false) with the error text.
 */
package com.pelranex.vivo.enity;

import com.vivo.mobilead.model.BackUrlInfo;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.interstitial.UnifiedVivoInterstitialAd;
import com.vivo.mobilead.unified.interstitial.UnifiedVivoInterstitialAdListener;
import com.pelranex.sdk.advert.define.AdType;
import com.pelranex.sdk.advert.define.AdvertBase;
import com.pelranex.sdk.start.GameActivity;
import com.pelranex.sdk.utils.LoggerUtil;
import com.pelranex.sdk.utils.Utils;
import com.pelranex.vivo.VivoConst;

public class InsertAd extends AdvertBase {
    private UnifiedVivoInterstitialAd interstitialAd;
    private AdParams adParams;

    public InsertAd(String id) {
        super(id);
    }

    @Override
    public AdType adType() {
        return AdType.Insert;
    }

    @Override
    public void loadAd() {
        AdParams.Builder adParamsBuilder = new AdParams.Builder(mId);
        adParamsBuilder.setBackUrlInfo(new BackUrlInfo(VivoConst.BtnUrl, VivoConst.BtnName));

        adParams = adParamsBuilder.build();
    }

    @Override
    public void showAd() {
        GameActivity activity = Utils.getCurrentActivity();
        // A new ad object is made on every call and replaces this field. onAdReady reads the
        // field, so it shows the latest request.
        interstitialAd = new UnifiedVivoInterstitialAd(activity, adParams, listener);
        interstitialAd.loadAd();
    }

    @Override
    public void hideAd() {

    }

    private final UnifiedVivoInterstitialAdListener listener = new UnifiedVivoInterstitialAdListener() {
        // 广告准备，可以播放回调
        @Override
        public void onAdReady() {
            emitAdvertLoaded(true);
            // Loaded is reported just before the show call, so callers have no separate show step
            // after the load succeeds.
            interstitialAd.showAd();
        }

        // 广告点击回调
        @Override
        public void onAdClick() {
            LoggerUtil.info(TAG, "onAdClick");
        }

        // 广告关闭回调
        @Override
        public void onAdClose() {
            emitAdvertClosed(true);
        }

        // 广告曝光回调
        @Override
        public void onAdShow() {
            LoggerUtil.info(TAG, "onAdShow");
        }

        // 广告请求失败回调，返回广告请求出错的原因（VivoAdError）
        @Override
        public void onAdFailed(VivoAdError vivoAdError) {
            emitAdvertLoaded(false, vivoAdError.toString());
        }
    };
}
