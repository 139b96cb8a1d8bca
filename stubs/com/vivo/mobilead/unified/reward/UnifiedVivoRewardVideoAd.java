// Stand-in for vivo's ad SDK, an ad service that no registry serves: a rewarded video is a dialog whose reward button verifies the reward.
package com.vivo.mobilead.unified.reward;

import android.app.Activity;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.StandIn;
import com.vivo.mobilead.unified.base.callback.MediaListener;

public class UnifiedVivoRewardVideoAd {
    private final AdParams params;
    private final UnifiedVivoRewardVideoAdListener listener;
    private MediaListener mediaListener;

    public UnifiedVivoRewardVideoAd(Activity activity, AdParams params, UnifiedVivoRewardVideoAdListener listener) {
        this.params = params;
        this.listener = listener;
    }

    public void setMediaListener(MediaListener mediaListener) {
        this.mediaListener = mediaListener;
    }

    public void loadAd() {
        StandIn.load(params, listener::onAdReady, listener::onAdFailed);
    }

    public void showAd(Activity activity) {
        StandIn.dialog(activity, "激励视频广告", listener::onAdClose)
                .setPositiveButton("领取奖励", (dialog, which) -> {
                    listener.onRewardVerify();
                    listener.onAdClose();
                })
                .show();
        listener.onAdShow();
    }
}
