// Stand-in for vivo's ad SDK, an ad service that no registry serves: the answer of VivoAdManager.init.
package com.vivo.mobilead.manager;

import com.vivo.mobilead.unified.base.VivoAdError;

public interface VInitCallback {
    void suceess();

    void failed(VivoAdError error);
}
