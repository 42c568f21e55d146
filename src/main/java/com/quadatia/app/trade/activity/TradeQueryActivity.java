/*
 * Lets the user choose between closed orders and cancelled pending orders and pick a day range,
 * then opens TransHistoryActivity with that choice. initView fills the two-tab bar and starts the
 * range at the 30 days up to today. onClick either opens a date dialog for the tapped date view or
 * checks the range and starts the query.
 */
package com.quadatia.app.trade.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.quadatia.app.R;
import com.quadatia.app.base.BaseActivity;
import com.quadatia.app.databinding.ActivityTradeQueryBinding;
import com.quadatia.app.trade.dialog.ChooseDateDialog;
import com.quadatia.util.DateUtil;
import com.quadatia.util.ToastUtil;

/**
 * The trade-history query: closed or cancelled orders, between two days (the last 30 days at
 * first). The result opens in TransHistoryActivity.
 */
public class TradeQueryActivity extends BaseActivity {

    private ActivityTradeQueryBinding binding;
    /**
     * TradeHistoryAdapter's type: 0 closed orders, 1 cancelled pending orders.
     */
    private int type = 0;

    @Override
    public void before(Bundle savedInstanceState) {

    }

    @Override
    public void dataBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_trade_query);
        // Exposes this activity to the layout through its context variable.
        binding.setContext(this);
    }

    @Override
    public void initView() {
        binding.tb.setTitles(getString(R.string.query_closed), getString(R.string.query_canceled));
        binding.tb.setOnItemClickListener(position -> {
            // The tab position is used directly as the type, so tab 0 means closed orders and tab
            // 1 means cancelled pending orders.
            type = position;
            binding.tb.changeStatus(position);
        });
        String today = DateUtil.getCurrentDate();
        // The start is DateUtil.addDay applied to today with -30, and the end is today itself.
        binding.tvStartDate.setText(DateUtil.addDay(today, -30));
        binding.tvEndDate.setText(today);
    }

    @Override
    public void initData() {

    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_start_date:
            case R.id.tv_end_date:
                ChooseDateDialog dialog = new ChooseDateDialog(this);
                // One dialog type serves both date views, and the chosen date is written into
                // whichever view was tapped. The cast holds because only the two date ids reach
                // this case.
                dialog.setOnSureListener(date -> ((TextView) view).setText(date));
                dialog.show();
                break;
            case R.id.tv_query:
                String start = binding.tvStartDate.getText().toString();
                String end = binding.tvEndDate.getText().toString();
                // compareTo orders the texts character by character, which matches day order for
                // same-width yyyy-MM-dd strings. Equal start and end pass as a one-day range.
                if (start.compareTo(end) > 0) {
                    ToastUtil.show(getString(R.string.query_date_error));
                    return;
                }
                // The dates are passed exactly as the two views show them.
                TransHistoryActivity.startActivity(this, type, start, end);
                break;
        }
    }
}
