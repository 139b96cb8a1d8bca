// Stand-in for vivo's ad SDK, an ad service that no registry serves: interstitial events.
package com.vivo.mobilead.unified.interstitial;

import com.vivo.mobilead.unified.base.VivoAdError;

public interface UnifiedVivoInterstitialAdListener {
    void onAdReady();

    void onAdClick();

    void onAdClose();

    void onAdShow();

    void onAdFailed(VivoAdError error);
}
