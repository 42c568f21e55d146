/*
 * Edits the take-profit and stop-loss of one open order, passed in the intent as "order" by
 * startActivity. initView reads the symbol's decimal count and slippage from QuotationManager,
 * fills in the current values and computes the first limits. initData then subscribes to quotes
 * and, for each quote on this symbol, applies it to the order and recomputes the limits and hints.
 * onClick checks the entered values against the latest limits and sends the change. On success it
 * posts SetStopSuccess and closes.
 */
package com.quadatia.app.trade.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.databinding.DataBindingUtil;

import com.quadatia.app.R;
import com.quadatia.app.base.BaseActivity;
import com.quadatia.app.databinding.ActivitySetStopBinding;
import com.quadatia.app.trade.fragment.AssetsViewModel;
import com.quadatia.entity.CategoryInfo;
import com.quadatia.entity.OrderDataBean;
import com.quadatia.entity.event.SetStopSuccess;
import com.quadatia.manager.MT4Service;
import com.quadatia.manager.QuotationManager;
import com.quadatia.util.Arith;
import com.quadatia.util.FloatUtils;
import com.quadatia.util.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;

import org.greenrobot.eventbus.EventBus;

/**
 * Take-profit and stop-loss of an open order. The limits follow the pending-order rule: a buy's
 * take-profit at least current price + slippage and stop-loss at most current price − slippage, a
 * sell the other way round. An empty field clears that stop.
 */
public class SetStopActivity extends BaseActivity {

    private ActivitySetStopBinding binding;
    /**
     * Taken from the intent in before; the quote handler changes it in place, and updatePrice
     * reads its closePrice.
     */
    private OrderDataBean orderBean;
    private AssetsViewModel assetsViewModel;
    /**
     * Defaults of 2 decimals and a slippage of 2 price units are used when the symbol is unknown
     * or has no slippage.
     */
    private int scale = 2;
    private double slippage = 2;
    /**
     * Recomputed by each updatePrice call; onClick validates against whatever the last quote
     * produced.
     */
    private double stopProfitLimitD;
    private double stopLossLimitD;

    @Override
    public void before(Bundle savedInstanceState) {
        orderBean = (OrderDataBean) getIntent().getSerializableExtra("order");
    }

    @Override
    public void dataBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_set_stop);
        binding.setContext(this);
    }

    @Override
    public void initView() {
        CategoryInfo info = QuotationManager.getCategoryByCode(orderBean.getSymbol());
        if (info != null) {
            // decimalCount must be an integer string, since parseInt throws otherwise.
            scale = Integer.parseInt(info.decimalCount);
            if (!TextUtils.isEmpty(info.slippage)) {
                slippage = Double.parseDouble(info.slippage);
            }
            binding.tvName.setText(info.name + "(" + orderBean.getSymbol() + ")");
        }
        binding.tvOpenPrice.setText(FloatUtils.format(scale, orderBean.openPrice));
        // A value of 0 means no stop, so the field stays empty and shows its hint.
        if (orderBean.tp != 0) {
            binding.etStopProfit.setText(FloatUtils.format(scale, orderBean.tp));
        }
        if (orderBean.sl != 0) {
            binding.etStopLoss.setText(FloatUtils.format(scale, orderBean.sl));
        }
        // Gives limits from the order's stored close price before any quote arrives.
        updatePrice();
    }

    @Override
    public void initData() {
        assetsViewModel = new AssetsViewModel();
        MT4Service.getInstance().listenQuotationData()
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(quotation -> {
                    // Quotes for other symbols are ignored.
                    if (orderBean.getSymbol().equals(quotation.code)) {
                        QuotationManager.changeOrder(quotation, orderBean);
                        updatePrice();
                    }
                }, throwable -> {
                });
    }

    private void updatePrice() {
        // cmd 0 takes the buy branch; every other value takes the sell branch.
        double price = orderBean.closePrice;
        binding.tvCurrentPrice.setText(FloatUtils.format(scale, price));
        if (orderBean.cmd == 0) {
            // Buy example with scale 2, price 1850.25 and slippage 2: take-profit must be at least
            // 1852.25 and stop-loss at most 1848.25. max(0, …) stops the stop-loss limit from
            // going below zero.
            stopProfitLimitD = Arith.add(scale, price, slippage);
            stopLossLimitD = Math.max(0, Arith.sub(scale, price, slippage));
            binding.etStopProfit.setHint(getString(R.string.order_detail_stop_profit) + "\u2265" + FloatUtils.format(scale, stopProfitLimitD));
            binding.etStopLoss.setHint(getString(R.string.order_detail_stop_loss) + "\u2264" + FloatUtils.format(scale, stopLossLimitD));
        } else {
            // Sell example with the same numbers: take-profit at most 1848.25 and stop-loss at
            // least 1852.25.
            stopProfitLimitD = Math.max(0, Arith.sub(scale, price, slippage));
            stopLossLimitD = Arith.add(scale, price, slippage);
            binding.etStopProfit.setHint(getString(R.string.order_detail_stop_profit) + "\u2264" + FloatUtils.format(scale, stopProfitLimitD));
            binding.etStopLoss.setHint(getString(R.string.order_detail_stop_loss) + "\u2265" + FloatUtils.format(scale, stopLossLimitD));
        }
    }

    /**
     * Rounds the entry to scale decimals. Empty or unparsable text gives 0, which later means no
     * stop.
     */
    private double read(EditText editText) {
        try {
            return Arith.format(scale, Double.parseDouble(editText.getText().toString()));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public void onClick(View view) {
        if (view.getId() != R.id.tv_confirm) {
            return;
        }
        boolean buy = orderBean.cmd == 0;
        double tp = read(binding.etStopProfit);
        double sl = read(binding.etStopLoss);
        // A value of 0 skips the check. For example, a buy with a limit of 1852.25 and tp 1851.00
        // is rejected with the limit in the toast.
        if (tp > 0 && (buy ? tp < stopProfitLimitD : tp > stopProfitLimitD)) {
            ToastUtil.show(getString(buy ? R.string.stop_p_not_less : R.string.stop_p_not_more) + stopProfitLimitD);
            return;
        }
        if (sl > 0 && (buy ? sl > stopLossLimitD : sl < stopLossLimitD)) {
            ToastUtil.show(getString(buy ? R.string.stop_l_not_more : R.string.stop_l_not_less) + stopLossLimitD);
            return;
        }
        // The progress indicator is closed in the result handler on both success and failure.
        progressUtil.showProgress();
        assetsViewModel.modify(orderBean.ticket + "", tp, sl)
                .compose(bindToLifecycle())
                .subscribe(result -> {
                    progressUtil.closeProgress();
                    if (result.isSuccess()) {
                        // Values are formatted to scale decimals; a stop of 0 is posted as null.
                        EventBus.getDefault().post(new SetStopSuccess(tp > 0 ? FloatUtils.format(scale, tp) : null,
                                sl > 0 ? FloatUtils.format(scale, sl) : null));
                        ToastUtil.show(getString(R.string.set_stop_success));
                        finish();
                    } else {
                        ToastUtil.show(result.getMessage());
                    }
                });
    }

    public static void startActivity(Context context, OrderDataBean orderBean) {
        Intent intent = new Intent(context, SetStopActivity.class);
        intent.putExtra("order", orderBean);
        context.startActivity(intent);
    }
}
