/*
 * Shows a vivo splash ad in a container created for the current activity. loadAd must run first:
 * it creates the container and builds the parameters with the placement id, a 3000 fetch timeout,
 * a back-button target and an orientation that matches the activity. showAd destroys any earlier
 * splash and starts a new one, and the listener fills the container on ready and reports loaded.
 * Failure, time-out and skip all go through hideAd, which clears and hides the container and
 * destroys the splash before the outcome is reported.
 */
package com.pelranex.vivo.enity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.vivo.mobilead.model.BackUrlInfo;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.splash.UnifiedVivoSplashAd;
import com.vivo.mobilead.unified.splash.UnifiedVivoSplashAdListener;
import com.pelranex.sdk.advert.AdContainerManager;
import com.pelranex.sdk.advert.define.AdType;
import com.pelranex.sdk.advert.define.AdvertBase;
import com.pelranex.sdk.utils.LoggerUtil;
import com.pelranex.sdk.utils.Utils;
import com.pelranex.vivo.VivoConst;

public class SplashAd extends AdvertBase {
    private UnifiedVivoSplashAd splashAd;
    private AdParams adParams;
    private LinearLayout flContainer;

    public SplashAd(String id) {
        super(id);
    }

    @Override
    public AdType adType() {
        return AdType.Splash;
    }

    @Override
    public void hideAd() {
        flContainer.removeAllViews();
        flContainer.setVisibility(View.GONE);

        if (splashAd != null) splashAd.destroy();
    }

    @Override
    public void loadAd() {
        // The container comes from the same factory that the banner uses.
        flContainer = AdContainerManager.createBannerContainer(Utils.getCurrentActivity());
        AdParams.Builder splashBuilder = new AdParams.Builder(mId);
        splashBuilder.setFetchTimeout(3000);
        // Unlike the other ad types here, this back URL gets an extra query parameter.
        splashBuilder.setBackUrlInfo(new BackUrlInfo(VivoConst.BtnUrl + "?i=12", VivoConst.BtnName));

        // The orientation is fixed when loadAd runs, so a later rotation does not change the
        // request until loadAd is called again.
        if (Utils.isPortrait(Utils.getCurrentActivity())) {
            splashBuilder.setSplashOrientation(1);
        } else {
            splashBuilder.setSplashOrientation(2);
        }

        adParams = splashBuilder.build();
    }

    @Override
    public void showAd() {
        if (splashAd != null) splashAd.destroy();

        splashAd = new UnifiedVivoSplashAd(Utils.getCurrentActivity(), unifiedVivoSplashAdListener, adParams);
        splashAd.loadAd();
    }

    private final UnifiedVivoSplashAdListener unifiedVivoSplashAdListener = new UnifiedVivoSplashAdListener() {
        @Override
        public void onAdReady(@NonNull View view) {
            flContainer.setVisibility(View.VISIBLE);
            flContainer.removeAllViews();
            flContainer.addView(view);
            emitAdvertLoaded(true);
        }

        @Override
        public void onAdFailed(@NonNull VivoAdError vivoAdError) {
            // The container is cleared and the splash destroyed before the failure is reported, so
            // listeners get the result after the splash is gone.
            hideAd();
            emitAdvertLoaded(false, vivoAdError.getMsg());
        }

        @Override
        public void onAdTimeOver() {
            hideAd();
            emitAdvertClosed(true);
        }

        @Override
        public void onAdShow() {
            LoggerUtil.info(TAG, "onAdShow");
        }

        @Override
        public void onAdSkip() {
            hideAd();
            emitAdvertClosed(true);
        }

        @Override
        public void onAdClick() {
            LoggerUtil.info(TAG, "onAdClick");
        }

    };

}
