/*
 * Base for one ad unit: subclasses give its AdType and their own load, show and hide logic, then
 * call the emit methods once a load or close finishes. Each emit method logs the outcome and
 * forwards an event through Utils.SendMessage, carrying the event name, the string AdTypeHelper
 * gives for adType(), and the outcome as "true" or "false".
 */
package com.pelranex.sdk.advert.define;

import com.pelranex.sdk.advert.AdTypeHelper;
import com.pelranex.sdk.utils.LoggerUtil;
import com.pelranex.sdk.utils.Utils;

public abstract class AdvertBase {
    protected static final String TAG = "AdInstance";
    /**
     * Identifier passed at construction and kept for subclasses; this class itself never reads it.
     */
    protected String mId;

    public AdvertBase(String id) {
        mId = id;
    }

    /**
     * 广告类型
     */
    public abstract AdType adType();

    /**
     * 加载广告
     */
    public abstract void loadAd();

    /**
     * 显示广告
     */
    public abstract void showAd();

    /**
     * 隐藏广告
     * 部分广告可能无效
     */
    public abstract void hideAd();

    /**
     * 加载广告回调
     *
     * @param success 是否加载成功
     */
    public void emitAdvertLoaded(boolean success) {
        emitAdvertLoaded(success, null);
    }

    /**
     * 加载广告回调
     *
     * @param success 是否加载成功
     * @param message 加载信息
     */
    public void emitAdvertLoaded(boolean success, String message) {
        // A null message becomes empty, so a failure log ends in " - " rather than " - null".
        if (message == null)
            message = "";
        if (success)
            LoggerUtil.info(TAG, "加载广告成功: " + adType().toString());
        else
            LoggerUtil.error(TAG, "加载广告失败: " + adType().toString() + " - " + message);

        //发送 加载广告回调事件
        Utils.SendMessage("AdvertLoadedEvent", AdTypeHelper.getAdTypeStr(adType()), success ? "true" : "false");
    }

    /**
     * 关闭广告回调
     *
     * @param success 是否关闭成功
     */
    public void emitAdvertClosed(boolean success) {
        if (success)
            LoggerUtil.info(TAG, "广告关闭成功: " + adType().toString());
        else
            LoggerUtil.error(TAG, "广告关闭失败: " + adType().toString());
        //发送 关闭广告回调事件
        Utils.SendMessage("AdvertCloseEvent", AdTypeHelper.getAdTypeStr(adType()), success ? "true" : "false");
    }
}
