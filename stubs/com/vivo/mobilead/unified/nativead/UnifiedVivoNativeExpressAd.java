// Stand-in for vivo's ad SDK, an ad service that no registry serves: a native express ad is a VivoNativeExpressView; tapping it closes it.
package com.vivo.mobilead.unified.nativead;

import android.app.Activity;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.StandIn;

public class UnifiedVivoNativeExpressAd {
    private final Activity activity;
    private final AdParams params;
    private final UnifiedVivoNativeExpressAdListener listener;

    public UnifiedVivoNativeExpressAd(Activity activity, AdParams params, UnifiedVivoNativeExpressAdListener listener) {
        this.activity = activity;
        this.params = params;
        this.listener = listener;
    }

    public void loadAd() {
        StandIn.load(params, () -> {
            VivoNativeExpressView view = new VivoNativeExpressView(activity);
            listener.onAdReady(StandIn.placeholder(view, "原生广告", 0xFF6A1B9A, () -> listener.onAdClose(view)));
        }, listener::onAdFailed);
    }
}
