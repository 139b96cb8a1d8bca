// Stand-in for vivo's union SDK: the sign-in answers that VivoUnionSDK.login gives.
package com.vivo.unionsdk.open;

public interface VivoAccountCallback {
    void onVivoAccountLogin(String openId, String authToken, String userToken);

    void onVivoAccountLoginCancel();

    void onVivoAccountLogout(int resultCode);
}
