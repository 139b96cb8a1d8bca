// Stand-in for vivo's ad SDK, an ad service that no registry serves: rewarded video events.
package com.vivo.mobilead.unified.reward;

import com.vivo.mobilead.unified.base.VivoAdError;

public interface UnifiedVivoRewardVideoAdListener {
    void onAdReady();

    void onAdClick();

    void onRewardVerify();

    void onAdClose();

    void onAdShow();

    void onAdFailed(VivoAdError error);
}
