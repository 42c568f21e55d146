/*
 * Hosts a DWebView for a test page and wires JSApi into it. onCreate clears all cookies and, when
 * a user is logged in, sets the token cookie for the shared domain. It then tags the user agent,
 * registers JSApi and loads the page. Activity results are forwarded to JSApi, and onDestroy
 * disposes its tick subscription.
 */
package com.quadatia.api;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebSettings;

import com.quadatia.app.R;
import com.quadatia.app.base.Constants;
import com.quadatia.manager.AccountManager;
import com.quadatia.util.AppUtil;
import com.quadatia.util.PreferenceUtil;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import wendu.dsbridge.DWebView;

public class TestDSBridgeActivity extends RxAppCompatActivity {

    DWebView mDWebView;
    private JSApi mJSApi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DWebView.setWebContentsDebuggingEnabled(true);
        CookieSyncManager.createInstance(TestDSBridgeActivity.this);
        // Both session and persistent cookies are removed first, so a token from an earlier
        // session does not linger.
        CookieManager.getInstance().removeSessionCookie();
        CookieManager.getInstance().removeAllCookie();
        if (AccountManager.isLogin()) {
            // Constants.SUFFIX starts with a dot, so the cookie is meant for every subdomain of
            // the base domain.
            CookieManager.getInstance().setCookie(Constants.SUFFIX, "X-IDENTIFY-TOKEN=" + PreferenceUtil.getUserToken());
            CookieManager.getInstance().setCookie(Constants.SUFFIX, "Domain=" + Constants.SUFFIX);
            CookieManager.getInstance().setCookie(Constants.SUFFIX, "Path=/");
            CookieManager.getInstance().setCookie(Constants.SUFFIX, "Max-Age=604800");
        }

        CookieSyncManager.getInstance().startSync();
        setContentView(R.layout.activity_test_dsbridge);
        mDWebView = findViewById(R.id.webView);
        WebSettings webSettings = mDWebView.getSettings();
        // The page sees the usual user agent with " Profit/" and the app's version name appended.
        webSettings.setUserAgentString(webSettings.getUserAgentString() + " " + "Profit/" + AppUtil.getVersionName(this));
        mJSApi = new JSApi(this, mDWebView);
        // With no namespace, JavaScript calls the methods by their bare names, such as login.
        mDWebView.addJavascriptObject(mJSApi, null); // 第二个参数表示给JS对象添加一个命名空间
        // A random query string makes each load a distinct URL, so the WebView does not reuse a
        // cached copy.
        mDWebView.loadUrl("https://www.tradeportal.example/test.html?" + Math.random());
        mJSApi.registerTickListener();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Without this forward, pending login and register handlers in JSApi would never be
        // completed.
        mJSApi.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mJSApi.unregisterTickListener();
    }
}
