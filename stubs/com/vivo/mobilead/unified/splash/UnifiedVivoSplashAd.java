// Stand-in for vivo's ad SDK, an ad service that no registry serves: a splash is a solid placeholder; tapping it skips it.
package com.vivo.mobilead.unified.splash;

import android.app.Activity;
import android.widget.TextView;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.StandIn;

public class UnifiedVivoSplashAd {
    private final Activity activity;
    private final UnifiedVivoSplashAdListener listener;
    private final AdParams params;

    public UnifiedVivoSplashAd(Activity activity, UnifiedVivoSplashAdListener listener, AdParams params) {
        this.activity = activity;
        this.listener = listener;
        this.params = params;
    }

    public void loadAd() {
        StandIn.load(params, () -> listener.onAdReady(StandIn.placeholder(new TextView(activity), "开屏广告 点击跳过",
                0xFF2E7D32, listener::onAdSkip)), listener::onAdFailed);
    }

    public void destroy() {
    }
}
