/*
 * Contract each channel's account manager fills in; SdkManager reaches init, loginAccount,
 * exitConfirm and exit through the bridge, while jumpSubject defaults to an empty body.
 */
package com.pelranex.sdk.account;

/**
 * 账号管理
 */
public abstract class AccountManagerBase
{
    protected final static String TAG = "AccountManager";
    protected static String mUid;

    /**
     * 初始化
     *
     * @param isDebug 是否为调试模式
     */
    public abstract void init(boolean isDebug);

    /**
     * 登陆账号
     */
    public abstract void loginAccount();

    /**
     * 跳转至指定专题接口
     */
    public void jumpSubject()
    {

    }

    /**
     * 退出确认
     */
    public abstract void exitConfirm();

    /**
     * 退出
     */
    public abstract void exit();
}
