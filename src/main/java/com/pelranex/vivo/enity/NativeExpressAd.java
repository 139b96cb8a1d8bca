/*
 * Shows a vivo native express ad, with autoplaying video, inside a container made for the ad type
 * given at construction. loadAd must run first: it builds the request parameters and creates the
 * container from the current activity and that type. showAd clears the container, destroys any
 * earlier express view and starts a new request. The listener adds the returned view, attaches a
 * media listener that only logs, and reports loaded. hideAd hides the container and drops both the
 * request and view references, and the listener checks those references when a late answer
 * arrives.
 */
package com.pelranex.vivo.enity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.base.callback.MediaListener;
import com.vivo.mobilead.unified.nativead.UnifiedVivoNativeExpressAd;
import com.vivo.mobilead.unified.nativead.UnifiedVivoNativeExpressAdListener;
import com.vivo.mobilead.unified.nativead.VivoNativeExpressView;
import com.pelranex.sdk.advert.AdContainerManager;
import com.pelranex.sdk.advert.define.AdType;
import com.pelranex.sdk.advert.define.AdvertBase;
import com.pelranex.sdk.utils.LoggerUtil;
import com.pelranex.sdk.utils.Utils;

public class NativeExpressAd extends AdvertBase {
    private UnifiedVivoNativeExpressAd vivoNativeAd;
    private AdParams adParams;
    private LinearLayout flContainer;
    private VivoNativeExpressView nativeExpressView;
    /**
     * This holds the ad type given by the caller. adType returns it and loadAd passes it to the
     * container factory, so one class serves several native styles.
     */
    private final AdType nativeStyle;

    public NativeExpressAd(String id, AdType style) {
        super(id);
        nativeStyle = style;
    }

    @Override
    public AdType adType() {
        return nativeStyle;
    }

    @Override
    public void hideAd() {
        flContainer.removeAllViews();
        flContainer.setVisibility(View.GONE);

        // With the request reference cleared, a ready callback that arrives after hiding reports a
        // failed load instead of adding its view.
        vivoNativeAd = null;
        nativeExpressView = null;
    }

    @Override
    public void loadAd() {
        AdParams.Builder builder = new AdParams.Builder(mId);
        // 选填：设置期望的视频广告播放策略（默认0）。
        // 0：以流量为优先（移动网络允许自动播放）
        // 1：以wifi为优先（仅wifi网络允许自动播放）
        // 2：自动播放（所有网络条件允许自动播放）
        builder.setVideoPolicy(2);

        adParams = builder.build();
        // adType() returns nativeStyle here, so the container follows the style passed to the
        // constructor.
        flContainer = AdContainerManager.createNativeContainer(Utils.getCurrentActivity(), adType());
    }

    @Override
    public void showAd() {
        flContainer.removeAllViews();
        if (nativeExpressView != null) {
            // The old view is destroyed before the new request starts, so only the coming answer
            // is shown.
            nativeExpressView.destroy();
            nativeExpressView = null;
        }

        vivoNativeAd = new UnifiedVivoNativeExpressAd(Utils.getCurrentActivity(), adParams, expressListener);
        vivoNativeAd.loadAd();
        // This is logged as soon as the request is issued; the actual result comes later through
        // the listener.
        LoggerUtil.info(TAG, "load successful");
    }

    private final UnifiedVivoNativeExpressAdListener expressListener = new UnifiedVivoNativeExpressAdListener() {
        @Override
        public void onAdReady(VivoNativeExpressView view) {
            LoggerUtil.info(TAG, "onAdReady................");
            // An earlier answer's view is removed and destroyed, so two requests in flight still
            // leave one ad.
            if (nativeExpressView != null && nativeExpressView != view) {
                flContainer.removeAllViews();
                nativeExpressView.destroy();
            }
            nativeExpressView = view;
            // vivoNativeAd is null once hideAd has run. An answer after hiding is therefore stored
            // but not shown, and it is reported as a failed load with the no-fill message.
            if (vivoNativeAd != null) {
                if (nativeExpressView != null) {
                    nativeExpressView.setMediaListener(mediaListener);

                    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT);
                    // nativeExpressView now holds the view being added, so hideAd or the next
                    // showAd can remove it and destroy it.
                    flContainer.addView(nativeExpressView, layoutParams);
                    flContainer.setVisibility(View.VISIBLE);
                    emitAdvertLoaded(true);
                } else {
                    emitAdvertLoaded(false, "无广告填充");
                }
            } else {
                emitAdvertLoaded(false, "无广告填充");
            }
        }

        @Override
        public void onAdClick(VivoNativeExpressView view) {
            LoggerUtil.info(TAG, "onAdClick");
        }

        @Override
        public void onAdClose(VivoNativeExpressView view) {
            LoggerUtil.info(TAG, "onAdClosed");
            // Only the container is hidden here; the view stays inside it until the next showAd or
            // hideAd clears it.
            flContainer.setVisibility(View.GONE);
            emitAdvertClosed(true);
        }

        @Override
        public void onAdShow(VivoNativeExpressView view) {
            LoggerUtil.info(TAG, "onAdShow");
        }

        // 广告请求失败回调，返回广告请求出错的原因（VivoAdError）
        @Override
        public void onAdFailed(VivoAdError vivoAdError) {
            emitAdvertLoaded(false, vivoAdError.toString());
        }

    };

    private final MediaListener mediaListener = new MediaListener() {
        // 视频开始加载回调
        @Override
        public void onVideoStart() {
            LoggerUtil.info(TAG, "onVideoStart................");
        }

        // 视频播放完毕回调
        @Override
        public void onVideoCompletion() {
            LoggerUtil.info(TAG, "onVideoCompletion................");
        }

        // 视频播放失败回调，返回视频播放出错的原因
        @Override
        public void onVideoError(VivoAdError vivoAdError) {
            LoggerUtil.info(TAG, "onVideoError:" + vivoAdError.getCode() + "  " + vivoAdError);
        }

        // 视频播放暂停回调
        @Override
        public void onVideoPause() {
            LoggerUtil.info(TAG, "onVideoPause................");
        }

        // 视频播放开始回调
        @Override
        public void onVideoPlay() {
            LoggerUtil.info(TAG, "onVideoPlay................");
        }

        // 视频资源缓冲完毕回调
        @Override
        public void onVideoCached() {
            LoggerUtil.info(TAG, "onVideoCached................");
        }
    };
}
