/*
 * Shows the policy page at GlobalConfig.POLICY_URL in a WebView with zoom, wide viewport, DOM
 * storage and JavaScript turned on. Its layout and WebView are looked up by resource name at run
 * time, so the host package must provide a layout named activity_policy that holds a view with id
 * idWebView.
 */
package com.pelranex.sdk.policy;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;

import com.pelranex.sdk.GlobalConfig;

public class PolicyActivity extends Activity {

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // finish follows the default back handling so the page closes.
        finish();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //设置layout
        setContentView(getResources().getIdentifier("activity_policy", "layout", getPackageName()));

        WebView wv = findViewById(getResources().getIdentifier("idWebView", "id", getPackageName()));
        wv.getSettings().setSupportZoom(true);
        wv.getSettings().setBuiltInZoomControls(true);
        wv.getSettings().setUseWideViewPort(true);
        wv.getSettings().setLoadWithOverviewMode(true);
        wv.loadUrl(GlobalConfig.POLICY_URL);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // another app.
        wv.setWebViewClient(new WebViewClient());
        WebSettings webSetting = wv.getSettings();
        webSetting.setDisplayZoomControls(false);//隐藏缩放按钮
        //允许使用DOM存储
        webSetting.setDomStorageEnabled(true);
        //设置编码
        webSetting.setDefaultTextEncodingName("UTF-8");
        //设置文本缩放
        webSetting.setTextZoom(100);
        webSetting.setAllowContentAccess(true);
        webSetting.setAllowFileAccess(true);
        webSetting.setAllowFileAccessFromFileURLs(false);
        webSetting.setAllowUniversalAccessFromFileURLs(false);
        webSetting.setJavaScriptEnabled(true);

        // Mixed content mode is applied only above Lollipop, that is from API 22 on.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            wv.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
    }


}
