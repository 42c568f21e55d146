/*
 * Builds the home screen. initView wires the pull-to-refresh frame, banner, headline marquee, the
 * horizontal quotation, activity and video rows, the four-tab hot-news list, and a top spacer
 * sized by the notch probes. initData then creates the view models, fires every request through
 * requestData, and subscribes to the live MT4Service quotation stream. Each response writes
 * straight into binding views, and quotation rows kept in mQuotationInfos are patched in place by
 * live ticks. A pull-to-refresh reruns requestData and is ended by the quotation response. onClick
 * routes taps to other screens or into the host MainActivity.
 */
package com.quadatia.app.home.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quadatia.app.R;
import com.quadatia.app.TheApplication;
import com.quadatia.app.base.BaseFragment;
import com.quadatia.app.base.Constants;
import com.quadatia.app.base.H5Activity;
import com.quadatia.app.base.H5ForServiceActivity;
import com.quadatia.app.base.HelpCenterActivity;
import com.quadatia.app.databinding.FragmentHomeNewBinding;
import com.quadatia.app.home.activity.ActivitiesActivity;
import com.quadatia.app.home.activity.MainActivity;
import com.quadatia.app.home.adapter.HomeActivityAdapter;
import com.quadatia.app.home.adapter.HomeQuotationAdapterNew;
import com.quadatia.app.home.dialog.AdDialog;
import com.quadatia.app.learning.activity.InvestLearningActivity;
import com.quadatia.app.learning.fragment.VideoCenterViewModel;
import com.quadatia.app.login.LoginActivity;
import com.quadatia.app.login.OpenPanActivity;
import com.quadatia.app.mine.activity.MsgActivity;
import com.quadatia.app.mine.fragment.MineViewModel;
import com.quadatia.app.news.NewsDetailActivity;
import com.quadatia.app.news.fragment.NewsDataViewModel;
import com.quadatia.entity.Banner;
import com.quadatia.entity.Cjrl;
import com.quadatia.entity.InstantInfo;
import com.quadatia.entity.New;
import com.quadatia.entity.QuotationInfo;
import com.quadatia.entity.tradebean.Quotation;
import com.quadatia.manager.AccountManager;
import com.quadatia.manager.MT4Service;
import com.quadatia.manager.QuotationManager;
import com.quadatia.util.BannerImageLoader;
import com.quadatia.util.DateUtil;
import com.quadatia.util.MobclickAgentUtil;
import com.quadatia.util.MyHomeItemAnimatorNew;
import com.quadatia.util.ScreenUtil;
import com.gongwen.marqueen.MarqueeFactory;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class HomeFragmentNew extends BaseFragment {
    private FragmentHomeNewBinding binding;

    private HomeViewModel homeViewModel;
    private VideoCenterViewModel videoCenterViewModel;
    private NewsDataViewModel newsDataViewModel;
    private HomeQuotationAdapterNew quotationAdapter;
    private HomeActivityAdapter activityAdapter;
    private HomeHotAdapter hotAdapter;
    private HomeAllVideoAdapter videoAdapter;
    private AdDialog adDialog;
    private List<Banner> banners;
    private List<New> newsList = new ArrayList<>();
    /**
     * Static, so the value is shared by every instance and survives view recreation; only the
     * iv_delete tap sets it, and once true updateLoginState hides the bottom login prompt even for
     * a logged-out user.
     */
    public static boolean closeLoginTip;
    private Flowable<Long> marsTimer;
    /**
     * Full, unfiltered list from the last successful quotation response; live ticks mutate its
     * entries in place, and it stays null until that first success, so handleQuotationData ignores
     * earlier ticks.
     */
    private List<QuotationInfo> mQuotationInfos;
    private New strategy;
    /**
     * Kept across refreshes so that a later failed or empty calendar response does not hide a card
     * that was already filled.
     */
    private Cjrl.ValueDTO.ResultListDTO todayData;



    @Override
    public ViewDataBinding dataBinding(LayoutInflater inflater, ViewGroup viewGroup) {
        // attachToParent is false because the returned binding's root is attached by the fragment;
        // setContext gives the layout's variables this fragment.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_home_new, viewGroup, false);
        binding.setContext(this);
        return binding;
    }

    @Override
    public void initView() {
        binding.include.rvActivity.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        // Horizontal drags on the banner and the horizontal rows are then not taken as a
        // pull-down.
        binding.ptr.disableWhenHorizontalMove(true);
        binding.ptr.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Each pull reruns every request; the spinner is stopped only when
                // requestQuotation's response arrives.
                requestData();

            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame,
                                             View content, View header) {
                return super.checkCanDoRefresh(frame, content, header);
            }

        });
        RelativeLayout.LayoutParams bannerParams = (RelativeLayout.LayoutParams) binding.include.banner.getLayoutParams();
        // Banner height follows a 13:7 width-to-height ratio with integer division, e.g. a 1080 px
        // wide screen gives 1080 * 7 / 13 = 7560 / 13 = 581 px.
        bannerParams.height = (ScreenUtil.getScreenWidth(getActivity()) * 7) / 13;
        binding.include.banner.requestLayout();
        binding.include.banner.setImageLoader(new BannerImageLoader());
        binding.include.banner.setDelayTime(3000);
        binding.include.banner.setOnBannerListener(position -> {
            // Guards taps before the first banner response; otherwise position indexes banners in
            // the same order requestBanner used to build the image list.
            if (banners == null || banners.size() == 0) {
                return;
            }
            H5Activity.startActivity(getActivity(), banners.get(position).getName(), banners.get(position).getClickurl());
            Map<String, String> map = new HashMap<>();
            map.put("id", banners.get(position).getId());
            map.put("title", banners.get(position).getName());
            map.put("url", banners.get(position).getClickurl());
            MobclickAgentUtil.onEvent(getActivity(), "10001", map);
        });
        binding.include.marqueeView.setOnItemClickListener((view, textView, position) -> {
            // Marquee positions follow newsList, which requestNews fills in the same order it
            // hands to ComplexViewMF.
            if (newsList.size() == 0 || newsList.get(position) == null) return;
            // Items whose headline type equals the fixed literal open the announcement detail
            // screen; all others open the normal detail screen.
            if (newsList.get(position).getHeadlineType().equals("公告")) {
                NewsDetailActivity.startActivityForAnnouncement(getActivity(), newsList.get(position).getId());
            } else {
                NewsDetailActivity.startActivity(getActivity(), newsList.get(position).getId());
            }
        });
        activityAdapter = new HomeActivityAdapter();
        activityAdapter.bindToRecyclerView(binding.include.rvActivity);
        LinearLayout.LayoutParams notchParams = (LinearLayout.LayoutParams) binding.viewNotch.getLayoutParams();
        // Checks run in order and the first match wins; if none matches, the spacer keeps its
        // layout height. getNotchSizeAtHuawei returns {width, height}, so index 1 is the height;
        // the hasNotchAtVivo branch uses a fixed 27 dp, and the hasNotchAtOPPO branch a fixed 80
        // px that is not scaled by density.
        if (hasNotchAtHuawei(getActivity())) {
            notchParams.height = getNotchSizeAtHuawei(getActivity())[1];
        } else if (hasNotchAtVivo(getActivity())) {
            notchParams.height = (int) ScreenUtil.dp2px(getActivity(), 27);
        } else if (hasNotchAtOPPO(getActivity())) {
            notchParams.height = 80;
        }
        binding.viewNotch.requestLayout();
        binding.include.rvQuotation.setLayoutManager(new LinearLayoutManager(getActivity(),LinearLayoutManager.HORIZONTAL, false));
        MyHomeItemAnimatorNew itemAnimator = new MyHomeItemAnimatorNew();
        // 800 ms is the length of the change animation triggered by notifyItemChanged in
        // handleQuotationData.
        itemAnimator.setChangeDuration(800);
        binding.include.rvQuotation.setItemAnimator(itemAnimator);
        quotationAdapter = new HomeQuotationAdapterNew();
        quotationAdapter.bindToRecyclerView(binding.include.rvQuotation);
        binding.include.rvVideo.setLayoutManager(new LinearLayoutManager(getActivity(),LinearLayoutManager.HORIZONTAL, false));
        // The same "49" value is passed as the second argument of getVideoCenterList in
        // getVideoList.
        videoAdapter = new HomeAllVideoAdapter("49");
        videoAdapter.bindToRecyclerView(binding.include.rvVideo);
        // Created here rather than in initData, yet getNewsList (called at the end of requestData)
        // uses it, so initView must run before initData.
        newsDataViewModel = new NewsDataViewModel();
        binding.include.rvHot.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL,false));
        textViewList.add(binding.include.tv1);
        textViewList.add(binding.include.tv2);
        textViewList.add(binding.include.tv3);
        textViewList.add(binding.include.tv4);
        llList.add(binding.include.ll1);
        llList.add(binding.include.ll2);
        llList.add(binding.include.ll3);
        llList.add(binding.include.ll4);
        // Must follow the four adds above: changeStatus indexes textViewList and llList by
        // position, and it would throw on the empty lists.
        changeStatus(position);
        hotAdapter = new HomeHotAdapter();
        hotAdapter.bindToRecyclerView(binding.include.rvHot);
        hotAdapter.setOnItemClickListener((adapter, view, position) -> {
            NewsDetailActivity.startActivityForStrategy(getActivity(),hotAdapter.getItem(position).getId());
        });
    }


    @Override
    public void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        if (isVisible) {
            // The binding checks let this callback arrive while binding is still unset without
            // throwing; autoplay and flipping run only while the fragment is visible.
            if (binding != null && binding.include.banner != null) binding.include.banner.startAutoPlay();
            if (binding != null && binding.include.marqueeView != null) binding.include.marqueeView.startFlipping();
        } else {
            if (binding != null && binding.include.banner != null) binding.include.banner.stopAutoPlay();
            if (binding != null && binding.include.marqueeView != null) binding.include.marqueeView.stopFlipping();
        }
        // Rechecked on every visibility change as well as in onResume, so a login completed
        // elsewhere hides the prompt on return.
        updateLoginState();
    }

    @Override
    public void onResume() {
        super.onResume();
        updateLoginState();
    }

    @Override
    public void initData() {
        // Both view models must exist before requestData, since every request in it goes through
        // one of them.
        homeViewModel = new HomeViewModel();
        videoCenterViewModel = new VideoCenterViewModel();
        requestData();
        requestFloatAd();
        updateLoginState();
        MT4Service.getInstance().listenQuotationData()
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(quotation -> {
                    if (binding == null || binding.include == null || binding.include.rvQuotation == null) {
                        return;
                    }
                    // Ticks arriving during a scroll are dropped, not queued; the row keeps its
                    // old price until the next tick after scrolling stops.
                    if (binding.include.rvQuotation.getScrollState() != RecyclerView.SCROLL_STATE_IDLE) {
                        return;
                    }
                    // Codes outside QuotationManager.HOME_CODES are ignored.
                    if (QuotationManager.HOME_CODES.contains(quotation.code)) {
                        handleQuotationData(quotation);
                    }
                }, e -> {
                });
    }




    @SuppressLint("NonConstantResourceId")
    public void onClick(View view) {
        // Taps are dispatched by view id. Branches that cast getActivity() to MainActivity require
        // this fragment to be hosted by MainActivity.
        switch (view.getId()) {
            case R.id.tv_analysis:
                // A logged-out user goes to login, and the return also skips the analytics event
                // below.
                if (!AccountManager.isLogin()) {
                    startActivity(LoginActivity.class);
                    return;
                }
                H5Activity.startActivity(getActivity(), getString(R.string.sign), "https://h5.app.example/app/sign.html");
                MobclickAgentUtil.onEvent(getActivity(), "80032");

                break;
            case R.id.tv_video:
                startActivity(InvestLearningActivity.class);
                MobclickAgentUtil.onEvent(getContext(), "10004");
                break;
            case R.id.tv_fresh:
                startActivity(HelpCenterActivity.class);
                MobclickAgentUtil.onEvent(getContext(), "10005");
                break;
            case R.id.tv_service:
                H5Activity.startActivity(getActivity(), getString(R.string.about_title), "https://h5.app.example/app/about");
                MobclickAgentUtil.onEvent(getActivity(), "50007");
                break;
            case R.id.tv_login:
                startActivity(LoginActivity.class);
                break;
            case R.id.tv_register:
                startActivity(OpenPanActivity.class);
                break;
            case R.id.iv_delete:
                // Because the flag is static, the prompt stays hidden for the rest of the process,
                // including after a logout.
                closeLoginTip = true;
                updateLoginState();
                break;
            case R.id.tv_more:
                ((MainActivity)getActivity()).switchHot();
                MobclickAgentUtil.onEvent(getContext(), "10003");
                break;
            case R.id.iv_more_activity:
                startActivity(ActivitiesActivity.class);
                break;
            case R.id.ll_strategy:
                ((MainActivity)getActivity()).switchStrategy();
                MobclickAgentUtil.onEvent(getActivity(), "80011");
                break;
            case R.id.ll_instant:
                ((MainActivity)getActivity()).switchFragmentForInfoPosition(0);
                break;
            case R.id.ll_today_data:
                ((MainActivity)getActivity()).switchFragmentForInfoPosition(4);
                break;
            case R.id.iv_sign_close:
                // Hides the sign-in float only in this view; a recreated view shows whatever the
                // layout declares.
                binding.flSign.setVisibility(View.GONE);
                break;
            case R.id.iv_sign:
                if (!AccountManager.isLogin()) {
                    startActivity(LoginActivity.class);
                    return;
                }
                H5Activity.startActivity(getActivity(), getString(R.string.sign), "https://h5.app.example/app/sign.html");
                MobclickAgentUtil.onEvent(getActivity(), "80032");
                break;
            case R.id.iv_trade_direction:
                ((MainActivity)getActivity()).switchCalendarWithPosition(3);
                break;
            case R.id.ll_license:
                H5Activity.startActivity(getActivity(), getString(R.string.about_title), "https://h5.app.example/app/about");
                break;
            case R.id.iv_mail_top:
                if (!AccountManager.isLogin()) {
                    startActivity(LoginActivity.class);
                    return;
                }
                startActivity(MsgActivity.class);
                break;
            case R.id.iv_service_top:
                H5ForServiceActivity.startActivity(getActivity(), getString(R.string.service_online), "https://link.example/service");
                MobclickAgentUtil.onEvent(getContext(), "10006");
                break;
            case R.id.iv_video:
                startActivity(InvestLearningActivity.class);
                break;
            case R.id.iv_hot:
                ((MainActivity) getActivity()).switchHot();
                break;
            // position and catId are set before getNewsList because that request reads catId. page
            // stays 1, so a tab switch always loads the first page.
            case R.id.ll_1:
                position = 0;
                catId = IDS[0];
                changeStatus(0);
                getNewsList();
                break;
            case R.id.ll_2:
                position = 1;
                catId = IDS[1];
                changeStatus(1);
                getNewsList();
                break;
            case R.id.ll_3:
                position = 2;
                catId = IDS[2];
                changeStatus(2);
                getNewsList();
                break;
            case R.id.ll_4:
                position = 3;
                catId = IDS[3];
                changeStatus(3);
                getNewsList();
                break;
        }

    }

    /**
     * 请求数据
     */
    private void requestData() {
        // Each request is independent and fills its own section, so their responses may arrive in
        // any order.
        AccountManager.getInstance().getDuokong();
        requestQuotation();
        requestBanner();
        requestActivities();
        requestNews();
        requestStrategy();
        requestInstant();
        requestTodayData();
        getVideoList();
        getNewsList();

        // Once the local user stream completes, the user is stored globally and quotations are
        // requested a second time; the error path makes no second request.
        new MineViewModel().getUserInfoLocal()
                .subscribe(user -> {
                    TheApplication.user = user;
                }, error -> {
                }, () -> {
                    requestQuotation();
                });
    }


    /**
     * 显示行情
     */
    private void showQuotation(List<QuotationInfo> quotationInfoList) {
        // The adapter gets only the filtered home subset, while mQuotationInfos keeps the whole
        // list that handleQuotationData searches by code.
        mQuotationInfos = quotationInfoList;
        quotationAdapter.setNewData(QuotationManager.filterHqForHome(mQuotationInfos));
    }

    /**
     * 请求行情
     */
    private void requestQuotation() {
        homeViewModel.getQuotation()
                .compose(bindToLifecycle())
                .subscribe(listResult -> {
                    if (listResult.isSuccess()) {
                        // Also published through the static QuotationManager.quotationInfoList for
                        // other screens to read.
                        QuotationManager.quotationInfoList = listResult.getValue();
                        showQuotation(listResult.getValue());
                    }
                    // Runs on every response, success or not, ending any pull-to-refresh in
                    // progress.
                    binding.ptr.refreshComplete();
                });
    }

    private void requestForTimer() {
        homeViewModel.getQuotation()
                .compose(bindToLifecycle())
                .subscribe(listResult -> {
                    if (listResult.isSuccess()) {
                        // Converts each row's string fields into a Quotation and posts it through
                        // EventBus; a field that Float.parseFloat or Long.parseLong cannot parse
                        // throws inside this subscriber and stops the loop.
                        for (QuotationInfo quotationInfo : listResult.getValue()) {
                            Quotation quotation = new Quotation();
                            quotation.buy = Float.parseFloat(quotationInfo.buy);
                            quotation.sell = Float.parseFloat(quotationInfo.sell);
                            quotation.code = quotationInfo.code;
                            quotation.last = Float.parseFloat(quotationInfo.last);
                            quotation.high = Float.parseFloat(quotationInfo.high);
                            quotation.low = Float.parseFloat(quotationInfo.low);
                            quotation.open = Float.parseFloat(quotationInfo.open);
                            quotation.lastClose = Float.parseFloat(quotationInfo.lastclose);
                            quotation.quoteTime = Long.parseLong(quotationInfo.quoteTime);
                            EventBus.getDefault().post(quotation);
                        }
                    }
                });
    }

    /**
     * 请求banner数据
     */
    private void requestBanner() {
        homeViewModel.getBanner()
                .compose(bindToLifecycle())
                .subscribe(bannerResult -> {
                    if (bannerResult.isSuccess()) {
                        // Image URLs are collected in the same order as banners, so a banner click
                        // position maps back to the same Banner.
                        List<String> list = new ArrayList<>();
                        banners = bannerResult.getValue();
                        for (Banner banner : banners) {
                            list.add(banner.getImgurl());
                        }
                        binding.include.banner.setImages(list);
                        // start() restarts the carousel with the new image list.
                        binding.include.banner.start();
                    }
                });
    }

    /**
     * 请求浮框数据
     */
    private void requestFloatAd() {
        homeViewModel.getFloatAd()
                .compose(bindToLifecycle())
                .subscribe(result -> {
                    // Only the first ad of a non-empty list is shown.
                    if (result.isSuccess() && result.getValue() != null && result.getValue().size() > 0) {
                        // Kept in a field so onDestroyView can dismiss it.
                        adDialog = new AdDialog(getActivity());
                        adDialog.setCancelable(true);
                        adDialog.setAd(result.getValue().get(0));
                        adDialog.show();
                    }
                });
    }

    /**
     * 请求活动数据
     */
    private void requestActivities() {
        homeViewModel.getActivities()
                .compose(bindToLifecycle())
                .subscribe(result -> {
                    if (result.isSuccess()) {
                        // The activity section is shown only when at least one item arrives, and
                        // hidden on failure or an empty list.
                        if (result.getValue() != null && result.getValue().size() > 0) {
                            activityAdapter.replaceData(result.getValue());
                            binding.include.llActivity.setVisibility(View.VISIBLE);
                        }else{
                            binding.include.llActivity.setVisibility(View.GONE);
                        }
                    }else{
                        binding.include.llActivity.setVisibility(View.GONE);
                    }
                });
    }

    /**
     * 请求头条数据
     */
    private void requestNews() {
        homeViewModel.getHeadLine()
                .compose(bindToLifecycle())
                .subscribe(data -> {
                    // A null or empty response leaves the previous headlines and marquee
                    // untouched.
                    if (data == null || data.size() == 0) return;
                    newsList.clear();
                    newsList.addAll(data);
                    // A new factory is built on each response rather than updating the old one,
                    // and flipping restarts.
                    ComplexViewMF complexViewMF = new ComplexViewMF(getActivity());
                    complexViewMF.setData(newsList);
                    binding.include.marqueeView.setMarqueeFactory(complexViewMF);
                    binding.include.marqueeView.startFlipping();
                });
    }


    /**
     * 请求策略数据
     */
    private void requestStrategy() {
        homeViewModel.getHomeStrategy()
                .compose(bindToLifecycle())
                .subscribe(newResult -> {
                    if (newResult.isSuccess() && newResult.getValue() != null) {
                        try {
                            strategy = newResult.getValue();
                            // Any exception here is swallowed, and fields set before the failure
                            // keep their new text while later ones keep their old text.
                            binding.tvStrategyTitle.setText(strategy.getTitle().trim());
                            binding.tvStrategyTag.setText(strategy.getTags());
                            // Takes the date part before the space and splits it on '-', so a
                            // created value shaped yyyy-MM-dd HH:mm:ss is shown as MM/dd.
                            String[] dateParts = strategy.getCreated().split(" ")[0].split("-");
                            binding.tvStrategyDate.setText(dateParts[1] + "/" + dateParts[2]);
                        } catch (Exception e) {
                        }
                    }
                });
    }

    /**
     * 请求资讯数据
     */
    private void requestInstant() {
        homeViewModel.getInstantInfo(0)
                .compose(bindToLifecycle())
                .subscribe(instant -> {
                    if (instant.isSuccess() && instant.getValue() != null && instant.getValue().getResultList() != null && instant.getValue().getResultList().size() != 0) {
                        try {
                            InstantInfo.ValueDTO.ResultListDTO latest = instant.getValue().getResultList().get(0);
                            binding.tvInstantTitle.setText(latest.getTitle());
                            // The 'T' separator is replaced by a space, and the result goes to
                            // DateUtil.addHour with 8. The time part after the space fills
                            // tvInstantDate, and the date part's month and day fill
                            // tvStrategyDate2 as MM/dd.
                            String time = DateUtil.addHour(latest.getPublicationDate().replace("T", " "), 8);
                            String[] dateTime = time.split(" ");
                            binding.tvInstantDate.setText(dateTime[1]);
                            binding.tvStrategyDate2.setText(time.split(" ")[0].split("-")[1] + "/" + time.split(" ")[0].split("-")[2]);
                        } catch (Exception e) {
                        }
                    }
                }, throwable -> Log.i("MyLog", String.valueOf(throwable.getMessage())));
    }

    /**
     * 请求今日数据
     */
    private void requestTodayData() {
        // The query window runs from 16:00 of the day before DateUtil.getCurrentDate() to 16:00 of
        // that date, both as date strings with a T16:00:00 suffix.
        String startTime = DateUtil.addDay(DateUtil.getCurrentDate(), -1) + "T16:00:00";
        String endTime = DateUtil.getCurrentDate() + "T16:00:00";
        homeViewModel.getTodayData(startTime, endTime)
                .compose(bindToLifecycle())
                .subscribe(cjrl -> {
                    if (cjrl.isSuccess() && cjrl.getValue() != null && cjrl.getValue().getResultList() != null && cjrl.getValue().getResultList().size() != 0) {
                        try {
                            // todayData is set before any parsing, so once a row has arrived, the
                            // parse failure handler below never hides the card.
                            todayData = cjrl.getValue().getResultList().get(0);
                            binding.tvFinanceCalenderTitle.setText(todayData.getEvent());
                            binding.tvFinanceJieGuo.setText(getString(R.string.actual) + (TextUtils.isEmpty(todayData.getActual()) ? "--" : todayData.getActual()));
                            binding.tvFinanceQianZhi.setText(getString(R.string.previous) + (TextUtils.isEmpty(todayData.getPrevious()) ? "--" : todayData.getPrevious()));
                            binding.tvFinanceYuCe.setText(getString(R.string.consensus) + (TextUtils.isEmpty((todayData.getConsensus())) ? "--" : todayData.getConsensus()));
                            // The row's impact level is used directly as the star rating.
                            binding.ratingBar.setRating(todayData.getImpactLevel());
                            binding.llTodayData.setVisibility(View.VISIBLE);
                            String time = DateUtil.addHour(todayData.getDatetime().replace("T", " "), 8);
                            String date = time.split(" ")[0];
                            binding.tvFinanceCalenderTime.setText(time.split(" ")[1]);
                            binding.tvStrategyDate1.setText(date.split("-")[1] + "/" + date.split("-")[2]);
                        } catch (Exception e) {
                            // The card is hidden only if no row was ever received; otherwise it
                            // keeps the earlier contents.
                            if (todayData == null) {
                                binding.llTodayData.setVisibility(View.GONE);
                            }
                        }
                    } else {
                        if (todayData == null) {
                            binding.llTodayData.setVisibility(View.GONE);
                        }
                    }
                }, throwable -> Log.i("MyLog", String.valueOf(throwable.getMessage())));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dismissing here keeps the dialog from outliving the view's window, and clearing the
        // field lets a recreated view start without a stale dialog.
        if (adDialog != null && adDialog.isShowing()) {
            adDialog.dismiss();
            adDialog = null;
        }
    }

    /**
     * Marquee factory that turns each headline New into a row showing its type label and title.
     */
    public class ComplexViewMF extends MarqueeFactory<LinearLayout, New> {
        private LayoutInflater inflater;

        public ComplexViewMF(Context mContext) {
            super(mContext);
            inflater = LayoutInflater.from(mContext);
        }

        @Override
        public LinearLayout generateMarqueeItemView(New data) {
            // Inflated without a parent, so the layout_* attributes of the row's root are not
            // applied until the marquee adds the view.
            LinearLayout mView = (LinearLayout) inflater.inflate(R.layout.item_marquee, null);
            TextView title = mView.findViewById(R.id.tv_title);
            title.setText(data.getTitle());
            TextView type = mView.findViewById(R.id.tv_type);
            // The type label is followed by a full-width colon.
            type.setText(data.getHeadlineType() + "：");
            return mView;
        }

    }

    /**
     * 更新用户登录状态
     */
    public void updateLoginState() {
        // Can be called from onResume or visibility callbacks before binding exists, so it returns
        // quietly then.
        if (binding == null || binding.flHomebottom == null) return;
        // The prompt is visible only when the user is logged out and the static dismiss flag is
        // unset.
        if (closeLoginTip) {
            binding.flHomebottom.setVisibility(View.GONE);
        } else {
            if (AccountManager.isLogin()) {
                binding.flHomebottom.setVisibility(View.GONE);
            } else {
                binding.flHomebottom.setVisibility(View.VISIBLE);
            }
        }
    }





    //==============================================================================================    华为刘海屏全面屏适配
    /**
     * 判断华为是否有刘海屏
     */
    public static boolean hasNotchAtHuawei(Context context) {
        // Uses reflection on a vendor class. Because the return sits in finally, any failure
        // (missing class, missing method, bad invoke) yields false.
        boolean ret = false;
        try {
            ClassLoader classLoader = context.getClassLoader();
            Class HwNotchSizeUtil = classLoader.loadClass("com.huawei.android.util.HwNotchSizeUtil");
            Method get = HwNotchSizeUtil.getMethod("hasNotchInScreen");
            ret = (boolean) get.invoke(HwNotchSizeUtil);
        } catch (ClassNotFoundException e) {
            Log.e("Notch", "hasNotchAtHuawei ClassNotFoundException");
        } catch (NoSuchMethodException e) {
            Log.e("Notch", "hasNotchAtHuawei NoSuchMethodException");
        } catch (Exception e) {
            Log.e("Notch", "hasNotchAtHuawei Exception");
        } finally {
            return ret;
        }
    }

    /**
     * 获取刘海尺寸：width、height
     * int[0]值为刘海宽度 int[1]值为刘海高度
     */
    public static int[] getNotchSizeAtHuawei(Context context) {
        // Stays {0, 0} if reflection fails, which gives the spacer a height of 0.
        int[] ret = new int[]{0, 0};
        try {
            ClassLoader cl = context.getClassLoader();
            Class HwNotchSizeUtil = cl.loadClass("com.huawei.android.util.HwNotchSizeUtil");
            Method get = HwNotchSizeUtil.getMethod("getNotchSize");
            ret = (int[]) get.invoke(HwNotchSizeUtil);
        } catch (ClassNotFoundException e) {
            Log.e("Notch", "getNotchSizeAtHuawei ClassNotFoundException");
        } catch (NoSuchMethodException e) {
            Log.e("Notch", "getNotchSizeAtHuawei NoSuchMethodException");
        } catch (Exception e) {
            Log.e("Notch", "getNotchSizeAtHuawei Exception");
        } finally {
            return ret;
        }
    }

    //==============================================================================================    vivo曲面屏适配

    public static final int VIVO_NOTCH = 0x00000020;//是否有刘海
    public static final int VIVO_FILLET = 0x00000008;//是否有圆角

    /**
     * 判断vivo是否有刘海屏
     *
     * @return true 有刘海屏
     */
    public static boolean hasNotchAtVivo(Context context) {
        boolean ret = false;
        try {
            ClassLoader classLoader = context.getClassLoader();
            Class FtFeature = classLoader.loadClass("android.util.FtFeature");
            Method get = FtFeature.getMethod("isFeatureSupport", int.class);
            // Passes the Class object as the receiver, which works for a static method. Any
            // failure falls into a catch, and the finally returns false.
            ret = (boolean) get.invoke(FtFeature, VIVO_NOTCH);
        } catch (ClassNotFoundException e) {
            Log.e("Notch", "hasNotchAtVivo ClassNotFoundException");
        } catch (NoSuchMethodException e) {
            Log.e("Notch", "hasNotchAtVivo NoSuchMethodException");
        } catch (Exception e) {
            Log.e("Notch", "hasNotchAtVivo Exception");
        } finally {
            return ret;
        }
    }
    //==============================================================================================    oppo全面屏适配

    /**
     * oppo判断是否有刘海屏
     *
     * @return true 有刘海屏
     */
    public static boolean hasNotchAtOPPO(Context context) {
        // Answers only from a package-manager system feature flag, with no reflection.
        return context.getPackageManager().hasSystemFeature("com.oppo.feature.screen.heteromorphism");
    }

/**=============================================行情相关==============================**/
    private void handleQuotationData(Quotation quotation) {
        // Ticks before the first quotation response, or with no adapter yet, are dropped.
        if (quotation == null || mQuotationInfos == null || quotationAdapter == null) return;
        for (QuotationInfo quotationInfo : mQuotationInfos) {
            // Only the first entry with a matching code is updated, and its numbers are stored
            // back as strings.
            if (quotationInfo.code.equals(quotation.code)) {
                quotationInfo.buy = String.valueOf(quotation.buy);
                quotationInfo.sell = String.valueOf(quotation.sell);
                quotationInfo.code = quotation.code;
                quotationInfo.last = String.valueOf(quotation.last);
                quotationInfo.high = String.valueOf(quotation.high);
                quotationInfo.low = String.valueOf(quotation.low);
                quotationInfo.open = String.valueOf(quotation.open);
                quotationInfo.lastclose = String.valueOf(quotation.lastClose);
                quotationInfo.quoteTime = String.valueOf(quotation.quoteTime);
                // The row position comes from indexOf on the adapter's data, so the redraw targets
                // wherever this entry sits in the filtered home list.
                quotationAdapter.notifyItemChanged(quotationAdapter.getData().indexOf(quotationInfo));
                break;
            }
        }
    }

    /**
     * 视频相关
     **/
    private void getVideoList() {
        videoCenterViewModel.getVideoCenterList("1", "49").compose(bindToLifecycle())
                .subscribe(result -> {
                    if (result.isSuccess()) {
                        // A successful but empty or null result keeps the videos already shown.
                        if (result.getValue() == null || result.getValue().size() == 0) return;
                        videoAdapter.replaceData(result.getValue());
                    }
                });
    }

    /**
     * 资讯相关
     **/
    public final String[] IDS = Constants.HOT_NEW_IDS;

    public int position = 0;
    /**
     * Relies on IDS being declared above, since field initializers run in textual order; moved
     * below, IDS would still be null here and this line would throw.
     */
    public String catId = IDS[0];

    /**
     * Never changed anywhere in this class, so every news request asks for page 1.
     */
    private int page = 1;

    private void getNewsList() {
        newsDataViewModel.getNewsList(page + "", catId)
                .compose(bindToLifecycle())
                .subscribe(result -> {
                    // Shows at most two items: five results give subList(0, 2), one gives
                    // subList(0, 1), and zero give an empty list, which clears the section.
                    if (result.isSuccess()) {
                        // 首页最多显示两条
                        hotAdapter.replaceData(result.getValue().subList(0, Math.min(2, result.getValue().size())));
                    }
                });
    }

    private List<TextView> textViewList = new ArrayList<>();
    private List<LinearLayout> llList = new ArrayList<>();

    public void changeStatus(int position) {
        // First resets every tab to the normal style, so exactly one tab ends highlighted.
        for (int i = 0; i < textViewList.size(); i++) {
            TextView textView = textViewList.get(i);
            textView.setTextColor(ContextCompat.getColor(getActivity(), R.color.f6));
            llList.get(i).setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.white));
            textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            textView.setSelected(false);
        }
        // position must be within the list size (0 to 3 with four tabs); otherwise get throws
        // IndexOutOfBoundsException.
        TextView textView = textViewList.get(position);
        textView.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
        llList.get(position).setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.colorPrimary));
        textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        textView.setSelected(true);
    }
}
