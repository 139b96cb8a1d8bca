package com.pelranex.sdk.advert.define;

/**
 * Each constant is turned into a string by AdTypeHelper.getAdTypeStr when load and close events
 * are sent.
 */
public enum AdType {
    /**
     * 开屏广告
     */
    Splash,
    /**
     * 横幅广告
     */
    Banner,
    /**
     * 插屏广告
     */
    Insert,
    /**
     * 视频插屏广告
     */
    InsertVideo,
    /**
     * 激励视频广告
     */
    Video,

    /**
     * 原生广告
     * 横幅
     */
    NativeBanner,
    /**
     * 原生广告
     * 大图
     */
    NativeBig,
    /**
     * 原生广告
     * 插屏
     */
    NativeInsert,
    /**
     * 原生广告
     * 图标
     */
    NativeIcon
}
