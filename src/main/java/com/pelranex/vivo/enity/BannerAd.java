/*
 * Shows a vivo banner inside a container view created for the current activity. loadAd must run
 * first: it creates the container and builds the request parameters with the placement id and a
 * 15-second refresh interval. Each showAd destroys any earlier SDK banner, clears and shows the
 * container, and starts a new request. The listener then places the returned view in the container
 * and reports loaded, or it reports a failure. hideAd destroys the banner and hides the container.
 */
package com.pelranex.vivo.enity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.vivo.mobilead.unified.banner.UnifiedVivoBannerAd;
import com.vivo.mobilead.unified.banner.UnifiedVivoBannerAdListener;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.pelranex.sdk.advert.AdContainerManager;
import com.pelranex.sdk.advert.define.AdType;
import com.pelranex.sdk.advert.define.AdvertBase;
import com.pelranex.sdk.utils.LoggerUtil;
import com.pelranex.sdk.utils.Utils;

public class BannerAd extends AdvertBase {
    private UnifiedVivoBannerAd vivoBannerAd;
    private AdParams adParams;
    private LinearLayout flContainer;

    public BannerAd(String id) {
        super(id);
    }

    @Override
    public AdType adType() {
        return AdType.Banner;
    }

    @Override
    public void hideAd() {
        // Destroys the SDK banner object too, so its refresh cannot show the banner again.
        if (vivoBannerAd != null) {
            vivoBannerAd.destroy();
            vivoBannerAd = null;
        }
        flContainer.removeAllViews();
        flContainer.setVisibility(View.GONE);
    }

    @Override
    public void loadAd() {
        // hideAd, showAd and the listener all use this container, so loadAd must run before any of
        // them.
        flContainer = AdContainerManager.createBannerContainer(Utils.getCurrentActivity());
        AdParams.Builder builder = new AdParams.Builder(mId);
        builder.setRefreshIntervalSeconds(15);
        adParams = builder.build();
    }

    @Override
    public void showAd() {
        if (vivoBannerAd != null) {
            // The old banner is destroyed, and its field is overwritten just below, so only one
            // SDK banner object is held at a time.
            vivoBannerAd.destroy();
        }
        flContainer.removeAllViews();
        flContainer.setVisibility(View.VISIBLE);

        // The listener is tied to this request, and the banner view arrives later through
        // onAdReady.
        vivoBannerAd = new UnifiedVivoBannerAd(Utils.getCurrentActivity(), adParams, adListener);
        vivoBannerAd.loadAd();
    }

    private final UnifiedVivoBannerAdListener adListener = new UnifiedVivoBannerAdListener() {
        @Override
        public void onAdReady(View view) {
            // A null view is not added to the container; it is reported as a failed load with a
            // fixed no-fill message.
            if (view != null) {
                // Clearing first keeps a single banner view in the container when onAdReady fires
                // more than once.
                flContainer.removeAllViews();
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                flContainer.addView(view, layoutParams);
                flContainer.setVisibility(View.VISIBLE);
                emitAdvertLoaded(true);
            } else {
                emitAdvertLoaded(false, "无广告填充");
            }
        }

        @Override
        public void onAdClose() {
            emitAdvertClosed(true);
        }

        @Override
        public void onAdShow() {
            LoggerUtil.info(TAG, "onAdShow");
        }

        @Override
        public void onAdClick() {
            LoggerUtil.info(TAG, "onAdClick");
        }

        // 广告请求失败回调，返回广告请求出错的原因（VivoAdError）
        @Override
        public void onAdFailed(VivoAdError vivoAdError) {
            emitAdvertLoaded(false, vivoAdError.toString());
        }
    };
}
