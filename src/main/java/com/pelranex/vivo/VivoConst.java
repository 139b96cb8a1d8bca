/*
 * Builds the return link from a fixed pelranex scheme plus the build's application id, so the link
 * follows the app's package setting.
 */
package com.pelranex.vivo;

import com.pelranex.dmsb.vivo.BuildConfig;

/**
 * Values the vivo ads pass in BackUrlInfo: the link back to the game and its button label.
 */
public class VivoConst {
    public static final String BtnUrl = "pelranex://" + BuildConfig.APPLICATION_ID;
    public static final String BtnName = "返回游戏";
}
