/*
 * Shows one instrument's quote screen: it loads the quote for the intent's code, keeps it fresh
 * with a 60-second poll plus a live quote stream, and draws a minute chart or a candlestick chart
 * below it. Tab buttons and a period dropdown both rebuild the chart view from the shared mBundle.
 * The chosen tab index is saved in HqKlineDb so performClick can restore it after a full reload.
 * Long and short buttons open QuickTradeDialog, whose listener calls open; open places the order,
 * then shows OpResultDialog with details looked up from the holdings list. EventBus carries
 * network state in and navigation events out.
 */
package com.quadatia.app.quotation.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.appsflyer.AppsFlyerLib;
import com.quadatia.app.R;
import com.quadatia.app.TheApplication;
import com.quadatia.app.base.BaseActivity;
import com.quadatia.app.base.H5Activity;
import com.quadatia.app.databinding.ActivityQuotationDetailBinding;
import com.quadatia.app.home.activity.MainActivity;
import com.quadatia.app.login.LoginActivity;
import com.quadatia.app.mine.dialog.AskOrderDialog;
import com.quadatia.app.trade.dialog.OpResultDialog;
import com.quadatia.app.trade.dialog.QuickTradeDialog;
import com.quadatia.app.trade.fragment.TradeHistoryViewModel;
import com.quadatia.chartcopy.BaseChartView;
import com.quadatia.chartcopy.ChartActivity;
import com.quadatia.chartcopy.HqKlineDb;
import com.quadatia.chartcopy.HqKlinesTimeDialog;
import com.quadatia.chartcopy.HqUtils;
import com.quadatia.chartcopy.KLineView;
import com.quadatia.chartcopy.MinutesView;
import com.quadatia.entity.CategoryInfo;
import com.quadatia.entity.QuotationInfo;
import com.quadatia.entity.event.CloseSuccess;
import com.quadatia.entity.event.MainFrag;
import com.quadatia.entity.event.ToHold;
import com.quadatia.entity.event.ToPending;
import com.quadatia.entity.tradebean.OrderData;
import com.quadatia.entity.tradebean.TradingAccountData;
import com.quadatia.manager.AccountManager;
import com.quadatia.manager.MT4Service;
import com.quadatia.manager.QuotationManager;
import com.quadatia.util.Arith;
import com.quadatia.util.DateUtil;
import com.quadatia.util.DecimalUtils;
import com.quadatia.util.FloatUtils;
import com.quadatia.util.NumberUtils;
import com.quadatia.util.PreferenceUtil;
import com.quadatia.util.RedGreenColorUtils;
import com.quadatia.util.SelfSpUtil;
import com.quadatia.util.ToastUtil;
import com.quadatia.websocket.NetState;
import com.quadatia.websocket.NetUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class QuotationDetailActivity extends BaseActivity implements View.OnClickListener {

    private ActivityQuotationDetailBinding binding;
    /**
     * Created once in initView and reused. Quote callbacks push each new price into it, so it must
     * exist before any quote response arrives.
     */
    private QuickTradeDialog tradeDialog;
    /**
     * Latest quote for code. It is null until the first accepted response, and the live-quote
     * handler and the long and short buttons return early while it is null.
     */
    private QuotationInfo mQuotation;

    private boolean isQuickTrade = true;    //是否为快捷开单

    private long orderId;   //下单返回的orderId

    private QuotationDetailViewModel viewModel;
    private TradeHistoryViewModel tradeHistoryViewModel;

    /**
     * Instrument code read from the intent. toPreOrNext replaces it, and setViewData overwrites it
     * from the loaded quote on a reset.
     */
    private String code;
    private String name;
    private String last;
    private String title;
    /**
     * Decimal count taken from the instrument's category. It keeps its previous value when the
     * category lookup returns null.
     */
    private int format;
    private int position;
    private int type;
    /**
     * Created in initData and shut down in onDestroy.
     */
    private ScheduledExecutorService scheduledThreadPool;
    private TradingAccountData tradingAccountData;
    /**
     * Parallel with typeStrs: index i names the tab, and typeStrs[i] is the chart type put into
     * mBundle. Indexes 0 to 4 match the fixed buttons in views; 5 and up are reachable only
     * through the period dropdown.
     */
    private String[] tabStrs = {"分时", "1小时", "4小时", "日K", "周K", "1分", "5分", "15分", "30分",};
    private String[] typeStrs = {"1", "60", "240", "1440", "week", "1", "5", "15", "30",};

    /**
     * K线图控件
     */
    private FrameLayout mChartLayout; // 蜡烛图View层，用于添加：蜡烛图，分时图
    public FrameLayout flChartTop;  //内嵌K线图父容器
    private LinearLayout lnTab;     //tab布局父容器
    private RelativeLayout rlMinutes;   //周期选择控件
    private HqKlineDb hqKlineDb;    // 本地存储数据库
    private TextView rb1FenZhongK, rbMinutes, rbOneHour, rbFourHour, rbDay, rbWeek;
    /**
     * Order matters: performClick clicks views.get(tabIndex) for indexes 0 to 4, so the first five
     * entries must follow tabStrs order. rlMinutes comes last so switchView can also mark the
     * dropdown as selected.
     */
    private List<View> views = new ArrayList<>();
    private HqKlinesTimeDialog mHqKlinesTimeDialog; // 额外的Tab选择框
    private BaseChartView mBaseChartView = null; // 蜡烛图View,分时图View
    /**
     * Shared argument bundle handed to every chart view. On a reset it gets code, name and format;
     * on each tab switch it gets type, tabIndex and fullScreen.
     */
    private Bundle mBundle = new Bundle(); // 参数
    private int tab = 0;

    @Override
    public void dataBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_quotation_detail);
        binding.setContext(this);
    }

    @Override
    public void before(Bundle savedInstanceState) {
        code = getIntent().getStringExtra("code");
    }

    @Override
    public void initView() {
        tradeHistoryViewModel = new TradeHistoryViewModel();

        binding.tvLong.setBackgroundResource(RedGreenColorUtils.RED_BG);
        binding.tvShort.setBackgroundResource(RedGreenColorUtils.GREEN_BG);

        binding.ivSwitch.setSelected(isQuickTrade);
        tradeDialog = new QuickTradeDialog(this);
        // Two separate switches apply here. The preference decides whether a confirmation dialog
        // comes first, while the isQuickTrade field decides whether the long and short buttons
        // open this dialog at all. orderSide 0 gets the buy-up confirmation text and any other
        // value the buy-down text.
        tradeDialog.setOnTradeListener((code, price, orderSide, orderQty, stopLoss, takeProfit, deviation) -> {

            if (PreferenceUtil.isQuickTrade()) {
                open(code, price, orderSide, orderQty, stopLoss, takeProfit, deviation);
            } else {
                AskOrderDialog dialog = new AskOrderDialog(this);
                if (orderSide == 0) {
                    dialog.setTips(getString(R.string.if_sure_buy_up));
                } else {
                    dialog.setTips(getString(R.string.if_sure_buy_down));
                }
                dialog.setOnSureListener(() -> open(code, price, orderSide, orderQty, stopLoss, takeProfit, deviation));
                dialog.show();
            }
        });
        tradeDialog.setRootView(findViewById(android.R.id.content));

        // Needed for onRecv to receive NetState events; the matching unregister is in onDestroy.
        EventBus.getDefault().register(this);

        //K线周期图
        rlMinutes = findViewById(R.id.rlMinutes);
        rb1FenZhongK = findViewById(R.id.rb1FenZhongK);//按钮内容是动态显示的
        rbMinutes = findViewById(R.id.rbMinutes);// 分时图
        rbOneHour = findViewById(R.id.rbOneHour);// 1小时
        rbFourHour = findViewById(R.id.rbFourHour);// 4小时
        rbDay = findViewById(R.id.rbDay);// 日K
        rbWeek = findViewById(R.id.rbWeek);// 周K
        views.add(rbMinutes);
        views.add(rbOneHour);
        views.add(rbFourHour);
        views.add(rbDay);
        views.add(rbWeek);
        views.add(rlMinutes);

        lnTab = findViewById(R.id.lnTab);

        mChartLayout = findViewById(R.id.chart_layout);
        flChartTop = findViewById(R.id.flChartTop);

        rlMinutes.setOnClickListener(this);
        for (View v : views) {
            v.setOnClickListener(this);
        }

        hqKlineDb = new HqKlineDb(this);
        initDialog();
        // Sets the offline banner from the current connection state; later changes arrive through
        // onRecv.
        judgeNetwork();
    }

    private void initDialog() {
        mHqKlinesTimeDialog = new HqKlinesTimeDialog(this);
        // Runs when a dropdown period is picked, which includes performClick restoring a saved
        // index of 5 or more. It tears down the current chart and builds a KLineView for the
        // chosen index. It also stores the index for later restores and shows the period name on
        // the dropdown button.
        mHqKlinesTimeDialog.setListener(new HqKlinesTimeDialog.OnTimeSelectListener() {

            @Override
            public void onTimeSelect(int tabIndex, String tabName) {
                // Destroy, remove and deactivate happen before the new view is added, so only one
                // chart is attached and active at a time.
                if (mBaseChartView != null) {
                    mBaseChartView.destroy();
                    mChartLayout.removeView(mBaseChartView);
                    mBaseChartView.setActive(false);
                }
                if (mBundle != null) {
                    mBundle.putString("type", typeStrs[tabIndex]);
                    mBundle.putInt("tabIndex", tabIndex);
                    mBundle.putBoolean("fullScreen", false);
                }
                hqKlineDb.setTabIndex(tabIndex);
                mBaseChartView = new KLineView(QuotationDetailActivity.this, flChartTop, mBundle, 0);
                mBaseChartView.setActive(true);
                mChartLayout.addView(mBaseChartView);
                mBaseChartView.start();
                mBaseChartView.initData();
                mHqKlinesTimeDialog.dismiss();
                rb1FenZhongK.setText(tabName);
            }
        });
    }

    private void performClick() {
        // Restores the last chart tab. A stored index past the array is clamped: with 9 tabs, a
        // stored 12 becomes 8, the last entry. Indexes 0 to 4 click the matching fixed button,
        // which runs onClick. Indexes 5 to 8 mark the dropdown button selected and pass the index
        // to the dialog.
        int tabIndex = hqKlineDb.getTabIndex();
        if (tabIndex >= tabStrs.length) {
            tabIndex = tabStrs.length - 1;
        }
        if (tabIndex <= 4) {
            views.get(tabIndex).performClick();
        } else {
            rlMinutes.setSelected(true);
            mHqKlinesTimeDialog.performClick(tabIndex);
        }
    }

    @Override
    public void onClick(View v) {
        // The dropdown button only opens the period list, sized to twice its own measured width.
        // The chart is not rebuilt until a period is picked in onTimeSelect.
        if (v.getId() == R.id.rlMinutes) {
            switchView(v);
            if (mHqKlinesTimeDialog == null) {
                mHqKlinesTimeDialog = new HqKlinesTimeDialog(this);
            }
            mHqKlinesTimeDialog.setWidth(rlMinutes.getMeasuredWidth() * 2);
            mHqKlinesTimeDialog.showAsDropDown(rlMinutes);
            return;
        }

        // A fixed tab replaces whatever period the dropdown chose, so the dropdown's selection is
        // cleared and its default label restored.
        mHqKlinesTimeDialog.reset();
        rb1FenZhongK.setText(getString(R.string.chart_min));

        if (mBaseChartView != null) {
            mBaseChartView.destroy();
            mChartLayout.removeView(mBaseChartView);
            mBaseChartView.setActive(false);
        }

        int id = v.getId();
        // The tab index is the clicked view's position among lnTab's direct children, so the
        // layout's child order must match tabStrs. A view that is not a direct child gives -1, and
        // the method stops.
        int tabIndex = lnTab.indexOfChild(lnTab.findViewById(id));
        if (tabIndex < 0) {
            return;
        }
        mBundle.putString("type", typeStrs[tabIndex]);
        mBundle.putInt("tabIndex", tabIndex);
        mBundle.putBoolean("fullScreen", false);
        hqKlineDb.setTabIndex(tabIndex);
        switchView(v);
        // Only rbMinutes builds a MinutesView. The four period buttons share KLineView and differ
        // only by the type stored in mBundle.
        switch (id) {


            case R.id.rbMinutes:// 分时图
                mBaseChartView = new MinutesView(this, flChartTop, mBundle);
                mBaseChartView.setActive(true);
                break;

            case R.id.rbOneHour:
            case R.id.rbFourHour:
            case R.id.rbDay:
            case R.id.rbWeek:
                mBaseChartView = new KLineView(this, flChartTop, mBundle, 0);
                mBaseChartView.setActive(true);
                break;


        }
        mChartLayout.addView(mBaseChartView);
        mBaseChartView.start();
        mBaseChartView.initData();

    }

    /**
     * Leaves exactly one entry of views selected: the one whose id matches v.
     */
    private void switchView(View v) {
        for (View vv : views) {
            if (vv.getId() == v.getId()) {
                vv.setSelected(true);
            } else {
                vv.setSelected(false);
            }
        }
    }

    @Override
    public void onDestroy() {
        // Stops the chart, drops the EventBus registration made in initView and stops the polling
        // scheduler. shutdown schedules no further runs of the periodic task.
        super.onDestroy();
        if (mBaseChartView != null) {
            mBaseChartView.setActive(false);
        }
        EventBus.getDefault().unregister(this);
        if (scheduledThreadPool != null) {
            scheduledThreadPool.shutdown();
        }
    }

    @Override
    public void initData() {
        viewModel = new QuotationDetailViewModel();
        tradeHistoryViewModel = new TradeHistoryViewModel();

        // The first load passes false, which makes setViewData do a full reset: it fills mBundle
        // and restores the saved chart tab.
        requestQuotation(false);
        getAccount();

        scheduledThreadPool = Executors.newScheduledThreadPool(5);
        // Polls every 60 seconds after a 1 second delay. It passes true, so each refresh updates
        // the header text without rebuilding the chart.
        scheduledThreadPool.scheduleAtFixedRate(() -> requestQuotation(true), 1, 60, TimeUnit.SECONDS);

        // Live quotes for other instruments are dropped. A matching quote is merged into
        // mQuotation, then the header, the trade dialog and the chart's last bar are updated from
        // the merged quote.
        MT4Service.getInstance().listenQuotationData()
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(quote -> {
                    if (mQuotation == null) {
                        return;
                    }
                    if (!quote.code.equals(mQuotation.code)) return;
                    QuotationManager.changeQuotationByMars(mQuotation, quote);
                    setViewData(false, true);
                    tradeDialog.setCurrentPrice(mQuotation);
                    if (mBaseChartView != null) {
                        mBaseChartView.updateLastData(mQuotation);
                    }
                }, throwable -> {

                });
    }

    /**
     * Click handler for the data-bound views. The long and short buttons share the same guards in
     * order: login, a loaded quote, then a status text other than the closed literal.
     */
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_left: {
                finish();
            }
            break;

            case R.id.iv_previous: {
                toPreOrNext(true);
            }
            break;

            case R.id.iv_next: {
                toPreOrNext(false);
            }
            break;

            case R.id.tv_name: {
            }
            break;

            case R.id.iv_collect: {
                // Toggles the watchlist entry for code and swaps the star icon. An analytics event
                // with an empty value map is logged only when adding.
                if (SelfSpUtil.getSelf().contains(code)) {
                    ToastUtil.show(getString(R.string.del_self_suc));
                    SelfSpUtil.deleteSelf(code);
                    binding.ivCollect.setImageResource(R.drawable.collect);
                } else {
                    ToastUtil.show(getString(R.string.add_self_suc));
                    SelfSpUtil.addSelf(code);
                    binding.ivCollect.setImageResource(R.drawable.collected);

                    //订阅事件上报
                    HashMap<String, Object> eventValue = new HashMap<>();
                    AppsFlyerLib.getInstance().logEvent(this, "cm_optional_add", eventValue);
                }
            }
            break;

            case R.id.iv_switch: {
                // Only changes what the long and short buttons do. In quick mode they open the
                // trade dialog here; otherwise a MainFrag(2) event is posted and MainActivity is
                // opened.
                isQuickTrade = !isQuickTrade;
                binding.ivSwitch.setSelected(isQuickTrade);
            }
            break;

            case R.id.tv_long: {
                if (!AccountManager.isLogin()) {
                    startActivity(LoginActivity.class);
                    return;
                }

                if (mQuotation == null) {
                    return;
                }

                // Compares against a fixed literal, so trading is blocked only when the status
                // view shows exactly that text.
                if (binding.tvStatus.getText().toString().equals("休市")) {
                    ToastUtil.show(getString(R.string.closed));
                    return;
                }

                if (!isQuickTrade) {
                    EventBus.getDefault().post(new MainFrag(2));
                    MainActivity.startMainActivity(this);
                } else {
                    if (!TextUtils.isEmpty(code)) {
                        // Side 0 here matches the buy-up branch of the confirmation in the trade
                        // listener.
                        tradeDialog.setData(code, 0, mQuotation);
                        tradeDialog.show();
                    }
                }
            }
            break;

            case R.id.tv_short: {
                if (!AccountManager.isLogin()) {
                    startActivity(LoginActivity.class);
                    return;
                }

                if (mQuotation == null) {
                    return;
                }

                if (binding.tvStatus.getText().toString().equals("休市")) {
                    ToastUtil.show(getString(R.string.closed));
                    return;
                }

                if (!isQuickTrade) {
                    EventBus.getDefault().post(new MainFrag(2));
                    MainActivity.startMainActivity(this);
                } else {
                    if (!TextUtils.isEmpty(code)) {
                        // Side 1 takes the buy-down branch of the confirmation.
                        tradeDialog.setData(code, 1, mQuotation);
                        tradeDialog.show();
                    }
                }
            }
            break;

            case R.id.tv_pending: {
                if (!AccountManager.isLogin()) {
                    startActivity(LoginActivity.class);
                    return;
                }

                if (binding.tvStatus.getText().toString().equals("休市")) {
                    ToastUtil.show(getString(R.string.closed));
                    return;
                }

                // Unlike long and short, pending needs no loaded quote. The code is handed over
                // through the static TheApplication.code before ToPending is posted.
                MainActivity.startMainActivity(this);
                TheApplication.code = code;
                EventBus.getDefault().post(new ToPending());
            }
            break;

            case R.id.iv_product: {
                // Opens the trading rules page for this code in H5Activity.
                if (!TextUtils.isEmpty(code)) {
                    String url = "http://h5.example/app/trading_rules/" + code;
                    H5Activity.startActivity(this, getString(R.string.trade_detail), url);
                }
            }
            break;

            case R.id.iv_full_screen: {
                if (mQuotation == null) {
                    return;
                }
                // The full-screen chart gets the displayed name, the code and format. format holds
                // whatever the last reset stored.
                Bundle bundle = new Bundle();
                bundle.putString("name", binding.tvName.getText().toString());
                bundle.putString("code", code);
                bundle.putInt("format", format);
                ChartActivity.startActivity(this, bundle);
            }
            break;
        }
    }

    /**
     * Loads the quote for code. isInit true is used by the periodic refresh and leads to
     * setViewData(false, true). false is used for the first load and for prev/next navigation and
     * leads to a full reset. Trade bar and rules button visibility are recomputed on every call.
     */
    private void requestQuotation(boolean isInit) {

        if (TextUtils.isEmpty(code)) return;

        // The trade bar is hidden when MainActivity.showTrade is false or the code is USDX. The
        // rules button is hidden only for USDX.
        if (!MainActivity.showTrade) {
            binding.llTrade.setVisibility(View.GONE);
        } else {
            if (code.equals("USDX")) {
                binding.llTrade.setVisibility(View.GONE);
            } else {
                binding.llTrade.setVisibility(View.VISIBLE);
            }
        }
        if (code.equals("USDX")) {
            binding.ivProduct.setVisibility(View.GONE);
        } else {
            binding.ivProduct.setVisibility(View.VISIBLE);
        }

        viewModel.getQuotation(code)
                .compose(bindToLifecycle())
                .subscribe(result -> {
                    // Only a successful response with exactly one quote is accepted; an empty or
                    // multi-item list shows the server message instead. The progress spinner is
                    // closed either way, which ends the one shown by toPreOrNext.
                    if (result.isSuccess() && result.getValue() != null && result.getValue().size() == 1) {
                        mQuotation = result.getValue().get(0);
                        tradeDialog.setCurrentPrice(mQuotation);
                        if (isInit) {
                            setViewData(false, isInit);
                        } else {
                            setViewData(true, isInit);
                        }
                    } else {
                        ToastUtil.show(result.getMessage());
                    }

                    progressUtil.closeProgress();
                });
    }

    /**
     * 获取用户财务数据
     */
    private void getAccount() {

        // Stores the account for open's balance check and shows equity minus margin in the trade
        // dialog. For example, equity 1500.5 and margin 300 give 1200.5, formatted by
        // FloatUtils.formatWithComma.
        viewModel.getAccount()
                .compose(bindToLifecycle())
                .subscribe(result -> {
                    if (result.isSuccess()) {
                        tradingAccountData = result.getValue();
                        double money = Arith.sub(tradingAccountData.equity, tradingAccountData.margin);
                        tradeDialog.setUseablePromiseMoney(FloatUtils.formatWithComma(money));
                    }
                });
    }

    /**
     * Rejects a zero or negative quantity with a toast. It does nothing until getAccount has
     * loaded the account. It asks for a deposit when balance plus credit is 5 or less, for example
     * balance 3 with credit 2.
     */
    private void open(String code, float price, int orderSide, float orderQty, float stopLoss, float takeProfit, float deviation) {
        if (orderQty <= 0) {
            ToastUtil.show(getString(R.string.num_not_empty));
            return;
        }

        if (tradingAccountData == null) {
            return;
        }
        if (tradingAccountData.balance + tradingAccountData.credit <= 5) {
            ToastUtil.show(getString(R.string.please_deposit));
            return;
        }

        // This spinner is closed in the failure branch or, on success, inside the delayed task.
        progressUtil.showProgress();
        viewModel.open(code, price, orderSide, orderQty, 0, 0, deviation)//止损止盈默认为0
                .compose(bindToLifecycle())
                .subscribe(result -> {
                    if (result.isSuccess()) {
                        // Kept so showOpResultDialog can find this order among the holdings by
                        // ticket.
                        orderId = result.getValue().order;
                        tradeDialog.dismiss();

                        // Refreshes the free margin shown in the trade dialog after the order.
                        getAccount();
                        // Waits 500 ms on the main thread, using a view's handler, before posting
                        // CloseSuccess and showing the result dialog.
                        binding.tvCloseYesterday.postDelayed(() -> {
                            EventBus.getDefault().post(new CloseSuccess());
                            progressUtil.closeProgress();
                            showOpResultDialog(price, orderSide, orderQty);
                        }, 500);
                    } else {
                        ToastUtil.show(result.getMessage());
                        progressUtil.closeProgress();
                    }
                });
    }

    /**
     * 展示开仓结果（购买成功）弹窗
     */
    private void showOpResultDialog(float price, int orderSide, float orderQty) {
        OpResultDialog dialog = new OpResultDialog(this);
        dialog.setType(0);

        // Built as direction label, quantity and unit text; for example, buy-up with quantity 0.1
        // gives the buy-up label, then 0.1, then the unit.
        String totalPrice;
        if (orderSide == 0) {//买涨
            totalPrice = getString(R.string.buy_up) + orderQty + getString(R.string.analyse_hand);
        } else {
            totalPrice = getString(R.string.buy_down) + orderQty + getString(R.string.analyse_hand);
        }

        dialog.setOnBtnClickListener(new OpResultDialog.OnBtnClickListener() {
            @Override
            public void onHoldClick() {
                MainActivity.startMainActivity(QuotationDetailActivity.this);
                EventBus.getDefault().post(new ToHold());
            }

            @Override
            public void onContinueClick() {
                dialog.dismiss();
            }

            @Override
            public void onCloseClick() {
                dialog.dismiss();
            }
        });

        // The dialog is shown only while the activity is alive. isDestroyed exists only from API
        // 17, so older devices check isFinishing alone. The holdings request runs only when the
        // dialog was shown.
        if (mActivity != null && !mActivity.isFinishing() && (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1 || !mActivity.isDestroyed())) {
            dialog.show();
            tradeHistoryViewModel.getMyHold()
                    .compose(bindToLifecycle())
                    .subscribe(result -> {
                        if (result.isSuccess()) {
                            if (result.getValue() == null || result.getValue().size() == 0) {
                                return;
                            }

                            // Scans the holdings for the ticket saved in open. The first match
                            // fills the dialog with open time, name, open price at the category's
                            // decimal count and totalPrice, and the scan stops there. If no
                            // category is found, setData is not called.
                            for (int i = 0; i < result.getValue().size(); i++) {
                                if (orderId == result.getValue().get(i).ticket) {
                                    OrderData orderData = result.getValue().get(i);
                                    CategoryInfo category = QuotationManager.getCategoryByCode(orderData.symbol);
                                    if (category != null) {
                                        Integer decimalCount = Integer.valueOf(category.decimalCount);
                                        dialog.setData(DateUtil.format2yyMMddHHmmss(orderData.openTime), name, FloatUtils.format(decimalCount, orderData.openPrice) + "", totalPrice);
                                    }
                                    break;
                                }
                            }
                        }
                    });
        }
    }

    /**
     * 设置交易界面数据
     */
    private void setViewData(boolean isReset, boolean isInit) {
        // With isReset, it copies code, price, title and format from the quote into fields and
        // mBundle, sets HqUtils.leftScale to format and rebuilds the chart at the saved tab. With
        // isReset or isInit, it also refreshes the quote time. Every call redraws the header and
        // the watchlist icon.
        if (mQuotation == null) {
            return;
        }
        if (isReset) {
            if (mQuotation != null) {
                code = mQuotation.code;
                last = mQuotation.last;
                title = mQuotation.name + "(" + mQuotation.code + ")";
                if (QuotationManager.getCategoryByCode(code) != null) {
                    format = Integer.parseInt(QuotationManager.getCategoryByCode(code).decimalCount);
                }
                mBundle.putString("code", code);
                mBundle.putString("name", title);
                mBundle.putInt("format", format);
            }
            HqUtils.leftScale = format;

            // 点击到Tab位置
            performClick();

        }

        if (SelfSpUtil.getSelf().contains(code)) {
            binding.ivCollect.setImageResource(R.drawable.collected);
        } else {
            binding.ivCollect.setImageResource(R.drawable.collect);
        }

        // A parse failure or a null category anywhere in this block throws and skips the rest of
        // the header update, including status and colors.
        try {
            float lastclose = Float.parseFloat(mQuotation.lastclose);//上一收盘价
            int scale = Integer.parseInt(QuotationManager.getCategoryByCode(code).decimalCount);
            float last = Float.parseFloat(mQuotation.last);

            // Example: lastclose 100 and last 101.5 give change 1.5 and changePercent 1.5, shown
            // as +1.50%. Only positive values get a plus sign; negative ones carry their own
            // minus. A lastclose of 0 makes the float percent infinite or NaN rather than
            // throwing.
            float change = last - lastclose;//涨跌
            float changePercent = change * 100 / lastclose;//涨幅
            String changeStr = change > 0 ? "+" + DecimalUtils.format(scale, change + "") : DecimalUtils.format(scale, change + "");//涨跌
            String span = change > 0 ? "+" + NumberUtils.format("0.00", changePercent) + "%" : NumberUtils.format("0.00", changePercent) + "%";//涨幅

            // Status counts as open for the text "open" in any case or the string "1". Anything
            // else, null included, shows the closed text and greys out all three trade buttons.
            if ("open".equalsIgnoreCase(mQuotation.status) || "1".equals(mQuotation.status)) {  //开市
                binding.tvStatus.setText(getString(R.string.trading));
                binding.tvLong.setBackgroundResource(RedGreenColorUtils.RED_BG);
                binding.tvShort.setBackgroundResource(RedGreenColorUtils.GREEN_BG);
                binding.tvPending.setBackgroundResource(R.drawable.shape_guadan);
                binding.tvPending.setTextColor(ContextCompat.getColor(this, R.color.f9));
            } else {//停盘
                binding.tvStatus.setText(getString(R.string.closed1));
                binding.tvLong.setBackgroundResource(R.drawable.shape_common_disable);
                binding.tvShort.setBackgroundResource(R.drawable.shape_common_disable);
                binding.tvPending.setBackgroundResource(R.drawable.shape_common_disable);
                binding.tvPending.setTextColor(ContextCompat.getColor(this, R.color.white));
            }

            if (isReset || isInit) {
                if (!TextUtils.isEmpty(mQuotation.quoteTime)) {
                    binding.tvTime.setText(DateUtil.getTimeByTimestamp2(mQuotation.quoteTime) + "");
                }
            }

            name = mQuotation.name;
            binding.tvName.setText(mQuotation.name);//名称
            binding.tvCode.setText(mQuotation.code);//代码
            binding.tvPrice.setText(DecimalUtils.format(scale, mQuotation.last));//最新价
            binding.tvIncreasePercent.setText(span);//涨幅
            binding.tvIncrease.setText(changeStr);//涨跌
            binding.tvOpenToday.setText(DecimalUtils.format(scale, mQuotation.open));//今开
            binding.tvCloseYesterday.setText(DecimalUtils.format(scale, mQuotation.lastclose));//昨收
            binding.tvHighest.setText(DecimalUtils.format(scale, mQuotation.high));//最高
            binding.tvLowest.setText(DecimalUtils.format(scale, mQuotation.low));//最低

            // Zero change leaves the colors set by the previous call.
            if (change > 0) {
                binding.tvIncreasePercent.setTextColor(getResources().getColor(RedGreenColorUtils.RED));
                binding.tvIncrease.setTextColor(getResources().getColor(RedGreenColorUtils.RED));
                binding.tvPrice.setTextColor(getResources().getColor(RedGreenColorUtils.RED));
            } else if (change < 0) {
                binding.tvIncreasePercent.setTextColor(getResources().getColor(RedGreenColorUtils.GREEN));
                binding.tvIncrease.setTextColor(getResources().getColor(RedGreenColorUtils.GREEN));
                binding.tvPrice.setTextColor(getResources().getColor(RedGreenColorUtils.GREEN));
            }
        } catch (Exception e) {
        }

    }


    /**
     * Moves to the neighbouring instrument and reloads with a full reset, wrapping at both ends.
     * With 10 entries, next from index 9 gives 10, which reads entry 0, and previous from 0 gives
     * -1, which becomes 9. If code is not in the list, indexOf gives -1, so next lands on 0 and
     * previous on the last entry.
     */
    private void toPreOrNext(boolean isPre) {
        List<CategoryInfo> categoryList = QuotationManager.getTotalCategoryList();
        if (categoryList == null || categoryList.size() == 0) {
            return;
        }

        int i = categoryList.indexOf(QuotationManager.getCategoryByCode(code));
        if (isPre) {
            i--;
        } else {
            i++;
        }
        if (i < 0) {
            i = categoryList.size() - 1;
        }
        CategoryInfo categoryInfo = categoryList.get(i == categoryList.size() ? 0 : i);
        if (categoryInfo != null) {
            code = categoryInfo.code;
            progressUtil.showProgress();
            requestQuotation(false);
        }
    }


    /**
     * Does nothing for a null or empty code.
     */
    public static void startActivity(Context context, String code) {
        if (TextUtils.isEmpty(code)) {
            return;
        }
        Intent intent = new Intent(context, QuotationDetailActivity.class);
        intent.putExtra("code", code);
        context.startActivity(intent);
    }


    public static void startActivityForPush(Context context, String code) {
        if (TextUtils.isEmpty(code)) {
            return;
        }
        Intent intent = new Intent(context, QuotationDetailActivity.class);
        // NEW_TASK lets this start from a context that is not an activity, as Android requires in
        // that case.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("code", code);
        context.startActivity(intent);
    }

    /**
     * Called on the main thread for each NetState event; it shows the offline banner while the
     * network is down.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRecv(NetState data) {
        if (binding != null && binding.netView != null) {
            if (data.isEnable()) {
                binding.netView.setVisibility(View.GONE);
            } else {
                binding.netView.setVisibility(View.VISIBLE);
            }
        }

    }

    public void judgeNetwork() {
        if (binding != null && binding.netView != null) {
            if (NetUtils.getNetWorkEnable(this)) {
                binding.netView.setVisibility(View.GONE);
            } else {
                binding.netView.setVisibility(View.VISIBLE);
            }
        }
    }
}
