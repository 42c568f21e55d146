/*
 * Shows one strategy article at a time in a WebView, with a row of five top tabs, a horizontal
 * category list and a live price header for the instrument tied to the checked category. A tab
 * click sets categoryId from IDS, then requestCategory loads the categories, checks the first one,
 * derives code from its id and calls requestStrategyList and getQuotation; picking another
 * category repeats those last steps for that category. requestStrategyList loads the first
 * article's page with the user token header, and once the page finishes, scripts report its
 * height, description and title back through the java_obj bridge. Pushed quotations are merged
 * into mQuotation only when their code matches, and setQuotationData redraws the price, percentage
 * and arrow.
 */
package com.quadatia.app.news.fragment;

import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.quadatia.api.JSApi;
import com.quadatia.app.R;
import com.quadatia.app.TheApplication;
import com.quadatia.app.base.BaseFragment;
import com.quadatia.app.base.Constants;
import com.quadatia.app.base.H5Activity;
import com.quadatia.app.base.PhotoPreviewActivity;
import com.quadatia.app.databinding.FragmentStrategyBinding;
import com.quadatia.app.home.activity.MainActivity;
import com.quadatia.app.login.LoginActivity;
import com.quadatia.app.news.adapter.StrategyCategoryAdapter;
import com.quadatia.app.quotation.activity.QuotationDetailActivity;
import com.quadatia.app.quotation.activity.QuotationDetailViewModel;
import com.quadatia.entity.New;
import com.quadatia.entity.QuotationInfo;
import com.quadatia.manager.AccountManager;
import com.quadatia.manager.MT4Service;
import com.quadatia.manager.QuotationManager;
import com.quadatia.util.AppUtil;
import com.quadatia.util.DecimalUtils;
import com.quadatia.util.MobclickAgentUtil;
import com.quadatia.util.NumberUtils;
import com.quadatia.util.PreferenceUtil;
import com.quadatia.util.RedGreenColorUtils;
import com.quadatia.util.ShareUtil;
import com.quadatia.util.StrategyCategotyItemDecoration;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StrategyFragment extends BaseFragment {
    private FragmentStrategyBinding binding;
    private StrategyCategoryAdapter strategyCategoryAdapter;
    private NewsDataViewModel newsDataViewModel;
    private QuotationDetailViewModel viewModel;
    private List<TextView> textViewList = new ArrayList<>();
    /**
     * position indexes this array, so it needs at least five entries to cover the five tabs that
     * onClick can select.
     */
    private final String[] IDS = Constants.STRATEGY_TYPE_IDS;
    private New strategyNew;
    /**
     * Instrument code of the checked category. It is empty until a category loads, and
     * getQuotation does nothing while it is empty; jumpToTrade hands it to TheApplication.code as
     * it is.
     */
    private String code = "";
    private JSApi mJSApi;
    /**
     * Null until getQuotation gets exactly one result; pushed quotations and setQuotationData are
     * ignored while it is null.
     */
    private QuotationInfo mQuotation;
    /**
     * Holds the fragment itself, because inside the click lambdas and MyWebClient the word this
     * does not refer to the fragment that ShareUtil needs.
     */
    private StrategyFragment strategyFragment;
    /**
     * mDescription and mTitle are filled only by page JavaScript through the bridge and stay null
     * until the page reports them; only in-page share links use them.
     */
    private String mDescription;
    private String mTitle;
    private String defaultShareImgUrl = "https://h5.newsapp.example/Public/xhb/images/new_img/hj1.jpg";
    /**
     * Index of the selected top tab, 0 to 4. doAction reads it again, so changing it before
     * calling doAction reloads a different tab.
     */
    public int position = 0;
    public String categoryId = IDS[0];

    @Override
    public ViewDataBinding dataBinding(LayoutInflater inflater, ViewGroup container) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_strategy, container, false);
        binding.setContext(this);
        return binding;
    }

    @Override
    public void initView() {
        binding.rvCategory.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        binding.rvCategory.addItemDecoration(new StrategyCategotyItemDecoration());
        // Replaces the whole user agent with a fixed prefix followed by the app version name.
        binding.wv.getSettings().setUserAgentString("Profit/" + AppUtil.getVersionName(getActivity()));
        mJSApi = new JSApi(getActivity(), binding.wv);
        // Registered here and unregistered in onDestroy, so these two calls must stay paired.
        mJSApi.registerTickListener();
        binding.wv.addJavascriptObject(mJSApi, null);
        // The name java_obj must match the scripts that onPageFinished runs, or the resize,
        // description and title callbacks never arrive.
        binding.wv.addJavascriptInterface(new InJavaScriptLocalObj(), "java_obj");
        binding.wv.setWebViewClient(new MyWebClient());
        // A long press on an image opens that image's address in the preview screen and consumes
        // the event; any other target returns false so the default long-press handling still runs.
        binding.wv.setOnLongClickListener(v -> {
            WebView.HitTestResult result = binding.wv.getHitTestResult();
            if (result.getType() == WebView.HitTestResult.IMAGE_TYPE
                    || result.getType() == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
                String url = result.getExtra();
                PhotoPreviewActivity.startActivity(getActivity(), url);
                return true;
            }
            return false;
        });
        // Retry from the error view hides the list area, shows the spinner and reloads categories
        // for the current categoryId.
        binding.loadingview.setOnRefreshListener(() -> {
            binding.llRv.setVisibility(View.GONE);
            binding.loadingview.setVisibility(View.VISIBLE);
            binding.loadingview.showLoading();
            requestCategory();
        });

        strategyFragment = this;

        //navbar top
        textViewList.add(binding.tv1);
        textViewList.add(binding.tv2);
        textViewList.add(binding.tv3);
        textViewList.add(binding.tv4);
        textViewList.add(binding.tv5);
        // textViewList is filled in position order, tv1 to tv5 as indexes 0 to 4, which must match
        // the ids in onClick. The first analytics event is sent here only for tab 0; later tabs
        // send theirs from onClick.
        changeStatus(position);
        if (position == 0) {
            MobclickAgentUtil.onEvent(getActivity(), "80017");
        }

        // Shares the loaded article and does nothing until requestStrategyList has set
        // strategyNew. The link is built from the article id, and the default image is used
        // whenever the article has no image url.
        binding.ivShare.setOnClickListener(v -> {
            if (strategyNew == null) {
                return;
            }
            String url = "https://m.newsapp.example/news/" + strategyNew.getId() + ".html?action=share";
            ShareUtil.shareWebForFragment(strategyFragment, strategyNew.getDescription(),
                    strategyNew.getTitle(), url,
                    TextUtils.isEmpty(strategyNew.getImgurl()) ? defaultShareImgUrl : strategyNew.getImgurl());
        });

        // Works only when the host is MainActivity; any other host throws a ClassCastException,
        // which is caught and printed.
        binding.tvHome.setOnClickListener(v -> {
            try {
                ((MainActivity) getActivity()).switchFragment(0);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });

        binding.tvLong.setOnClickListener(v -> jumpToTrade());
        binding.tvShort.setOnClickListener(v -> jumpToTrade());

        //新闻主题
        if (MainActivity.isNewsTheme) {
            // Under the news theme the home shortcut row is hidden.
            binding.layoutHome.setVisibility(View.GONE);
        }
    }

    /**
     * Reads the RedGreenColorUtils backgrounds again on each call, so a change there shows on the
     * next onResume. The null check covers a call made before dataBinding has inflated the view.
     */
    public void updateColor() {
        if (binding != null) {
            binding.tvShort.setBackgroundResource(RedGreenColorUtils.GREEN_BG);
            binding.tvLong.setBackgroundResource(RedGreenColorUtils.RED_BG);
        }
    }

    /**
     * Logged-out users are sent to login and nothing else happens. Otherwise the current code,
     * even if empty, is stored in TheApplication.code before MainActivity switches fragment; a
     * non-MainActivity host throws and is only printed.
     */
    private void jumpToTrade() {
        if (!AccountManager.isLogin()) {
            startActivity(LoginActivity.class);
            return;
        }
        try {
            TheApplication.code = code;
            ((MainActivity) getActivity()).switchFragmentForCurrent();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initData() {
        newsDataViewModel = new NewsDataViewModel();
        strategyCategoryAdapter = new StrategyCategoryAdapter();
        strategyCategoryAdapter.bindToRecyclerView(binding.rvCategory);
        // Checking a category runs the same steps that requestCategory runs for the first item:
        // code from the id, the name label, the article and the quotation.
        strategyCategoryAdapter.setOnCategoryCheckListener(category -> {
            code = QuotationManager.getCodeById(category.getId());
            binding.tvName.setText(category.getTitle());
            requestStrategyList(category.getId() + "");
            getQuotation();
        });

        //请求category
        requestCategory();
        //请求quotation
        viewModel = new QuotationDetailViewModel();

        // Pushed quotations for any instrument arrive on the main thread and stop with the
        // fragment's lifecycle. Only those whose code equals mQuotation's are merged into it
        // before the header is redrawn. The error consumer keeps a stream error from reaching
        // RxJava's global error handler.
        MT4Service.getInstance().listenQuotationData().observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle()).subscribe(quotation -> {
            if (mQuotation == null) {
                return;
            }
            if (!quotation.code.equals(mQuotation.code)) {
                return;
            }
            QuotationManager.changeQuotationByMars(mQuotation, quotation);
            setQuotationData();
        }, throwable -> {
        });
    }

    /**
     * Handles clicks on the five tabs. A view id not listed leaves position unchanged but still
     * reloads. The chosen index picks categoryId, and the list area stays hidden behind the
     * loading view until requestCategory answers.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_1:
                position = 0;
                MobclickAgentUtil.onEvent(getActivity(), "80017");
                break;
            case R.id.tv_2:
                position = 1;
                MobclickAgentUtil.onEvent(getActivity(), "80018");
                break;
            case R.id.tv_3:
                position = 2;
                MobclickAgentUtil.onEvent(getActivity(), "80019");
                break;
            case R.id.tv_4:
                position = 3;
                MobclickAgentUtil.onEvent(getActivity(), "80020");
                break;
            case R.id.tv_5:
                position = 4;
                MobclickAgentUtil.onEvent(getActivity(), "80020");
                break;
        }
        categoryId = IDS[position];
        changeStatus(position);
        binding.llRv.setVisibility(View.GONE);
        binding.loadingview.setVisibility(View.VISIBLE);
        binding.loadingview.showLoading();
        requestCategory();
    }

    /**
     * Resets every tab to normal color and weight, then colors and bolds the tab at position. A
     * position outside 0 to 4 makes get throw IndexOutOfBoundsException.
     */
    public void changeStatus(int position) {
        for (TextView textView : textViewList) {
            textView.setTextColor(ContextCompat.getColor(getActivity(), R.color.f6));
            textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }
        TextView textView = textViewList.get(position);
        textView.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorPrimary));
        textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
    }

    /**
     * 获取category
     */
    private void requestCategory() {
        // A failed, null or empty response shows the error view, whose retry listener calls this
        // method again. On success the first category is checked and drives code, the title, the
        // article and the quotation, so the header always matches the first item after a reload.
        newsDataViewModel.getStrategyCategory(categoryId).compose(bindToLifecycle())
                .subscribe(result -> {
                    if (!result.isSuccess() || result.getValue() == null || result.getValue().size() == 0) {
                        binding.llRv.setVisibility(View.GONE);
                        binding.loadingview.setVisibility(View.VISIBLE);
                        binding.loadingview.showError();
                        return;
                    }
                    binding.llRv.setVisibility(View.VISIBLE);
                    binding.loadingview.setVisibility(View.GONE);
                    strategyCategoryAdapter.setCheckedPosition(0);
                    strategyCategoryAdapter.replaceData(result.getValue());
                    int id = result.getValue().get(0).getId();
                    code = QuotationManager.getCodeById(result.getValue().get(0).getId());
                    binding.tvName.setText(result.getValue().get(0).getTitle());
                    requestStrategyList(id + "");
                    getQuotation();
                });
    }

    /**
     * 获取strategy list
     */
    private void requestStrategyList(String id) {
        // Only the first article of the list is shown, and its page is loaded with the user token
        // in the X-IDENTIFY-TOKEN header. A failed or empty response clears strategyNew, so the
        // share button stops working, and loads an empty url; no error view is shown in this case.
        newsDataViewModel.getStrategyList(id).compose(bindToLifecycle())
                .subscribe(result -> {
                    if (result.isSuccess() && result.getValue() != null && result.getValue().size() != 0) {
                        //to load webview
                        strategyNew = result.getValue().get(0);
                        String url = "https://h5.newsapp.example/app/analyze/" + strategyNew.getId();
                        Map<String, String> map = new HashMap<>();
                        map.put("X-IDENTIFY-TOKEN", PreferenceUtil.getUserToken());
                        binding.wv.loadUrl(url, map);
                    } else {
                        strategyNew = null;
                        binding.wv.loadUrl("");
                    }
                });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Closes the progress indicator held by the base class, then re-applies the button colors.
        progressUtil.closeProgress();
        updateColor();
    }

    /**
     * Reloads the current tab from outside the fragment using the same steps as onClick, but it
     * neither changes position or categoryId nor sends an analytics event.
     */
    public void doAction() {
        changeStatus(position);
        binding.llRv.setVisibility(View.GONE);
        binding.loadingview.setVisibility(View.VISIBLE);
        binding.loadingview.showLoading();
        requestCategory();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes activity results on to the JSApi bridge as well as the base class.
        mJSApi.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mJSApi.unregisterTickListener();
    }

    /**
     * Nothing is requested while code is empty. Only a response with exactly one quotation is
     * accepted; in any other case mQuotation and the header keep their previous values.
     */
    private void getQuotation() {
        if (TextUtils.isEmpty(code)) {
            return;
        }

        viewModel.getQuotation(code).compose(bindToLifecycle())
                .subscribe(quotationInfoList -> {
                    if (!quotationInfoList.isSuccess()
                            || quotationInfoList.getValue() == null
                            || quotationInfoList.getValue().size() != 1) {
                        return;
                    }
                    mQuotation = quotationInfoList.getValue().get(0);
                    setQuotationData();
                });
    }

    private void setQuotationData() {
        if (mQuotation == null) {
            return;
        }
        try {
            // decimalCount comes from the category of code and sets how many decimals the price
            // shows. A missing category or an unparsable number throws, and the catch ends the
            // update with the header left as far as it got.
            int decimalCount = Integer.parseInt(QuotationManager.getCategoryByCode(code).decimalCount);
            float lastClose = Float.parseFloat(mQuotation.lastclose);
            float lastPrice = Float.parseFloat(mQuotation.last);
            float change = lastPrice - lastClose;
            // For example, lastclose 100 and last 102 give change = 2, then 2 * 100 / 100 =
            // "+2.00%". A negative value already carries its own minus sign.
            float increasePercent = change * 100 / lastClose;
            String increasePercentStr = change > 0 ? "+" + NumberUtils.format("0.00", increasePercent) + "%" : NumberUtils.format("0.00", increasePercent) + "%";
            binding.tvPrice.setText(DecimalUtils.format(decimalCount, mQuotation.last));
            binding.tvIncreasePercent.setText(increasePercentStr);
            // When change is exactly 0, the arrow and colors are left as they were.
            if (change > 0) {
                // The arrow follows the red-green setting (a red up arrow when getIsRedGreen is
                // true, a green one otherwise), while the text always uses RedGreenColorUtils.RED.
                if (RedGreenColorUtils.getIsRedGreen()) {
                    binding.tvPrice.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.triangle_up_red, 0);
                } else {
                    binding.tvPrice.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.triangle_up_green, 0);
                }
                binding.tvIncreasePercent.setTextColor(getResources().getColor(RedGreenColorUtils.RED));
                binding.tvPrice.setTextColor(getResources().getColor(RedGreenColorUtils.RED));
            } else if (change < 0) {
                if (RedGreenColorUtils.getIsRedGreen()) {
                    binding.tvPrice.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.triangle_down_green, 0);
                } else {
                    binding.tvPrice.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.triangle_down_red, 0);
                }
                binding.tvIncreasePercent.setTextColor(getResources().getColor(RedGreenColorUtils.GREEN));
                binding.tvPrice.setTextColor(getResources().getColor(RedGreenColorUtils.GREEN));
            }

        } catch (Exception e) {
        }
    }

    /**
     * Methods here are called from page JavaScript under the name java_obj. They run off the UI
     * thread, so resize posts its layout change to it, while the other methods only store strings.
     */
    final class InJavaScriptLocalObj {
        @JavascriptInterface
        public void resize(final float height) {
            getActivity().runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    // The height arrives in CSS pixels from getBoundingClientRect and is scaled by
                    // the screen density. For example, a height of 500 at density 3 gives 1500
                    // pixels, and the width is the full screen width.
                    binding.wv.setLayoutParams(new LinearLayout.LayoutParams(getResources().getDisplayMetrics().widthPixels,
                            (int) (height * getResources().getDisplayMetrics().density)));
                }

            });
        }

        @JavascriptInterface
        public void getSource(String html) {

        }

        @JavascriptInterface
        public void showDescription(String str) {
            mDescription = str;
        }

        @JavascriptInterface
        public void showTitle(String str) {
            mTitle = str;
        }
    }

    /**
     * Checks each clicked link against these tests in order. Product links open the quotation
     * screen, share links open the share sheet, links containing ?ad open an H5 screen, https
     * links on the article host load in place, and anything else goes to an outside app. Every
     * branch returns true, so the WebView never navigates on its own.
     */
    class MyWebClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (url.contains("h5.newsapp.example/app/product")) {
                try {
                    // The last path segment is taken as the code, so a link ending in /product/ABC
                    // opens ABC; a link ending in a slash gives the segment before it, because
                    // split drops trailing empty pieces.
                    String[] array = url.split("/");
                    String code = array[array.length - 1];
                    QuotationDetailActivity.startActivity(getActivity(), code);
                } catch (Exception e) {
                }
                return true;
            }
            if (url.contains("app/share")) {
                if (strategyNew != null) {
                    try {
                        // Splitting on '=' assumes a link of the form ...=id&channel=name. For
                        // example, x?id=12&channel=wx splits into x?id, 12&channel and wx, giving
                        // id 12. Fewer pieces throw and are caught, so no share opens.
                        String[] array = url.split("=");
                        String newUrl = "https://m.newsapp.example/news/" + array[1].replace("&channel", "") + ".html?action=share";
                        String channel = array[2];
                        ShareUtil.shareWebForFragment(strategyFragment, mDescription, mTitle, newUrl,
                                TextUtils.isEmpty(strategyNew.getImgurl()) ? defaultShareImgUrl : strategyNew.getImgurl());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return true;
            }
            // This test comes before the host check, so any link containing ?ad, even one on the
            // article host, opens in an H5 screen.
            if (url.contains("?ad")) {
                H5Activity.startActivityForHelpCenter(getActivity(), "", url);
                return true;
            }
            Uri uri = Uri.parse(url);
            if ("https".equalsIgnoreCase(uri.getScheme())
                    && "h5.newsapp.example".equalsIgnoreCase(uri.getHost())) {
                // Loaded here without the token header, unlike the first article in
                // requestStrategyList.
                view.loadUrl(url);
                //滚动到顶部
                binding.sv.postDelayed(() -> binding.sv.scrollTo(0, 0), 300);
                return true;
            }
            try {
                // When no app can handle the uri, the ActivityNotFoundException is caught and
                // printed.
                startActivity(new Intent(Intent.ACTION_VIEW, uri));
            } catch (Exception e) {
                e.printStackTrace();
            }
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // Four scripts report back through java_obj: the body height for resize, the page
            // html, the Description meta tag and the title text. If the meta tag or title element
            // is missing, that script fails in the page and mDescription or mTitle keeps its
            // previous value.
            binding.wv.loadUrl("javascript:java_obj.resize(document.body.getBoundingClientRect().height)");
            view.loadUrl(
                    "javascript:window.java_obj.getSource('<head>'+document.getElementsByTagName('html')[0].innerHTML+'</head>');");
            view.loadUrl("javascript:window.java_obj.showDescription(document.querySelector('meta[name=\"Description\"]').getAttribute('content'));");
            view.loadUrl("javascript:window.java_obj.showTitle(document.querySelector(\".analysis-title h2\").innerHTML);");
            super.onPageFinished(view, url);
        }
    }

}
