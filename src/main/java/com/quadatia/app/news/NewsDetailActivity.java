/*
 * Shows a news, announcement or strategy article in a WebView. The page address comes from the
 * "type" extra, which before() reads, and is loaded with the user's token header. initView wires
 * up the JS bridges, a web client that routes in-page links, top-bar sharing, reload on refresh
 * and image long-press preview. For type 1, getNewDetail fetches article metadata through
 * NewsDataViewModel to set the title and supply share text. The page also pushes its description
 * and title back through java_obj after each load.
 */
package com.quadatia.app.news;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.databinding.DataBindingUtil;

import com.quadatia.api.JSApi;
import com.quadatia.app.R;
import com.quadatia.app.base.BaseActivity;
import com.quadatia.app.base.Constants;
import com.quadatia.app.base.H5Activity;
import com.quadatia.app.base.PhotoPreviewActivity;
import com.quadatia.app.databinding.ActivityNewsDetailBinding;
import com.quadatia.app.news.fragment.NewsDataViewModel;
import com.quadatia.app.quotation.activity.QuotationDetailActivity;
import com.quadatia.entity.NewDetail;
import com.quadatia.util.ActivityManager;
import com.quadatia.util.AppUtil;
import com.quadatia.util.MobclickAgentUtil;
import com.quadatia.util.PreferenceUtil;
import com.quadatia.util.ShareUtil;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NewsDetailActivity extends BaseActivity {

    private ActivityNewsDetailBinding binding;
    private String id;
    /**
     * before() replaces this with the address for the chosen type; isOwnPage also reads its host.
     */
    private String mUrl = "https://h5.newsapp.example/new_detail/";
    /**
     * Share links append the id and ".html?action=share", e.g. id "123" gives
     * ".../news/123.html?action=share".
     */
    private String shareUrl = "https://m.newsapp.example/news/";

    /**
     * Filled either by the page through java_obj or from mNewDetail; the share handlers prefer
     * mNewDetail when it is set.
     */
    private String mDescription;
    private String mTitle;
    private String defaultShareImgUrl = "https://h5.newsapp.example/Public/xhb/images/new_img/hj1.jpg";
    private JSApi mJSApi;
    private NewsDataViewModel viewModel;
    /**
     * 1 is an announcement and 2 is a strategy; any other value, including the default 0, loads
     * the news page.
     */
    private int type = 0;
    /**
     * Only getNewDetail sets this, so it stays null for every type except 1.
     */
    private NewDetail mNewDetail;

    @Override
    public void dataBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_news_detail);
    }

    @Override
    public void before(Bundle savedInstanceState) {
        id = getIntent().getStringExtra("id");
        type = getIntent().getIntExtra("type", 0);
        // E.g. type 2 with id "456" gives ".../app/clfx/456"; initView and initData depend on mUrl
        // and type being set here.
        if (type == 1) {
            mUrl = "https://h5.newsapp.example/app/notice_details/" + id;
        } else if (type == 2) {
            mUrl = "https://h5.newsapp.example/app/clfx/" + id;
        } else {
            mUrl = "https://h5.newsapp.example/new_detail/" + id;
        }
    }

    @Override
    public void initView() {
        progressUtil.setCancelable(true);
        // Replaces the whole default user agent with "Profit/" plus the app version name.
        binding.wv.getSettings().setUserAgentString("Profit/" + AppUtil.getVersionName(this));
        mJSApi = new JSApi(this, binding.wv);
        mJSApi.registerTickListener();
        binding.wv.addJavascriptObject(mJSApi, null);//注入H5交互
        // Exposes InJavaScriptLocalObj to page scripts as window.java_obj, which the scripts in
        // onPageFinished call.
        binding.wv.addJavascriptInterface(new InJavaScriptLocalObj(), "java_obj");
        binding.wv.setWebViewClient(new MyWebClient());
        binding.wv.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // The loading view switches to content only when the reported progress equals
                // exactly 10, not on later values.
                if (newProgress == 10) {
                    if (binding.loadingview != null) {
                        binding.loadingview.showContent();
                    }
                }
            }
        });
        // The token header goes with this first load and is reused by refresh; links later loaded
        // through view.loadUrl(url) do not carry it.
        Map<String, String> extraHeaders = new HashMap<String, String>();
        extraHeaders.put("X-IDENTIFY-TOKEN", PreferenceUtil.getUserToken());
        binding.wv.loadUrl(mUrl, extraHeaders);

        // Refreshes the share text from mNewDetail when metadata was fetched; otherwise the
        // page-supplied values are used.
        binding.topbar.setOnRightIvClickListener(() -> {
            if (mNewDetail != null) {
                mDescription = mNewDetail.getDescription();
                mTitle = mNewDetail.getTitle();
            }
            ActivityManager.canOpen = false;
            ShareUtil.shareWeb(NewsDetailActivity.this, mDescription, mTitle,shareUrl+id+".html?action=share", defaultShareImgUrl, null);
        });

        // Reloads the current mUrl, which a strategy link may have changed; for announcements it
        // also refetches the metadata.
        binding.loadingview.setOnRefreshListener(() -> {
            binding.wv.loadUrl(mUrl, extraHeaders);
            if (type == 1) {
                getNewDetail();
            }
        });
        // The local type shadows the field. Image hits open the preview with the image address
        // from getExtra. Returning false for anything else leaves the default long-press handling
        // in place.
        binding.wv.setOnLongClickListener(v -> {
            WebView.HitTestResult result = binding.wv.getHitTestResult();
            int type = result.getType();
            if(type == WebView.HitTestResult.IMAGE_TYPE ||
                    type == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE){
                //拿到图片
                PhotoPreviewActivity.startActivity(this,result.getExtra());
                return true;
            }
            return false;
        });
    }

    @Override
    public void initData() {
        viewModel = new NewsDataViewModel();
        if (type == 1) {
            getNewDetail();
        }
    }

    private void getNewDetail() {
        // Results that fail or carry no value are ignored, leaving the title and share text to the
        // page's own values.
        viewModel.getNewDetail(id).compose(bindToLifecycle()).subscribe(data -> {
            if (data.isSuccess()) {
                mNewDetail = data.getValue();
                if (mNewDetail != null) {
                    binding.topbar.setTitle(mNewDetail.getTitle());
                    HashMap<String, String> map = new HashMap<>();
                    map.put("id", id);
                    map.put("title", mNewDetail.getTitle());
                    map.put("url", mUrl);
                    // Reports the id, title and current address of the opened announcement.
                    MobclickAgentUtil.onEvent(NewsDetailActivity.this, "10012", map);
                }
            }
        });
    }

    /**
     * No type extra is set, so this opens the news page.
     */
    public static void startActivity(Context context, String id) {
        Intent intent = new Intent(context, NewsDetailActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    private boolean isOwnPage(String url) {
        Uri uri = Uri.parse(url);
        String host = uri.getHost();
        return "https".equalsIgnoreCase(uri.getScheme()) && host != null
                && (host.equalsIgnoreCase(Uri.parse(mUrl).getHost())
                || host.equalsIgnoreCase(Uri.parse(shareUrl).getHost()));
    }

    public static void startActivityForAnnouncement(Context context, String id) {
        Intent intent = new Intent(context, NewsDetailActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("type", 1);//公告
        context.startActivity(intent);
    }

    public static void startActivityForStrategy(Context context, String id) {
        Intent intent = new Intent(context, NewsDetailActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("type", 2);//策略
        context.startActivity(intent);
    }

    /**
     * The push variants add FLAG_ACTIVITY_NEW_TASK so they can start from a context that is not an
     * Activity.
     */
    public static void startActivityForPush(Context context, String id) {
        Intent intent = new Intent(context, NewsDetailActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    public static void startActivityForStrategyPush(Context context, String id) {
        Intent intent = new Intent(context, NewsDetailActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("id", id);
        intent.putExtra("type", 2);//策略
        context.startActivity(intent);
    }

    public static void startActivityForAnnouncementPush(Context context, String id) {
        Intent intent = new Intent(context, NewsDetailActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("id", id);
        intent.putExtra("type", 1);//公告
        context.startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results so JSApi can finish requests it started from the page.
        mJSApi.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onResume() {
        super.onResume();
        progressUtil.closeProgress();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (binding.wv != null) {
            binding.wv.destroy();
        }
        // Pairs with registerTickListener in initView.
        mJSApi.unregisterTickListener();
    }

    /**
     * WebView calls these methods on a background thread, not the UI thread, so UI work has to be
     * posted.
     */
    final class InJavaScriptLocalObj {
        @JavascriptInterface
        public void getSource(String html) {
        }

        @JavascriptInterface
        public void showDescription(String description) {
            // Written from the bridge thread and later read on the UI thread by the share
            // handlers.
            mDescription = description;
        }

        @JavascriptInterface
        public void showTitle(String title) {
            mTitle = title;
            if (!TextUtils.isEmpty(mTitle)) {
                // Only non-empty titles replace the top-bar title.
                runOnUiThread(() -> binding.topbar.setTitle(mTitle));
            }
        }
    }

    class MyWebClient extends WebViewClient {

        @Override
        public void onReceivedError(WebView webView, int i, String s, String s1) {
            if (binding.loadingview!=null) {
                binding.loadingview.showError();
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {

            Log.i("MyLog", "NewsDetail.url=" + url);

            // Only exact matches are blocked; a blocked address with extra query text passes
            // through.
            List<String> list = Arrays.asList(Constants.BLOCK_URLS);
            if (list.contains(url)) {
                Log.i("MyLog", "NewsDetail=" + url);
                return true;
            }

            // The product code is the last path segment, e.g. ".../app/product/ABC" gives "ABC".
            // split drops trailing empty strings, so a trailing slash gives the same result.
            if (url.contains("h5.newsapp.example/app/product")) {
                try {
                    String[] sArr = url.split("/");
                    String code = sArr[sArr.length - 1];
                    QuotationDetailActivity.startActivity(NewsDetailActivity.this, code);
                } catch (Exception e) {

                }
                return true;//已处理
            }

            // Splitting "...app/share?id=123&channel=wx" on "=" gives "123&channel" and "wx", so
            // realPath is "123". Without a second "=", arr[2] throws, the exception is caught and
            // nothing is shared, but the link is still consumed.
            if (url.contains("app/share")) {
                if (mNewDetail!= null) {
                    mDescription = mNewDetail.getDescription();
                    mTitle = mNewDetail.getTitle();
                }
                try {
                    String arr[] = url.split("=");
                    String realPath = arr[1].replace("&channel","");
                    String currentUrl = shareUrl+realPath+".html?action=share";
                    String channel = arr[2];
                    ShareUtil.shareWeb(NewsDetailActivity.this,mDescription,mTitle,currentUrl,defaultShareImgUrl, null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return true;//已处理
            }
            // Opens the analysis page in H5Activity and closes this screen.
            if (url.contains("https://h5.newsapp.example/app/analyze")) {
                H5Activity.startActivityForHelpCenter(NewsDetailActivity.this, "", url);
                NewsDetailActivity.this.finish();
                return true;
            }
            // Matches "?ad" anywhere in the address and opens it in H5Activity while keeping this
            // screen.
            if (url.contains("?ad")) {//自定义广告
                H5Activity.startActivityForHelpCenter(NewsDetailActivity.this, "", url);
                return true;
            }

            // Links to the root or the bare host are swallowed without navigation.
            if (url.equals("/") || url.equals("https://h5.newsapp.example")) {
                return true;
            } else if (url.contains("https://h5.newsapp.example/app/clfx")) {
                try {
                    String[] arr = url.split("clfx/");
                    String end = arr[1];
                    String[] arr2 = end.split("\\.");
                    id = arr2[0];
                    mUrl = "https://h5.newsapp.example/app/clfx/" + id;
                    Map<String, String> extraHeaders = new HashMap<String, String>();
                    extraHeaders.put("X-IDENTIFY-TOKEN", PreferenceUtil.getUserToken());
                    binding.wv.loadUrl(mUrl, extraHeaders);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return true;
            } else if (isOwnPage(url)) {
                // Own pages open in the same WebView, without the token header.
                view.loadUrl(url);
                return true;
            } else {
                // Any other address goes to an external app; if no app can handle it, the error is
                // logged and the link is still consumed.
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
                return true;
            }
        }


        @Override
        public void onPageFinished(WebView webView, String url) {
            // The three scripts run after every page load. If a selector matches nothing,
            // querySelector returns null and that script throws, so its callback never reaches
            // java_obj. The title is passed as innerHTML, so any markup inside the h2 is included.
            webView.loadUrl("javascript:window.java_obj.getSource('<head>'+document.getElementsByTagName('html')[0].innerHTML+'</head>');");
            webView.loadUrl("javascript:window.java_obj.showDescription(document.querySelector('meta[name=\"Description\"]').getAttribute('content'));");
            webView.loadUrl("javascript:window.java_obj.showTitle(document.querySelector(\".analysis-title h2\").innerHTML);");
            super.onPageFinished(webView, url);
        }
    }
}
