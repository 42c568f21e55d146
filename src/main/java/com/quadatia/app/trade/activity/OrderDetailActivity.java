/*
 * Shows one open trading order passed in through the intent and keeps its price, profit and chart
 * live from the quotation stream. It also lets the user close all or part of the order. The hook
 * methods read the order, fill the fixed fields and chart, register for events, and subscribe to
 * quotes; each quote for the order's symbol updates the order and redraws profit and the chart's
 * last bar. The volume field, the plus and minus buttons and the keyboard listener all share the
 * volume and totalVolume fields, which close reads before sending the request. A successful close
 * posts CloseSuccess and fills a result dialog from trade history, while SetStopSuccess events
 * update the shown and stored stop values.
 */
package com.quadatia.app.trade.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.quadatia.app.R;
import com.quadatia.app.base.BaseActivity;
import com.quadatia.app.databinding.ActivityOrderDetailBinding;
import com.quadatia.app.mine.dialog.AskOrderDialog;
import com.quadatia.app.quotation.activity.QuotationDetailActivity;
import com.quadatia.app.trade.dialog.OpResultDialog;
import com.quadatia.app.trade.fragment.AssetsViewModel;
import com.quadatia.app.trade.fragment.TradeHistoryViewModel;
import com.quadatia.entity.CategoryInfo;
import com.quadatia.entity.OrderDataBean;
import com.quadatia.entity.QuotationInfo;
import com.quadatia.entity.Result;
import com.quadatia.entity.event.CloseSuccess;
import com.quadatia.entity.event.SetStopSuccess;
import com.quadatia.entity.tradebean.OrderData;
import com.quadatia.entity.tradebean.Quotation;
import com.quadatia.manager.MT4Service;
import com.quadatia.manager.QuotationManager;
import com.quadatia.util.Arith;
import com.quadatia.util.DateUtil;
import com.quadatia.util.FloatUtils;
import com.quadatia.util.PreferenceUtil;
import com.quadatia.util.RedGreenColorUtils;
import com.quadatia.util.SoftKeyboardStateWatcher;
import com.quadatia.util.StringUtils;
import com.quadatia.util.ToastUtil;

import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderDetailActivity extends BaseActivity {

    private ActivityOrderDetailBinding binding;
    private OrderDataBean orderBean; // 数据
    /**
     * Full order size in lots, set in updateView as the order's volume divided by 100 (150 gives
     * 1.5); it is the upper bound for any close amount.
     */
    private double totalVolume = 0.01;
    /**
     * Amount to close in lots, kept between 0.01 and totalVolume by the buttons and by
     * getCurrentVolume.
     */
    private double volume = 0.01;
    /**
     * Step size used by the plus and minus buttons.
     */
    private double volumeBase = 0.01; // 基准
    /**
     * Set by initChart for the chart; updateProfit and updateView use their own local scale
     * instead.
     */
    private int scale = 2; // 小数点位数
    private AssetsViewModel assetsViewModel; // 关于资产的处理
    private OpResultDialog opResultDialog; // 关闭订单结果
    private TradeHistoryViewModel tradeHistoryViewModel;
    private String name;
    /**
     * Both are filled in updateView: name goes to the close-result dialog and code to the
     * quotation detail screen.
     */
    private String code;// 当前的数据name和code，点击分析手的时候需要它们

    @Override
    public void dataBinding() {
        // Gives the layout a reference to this activity through the binding.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_order_detail);
        binding.setContext(this);
    }

    @Override
    public void before(Bundle savedInstanceState) {
        // Stays null if the intent has no "order" extra, which is why most methods check orderBean
        // first; startActivity below writes the same key.
        orderBean = (OrderDataBean) getIntent().getSerializableExtra("order");
    }

    @Override
    public void initView() {
        updateView();
        updateProfit();
        initChart();
        EventBusReg();

        // 底部输入框是否改变
        new SoftKeyboardStateWatcher(binding.llProfitDetail, this).addSoftKeyboardStateListener(new SoftKeyboardStateWatcher.SoftKeyboardStateListener() {

            @Override
            public void onSoftKeyboardClosed() {
                getCurrentVolume();
                updateEt();
            }

            @Override
            public void onSoftKeyboardOpened(int keyboardHeightInPx) {

            }
        });

        // Built once here and reused each time showOpResultDialog runs.
        opResultDialog = new OpResultDialog(this);
    }

    private void initChart() {
        if (orderBean != null) {
            // Clears the container before setData adds the chart for this symbol.
            binding.klineTopView.removeAllViews();

            CategoryInfo info = QuotationManager.getCategoryByCode(orderBean.getSymbol());
            if (info == null) return;
            // decimalCount is a string, so a non-numeric value throws here.
            scale = Integer.parseInt(info.decimalCount);
            binding.klineTopView.setData(OrderDetailActivity.this, orderBean.getSymbol(), info.name, scale, false);
        }
    }

    @Override
    public void initData() {
        assetsViewModel = new AssetsViewModel();
        tradeHistoryViewModel = new TradeHistoryViewModel();

        // Observed on the main thread because the handler touches views, and bound to the
        // lifecycle so it ends with the activity; an error ends the stream without any UI change.
        MT4Service.getInstance().listenQuotationData()
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<Quotation>bindToLifecycle())
                .subscribe(new Consumer<Quotation>() {
                    @Override
                    public void accept(Quotation quotation) throws Exception {
                        if (quotation == null) return;
                        if (orderBean == null) return;
                        // Quotes for other symbols are dropped.
                        if (quotation.code.equals(orderBean.symbol)) {
                            // Runs before updateProfit, which then reads the order's fields to
                            // redraw.
                            QuotationManager.changeOrder(quotation, orderBean);
                            updateProfit();

                            // 更新K线
                            QuotationInfo quotationInfo = new QuotationInfo();
                            quotationInfo.buy = String.valueOf(quotation.buy);
                            quotationInfo.sell = String.valueOf(quotation.sell);
                            quotationInfo.code = quotation.code;
                            quotationInfo.last = String.valueOf(quotation.last);
                            quotationInfo.high = String.valueOf(quotation.high);
                            quotationInfo.low = String.valueOf(quotation.low);
                            quotationInfo.open = String.valueOf(quotation.open);
                            quotationInfo.lastclose = String.valueOf(quotation.lastClose);
                            quotationInfo.quoteTime = String.valueOf(quotation.quoteTime);
                            binding.klineTopView.updateLastView(quotationInfo);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                });
    }

    /**
     * Shows the current price with the symbol's decimals, the raw profit, and the profit after
     * swaps and commission. For example, profit 12.5, swaps -1.2 and commission -3 give money -4.2
     * and result 8.3, which gets a "+" prefix and the RED color.
     */
    private void updateProfit() { // 未计费盈亏
        if (orderBean != null) {

            CategoryInfo info = QuotationManager.getCategoryByCode(orderBean.getSymbol());
            if (info == null) return;
            int scale = Integer.parseInt(info.decimalCount);
            binding.tvCurrentPrice.setText(FloatUtils.format(scale, orderBean.closePrice)); // 设置价格

            // 未计费盈亏
            binding.tvProfitNoCharge.setText(FloatUtils.format(orderBean.profit));

            // 计费盈亏
            double money = Arith.add(orderBean.swaps, orderBean.commission);
            double result = orderBean.profit + money;
            // Exactly zero uses the neutral f9 color with no sign; positive results use RED and
            // negative ones GREEN.
            if (result == 0) {
                binding.tvProfit.setTextColor(getResources().getColor(R.color.f9));
                binding.tvProfit.setText(FloatUtils.format(result));
            } else if (result > 0) {
                binding.tvProfit.setTextColor(getResources().getColor(RedGreenColorUtils.RED));
                binding.tvProfit.setText("+" + FloatUtils.format(result));
            } else {
                binding.tvProfit.setTextColor(getResources().getColor(RedGreenColorUtils.GREEN));
                binding.tvProfit.setText(FloatUtils.format(result));
            }
        }
    }

    private void updateView() {
        if (orderBean != null) {
            CategoryInfo categoryInfo = QuotationManager.getCategoryByCode(orderBean.getSymbol());
            if (categoryInfo == null) return;
            name = categoryInfo.name;
            code = categoryInfo.code;
            // Both fields start at the full size, so the default close amount is the whole order.
            volume = totalVolume = Arith.div(orderBean.volume, 100.0);
            binding.etVolume.setText(FloatUtils.format(totalVolume));
            // Puts the cursor at the end so edits continue after the number.
            binding.etVolume.setSelection(binding.etVolume.length());
            int scale = Integer.parseInt(categoryInfo.decimalCount);
            binding.tvTopTitle.setText(categoryInfo.name + "(" + categoryInfo.code + ")");
            binding.tvOrder.setText("#" + orderBean.ticket);
            String openTime = DateUtil.format2yyMMddHHmmss(orderBean.openTime);
            // Only strings longer than five characters are cut, dropping their first five
            // characters.
            if (openTime.length() > 5) {
                openTime = openTime.substring(5);
            }
            binding.tvTime.setText(openTime);
            binding.tvVolume.setText(FloatUtils.format(Arith.div(orderBean.volume, 100.0))); // 以手为单位
            binding.tvCharge.setText("" + orderBean.commission);
            binding.tvNight.setText("" + orderBean.swaps);
            binding.tvOpenPrice.setText(FloatUtils.format(scale, orderBean.openPrice)); // 开仓价格

            // These two codes use a margin calculation that also needs the open price, which is
            // parsed back from the formatted text view, so it uses the value rounded to the
            // symbol's decimals.
            if (code.equals("BTCUSD") || code.equals("ETHUSD")) {
                // 数字货币
                binding.tvUsedPromiseMoney.setText(QuotationManager.calculateUsedPromiseMoneyForBtc(orderBean.getSymbol(), totalVolume, Float.parseFloat(binding.tvOpenPrice.getText().toString())));
            } else {
                binding.tvUsedPromiseMoney.setText(QuotationManager.calculateUsedPromiseMoney(orderBean.getSymbol(), totalVolume));
            }

            // 止损阀
            if (orderBean.sl != 0) {
                binding.tvSl.setText("" + orderBean.sl);
            }

            // 止盈阀
            if (orderBean.tp != 0) {
                binding.tvSp.setText("" + orderBean.tp);
            }

            // 涨跌
            if (orderBean.cmd == 0) {
                binding.tvType.setText(getString(R.string.buy_up));
                binding.tvType.setBackgroundResource(RedGreenColorUtils.RED_BG);
            } else {
                binding.tvType.setText(getString(R.string.buy_down));
                binding.tvType.setBackgroundResource(RedGreenColorUtils.GREEN_BG);
            }
        }
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.tv_profit: // 显示盈亏明细
                if (binding.llProfitDetail.getVisibility() == View.VISIBLE) {
                    binding.llProfitDetail.setVisibility(View.GONE);
                } else {
                    binding.llProfitDetail.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.tv_set_stop: // 设置止盈阀止损阀
                if (orderBean != null) {
                    SetStopActivity.startActivity(OrderDetailActivity.this, orderBean);
                }
                break;
            case R.id.tv_minus:
                // Subtracting below the minimum clamps to 0.01; for example, 0.01 minus 0.01 gives
                // 0 and then 0.01.
                volume = Arith.sub(volume, volumeBase);
                if (volume < 0.01) {
                    volume = 0.01;
                }
                updateEt();
                break;
            case R.id.tv_plus:
                volume = Arith.add(volume, volumeBase);
                // Caps the amount at the order size, so pressing plus at 1.5 on a 1.5-lot order
                // leaves 1.5.
                if (volume > totalVolume) {
                    volume = totalVolume;
                }
                updateEt();
                break;
            case R.id.tv_close:
                // With quick trade on, the confirmation dialog is skipped.
                if (PreferenceUtil.isQuickTrade()) {
                    close();
                } else {
                    final AskOrderDialog askOrderDialog = new AskOrderDialog(this);
                    askOrderDialog.setTips(getString(R.string.if_sure_close));
                    askOrderDialog.setOnSureListener(new AskOrderDialog.OnSureListener() {
                        @Override
                        public void onSure() {
                            close();
                        }
                    });
                    askOrderDialog.show();
                }
                break;
        }
    }

    private void close() {
        // Re-reads the field first, so a typed value is used even if the keyboard is still open.
        getCurrentVolume();
        // After getCurrentVolume the amount is at least 0.01 unless totalVolume itself is zero or
        // below, which is the only way this branch is reached.
        if (volume <= 0) {
            ToastUtil.show(getString(R.string.num_not_empty));
            return;
        } else {
            if (orderBean != null) {
                progressUtil.showProgress(getString(R.string.closing));
                // Sends the ticket as a string, the amount in lots, and the price exactly as
                // displayed, rounded to the symbol's decimals.
                assetsViewModel.close(orderBean.ticket + "", volume, binding.tvCurrentPrice.getText().toString())
                        .compose(this.<Result<String>>bindToLifecycle())
                        .subscribe(new Consumer<Result<String>>() {
                            @Override
                            public void accept(final Result<String> stringResult) throws Exception {
                                if (stringResult.isSuccess()) {
                                    // On success the progress stays up for one more second; after
                                    // that the event is posted, the dialog is shown and the
                                    // progress is hidden.
                                    binding.tvTopTitle.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            EventBus.getDefault().post(new CloseSuccess()); // 关闭订单成功
                                            showOpResultDialog();
                                            progressUtil.closeProgress();
                                        }
                                    }, 1000);
                                } else {
                                    // On failure the server's message is shown and the progress is
                                    // hidden at once.
                                    ToastUtil.show(stringResult.getMessage());
                                    progressUtil.closeProgress();
                                }
                            }
                        });
            }
        }
    }

    private void showOpResultDialog() {
        opResultDialog.setType(2);

        boolean isUp = orderBean.cmd == 0 ? true : false;
        String currentOpBt = "";
        if (isUp) {
            currentOpBt = getString(R.string.buy_up);
        } else {
            currentOpBt = getString(R.string.buy_down);
        }

        // Every button finishes this screen, and the continue button first opens the quotation
        // detail for the stored code.
        opResultDialog.setOnBtnClickListener(new OpResultDialog.OnBtnClickListener() {
            @Override
            public void onHoldClick() {
                finish();
            }

            @Override
            public void onContinueClick() {
                // 分析手
                QuotationDetailActivity.startActivity(OrderDetailActivity.this, code);
                finish();
            }

            @Override
            public void onCloseClick() {
                finish();
            }
        });

        // Skips both the dialog and the history request when the activity is gone; isDestroyed is
        // only checked on API 17 and up, where it exists.
        if (mActivity == null || mActivity.isFinishing()
                || Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && mActivity.isDestroyed()) {
            return;
        }
        opResultDialog.show();

        //  数据
        tradeHistoryViewModel.getTradeHistory(0)
                .compose(this.<Result<List<OrderData>>>bindToLifecycle())
                .subscribe(new Consumer<Result<List<OrderData>>>() {
                    @Override
                    public void accept(Result<List<OrderData>> result) throws Exception {
                        if (!result.isSuccess() || result.getValue() == null || result.getValue().size() == 0)
                            return;
                        for (int i = 0; i < result.getValue().size(); i++) {
                            // Stops at the first matching ticket; if that symbol has no category,
                            // the dialog is left unfilled.
                            if (orderBean.ticket == result.getValue().get(i).ticket) {
                                OrderData orderData = result.getValue().get(i);
                                CategoryInfo info = QuotationManager.getCategoryByCode(orderData.symbol);
                                if (info == null) return;
                                // Volume is in hundredths of a lot, so 150 becomes "1.5" followed
                                // by the hand label.
                                String hand = orderData.volume / 100f + getString(R.string.analyse_hand);
                                final String profit = orderData.profit >= 0 ? "+" + FloatUtils.formatWithComma(orderData.profit) : FloatUtils.formatWithComma(orderData.profit);
                                int scale = Integer.valueOf(info.decimalCount);
                                if (orderData != null && opResultDialog != null) {
                                    // 平仓结果
                                    opResultDialog.setDataForPing(DateUtil.format2yyMMddHHmmss(orderData.closeTime), name, FloatUtils
                                            .format(scale, orderData.closePrice), hand, profit);
                                }
                                break;
                            }
                        }
                    }
                });
    }

    private void updateEt() {
        // Writes the current amount back to the field with the cursor at the end.
        binding.etVolume.setText(FloatUtils.format(volume));
        binding.etVolume.setSelection(binding.etVolume.length());
    }

    private void getCurrentVolume() {
        // 从输入框中获取volume
        if (orderBean == null) return;
        // An empty or non-numeric entry becomes 0.01, and valid numbers are clamped to the range
        // 0.01 to totalVolume. For example, "0" gives 0.01 and "3" on a 1.5-lot order gives 1.5.
        String etVolume = binding.etVolume.getText().toString();
        try {
            volume = Double.parseDouble(etVolume);
            if (volume < 0.01) {
                volume = 0.01;
            }
            if (volume > totalVolume) {
                volume = totalVolume;
            }
        } catch (Exception e) {
            volume = 0.01;
        }
    }

    /**
     * Runs on the main thread. An empty tp or sl shows the unset text and stores 0, which matches
     * the 0-means-unset rule in updateView.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRecv(SetStopSuccess successBean) {
        if (!StringUtils.isEmpty(successBean.tp)) {
            binding.tvSp.setText(successBean.tp);
            orderBean.tp = Double.parseDouble(successBean.tp);
        } else {
            binding.tvSp.setText(getString(R.string.order_detail_unsetting));
            orderBean.tp = 0;
        }

        if (!StringUtils.isEmpty(successBean.sl)) {
            binding.tvSl.setText(successBean.sl);
            orderBean.sl = Double.parseDouble(successBean.sl);
        } else {
            binding.tvSl.setText(getString(R.string.order_detail_unsetting));
            orderBean.sl = 0;
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Hides any progress left up when the screen stops, such as during the one-second wait
        // after a close.
        if (progressUtil != null) {
            progressUtil.closeProgress();
        }
    }

    public static void startActivity(Context context, OrderDataBean orderBean) {
        Intent intent = new Intent(context, OrderDetailActivity.class);
        // Uses the same "order" key that before reads.
        intent.putExtra("order", orderBean);
        context.startActivity(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the EventBusReg call in initView, so onRecv stops receiving events after
        // destruction.
        EventBusUnreg();
    }
}
