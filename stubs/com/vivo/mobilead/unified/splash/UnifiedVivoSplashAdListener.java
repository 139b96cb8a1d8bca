// Stand-in for vivo's ad SDK, an ad service that no registry serves: splash events.
package com.vivo.mobilead.unified.splash;

import android.view.View;

import com.vivo.mobilead.unified.base.VivoAdError;

public interface UnifiedVivoSplashAdListener {
    void onAdReady(View view);

    void onAdFailed(VivoAdError error);

    void onAdTimeOver();

    void onAdShow();

    void onAdSkip();

    void onAdClick();
}
