/*
 * Hosts web pages inside the app, giving the page a JS bridge (JSApi) and the user's login token,
 * both as cookies and as a request header on the initial load and on reloads. The token is also
 * written as cookies on each resume. MyWebClient intercepts every navigation: known paths lead to
 * native screens or the share sheet, and other links either load here or go to the phone's
 * browser. A share started from the page is tracked through shareTarget and mRequestCode. When the
 * user comes back from a matching share, onRestart requests the extra points and shows them in a
 * dialog.
 */
package com.quadatia.app.base;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.databinding.DataBindingUtil;

import com.appsflyer.AppsFlyerLib;
import com.quadatia.api.JSApi;
import com.quadatia.app.R;
import com.quadatia.app.databinding.ActivityH5Binding;
import com.quadatia.app.login.LoginActivity;
import com.quadatia.app.login.OpenPanActivity;
import com.quadatia.app.mine.fragment.MineViewModel;
import com.quadatia.app.trade.dialog.ShareSucDialog;
import com.quadatia.entity.UserInfo;
import com.quadatia.manager.AccountManager;
import com.quadatia.util.ActivityManager;
import com.quadatia.util.AppUtil;
import com.quadatia.util.PreferenceUtil;
import com.quadatia.util.ShareUtil;

import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class H5Activity extends BaseActivity {
    private ActivityH5Binding binding;
    private JSApi mJSApi;
    private String mUrl;
    /**
     * Set from onActivityResult. onRestart compares it with ShareUtil.REQUEST_SHARE and resets it
     * to 0, so one share result awards points only once.
     */
    private int mRequestCode;
    private String title;
    private String rightText;
    private String defaultShareImgUrl = "https://h5.portal.example/Public/xhb/images/new_img/hj1.jpg";
    private MineViewModel mineViewModel;
    private UserInfo mUserInfo;
    /**
     * Set by onReceivedError and read in onPageFinished. It is cleared after the error view is
     * shown, so the next load starts clean.
     */
    private boolean isError = false;
    /**
     * Holds the URL of the last share started here. onRestart checks it for the "sign" or
     * score-share paths before it awards points.
     */
    private String shareTarget;
    private boolean isHelpCenter;

    @Override
    public void dataBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_h5);
    }

    @Override
    public void before(Bundle savedInstanceState) {
        mUrl = getIntent().getStringExtra("url");
        title = getIntent().getStringExtra("title");
        rightText = getIntent().getStringExtra("rightText");
        isHelpCenter = getIntent().getBooleanExtra("isHelpCenter", false);
    }

    @Override
    public void initView() {
        mineViewModel = new MineViewModel();
        progressUtil.setCancelable(true);
        // All existing cookies are cleared first. The only cookies the page gets are the ones
        // written below for the current user.
        CookieSyncManager.createInstance(this);
        CookieManager.getInstance().removeSessionCookie();
        CookieManager.getInstance().removeAllCookie();
        // The token cookie is written for both cookie domains only when the user is logged in. A
        // logged-out user loads the page with no cookies at all.
        if (AccountManager.isLogin()) {
            CookieManager.getInstance().setCookie(".portal.example", "X-IDENTIFY-TOKEN=" + PreferenceUtil.getUserToken());
            CookieManager.getInstance().setCookie(".portal.example", "Domain=.portal.example");
            CookieManager.getInstance().setCookie(".portal.example", "Path=/");
            CookieManager.getInstance().setCookie(".portal.example", "Max-Age=604800");

            CookieManager.getInstance().setCookie(".mirror.example", "X-IDENTIFY-TOKEN=" + PreferenceUtil.getUserToken());
            CookieManager.getInstance().setCookie(".mirror.example", "Domain=.mirror.example");
            CookieManager.getInstance().setCookie(".mirror.example", "Path=/");
            CookieManager.getInstance().setCookie(".mirror.example", "Max-Age=604800");

            // This runs asynchronously, so mUserInfo is still null until the local user info
            // arrives. Share links built before then carry no "u" parameter.
            mineViewModel.getUserInfoLocal().compose(bindToLifecycle()).subscribe(userInfo -> {
                mUserInfo = userInfo;
                CookieManager.getInstance().setCookie(".portal.example", "app_token=" + userInfo.getUserToken());
                CookieManager.getInstance().setCookie(".portal.example", "app_nickname=" + userInfo.getNickname());
            });
        }
        CookieSyncManager.getInstance().startSync();

        binding.topbar.setTitle(title);
        if (!TextUtils.isEmpty(rightText)) {
            binding.topbar.setRightTvText(rightText);
        }

        // The right-hand text only acts when it equals the reward label. Logged-out users are sent
        // to login instead of the reward page.
        binding.topbar.setOnRightTvClickListener(() -> {
            if (TextUtils.isEmpty(rightText)) {
                return;
            }

            if (rightText.equals(getString(R.string.my_reward))) {
                if (!AccountManager.isLogin()) {
                    startActivity(LoginActivity.class);
                    return;
                }

                startActivity(this, getString(R.string.my_reward), "https://h5.portal.example/app/reward.html");
            }
        });

        binding.topbar.setOnRightIvClickListener(() -> {
            if (mUserInfo != null) {
                // Only the logged-in branch records shareTarget. Because of this, only that branch
                // can lead to points in onRestart.
                shareTarget = mUrl;
                ShareUtil.shareWeb(this, title, title, mUrl + (mUrl.contains("?") ? "&u=" : "?u=") + mUserInfo.getUserId(),
                        defaultShareImgUrl, null);
            } else {
                ShareUtil.shareWeb(this, title, title, mUrl,
                        defaultShareImgUrl, null);
            }
        });

        if (mUrl.contains("invit2")) {
            binding.topbar.setRightIvGone();
        }

        binding.wv.setHorizontalScrollbarOverlay(true);
        WebSettings webSettings = binding.wv.getSettings();
        webSettings.setTextZoom(100);//控制网页字体大小
        // Adds the app version to the browser's user agent, which lets the page tell it is running
        // inside the app.
        binding.wv.getSettings().setUserAgentString(webSettings.getUserAgentString() + " Profit/" + AppUtil.getVersionName(this));
        // The tick listener registered here stays active until onDestroy unregisters it.
        mJSApi = new JSApi(this, binding.wv);
        mJSApi.registerTickListener();
        binding.wv.addJavascriptObject(mJSApi, null);
        binding.wv.setWebViewClient(new MyWebClient());
        binding.loadingview.showLoading();

        // In help-center mode the top bar follows each page's own title. Empty titles are ignored.
        // The updated title is also what the share button sends.
        if (isHelpCenter) {
            binding.wv.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onReceivedTitle(WebView view, String receivedTitle) {
                    super.onReceivedTitle(view, receivedTitle);
                    if (binding.topbar == null || TextUtils.isEmpty(receivedTitle)) {
                        return;
                    }
                    title = receivedTitle;
                    binding.topbar.setTitle(title);
                }
            });
        }

        // tokenHeaders adds the token header only for the app's own hosts. Other URLs load with no
        // extra headers.
        binding.wv.loadUrl(mUrl, tokenHeaders(mUrl));

        // A long press on an image opens a preview using the image URL from getExtra, and the
        // event is consumed. Any other long press returns false, so the WebView's default handling
        // still runs.
        binding.wv.setOnLongClickListener(v -> {
            WebView.HitTestResult result = binding.wv.getHitTestResult();
            if (result.getType() == WebView.HitTestResult.IMAGE_TYPE
                    || result.getType() == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
                PhotoPreviewActivity.startActivity(this, result.getExtra());
                return true;
            }
            return false;
        });

        // Retrying from the error view reloads the original URL with the token header again.
        binding.loadingview.setOnRefreshListener(() -> {
            binding.wv.loadUrl(mUrl, tokenHeaders(mUrl));
        });
    }

    @Override
    public void initData() {

    }

    /**
     * Returns the token header only for hosts equal to, or under, the two app domains. The host is
     * lowercased first, so "H5.Portal.Example" matches. A null URL, a URL with no host, or a host
     * such as "portal.example.other.com" gives an empty map.
     */
    private static Map<String, String> tokenHeaders(String url) {
        Map<String, String> headers = new HashMap<>();
        String host = url == null ? null : Uri.parse(url).getHost();
        if (host != null) {
            host = host.toLowerCase(Locale.ROOT);
            if (host.equals("portal.example") || host.endsWith(".portal.example")
                    || host.equals("mirror.example") || host.endsWith(".mirror.example")) {
                headers.put("X-IDENTIFY-TOKEN", PreferenceUtil.getUserToken());
            }
        }
        return headers;
    }

    /**
     * Opens a link to a host other than the page's own and the app's token hosts in the phone's
     * browser, away from the page's JS bridge.
     */
    static boolean openedOutside(Activity activity, String page, String url) {
        String host = Uri.parse(url).getHost();
        if (host != null && (host.equalsIgnoreCase(Uri.parse(page).getHost()) || !tokenHeaders(url).isEmpty())) {
            return false;
        }
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
        // Returns true even when no app could handle the intent. The caller treats the link as
        // handled either way.
        return true;
    }

    /**
     * An empty URL or a bare "/" is ignored and nothing opens. The other starters below use the
     * same guard.
     */
    public static void startActivity(Context context, String title, String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }

        if (url.equals("/")) {
            return;
        }

        Intent intent = new Intent(context, H5Activity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    public static void startActivityForPush(Context context, String title, String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }

        if (url.equals("/")) {
            return;
        }

        Intent intent = new Intent(context, H5Activity.class);
        // NEW_TASK lets a non-Activity context, such as one handling a push, start this screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    public static void startActivity(Context context, String title, String url, String rightText) {
        if (TextUtils.isEmpty(url)) {
            return;
        }

        if (url.equals("/")) {
            return;
        }

        Intent intent = new Intent(context, H5Activity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        intent.putExtra("rightText", rightText);
        context.startActivity(intent);
    }

    public static void startActivityForHelpCenter(Context context, String title, String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }

        if (url.equals("/")) {
            return;
        }

        Intent intent = new Intent(context, H5Activity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        // This flag sets isHelpCenter. With it, the title follows the page and in-app links open
        // in a new help-center screen.
        intent.putExtra("isHelpCenter", true);
        context.startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Destroys the WebView and removes the tick listener that initView registered. mJSApi must
        // already exist from initView.
        if (binding.wv != null) {
            binding.wv.destroy();
        }
        mJSApi.unregisterTickListener();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Writes the same token cookies as initView on every resume, so a login or token change
        // made elsewhere reaches the page.
        CookieSyncManager.createInstance(this);
        if (AccountManager.isLogin()) {
            CookieManager.getInstance().setCookie(".portal.example", "X-IDENTIFY-TOKEN=" + PreferenceUtil.getUserToken());
            CookieManager.getInstance().setCookie(".portal.example", "Domain=.portal.example");
            CookieManager.getInstance().setCookie(".portal.example", "Path=/");
            CookieManager.getInstance().setCookie(".portal.example", "Max-Age=604800");

            CookieManager.getInstance().setCookie(".mirror.example", "X-IDENTIFY-TOKEN=" + PreferenceUtil.getUserToken());
            CookieManager.getInstance().setCookie(".mirror.example", "Domain=.mirror.example");
            CookieManager.getInstance().setCookie(".mirror.example", "Path=/");
            CookieManager.getInstance().setCookie(".mirror.example", "Max-Age=604800");

            mineViewModel.getUserInfoLocal().compose(bindToLifecycle()).subscribe(userInfo -> {
                mUserInfo = userInfo;
                CookieManager.getInstance().setCookie(".portal.example", "app_token=" + userInfo.getUserToken());
                CookieManager.getInstance().setCookie(".portal.example", "app_nickname=" + userInfo.getNickname());
            });
        }
        CookieSyncManager.getInstance().startSync();

        // Hides any progress left open while this screen was in the background.
        progressUtil.closeProgress();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        Log.i("MyLog", "onRestart");
        // Returns early unless a share was started here.
        if (TextUtils.isEmpty(shareTarget)) {
            return;
        }

        if (shareTarget.contains("sign") || shareTarget.contains("/app/score/share?share_url")) {
            // Points are awarded only when the last activity result was a share request.
            // mRequestCode is zeroed first so a later restart cannot repeat the award.
            if (mRequestCode == ShareUtil.REQUEST_SHARE && mineViewModel != null) {
                mRequestCode = 0;
                Log.i("MyLog", "新增积分");
                mineViewModel.addExtraAttend().compose(bindToLifecycle()).subscribe(result -> {
                    if (result.isSuccess()) {
                        ShareSucDialog dialog = new ShareSucDialog(this);
                        dialog.setPoint(result.getValue());
                        dialog.setOnDismissListener((dialogInterface) -> {
                            // Dismissing the points dialog reloads the page so it shows the new
                            // total.
                            binding.wv.loadUrl(mUrl, tokenHeaders(mUrl));
                        });
                        dialog.show();
                    }
                });

                HashMap<String, Object> eventValue = new HashMap<>();
                // Logs an "af_invite" event with an empty value map for each share that qualifies.
                AppsFlyerLib.getInstance().logEvent(getApplicationContext(), "af_invite", eventValue);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        Log.i("MyLog", "requestCode=" + requestCode);
        mJSApi.onActivityResult(requestCode, resultCode, intent);
        // The result is first passed to the JS bridge, then kept for onRestart.
        mRequestCode = requestCode;
    }

    /**
     * The checks run in order and the first match wins. Every path returns true, so the WebView
     * never navigates by itself. Pages change only through the explicit view.loadUrl in the last
     * branch.
     */
    class MyWebClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (url.contains("/app/score/share?share_url")) {
                try {
                    String shareUrl, shareTitle, shareDesc;
                    // Example: "...share?share_url=A%26share_title%3DT%26share_desc%3DD" decodes
                    // to "A&share_title=T&share_desc=D". That gives URL "A" (plus "?u=42" for user
                    // 42), title "T" and description "D".
                    String url1 = URLDecoder.decode(url.split("share_url=")[1], "utf-8");
                    shareUrl = url1.split("&share_title=")[0] + (mUserInfo == null ? "" : "?u=" + mUserInfo.getUserId());
                    url1 = url1.split("&share_title=")[1];

                    shareTitle = url1.split("&share_desc=")[0];
                    shareDesc = url1.split("&share_desc=")[1];
                    // Records the share so onRestart can award points after the share result comes
                    // back.
                    shareTarget = url;
                    // The callback given here also requests the extra points and shows the dialog,
                    // just like onRestart.
                    ShareUtil.shareWeb(H5Activity.this, shareDesc, shareTitle, shareUrl,
                            "https://h5.portal.example/Public/xhb/images/new_img/hj1.jpg", () -> {
                                mineViewModel.addExtraAttend().compose(bindToLifecycle()).subscribe(result -> {
                                    if (result.isSuccess()) {
                                        ShareSucDialog dialog = new ShareSucDialog(H5Activity.this);
                                        dialog.setPoint(result.getValue());
                                        dialog.setOnDismissListener((dialogInterface) -> {
                                            binding.wv.loadUrl(mUrl, tokenHeaders(mUrl));
                                        });
                                        dialog.show();
                                    }
                                });
                            });

                } catch (Exception e) {
                    // If a marker is missing, the split index throws. The error is only logged,
                    // and the URL still counts as handled, so nothing loads.
                    e.printStackTrace();
                }

                return true;
            }

            // The deposit page is replaced by the native deposit flow, with login required first.
            if (url.contains("https://h5.portal.example/app/deposit")) {// 去充值
                if (!AccountManager.isLogin()) {
                    startActivity(LoginActivity.class);
                    return true;
                }

                AccountManager.getInstance().toChurujin(H5Activity.this, 2);
                return true;
            }

            // Links with the "mqqwpa" scheme open only if AppUtil reports the matching client.
            // Otherwise they are dropped silently. The "alipays" branch works the same way.
            if (url.startsWith("mqqwpa")) {
                if (AppUtil.isQQClientAvailable(H5Activity.this)) {
                    Intent viewintent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(viewintent);
                }
                return true;
            }

            if (url.startsWith("alipays")) {
                if (AppUtil.isAliPayAvailable(H5Activity.this)) {
                    Intent viewintent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(viewintent);
                }
                return true;
            }

            // This branch and the next one always close this screen. A logged-out user is first
            // sent to the native sign-up or login screen.
            if (url.contains(".portal.example/register")) {
                if (AccountManager.isLogin()) {
                    H5Activity.this.finish();
                } else {
                    startActivity(OpenPanActivity.class);
                    H5Activity.this.finish();
                }
                return true;
            }

            if (url.contains(".portal.example/login")) {
                if (AccountManager.isLogin()) {
                    H5Activity.this.finish();
                } else {
                    startActivity(LoginActivity.class);
                    H5Activity.this.finish();
                }
                return true;
            }

            // Any URL containing "Invitation" opens the share sheet with a fixed invitation link
            // and text. It never loads the page. Logged-out users are sent to login.
            if (url.contains("Invitation")) {
                if (!AccountManager.isLogin()) {
                    startActivity(LoginActivity.class);
                    return true;
                }
                ActivityManager.canOpen = false;
                String shareUrl = "https://h5.portal.example/app/Invitation";
                if (mUserInfo != null) {
                    shareUrl = "https://h5.portal.example/app/Invitation?u=" + mUserInfo.getUserId();
                }
                ShareUtil.shareWeb(H5Activity.this, "高达120%赠金，助力汇市掘金",
                        "友福同享，财运亨通", shareUrl,
                        defaultShareImgUrl, null);

                return true;
            }

            // Opens the reward page in a new screen with the reward title rather than inside this
            // one.
            if (url.equals("https://h5.portal.example/app/reward.html")) {
                if (!AccountManager.isLogin()) {
                    startActivity(LoginActivity.class);
                    return true;
                }

                H5Activity.startActivity(H5Activity.this, getString(R.string.my_reward), url);
                return true;
            }

            // Analyze pages replace this screen with a help-center screen. "?ad" links below open
            // one on top of it.
            if (url.contains("https://h5.portal.example/app/analyze")) {
                H5Activity.startActivityForHelpCenter(H5Activity.this, "", url);
                H5Activity.this.finish();
                return true;
            }


            if (url.contains("?ad")) {
                H5Activity.startActivityForHelpCenter(H5Activity.this, "", url);
                return true;
            }

            // The customer-service chat opens in H5ForServiceActivity, which resolves the chat
            // address before loading.
            if (url.contains("cschat-ccs.aliyun.com")) {
                H5ForServiceActivity.startActivity(H5Activity.this, "在线客服", url);
                return true;
            }

            // Other http(s) links load here only if openedOutside keeps them in the app. In
            // help-center mode they open in a new screen instead. Any other scheme is ignored.
            if ((url.startsWith("http") || url.startsWith("https")) && !openedOutside(H5Activity.this, mUrl, url)) {
                if (isHelpCenter) {
                    H5Activity.startActivityForHelpCenter(H5Activity.this, "", url);
                } else {
                    view.loadUrl(url);
                }
            }

            return true;
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            // Only the flag is set here. The error view appears once the page finishes.
            isError = true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            if (isError) {
                if (binding.loadingview != null) {
                    binding.loadingview.showError();
                }
                isError = false;
            } else {
                if (binding.loadingview != null) {
                    binding.loadingview.showContent();
                }
            }
        }
    }
}
