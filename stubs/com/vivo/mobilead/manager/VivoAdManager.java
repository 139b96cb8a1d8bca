// Stand-in for vivo's ad SDK, an ad service that no registry serves: init checks the media id.
package com.vivo.mobilead.manager;

import android.app.Application;
import android.text.TextUtils;
import android.util.Log;

import com.vivo.mobilead.model.VAdConfig;
import com.vivo.mobilead.model.VCustomController;
import com.vivo.mobilead.unified.base.VivoAdError;

public class VivoAdManager {
    private static final VivoAdManager instance = new VivoAdManager();

    public static VivoAdManager getInstance() {
        return instance;
    }

    /**
     * Asks the media's controller for what it may share, as the SDK does, then answers failed for
     * an empty media id and suceess otherwise.
     */
    public void init(Application application, VAdConfig config, VInitCallback callback) {
        VCustomController controller = config.getCustomController();
        Log.i("VivoAdManager", "location: " + controller.getLocation() + " imei: " + controller.getImei());
        if (TextUtils.isEmpty(config.getMediaId())) {
            callback.failed(new VivoAdError(401, "媒体ID为空"));
        } else {
            callback.suceess();
        }
    }
}
