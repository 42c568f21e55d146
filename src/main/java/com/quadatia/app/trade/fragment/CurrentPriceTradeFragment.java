/*
 * Shows the live quote of one chosen product and places market orders on it, with a chart, a
 * product picker and a first-run guide. A product is chosen by its index in
 * QuotationManager.quotationInfoList, either from the picker or from a one-shot code in
 * TheApplication.code. getQuotationByIndex then fills the shared fields (code, name, scale,
 * slippage) that updateView, initChart and open all read. Ticks from MT4Service update the chosen
 * product only. A tap on the up or down button sets cmd and price, and then open() submits the
 * order. showOpResultDialog then finds the new orderId among the holdings to fill in the result
 * dialog.
 */
package com.quadatia.app.trade.fragment;

import android.graphics.RectF;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quadatia.app.R;
import com.quadatia.app.TheApplication;
import com.quadatia.app.base.BaseFragment;
import com.quadatia.app.databinding.FragmentTradeCurrentPriceBinding;
import com.quadatia.app.mine.dialog.AskOrderDialog;
import com.quadatia.app.trade.dialog.ChooseProductDialog;
import com.quadatia.app.trade.dialog.OpResultDialog;
import com.quadatia.entity.CategoryInfo;
import com.quadatia.entity.QuotationInfo;
import com.quadatia.entity.event.CloseSuccess;
import com.quadatia.entity.tradebean.OrderData;
import com.quadatia.entity.tradebean.TradingAccountData;
import com.quadatia.manager.MT4Service;
import com.quadatia.manager.QuotationManager;
import com.quadatia.util.Arith;
import com.quadatia.util.DateUtil;
import com.quadatia.util.DecimalUtils;
import com.quadatia.util.FloatUtils;
import com.quadatia.util.MobclickAgentUtil;
import com.quadatia.util.MyRectLightShape2;
import com.quadatia.util.MyRectLightShape3;
import com.quadatia.util.PreferenceUtil;
import com.quadatia.util.RedGreenColorUtils;
import com.quadatia.util.ToastUtil;
import com.quadatia.websocket.NetState;
import com.quadatia.websocket.NetUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import zhy.com.highlight.HighLight;
import zhy.com.highlight.position.OnBottomPosCallback;
import zhy.com.highlight.position.OnTopPosCallback;

/**
 * Description:当前价
 */
public class CurrentPriceTradeFragment extends BaseFragment {
    /**
     * Set in dataBinding, which runs before initView and initData, so those methods use it without
     * a null check.
     */
    private FragmentTradeCurrentPriceBinding binding;
    private ChooseProductDialog chooseProductDialog;

    //当前的报价信息
    private QuotationInfo mQuotationInfo;
    /**
     * Created in initData, so getAccount and open do nothing until initData has run.
     */
    private AssetsViewModel assetsViewModel;
    private TradeHistoryViewModel tradeHistoryViewModel;
    //账户信息
    private TradingAccountData tradingAccountData;
    //滑点
    private double slippage;
    //选中的标的code
    private String code;
    //下单的cmd
    private int cmd;
    //下单的价格
    private float price;
    //当前标的小数点后位数
    private int scale;

    //委托下单成功的订单
    private long orderId;
    //选中的订单名字
    private String name;

    /**
     * 当前选择的产品
     */
    public int productIndex = 0;

    /**
     * The binding gets this fragment as its context, so the layout's click handlers reach onClick
     * below.
     */
    @Override
    public ViewDataBinding dataBinding(LayoutInflater inflater, ViewGroup container) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_trade_current_price, container, false);
        binding.setContext(this);
        return binding;
    }

    @Override
    public void initView() {
        //产品选择dialog
        chooseProductDialog = new ChooseProductDialog(getActivity());

        //报价的产品列表数据
        chooseProductDialog.setList(QuotationManager.quotationInfoList);

        // The picker hands back both the position and the code; productIndex is what
        // getQuotationByIndex actually reads, and the code is overwritten there from the list
        // entry.
        chooseProductDialog.setOnItemClick((position, code) -> {
            CurrentPriceTradeFragment.this.code = code;
            productIndex = position;
            getQuotationByIndex();
        });

        // The guide shows only once. The flag is saved right away rather than when the guide ends,
        // so leaving or skipping it midway still counts as shown. The 500 ms delay lets layout
        // place the highlighted views first.
        if (!PreferenceUtil.getShowCurrentGuide()) {
            binding.tvName.postDelayed(new Runnable() {
                @Override
                public void run() {
                    guide1();
                }
            }, 500);

            PreferenceUtil.setShowedCurrentGuide();
        }

        binding.volumeView.setRootView(rootView);
        //设置涨跌的颜色
        updateColor();
        // Only BTCUSD and ETHUSD show margin figures, so a volume change recalculates them only
        // for those codes. The buy label uses the sell quote and the sell label the buy quote, the
        // same pairing updateView uses.
        binding.volumeView.setOnVolumeChangeListener(() -> {
            if(!TextUtils.isEmpty(code)){
                if(code.equals("BTCUSD") || code.equals("ETHUSD")){
                    String buy = mQuotationInfo.buy;
                    String sell = mQuotationInfo.sell;
                    binding.tvUseablePromiseMoneyBuy.setText(QuotationManager.calculateUsedPromiseMoneyForBtc(code, binding.volumeView.getVolume(), Float.parseFloat(sell))); //可用钱 买
                    binding.tvUsedPromiseMoneySell.setText(QuotationManager.calculateUsedPromiseMoneyForBtc(code, binding.volumeView.getVolume(), Float.parseFloat(buy))); //可用钱 卖
                }
            }
        });
    }

    public void updateColor(){
        binding.llBuyUp.setBackgroundResource(RedGreenColorUtils.RED_BG);
        binding.llBuyDown.setBackgroundResource(RedGreenColorUtils.GREEN_BG);
    }

    /**
     * Makes the volume view reload its account level; called from reloadData each time the
     * fragment becomes visible.
     */
    private void updateVolume(){
        if(binding.volumeView != null){
            binding.volumeView.reloadAccountLevel();
        }
    }

    /**
     * Reapplies the button backgrounds on resume, so a colour scheme changed while the fragment
     * was paused shows up.
     */
    @Override
    public void onResume() {
        super.onResume();
        updateColor();
    }

    /**
     * Order matters here: the view models must exist before getAccount runs, and
     * getQuotationByIndex must set code before the tick filter below can match anything.
     */
    @Override
    public void initData() {
        assetsViewModel = new AssetsViewModel();
        tradeHistoryViewModel = new TradeHistoryViewModel();
        //默认的报价信息
        getQuotationByIndex();
        //默认获取账户信息
        getAccount();
        //监听实时报价数据
        MT4Service.getInstance().listenQuotationData()
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(realTimeQuotation -> {
                    // Ticks for every product arrive on this stream, so only those whose code
                    // equals the chosen code are passed with mQuotationInfo to QuotationManager
                    // and redrawn, both on the price panel and on the chart's last bar.
                    if (!TextUtils.isEmpty(code) && code.equals(realTimeQuotation.code)) {
                        QuotationManager.changeQuotationByMars(mQuotationInfo, realTimeQuotation);
                        updateView();
                        if (binding.klineTopView != null) {
                            binding.klineTopView.updateLastView(mQuotationInfo);
                        }
                    }
                }, throwable -> {
                });
    }

    /**
     * EventBus is registered only while the fragment is visible, so onRecv misses network changes
     * made while hidden. judgeNetwork reads the current state directly so the banner is correct
     * anyway.
     */
    @Override
    public void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);

        if (isVisible) {
            reloadData();
            EventBusReg();

            setChartActive(true);
        } else {
            setChartActive(false);

            EventBusUnreg();
        }
        judgeNetwork();
    }


    /**
     * 刷新数据
     */
    public void reloadData() {
        // Runs each time the fragment becomes visible: it refreshes the account and chart, applies
        // any pending product request, and re-reads the quote if the name label is still blank.
        updateVolume();
        //账户信息
        getAccount();
        //画kLine
        initChart();
        // TheApplication.code is a one-shot request to open this screen on a given product. It is
        // cleared after use so later reloads keep the user's own choice. The picker list is
        // refreshed first so getIndexByCode searches the current quotes.
        if (!TextUtils.isEmpty(TheApplication.code)) {
            if (chooseProductDialog != null) {
                chooseProductDialog.setList(QuotationManager.quotationInfoList);
                productIndex = chooseProductDialog.getIndexByCode(TheApplication.code);
                getQuotationByIndex();
            }
            TheApplication.code = null;
        }
        //名称为空时重新获取报价
        if (binding != null && TextUtils.isEmpty(binding.tvName.getText())) {
            getQuotationByIndex();
        }
    }

    //事件处理
    public void onClick(View view) {
        switch (view.getId()) {
            //产品dialog
            case R.id.ll_product:
                chooseProductDialog.setList(QuotationManager.quotationInfoList);
                // The list is refreshed before the check, so the picker opens only once quotes
                // have loaded.
                if(chooseProductDialog.getList() == null || chooseProductDialog.getList().size() == 0) return;
                chooseProductDialog.show();
                MobclickAgentUtil.onEvent(getActivity(), "30005");
                break;

            //看跌
            case R.id.ll_buy_down:
                // In quick-trade mode the order goes straight to open(); otherwise cmd and price
                // are set only when the user confirms. The price is read from the label at that
                // moment, so it is the latest shown quote.
                if (PreferenceUtil.isQuickTrade()) {
                    cmd = 1;
                    price = Float.parseFloat(binding.tvBuyDown.getText().toString());
                    open();
                } else {
                    final AskOrderDialog dialog = new AskOrderDialog(getActivity());
                    dialog.setTips(getString(R.string.if_sure_buy_down));
                    dialog.setOnSureListener(() -> {
                        cmd = 1;
                        price = Float.parseFloat(binding.tvBuyDown.getText().toString());
                        open();
                    });
                    dialog.show();
                }
                // The analytics event is logged on every tap, whether or not the order is
                // confirmed.
                HashMap<String, String> map = new HashMap<>();
                map.put("price", binding.tvBuyDown.getText().toString());
                MobclickAgentUtil.onEvent(getActivity(), "30003", map);
                break;

            //看涨
            case R.id.ll_buy_up:
                // The up button sends cmd 0 at the price in tvBuyUp. updateView fills that label
                // from the quote's sell field, while the down button (cmd 1) uses the buy field.
                if (PreferenceUtil.isQuickTrade()) {
                    cmd = 0;
                    price = Float.parseFloat(binding.tvBuyUp.getText().toString());
                    open();
                } else {
                    final AskOrderDialog dialog = new AskOrderDialog(getActivity());
                    dialog.setTips(getString(R.string.if_sure_buy_up));
                    dialog.setOnSureListener(() -> {
                        cmd = 0;
                        price = Float.parseFloat(binding.tvBuyUp.getText().toString());
                        open();
                    });
                    dialog.show();
                }
                HashMap<String, String> map2 = new HashMap<>();
                map2.put("price", binding.tvBuyUp.getText().toString());
                MobclickAgentUtil.onEvent(getActivity(), "30004", map2);
                break;
        }
    }

    /**
     * 下单
     */
    public void open() {
        // Checks run in order: a positive volume, then loaded account data (silently), then funds.
        // For example, balance 3 plus credit 2 gives 5, which is not above 5, so the user is asked
        // to deposit.
        if (binding.volumeView.getVolume() <= 0) {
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
        if (assetsViewModel != null) {
            progressUtil.showProgress();
            // Sent with the cached code, price, cmd and slippage, and with zero for the two values
            // after volume.
            assetsViewModel.open(code, price, cmd, (float) binding.volumeView.getVolume(), 0, 0, (float) slippage)
                    .compose(bindToLifecycle()).subscribe(result -> {
                        if (result.isSuccess()) {
                            // Kept so showOpResultDialog can find this order among the holdings.
                            orderId = result.getValue().order;
                            // After one second, CloseSuccess is posted, the result dialog opens,
                            // and the spinner closes, so the holdings fetched next should include
                            // the new order.
                            binding.tvBuyDown.postDelayed(() -> {
                                EventBus.getDefault().post(new CloseSuccess());
                                showOpResultDialog();
                                progressUtil.closeProgress();
                            }, 1000);
                        } else {
                            ToastUtil.show(result.getMessage());
                            progressUtil.closeProgress();
                        }
                    });
        }
        // The event is logged after the checks pass, even when assetsViewModel is null and nothing
        // is sent.
        HashMap<String, String> map = new HashMap<>();
        map.put("code", code);
        map.put("name", name);
        MobclickAgentUtil.onEvent(getActivity(), "30001", map);
    }

    /**
     * The dialog opens at once with the volume from the volume view. Its exact fields are filled
     * in later, once the holdings request returns and a ticket equal to orderId is found. The
     * volumeStr built here is not passed to the dialog.
     */
    private void showOpResultDialog() {
        final OpResultDialog opResultDialog = new OpResultDialog(getActivity());
        opResultDialog.setType(0);
        String volumeStr;
        if (cmd == 0) {
            volumeStr = getString(R.string.buy_up);
            volumeStr += binding.volumeView.getVolume() + getString(R.string.analyse_hand);
        } else {
            volumeStr = getString(R.string.buy_down);
            volumeStr += binding.volumeView.getVolume() + getString(R.string.analyse_hand);
        }

        opResultDialog.setOnBtnClickListener(new OpResultDialog.OnBtnClickListener() {
            @Override
            public void onHoldClick() {
                ((TradeFragment) getParentFragment()).switchHold();
                opResultDialog.dismiss();
            }

            @Override
            public void onContinueClick() {
                opResultDialog.dismiss();
            }

            @Override
            public void onCloseClick() {
                opResultDialog.dismiss();
            }
        });
        opResultDialog.show();

        tradeHistoryViewModel.getMyHold()
                .compose(bindToLifecycle())
                .subscribe(result -> {
                    if (result.isSuccess() && result.getValue() != null && result.getValue().size() != 0) {
                        for (int i = 0; i < result.getValue().size(); i++) {
                            if (orderId == result.getValue().get(i).ticket) {
                                OrderData orderData = result.getValue().get(i);
                                CategoryInfo categoryInfo = QuotationManager.getCategoryByCode(orderData.symbol);
                                if (categoryInfo != null) {
                                    // The open price is shown to the symbol's own number of
                                    // decimals. The stored volume is divided by 100 for display,
                                    // so 150 shows as 1.5 lots.
                                    int scale = Integer.valueOf(categoryInfo.decimalCount);
                                    String openTime = DateUtil.format2yyMMddHHmmss(orderData.openTime);
                                    opResultDialog.setData(openTime, name, "" + FloatUtils.format(scale, orderData.openPrice), orderData.volume / 100f + getString(R.string.analyse_hand));
                                }
                                break;
                            }
                        }
                    }
                });

    }

    /**
     * 根据index来获取报价对象
     */
    private void getQuotationByIndex() {
        // productIndex is used as is, so it must be within the list. If the list is empty or null,
        // the old quote stays, but updateView and initChart still run.
        if (QuotationManager.quotationInfoList != null && QuotationManager.quotationInfoList.size() != 0) {
            mQuotationInfo = QuotationManager.quotationInfoList.get(productIndex);
            if (mQuotationInfo != null) {
                code = mQuotationInfo.code;
                name = mQuotationInfo.name;
                CategoryInfo categoryInfo = QuotationManager.getCategoryByCode(code);
                if (categoryInfo != null) {
                    scale = Integer.parseInt(categoryInfo.decimalCount);
                    // Slippage is updated only when the category supplies a non-empty value.
                    if(!TextUtils.isEmpty(categoryInfo.slippage)){
                        slippage = Double.parseDouble(categoryInfo.slippage);//滑点
                    }
                }
            }
        }
        updateView();
        //画kLine
        initChart();
    }

    /**
     * 更新交易界面的产品报价等
     */
    private void updateView() {
        // Name and code are shown even if the category lookup fails. Prices, change and colours
        // are then left as they were, since scale would not be known for this product.
        if (mQuotationInfo != null) {
            binding.volumeView.setCode(code);
            binding.tvName.setText(mQuotationInfo.name);
            binding.tvCode.setText(mQuotationInfo.code);
            if(QuotationManager.getCategoryByCode(code) == null) {
                return;
            }
            String buy = mQuotationInfo.buy;
            String sell = mQuotationInfo.sell;

            if (code.equals("BTCUSD") || code.equals("ETHUSD")) {
                binding.llPromise.setVisibility(View.VISIBLE);
                binding.tvUseablePromiseMoneyBuy.setText(QuotationManager.calculateUsedPromiseMoneyForBtc(code, binding.volumeView.getVolume(), Float.parseFloat(sell))); //可用钱 买
                binding.tvUsedPromiseMoneySell.setText(QuotationManager.calculateUsedPromiseMoneyForBtc(code, binding.volumeView.getVolume(), Float.parseFloat(buy))); //可用钱 卖
            } else {
                binding.llPromise.setVisibility(View.GONE);
            }

            binding.tvBuyUp.setText(DecimalUtils.format(scale, sell));
            binding.tvBuyDown.setText(DecimalUtils.format(scale, buy));

            binding.tvPrice.setText(DecimalUtils.format(scale, mQuotationInfo.last));
            // Change is last minus the previous close. For example, last 1.21 against lastclose
            // 1.20 gives +0.01. The percent passes that change times 100, with lastclose, to
            // Arith.div.
            double increase = Double.parseDouble(mQuotationInfo.last) - Double.parseDouble(mQuotationInfo.lastclose);
            double percent = Arith.div(increase * 100, Double.parseDouble(mQuotationInfo.lastclose));

            // A change of exactly zero counts as a rise: it gets a "+" sign and the RED colour.
            if (increase >= 0) {
                binding.tvIncrease.setText("+" + FloatUtils.format(scale, increase));
                binding.tvPercent.setText("+" + FloatUtils.format(percent) + "%");
                binding.tvPercent.setTextColor(getContext().getResources().getColor(RedGreenColorUtils.RED));
                binding.tvIncrease.setTextColor(getContext().getResources().getColor(RedGreenColorUtils.RED));
                binding.tvPrice.setTextColor(getContext().getResources().getColor(RedGreenColorUtils.RED));
            } else {
                binding.tvIncrease.setText(FloatUtils.format(scale, increase));
                binding.tvPercent.setText(FloatUtils.format(percent) + "%");
                binding.tvPercent.setTextColor(getContext().getResources().getColor(RedGreenColorUtils.GREEN));
                binding.tvIncrease.setTextColor(getContext().getResources().getColor(RedGreenColorUtils.GREEN));
                binding.tvPrice.setTextColor(getContext().getResources().getColor(RedGreenColorUtils.GREEN));
            }
        }
    }

    /**
     * 获取账户信息TradingAccountData
     */
    private void getAccount() {
        // The free margin is passed to the volume view, and the whole account is cached for the
        // balance check in open().
        if (assetsViewModel != null) {
            assetsViewModel.getAccount()
                    .compose(bindToLifecycle())
                    .subscribe(result -> {
                        if (result.isSuccess()) {
                            tradingAccountData = result.getValue();
                            binding.volumeView.setUseablePromiseMoney(FloatUtils.formatWithComma(tradingAccountData.marginFree));
                        }
                    });
        }
    }

    /**
     * Rebuilds the chart from scratch for the current code, name and scale. It is called after
     * every product change and every reload.
     */
    public void initChart() {
        if (binding.klineTopView != null) {
            binding.klineTopView.removeAllViews();
            binding.klineTopView.setData(getContext(), code, name, scale, true);
        }
    }


    /**
     * 前后台控制走势图的 焦点状态
     */
    public void setChartActive(boolean isActive) {
        // Called as visibility changes, so the chart is active only while the fragment is shown.
        if (binding != null) {
            if (binding.klineTopView != null) {
                binding.klineTopView.setActive(isActive);
            }
        }
    }

    /**
     * 监听网络事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRecv(NetState event) {
        // Keeps the no-network banner in step with NetState events while the fragment is
        // registered.
        if (binding != null) {
            if (binding.netView != null) {
                if (event.isEnable()) {
                    binding.netView.setVisibility(View.GONE);
                } else {
                    binding.netView.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * 判断网络
     */
    public void judgeNetwork() {
        if (binding != null) {
            if (binding.netView != null) {
                if (NetUtils.getNetWorkEnable(getActivity())) {
                    binding.netView.setVisibility(View.GONE);
                } else {
                    binding.netView.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * 第一个引导步骤。
     */
    public void guide1() {
        // Step one of the guide. It highlights the volume view, with the tip placed above it and a
        // next/skip bar below. autoRemove(false) keeps the overlay up until one of the buttons
        // removes it.
        final HighLight mHightLight = new HighLight(getActivity())
                .autoRemove(false)
                .anchor(getActivity().findViewById(android.R.id.content))
                .addHighLight(R.id.volume_view, R.layout.guide_current_1, new OnTopPosCallback(30) {
                    // The bottom margin is the space below the view, plus the view's height, plus
                    // the callback's offset. This raises the tip layout clear of the highlighted
                    // view, aligned to the left edge.
                    @Override
                    public void getPosition(float rightMargin, float bottomMargin, RectF rectF, HighLight.MarginInfo marginInfo) {
                        marginInfo.leftMargin = 0;
                        marginInfo.bottomMargin = bottomMargin + rectF.height() + offset;
                    }
                }, new MyRectLightShape2())
                .addHighLight(R.id.volume_view, R.layout.guide_next, new OnBottomPosCallback(100), new MyRectLightShape2());

        mHightLight.show();

        View highLightView = mHightLight.getHightLightView();
        TextView tvNext = highLightView.findViewById(R.id.tv_next);
        TextView tvSkip = highLightView.findViewById(R.id.tv_skip);

        // Next removes this overlay before showing step two, so only one overlay is ever on
        // screen. Skip removes it and ends the chain.
        tvNext.setOnClickListener(v -> {
            mHightLight.remove();
            //出现第二步
            guide2();
        });

        tvSkip.setOnClickListener(v -> mHightLight.remove());
    }


    /**
     * 第二个引导步骤。
     */
    public void guide2() {
        // Step two, with the same layout scheme applied to the trade button row.
        final HighLight mHightLight = new HighLight(getActivity())
                .autoRemove(false)
                .anchor(getActivity().findViewById(android.R.id.content))
                .addHighLight(R.id.ll_trade, R.layout.guide_current_2, new OnTopPosCallback(30) {
                    @Override
                    public void getPosition(float rightMargin, float bottomMargin, RectF rectF, HighLight.MarginInfo marginInfo) {
                        marginInfo.leftMargin = 0;
                        marginInfo.bottomMargin = bottomMargin + rectF.height() + offset;
                    }
                }, new MyRectLightShape2())
                .addHighLight(R.id.ll_trade, R.layout.guide_next, new OnBottomPosCallback(20), new MyRectLightShape2());

        mHightLight.show();

        View highLightView = mHightLight.getHightLightView();
        TextView tvNext = highLightView.findViewById(R.id.tv_next);
        TextView tvSkip = highLightView.findViewById(R.id.tv_skip);

        tvNext.setOnClickListener(v -> {
            mHightLight.remove();
            //出现第三步
            guide3();
        });

        tvSkip.setOnClickListener(v -> mHightLight.remove());
    }

    /**
     * 第三个引导步骤。
     */
    public void guide3() {
        // Last step. It has no next-step layout, and both buttons simply close the overlay.
        final HighLight mHightLight = new HighLight(getActivity())
                .autoRemove(false)
                .anchor(getActivity().findViewById(android.R.id.content))
                .addHighLight(R.id.v, R.layout.guide_current_3, new OnTopPosCallback(80) {
                    @Override
                    public void getPosition(float rightMargin, float bottomMargin, RectF rectF, HighLight.MarginInfo marginInfo) {
                        marginInfo.leftMargin = 0;
                        marginInfo.bottomMargin = bottomMargin + rectF.height() + offset;
                    }
                }, new MyRectLightShape3());

        mHightLight.show();

        View highLightView = mHightLight.getHightLightView();
        TextView tvNext = highLightView.findViewById(R.id.tv_next);
        TextView tvSkip = highLightView.findViewById(R.id.tv_skip);

        tvNext.setOnClickListener(v -> mHightLight.remove());

        tvSkip.setOnClickListener(v -> mHightLight.remove());

    }
}
