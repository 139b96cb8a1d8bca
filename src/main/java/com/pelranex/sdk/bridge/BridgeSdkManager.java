/*
 * Lazily creates and caches the account manager and advert manager of the current channel, finding
 * each class by reflection from GlobalConfig.CHANNEL. The class name is built as
 * com.pelranex.<channel>.<Channel>AccountManager or com.pelranex.<channel>.<Channel>AdvertManager,
 * where <Channel> comes from Utils.capitalizeFirstLetter, and the class needs a public no-argument
 * constructor. A reflection failure is printed and rethrown as a plain Exception naming the class
 * that was tried.
 */
package com.pelranex.sdk.bridge;

import com.pelranex.sdk.GlobalConfig;
import com.pelranex.sdk.account.AccountManagerBase;
import com.pelranex.sdk.advert.AdvertManagerBase;
import com.pelranex.sdk.utils.Utils;

import java.lang.reflect.InvocationTargetException;

public class BridgeSdkManager {
    private AdvertManagerBase adIns = null;
    private AccountManagerBase accountIns = null;

    /**
     * Created on the first getInstance call; later calls return the same object.
     */
    private static BridgeSdkManager instance = null;

    public static BridgeSdkManager getInstance() {
        if (instance == null)
            instance = new BridgeSdkManager();
        return instance;
    }

    /**
     * Builds and constructs the channel account manager only to see that it loads, without keeping
     * the instance.
     */
    public static void main(String[] args) throws Exception {
        String clsName = "";
        try {
            String clsNameEx = Utils.capitalizeFirstLetter(GlobalConfig.CHANNEL);
            clsName = String.format("com.pelranex.%s.%sAccountManager", GlobalConfig.CHANNEL, clsNameEx);

            Class.forName(clsName).getConstructor().newInstance();
        } catch (ClassNotFoundException | IllegalAccessException | InvocationTargetException | NoSuchMethodException | InstantiationException e) {
            e.printStackTrace();
            throw new Exception("获取渠道账号实例失败: " + clsName);
        }
    }

    /**
     * 获取渠道账号实例
     */
    public AccountManagerBase GetAccountManager() throws Exception {
        if (accountIns == null) {
            // Declared before the try so the catch block can put it in the error message.
            String clsName = "";
            try {
                String clsNameEx = Utils.capitalizeFirstLetter(GlobalConfig.CHANNEL);
                // Example: if the channel is abc and the helper returns Abc, this is
                // com.pelranex.abc.AbcAccountManager.
                clsName = String.format("com.pelranex.%s.%sAccountManager", GlobalConfig.CHANNEL, clsNameEx);
                // The cast throws ClassCastException, which is not caught here, if the class does
                // not extend AccountManagerBase.
                accountIns = (AccountManagerBase) Class.forName(clsName).getConstructor().newInstance();
            } catch (ClassNotFoundException | IllegalAccessException | InvocationTargetException | NoSuchMethodException | InstantiationException e) {
                e.printStackTrace();
                throw new Exception("获取渠道账号实例失败: " + clsName);
            }
        }
        return accountIns;
    }

    /**
     * 获取渠道广告实例
     */
    public AdvertManagerBase GetAdManager() throws Exception {
        // A failed lookup leaves adIns null, so the next call tries again.
        if (adIns == null) {
            String clsName = "";
            try {
                String clsNameEx = Utils.capitalizeFirstLetter(GlobalConfig.CHANNEL);
                clsName = String.format("com.pelranex.%s.%sAdvertManager", GlobalConfig.CHANNEL, clsNameEx);
                adIns = (AdvertManagerBase) Class.forName(clsName).getConstructor().newInstance();
            } catch (ClassNotFoundException | IllegalAccessException | InvocationTargetException | NoSuchMethodException | InstantiationException e) {
                e.printStackTrace();
                throw new Exception("获取渠道广告实例失败: " + clsName);
            }
        }
        return adIns;
    }
}
