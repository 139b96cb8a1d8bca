// Stand-in for vivo's ad SDK, an ad service that no registry serves: banner events.
package com.vivo.mobilead.unified.banner;

import android.view.View;

import com.vivo.mobilead.unified.base.VivoAdError;

public interface UnifiedVivoBannerAdListener {
    void onAdReady(View view);

    void onAdClose();

    void onAdShow();

    void onAdClick();

    void onAdFailed(VivoAdError error);
}
