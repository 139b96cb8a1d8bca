/*
 * Requests and plays a vivo interstitial video for the current activity. loadAd builds the request
 * parameters with the placement id and a back-button target from VivoConst. showAd creates a new
 * interstitial, attaches the media listener and starts a video request. When the ad is ready, the
 * listener reports loaded and plays the video at once. A close reports closed(true), a failed
 * request reports loaded(false) with the error text, and a playback error reports closed(false).
 */
package com.pelranex.vivo.enity;

import com.vivo.mobilead.model.BackUrlInfo;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.base.callback.MediaListener;
import com.vivo.mobilead.unified.interstitial.UnifiedVivoInterstitialAd;
import com.vivo.mobilead.unified.interstitial.UnifiedVivoInterstitialAdListener;
import com.pelranex.sdk.advert.define.AdType;
import com.pelranex.sdk.advert.define.AdvertBase;
import com.pelranex.sdk.start.GameActivity;
import com.pelranex.sdk.utils.LoggerUtil;
import com.pelranex.sdk.utils.Utils;
import com.pelranex.vivo.VivoConst;

public class InsertVideoAd extends AdvertBase {
    private UnifiedVivoInterstitialAd interstitialAd;
    private AdParams adParams;

    public InsertVideoAd(String id) {
        super(id);
    }

    // 展示图片广告
    private void showImgAd() {
        if (interstitialAd != null) {
            LoggerUtil.info(TAG, "showImgAd: ");
            interstitialAd.showAd();
        }
    }

    // 展示视频广告
    private void showVideoAd() {
        if (interstitialAd != null) {
            LoggerUtil.info(TAG, "showVideoAd: ");
            interstitialAd.showVideoAd(Utils.getCurrentActivity());
        }
    }

    @Override
    public AdType adType() {
        return AdType.InsertVideo;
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
        // The field is replaced on each call, and onAdReady reads it to start playback, so it acts
        // on the newest request.
        interstitialAd = new UnifiedVivoInterstitialAd(activity, adParams, videoAdListener);
        // The media listener is attached before the request starts. Only its error callback acts.
        interstitialAd.setMediaListener(mediaListener);
        // The video variant of the request is used here, which pairs with the showVideoAd call in
        // onAdReady.
        interstitialAd.loadVideoAd();
    }

    @Override
    public void hideAd() {

    }

    private final UnifiedVivoInterstitialAdListener videoAdListener = new UnifiedVivoInterstitialAdListener() {
        // 广告准备，可以播放回调
        @Override
        public void onAdReady() {
            emitAdvertLoaded(true);
            // The current activity is looked up again here instead of reusing the one from the
            // request, so playback goes to whichever activity is current when the ad becomes
            // ready.
            interstitialAd.showVideoAd(Utils.getCurrentActivity());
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

    /**
     * Playback events are ignored, except a playback error, which reports closed(false).
     */
    private final MediaListener mediaListener = new MediaListener() {
        // 视频资源缓冲完毕回调
        @Override
        public void onVideoCached() {

        }

        // 视频播放完毕回调
        @Override
        public void onVideoCompletion() {

        }

        // 视频播放失败回调，返回视频播放出错的原因
        @Override
        public void onVideoError(VivoAdError error) {
            // A playback error is reported as a close without success, and the error details are
            // dropped.
            emitAdvertClosed(false);
        }

        // 视频播放暂停回调
        @Override
        public void onVideoPause() {

        }

        // 视频播放开始回调
        @Override
        public void onVideoPlay() {

        }

        // 视频开始加载回调
        @Override
        public void onVideoStart() {

        }
    };
}
