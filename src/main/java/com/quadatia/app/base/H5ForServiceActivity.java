/*
 * Shows the customer-service chat page in a WebView with the same JS bridge as H5Activity. Before
 * loading, initData sends the incoming URL through LoginViewModel.getServiceUrl. A normal response
 * loads the URL as is. An HTTP 301 supplies the real chat address in its location header, which
 * gets cinfo and key parameters from encrypt() before it loads. Any other error shows the error
 * view. Links clicked inside the page follow H5Activity.openedOutside.
 */
package com.quadatia.app.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.databinding.DataBindingUtil;

import com.quadatia.api.JSApi;
import com.quadatia.app.R;
import com.quadatia.app.databinding.ActivityH5Binding;
import com.quadatia.app.login.LoginViewModel;
import com.quadatia.util.AppUtil;
import com.quadatia.util.SoftHideKeyBoardUtil;

import okhttp3.ResponseBody;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

import retrofit2.HttpException;

public class H5ForServiceActivity extends BaseActivity {
    private ActivityH5Binding binding;
    private JSApi mJSApi;
    private String mUrl;
    private String title;
    private boolean isError = false;
    private LoginViewModel loginViewModel;

    @Override
    public void dataBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_h5);
    }

    @Override
    public void before(Bundle savedInstanceState) {
        title = getIntent().getStringExtra("title");
        mUrl = getIntent().getStringExtra("url");
    }

    @Override
    public void initView() {
        // The share icon is hidden because this screen offers no sharing.
        binding.topbar.setRightIvGone();
        binding.topbar.setTitle(title);

        binding.wv.setHorizontalScrollbarOverlay(true);
        WebSettings webSettings = binding.wv.getSettings();
        webSettings.setTextZoom(100);//控制网页字体大小
        binding.wv.getSettings().setUserAgentString(webSettings.getUserAgentString() + " Profit/" + AppUtil.getVersionName(this));
        mJSApi = new JSApi(this, binding.wv);
        mJSApi.registerTickListener();
        binding.wv.addJavascriptObject(mJSApi, null);
        binding.wv.setWebViewClient(new MyWebClient());
        binding.loadingview.showLoading();

        // Retry reloads mUrl. After a redirect, mUrl holds the rewritten chat address, not the
        // original.
        binding.loadingview.setOnRefreshListener(() -> {
            binding.wv.loadUrl(mUrl);
        });

        SoftHideKeyBoardUtil.assistActivity(this);

        // Focus is requested after a 200 ms delay rather than at once during initView.
        new Handler().postDelayed(() -> { // 延迟获取焦点
            binding.wv.requestFocus();
        }, 200);
    }

    @Override
    public void initData() {
        loginViewModel = new LoginViewModel();
        loginViewModel.getServiceUrl(mUrl).compose(bindToLifecycle()).subscribe(new Subscriber<ResponseBody>() {

            @Override
            public void onSubscribe(Subscription s) { // 第一步初始化Subscription
                // Asks for a single response, which is the only one this screen uses.
                s.request(1);
            }

            @Override
            public void onNext(ResponseBody responseBody) { // 不是跳转链接，即客服页本身
                // A plain response means the URL is already the chat page itself.
                binding.wv.loadUrl(mUrl);
            }

            @Override
            public void onError(Throwable t) { // 301 重定向中携带客服地址；网络错误时显示错误页
                HttpException exception = t instanceof HttpException ? (HttpException) t : null;
                // Only a 301 counts as a redirect. Other HTTP codes and network errors fall
                // through to the error view.
                if (exception != null && exception.code() == 301) {
                    String location = exception.response().headers().get("location");
                    mUrl = location.replace("#/", "");

                    loginViewModel.encrypt().compose(bindToLifecycle()).subscribe(result -> {
                        if (result.isSuccess()) {
                            if (result.getValue() != null) {
                                mUrl += "&cinfo=" + result.getValue().getCinfo() + "&key=" + result.getValue().getKey();
                            }
                        }
                        // The page loads even when encrypt fails or returns no value. In that case
                        // it uses the bare redirect address.
                        binding.wv.loadUrl(mUrl);
                        Log.i("MyLog", "mUrl=" + mUrl);
                    });
                } else {
                    binding.loadingview.showError();
                }
            }

            @Override
            public void onComplete() {  // 获取数据完成
                // Closes the progress indicator only on the success path. The error path does not
                // call onComplete.
                progressUtil.closeProgress();
            }
        });
    }

    /**
     * An empty URL or a bare "/" opens nothing.
     */
    public static void startActivity(Context context, String title, String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }

        if (url.equals("/")) {
            return;
        }

        Intent intent = new Intent(context, H5ForServiceActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        mJSApi.onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (binding.wv != null) {
            binding.wv.destroy();
        }
        mJSApi.unregisterTickListener();
    }

    class MyWebClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Same rule as H5Activity: links stay here only for the current chat host or the app's
            // token hosts. Others go to the browser. Non-http links are consumed and ignored.
            if ((url.startsWith("http") || url.startsWith("https")) && !H5Activity.openedOutside(H5ForServiceActivity.this, mUrl, url)) {
                view.loadUrl(url);
            }
            return true;
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            isError = true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Shows the error view once per failed load, then clears the flag so the next load can
            // show content.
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
