// Stand-in for vivo's ad SDK, an ad service that no registry serves: what the media lets the SDK read.
package com.vivo.mobilead.model;

public interface VCustomController {
    boolean isCanUseLocation();

    boolean isCanUseWriteExternal();

    boolean isCanPersonalRecommend();

    VLocation getLocation();

    boolean isCanUsePhoneState();

    boolean isCanUseAndroidId();

    String getImei();

    boolean isCanUseApplist();

    boolean isCanUseMac();

    boolean isCanUseIp();

    boolean isCanUseImsi();
}
