/*
 * Exposes native functions to a page in a DWebView through DSBridge. Each JavascriptInterface
 * method answers the page by completing its CompletionHandler with a JSON string from JSONResult.
 * Login and register answer at once when a user is logged in. Otherwise they start an activity for
 * result and keep the handler, and the host activity must forward onActivityResult so that handler
 * gets completed. From construction on, a quotation subscription pushes every tick to the page's
 * onTickChange handler until unregisterTickListener disposes it.
 */
package com.quadatia.api;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.webkit.JavascriptInterface;

import com.quadatia.app.R;
import com.quadatia.app.TheApplication;
import com.quadatia.app.base.Constants;
import com.quadatia.app.base.H5Activity;
import com.quadatia.app.base.H5ForServiceActivity;
import com.quadatia.app.login.LoginActivity;
import com.quadatia.app.login.RegisterActivity;
import com.quadatia.app.quotation.activity.QuotationDetailActivity;
import com.quadatia.entity.QuotationInfo;
import com.quadatia.manager.AccountManager;
import com.quadatia.manager.MT4Service;
import com.quadatia.util.ShareUtil;
import com.google.gson.Gson;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import org.json.JSONObject;

import wendu.dsbridge.CompletionHandler;
import wendu.dsbridge.DWebView;

public class JSApi {
    private Activity mContext;
    public static final int REQUEST_CODE_LOGIN = 10000;
    public static final int REQUEST_CODE_REGISTER = 10001;
    /**
     * Pending handlers, each set while its activity is open and cleared once onActivityResult
     * answers it.
     */
    private CompletionHandler loginHandler;
    private CompletionHandler registerHandler;
    private DWebView mDWebView;
    private Disposable mTickDisposable;

    public void registerTickListener() {
    }

    public void unregisterTickListener() {
        // Stops the tick stream started in the constructor, so no further onTickChange calls reach
        // the page; the host calls this from onDestroy.
        mTickDisposable.dispose();
    }

    public JSApi(Activity mContext, DWebView dWebView) {
        this.mContext = mContext;
        this.mDWebView = dWebView;
        // Ticks are observed on the main thread because callHandler works on the WebView, which
        // must be used from the UI thread. The error consumer is empty, and an error still ends
        // the Rx stream, so ticks stop after one.
        mTickDisposable = MT4Service.getInstance().listenQuotationData()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(quotation -> {
                    if (quotation != null) {
                        QuotationInfo quotationInfo = new QuotationInfo();
                        // Each numeric field is turned into a string by concatenating it with the
                        // empty string, so the page gets every value as a JSON string.
                        quotationInfo.buy = quotation.buy + "";
                        quotationInfo.sell = quotation.sell + "";
                        quotationInfo.code = quotation.code;
                        quotationInfo.last = quotation.last + "";
                        quotationInfo.high = quotation.high + "";
                        quotationInfo.low = quotation.low + "";
                        quotationInfo.open = quotation.open + "";
                        quotationInfo.lastclose = quotation.lastClose + "";
                        quotationInfo.quoteTime = quotation.quoteTime + "";
                        if (mDWebView != null) {
                            // The page receives one argument: the QuotationInfo serialized by Gson
                            // as a JSON string.
                            mDWebView.callHandler("onTickChange", new Object[]{new Gson().toJson(quotationInfo)});
                        }
                    }
                }, throwable -> {
                });
    }

    @JavascriptInterface
    public void login(Object msg, CompletionHandler handler) {
        Log.d("JSApi", "call login " + msg);
        if (AccountManager.isLogin()) {//已登录
            handler.complete(JSONResult.success(TheApplication.user));
        } else {
            // Only one login request is held; a second call before the result arrives replaces the
            // first handler, which is then never completed.
            loginHandler = handler;
            Intent intent = new Intent(mContext, LoginActivity.class);
            // The result comes back to the host activity with REQUEST_CODE_LOGIN, and the host
            // must pass it to onActivityResult below.
            mContext.startActivityForResult(intent, REQUEST_CODE_LOGIN);
        }
    }

    @JavascriptInterface
    public void register(Object msg, CompletionHandler handler) {
        Log.d("JSApi", "call register " + msg);
        if (AccountManager.isLogin()) {//已登录
            handler.complete(JSONResult.success(TheApplication.user));
        } else {
            // Same single-slot rule as login: a repeated call replaces the pending register
            // handler.
            registerHandler = handler;
            Intent intent = new Intent(mContext, RegisterActivity.class);
            mContext.startActivityForResult(intent, REQUEST_CODE_REGISTER);
        }
    }

    /**
     * Any request code other than the two above is ignored. If no handler is pending, for example
     * because the user was already logged in, nothing is sent.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CODE_LOGIN) {
            if (loginHandler != null) {
                if (resultCode == Activity.RESULT_OK) {
                    // RESULT_OK answers with the current user; any other result code, including a
                    // back press, answers with a cancel message.
                    loginHandler.complete(JSONResult.success(TheApplication.user));
                } else {
                    loginHandler.complete(JSONResult.fail("登录取消"));
                }
                // Clearing the slot means each pending handler is completed at most once.
                loginHandler = null;
            }
        } else if (requestCode == REQUEST_CODE_REGISTER) {
            if (registerHandler != null) {
                if (resultCode == Activity.RESULT_OK) {
                    registerHandler.complete(JSONResult.success(TheApplication.user));
                } else {
                    registerHandler.complete(JSONResult.fail("注册取消"));
                }
                registerHandler = null;
            }
        }
    }

    /**
     * Gives the same answers as getUserInfo: the user when logged in, otherwise a failure.
     */
    @JavascriptInterface
    public void checkSession(Object msg, CompletionHandler handler) {
        Log.d("JSApi", "call checkSession " + msg);
        if (AccountManager.isLogin()) {//已登录
            handler.complete(JSONResult.success(TheApplication.user));
        } else {
            handler.complete(JSONResult.fail("用户未登录"));
        }
    }

    @JavascriptInterface
    public void getUserInfo(Object msg, CompletionHandler handler) {
        Log.d("JSApi", "call getUserInfo " + msg);
        if (AccountManager.isLogin()) {//已登录
            handler.complete(JSONResult.success(TheApplication.user));
        } else {
            handler.complete(JSONResult.fail("用户未登录"));
        }
    }

    @JavascriptInterface
    public void shareTo(Object msg, CompletionHandler handler) {
        Log.d("JSApi", "call shareTo " + msg);
        try {
            // msg must be a JSON object. If targetUrl is missing, an empty string is shared. A
            // parse failure is printed and answered as a failure, and nothing is shared.
            JSONObject jsonObject = new JSONObject(String.valueOf(msg));
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.putExtra(Intent.EXTRA_TEXT, jsonObject.optString("targetUrl"));
            intent.setType("text/plain");
            // onActivityResult does not handle request code REQUEST_SHARE, so the chooser's result is
            // dropped.
            mContext.startActivityForResult(Intent.createChooser(intent, "分享"), ShareUtil.REQUEST_SHARE);
            // Success is reported as soon as the chooser opens, not when sharing finishes.
            handler.complete(JSONResult.success());
        } catch (Exception e) {
            e.printStackTrace();
            handler.complete(JSONResult.fail());
        }
    }

    @JavascriptInterface
    public void deposit(Object msg, CompletionHandler handler) {
        Log.d("JSApi", "call deposit " + msg);
        if (AccountManager.isLogin()) {//已登录
            // Deposit and withdraw differ only in the number passed to toChurujin: 2 here, 1 in
            // withdraw.
            AccountManager.getInstance().toChurujin(mContext, 2);
            handler.complete(JSONResult.success());
        } else {
            handler.complete(JSONResult.fail("用户未登录"));
        }
    }

    @JavascriptInterface
    public void withdraw(Object msg, CompletionHandler handler) {
        Log.d("JSApi", "call withdraw " + msg);
        if (AccountManager.isLogin()) {//已登录
            AccountManager.getInstance().toChurujin(mContext, 1);
            handler.complete(JSONResult.success());
        } else {
            handler.complete(JSONResult.fail("用户未登录"));
        }
    }

    @JavascriptInterface
    public void contactService(Object msg, CompletionHandler handler) {
        //联系客服
        H5ForServiceActivity.startActivity(mContext, "在线客服", Constants.SERVICE_URL);
        handler.complete(JSONResult.success());
    }

    @JavascriptInterface
    public void openProduct(Object msg, CompletionHandler handler) {
        Log.d("JSApi", "call openProduct " + msg);
        // msg is taken as the product code through String.valueOf, so a null msg becomes the text
        // "null".
        String productCode = String.valueOf(msg);
        QuotationDetailActivity.startActivity(mContext, productCode);
        handler.complete(JSONResult.success());
    }

    @JavascriptInterface
    public void signInIntegral(Object msg, CompletionHandler handler) {
        if (AccountManager.isLogin()) {//已登录
            // The page is answered before the sign page opens; the sign page URL is built from
            // WEB_HTTP_HOST.
            handler.complete(JSONResult.success(TheApplication.user));
            H5Activity.startActivity(mContext, mContext.getString(R.string.sign), Constants.WEB_HTTP_HOST + "/app/sign.html");
        } else {
            handler.complete(JSONResult.fail("用户未登录"));
        }
    }
}
