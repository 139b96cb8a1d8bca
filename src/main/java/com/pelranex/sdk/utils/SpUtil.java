/*
 * Wraps one private SharedPreferences file, named by GlobalConfig.DataSaveKey, behind a lazily
 * created singleton. init must run before any get or put, because until then mSP is null and every
 * accessor throws NullPointerException. GameActivity.onCreate makes that call.
 */
package com.pelranex.sdk.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import androidx.annotation.RequiresApi;

import com.pelranex.sdk.GlobalConfig;

public class SpUtil {

    public static SpUtil getInstance() {
        return Holder.sINSTANCE;
    }

    private SpUtil() {
    }

    /**
     * The holder class is loaded only on the first getInstance call, so the single instance is
     * created lazily and the JVM's class initialisation makes that creation thread-safe.
     */
    private static class Holder {
        private static SpUtil sINSTANCE = new SpUtil();
    }

    private Context mContext;

    private SharedPreferences mSP;

    /**
     * defVal is a boxed Boolean that gets unboxed, so passing null throws NullPointerException.
     */
    public boolean getBoolean(String key, Boolean defVal) {
        return mSP.getBoolean(key, defVal);
    }

    public String getString(String key, String defVal) {
        return mSP.getString(key, defVal);
    }

    public void init(Context context) {
        mContext = context;
        mSP = mContext.getSharedPreferences(GlobalConfig.DataSaveKey, Context.MODE_PRIVATE);
    }

    @RequiresApi(api = Build.VERSION_CODES.GINGERBREAD)
    public void putBoolean(String key, boolean value) {
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // read straight after sees the new value.
        mSP.edit().putBoolean(key, value).apply();
    }

    @RequiresApi(api = Build.VERSION_CODES.GINGERBREAD)
    public void putString(String key, String value) {
        mSP.edit().putString(key, value).apply();
    }
}
