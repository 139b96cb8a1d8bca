// Stand-in for vivo's ad SDK, an ad service that no registry serves: a banner is a solid placeholder; tapping it closes it.
// A destroyed banner delivers no more banner views.
package com.vivo.mobilead.unified.banner;

import android.app.Activity;
import android.widget.TextView;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.StandIn;

public class UnifiedVivoBannerAd {
    private final Activity activity;
    private final AdParams params;
    private final UnifiedVivoBannerAdListener listener;
    private boolean destroyed;

    public UnifiedVivoBannerAd(Activity activity, AdParams params, UnifiedVivoBannerAdListener listener) {
        this.activity = activity;
        this.params = params;
        this.listener = listener;
    }

    public void loadAd() {
        StandIn.load(params, () -> {
            if (!destroyed) listener.onAdReady(StandIn.placeholder(new TextView(activity), "横幅广告",
                    0xFF1565C0, listener::onAdClose));
        }, listener::onAdFailed);
    }

    public void destroy() {
        destroyed = true;
    }
}
