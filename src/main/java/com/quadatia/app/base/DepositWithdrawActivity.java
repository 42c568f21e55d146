/*
 * Hosts a WebView for deposit and withdrawal pages. before reads the url and title extras, and
 * initView then resets cookies, adds the login token cookie when signed in, wires a JSApi bridge
 * and a custom WebViewClient, and loads the page. The client reports payment and online-bank
 * navigations to AppsFlyer, keeps http links inside the WebView unless H5Activity.openedOutside
 * takes them, and hands some app-link schemes to installed apps. Long-pressing an image decodes it
 * as a barcode through analyzeBitmap, then either launches the decoded link or opens the image.
 * JSApi is registered in initView, released in onDestroy, and receives forwarded activity results.
 */
package com.quadatia.app.base;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.databinding.DataBindingUtil;

import com.appsflyer.AppsFlyerLib;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.quadatia.api.JSApi;
import com.quadatia.app.R;
import com.quadatia.app.TheApplication;
import com.quadatia.app.databinding.ActivityDepositBinding;
import com.quadatia.app.mine.fragment.MineViewModel;
import com.quadatia.manager.AccountManager;
import com.quadatia.util.AppUtil;
import com.quadatia.util.PreferenceUtil;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.uuzuche.lib_zxing.camera.BitmapLuminanceSource;
import com.uuzuche.lib_zxing.decoding.DecodeFormatManager;

import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;
import java.util.Vector;

import org.json.JSONObject;

public class DepositWithdrawActivity extends BaseActivity {

    ActivityDepositBinding binding;
    private String url;
    private String title;
    private JSApi mJSApi;
    private MineViewModel mineViewModel ;

    @Override
    public void dataBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_deposit);
        binding.setContext(this);
    }

    @Override
    public void before(Bundle savedInstanceState) {
        // Both extras may be null. initView relies on them having been read here, since it sets
        // the title from one and loads the other.
        url = getIntent().getStringExtra("url");
        title = getIntent().getStringExtra("title");
    }

    @Override
    public void initView() {
        mineViewModel = new MineViewModel();
        CookieSyncManager.createInstance(this);
        CookieManager cookieManager = CookieManager.getInstance();

        // All existing cookies are cleared before any token is set, including those left by an
        // earlier account, so a logged-out user arrives with no identity cookie.
        cookieManager.removeSessionCookie();
        cookieManager.removeAllCookie();
        if (AccountManager.isLogin()) {
            // Each setCookie call adds one attribute string for the domain. The token goes to both
            // configured domains, and Max-Age 604800 seconds is 7 days (604800 / 86400).
            cookieManager.setCookie(".site-one.example", "X-IDENTIFY-TOKEN=" + PreferenceUtil.getUserToken());
            cookieManager.setCookie(".site-one.example", "Domain=.site-one.example");
            cookieManager.setCookie(".site-one.example", "Path=/");
            cookieManager.setCookie(".site-one.example", "Max-Age=604800");
            cookieManager.setCookie(".site-two.example", "X-IDENTIFY-TOKEN=" + PreferenceUtil.getUserToken());
            cookieManager.setCookie(".site-two.example", "Domain=.site-two.example");
            cookieManager.setCookie(".site-two.example", "Path=/");
            cookieManager.setCookie(".site-two.example", "Max-Age=604800");
        }
        CookieSyncManager.getInstance().startSync();
        binding.topbar.setTitle(title);
        binding.wv.setHorizontalScrollbarOverlay(true);
        // Appends a marker plus the app's version name to the default user agent, so served pages
        // can tell they run inside this app and which version.
        binding.wv.getSettings().setUserAgentString(binding.wv.getSettings().getUserAgentString() + " Profit/" + AppUtil.getVersionName(DepositWithdrawActivity.this));
        mJSApi = new JSApi(this,  binding.wv);
        // The tick listener registered here is unregistered in onDestroy. The bridge is added
        // before the first load so the page can call it at once.
        mJSApi.registerTickListener();
        binding.wv.addJavascriptObject(mJSApi, null);
        binding.wv.setWebViewClient(new MyWebClient());
        binding.wv.loadUrl(url);
        // Content is shown right away and onReceivedError switches to the error view. A refresh
        // reloads the original url, not the page the user navigated to.
        binding.loadingview.showContent();
        binding.loadingview.setOnRefreshListener(() -> binding.wv.loadUrl(url));
        // Only image hits are consumed (true), so default long-press handling still applies to
        // text and links. A decoded payment-app link opens that app when it is installed, any
        // other decoded text makes the WebView load the image URL itself, and a failed decode does
        // nothing.
        binding.wv.setOnLongClickListener(v -> {
            WebView.HitTestResult htr = binding.wv.getHitTestResult();

//判断被点击的类型，大图片类型
            if (htr.getType() == WebView.HitTestResult.IMAGE_TYPE ||
                    htr.getType() == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
                final String extra = htr.getExtra();
                Log.i("MyLog", "url=" + extra);
                analyzeBitmap(extra, new AnalyzeCallback() {
                    @Override
                    public void onAnalyzeSuccess(Bitmap mBitmap, String result) {
                        Log.i("MyLog", "result=" + result);
                        if (result.startsWith("alipays") || result.startsWith("alipay") || result.startsWith("alipayqr")) {
                            if (AppUtil.isAliPayAvailable(DepositWithdrawActivity.this)) {
                                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(result));
                                startActivity(intent);
                            }
                        }else {
                            binding.wv.loadUrl(extra);
                        }

                    }

                    @Override
                    public void onAnalyzeFailed() {

                    }
                });
                return true;
            }
            return false;
        });
    }

    @Override
    public void initData() {

    }

    class MyWebClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // A payment URL carries URL-safe Base64 JSON after the '?', and its value object holds
            // transId and customerId. These are posted with the package name and the AppsFlyer
            // UID, and a deposit event is logged. A URL with no query part, or with bad JSON,
            // throws and is only printed, so neither step runs.
            if (url.contains("payment")) {
                try{
                    String[] params = url.split("\\?");
                    String base64Data = params[1];
                    byte[] byteAry = base64Data.getBytes();
                    String decodeData = new String(Base64.decode(byteAry, Base64.URL_SAFE));

                    JSONObject jsonObject = new JSONObject(decodeData);
                    JSONObject valueObject = jsonObject.getJSONObject("value");

                    String transId = valueObject.getString("transId");
                    String customerId = valueObject.getString("customerId");

                    String appsFlyerUID = AppsFlyerLib.getInstance().getAppsFlyerUID(TheApplication.instance);
                    String bundle_id = getPackageName();
                    // bindToLifecycle ties the request to this activity, so it is dropped when the
                    // activity ends. The response is ignored.
                    mineViewModel.addAppFlyer(bundle_id,appsFlyerUID,customerId,transId).compose(bindToLifecycle()).subscribe(baseBean -> {

                    });


                    Map<String, Object> eventValue = new HashMap<String, Object>();
                    AppsFlyerLib.getInstance().logEvent(getApplicationContext(), "cm_deposit_commit_2", eventValue);

                }catch (Exception e){
                    e.printStackTrace();
                }

            }

            // This check is independent of the payment one, so a URL containing both words logs
            // both events.
            if (url.contains("online-bank")) {
                Map<String, Object> eventValue = new HashMap<String, Object>();
                AppsFlyerLib.getInstance().logEvent(getApplicationContext(), "cm_deposit_commit_3", eventValue);
            }


            // Returning true below means the WebView never navigates on its own. http(s) links are
            // loaded explicitly unless H5Activity.openedOutside handles them, recognised app
            // schemes open an external app only if it is installed, and every other URL is
            // dropped.
            if ((url.startsWith("http") || url.startsWith("https")) && !H5Activity.openedOutside(DepositWithdrawActivity.this, DepositWithdrawActivity.this.url, url)) {
                view.loadUrl(url);
            } else if (url.startsWith("mqqwpa")) {
                if (AppUtil.isQQClientAvailable(DepositWithdrawActivity.this)) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);
                }
            } else if (url.startsWith("alipays") || url.startsWith("alipay") || url.startsWith("alipayqr")) {
                if (AppUtil.isAliPayAvailable(DepositWithdrawActivity.this)) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);
                }
            }
            return true;
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
            // An empty response blocks requests to that host. Returning null lets the WebView
            // fetch all other resources normally.
            if (url.contains("adpro.cn")) {
                return new WebResourceResponse(null, null, null);
            }
            return null;
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            // Any reported load error replaces the page with the loading view's error state, and a
            // refresh from there reloads url.
            if (binding.loadingview != null) {
                binding.loadingview.showError();
            }
        }
    }



    /**
     * Carries the outcome of analyzeBitmap: success passes the loaded bitmap and the decoded text,
     * and failure passes nothing.
     */
    public interface AnalyzeCallback {

        void onAnalyzeSuccess(Bitmap mBitmap, String result);

        void onAnalyzeFailed();
    }

    public static void startActivity(Context context,String title,String url) {
        // A null, empty or "/" URL starts nothing, and the caller gets no feedback.
        if (!TextUtils.isEmpty(url) && !url.equals("/")) {
            Intent intent = new Intent(context,DepositWithdrawActivity.class);
            intent.putExtra("url",url);
            intent.putExtra("title",title);
            context.startActivity(intent);
        }
    }

    @Override
    protected void onDestroy() {
        // The WebView is destroyed before the bridge stops listening. mJSApi is created in
        // initView, so this assumes initView has run.
        super.onDestroy();
        if (binding.wv != null) {
            binding.wv.destroy();
        }
        mJSApi.unregisterTickListener();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded so that results of screens launched through the JS bridge reach JSApi.
        mJSApi.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Loads path with Glide and decodes the bitmap in the ready callback. onLoadFailed is not
     * overridden, so if the image cannot load, neither callback runs.
     */
    public void analyzeBitmap(final String path, final AnalyzeCallback analyzeCallback) {
        Glide.with(this).asBitmap().load(path).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition)
            {
                MultiFormatReader multiFormatReader = new MultiFormatReader();

                // 解码的参数
                Hashtable<DecodeHintType, Object> hints = new Hashtable<>(2);
                // 可以解析的编码类型
                Vector<BarcodeFormat> decodeFormats = new Vector<>();
                // decodeFormats was just created empty, so this branch always runs and the reader
                // accepts 1D, QR and Data Matrix codes.
                if (decodeFormats == null || decodeFormats.isEmpty()) {
                    decodeFormats = new Vector<>();

                    // 这里设置可扫描的类型，我这里选择了都支持
                    decodeFormats.addAll(DecodeFormatManager.ONE_D_FORMATS);
                    decodeFormats.addAll(DecodeFormatManager.QR_CODE_FORMATS);
                    decodeFormats.addAll(DecodeFormatManager.DATA_MATRIX_FORMATS);
                }
                hints.put(DecodeHintType.POSSIBLE_FORMATS, decodeFormats);

                multiFormatReader.setHints(hints);

                Result rawResult = null;
                try {
                    // When no code is found the reader throws. The catch leaves rawResult null,
                    // which routes to onAnalyzeFailed.
                    rawResult = multiFormatReader.decodeWithState(new BinaryBitmap(new HybridBinarizer(new BitmapLuminanceSource(resource))));
                } catch (Exception e) {
                    e.printStackTrace();
                }


                if (rawResult != null) {
                    if (analyzeCallback != null) {
                        analyzeCallback.onAnalyzeSuccess(resource, rawResult.getText());
                    }
                } else {
                    if (analyzeCallback != null) {
                        analyzeCallback.onAnalyzeFailed();
                    }
                }
            }
        });
    }
}
