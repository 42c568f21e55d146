/*
 * Shows the user's trading account analysis. The data is fetched once through AssetsViewModel and
 * shown either as a short-history tip or as three filled sections: profit, long/short and trade
 * statistics. The layout receives this activity as its context, and onClick shows a shared tip
 * dialog for the two question icons.
 */
package com.quadatia.app.trade.activity;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.quadatia.app.R;
import com.quadatia.app.base.BaseActivity;
import com.quadatia.app.databinding.ActivityAccountAnalyseBinding;
import com.quadatia.app.trade.dialog.TipDialog;
import com.quadatia.app.trade.fragment.AssetsViewModel;
import com.quadatia.entity.AccountAnalysisInfo;
import com.quadatia.util.FloatUtils;
import com.quadatia.util.ToastUtil;

public class AccountAnalysisActivity extends BaseActivity {

    /**
     * The binding is created in dataBinding and used by setData, so dataBinding must run before
     * any result arrives.
     */
    private ActivityAccountAnalyseBinding binding;
    private AssetsViewModel viewModel;
    private TipDialog tipDialog;


    @Override
    public void before(Bundle savedInstanceState) {

    }

    @Override
    public void dataBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_account_analyse);
        // Gives the layout this activity as its context variable.
        binding.setContext(this);
    }

    @Override
    public void initView() {
        // One dialog is created here and reused by both question icons.
        tipDialog = new TipDialog(this);
    }

    @Override
    public void initData() {
        viewModel = new AssetsViewModel();
        // bindToLifecycle ends the subscription with the activity, so a late result does not touch
        // views that have been destroyed.
        viewModel.getAccountAnalysis().compose(bindToLifecycle())
                .subscribe(result -> {
                    if (result.isSuccess()) {
                        setData(result.getValue());
                    } else {
                        // On failure, the server's message is shown and the views are left
                        // unchanged.
                        ToastUtil.show(result.getMessage());
                    }
                });


    }

    private void setData(AccountAnalysisInfo info) {
        try {
            // Fewer than 10 trades shows only the tip; for example, 9 hides the data and 10 shows
            // it.
            if (info.getTotal() < 10) {
                binding.llData.setVisibility(View.GONE);
                binding.tvTip.setVisibility(View.VISIBLE);
                return;
            }
            binding.tvTip.setVisibility(View.GONE);
            binding.llData.setVisibility(View.VISIBLE);
            binding.tvTotalFl.setText(FloatUtils.format(info.getTotalPL()));
            binding.tvAvFl.setText(FloatUtils.format(info.getAvgPL()));
            //盈利回报分析
            binding.tvProfitOrder.setText(info.getProfitInfo().profitNum + getString(R.string.analyse_stock));
            binding.tvLossOrder.setText(info.getProfitInfo().lossNum + getString(R.string.analyse_stock));
            // The rate is a fraction, so 0.625 becomes 62.5 before formatting and a percent sign
            // is added.
            binding.tvWinRate.setText(FloatUtils.format(info.getProfitInfo().winRate * 100.0) + "%");
            binding.tvBestTrade.setText(FloatUtils.format(info.getProfitInfo().maxProfit));
            binding.tvWorstTrade.setText(FloatUtils.format(info.getProfitInfo().maxLoss));
            binding.tvLastReturnsRate.setText(FloatUtils.format(info.getProfitInfo().lastDayPL));
            binding.tvTotalProfit.setText(FloatUtils.format(info.getProfitInfo().totalProfit));
            binding.tvTotalLoss.setText(FloatUtils.format(info.getProfitInfo().totalLoss));
            // This value is shown as received, without formatting.
            binding.tvProfitLossRate.setText(info.getProfitInfo().profitToLoss);

            //多空分析
            binding.tvLongOrder.setText(info.getLongShortInfo().longNum + getString(R.string.analyse_stock));
            binding.tvShortOrder.setText(info.getLongShortInfo().shortNum + getString(R.string.analyse_stock));
            binding.tvLongShortPreference.setText(info.getLongShortInfo().volumePreference);
            binding.tvLongOrderTotalPl.setText(FloatUtils.format(info.getLongShortInfo().longPL));
            binding.tvShortOrderTotalPl.setText(FloatUtils.format(info.getLongShortInfo().shortPL));
            binding.tvLongShortProfitStatistic.setText(info.getLongShortInfo().profitPreference);


            //交易分析
            binding.tvMaxOpen.setText(FloatUtils.format(info.getTradeInfo().maxOpenVolume) + getString(R.string.analyse_hand));
            binding.tvMinOpen.setText(FloatUtils.format(info.getTradeInfo().minOpenVolume) + getString(R.string.analyse_hand));
            binding.tvAvOpen.setText(FloatUtils.format(info.getTradeInfo().avgOpenVolume) + getString(R.string.analyse_hand));
            // Holding times are displayed exactly as the server sends them.
            binding.tvLongestOpenTime.setText(info.getTradeInfo().maxTime);
            binding.tvShortestOpenTime.setText(info.getTradeInfo().minTime);
            binding.tvAvOpenTime.setText(info.getTradeInfo().avgTime);
        } catch (Exception e) {

        }
    }

    public void onClick(View view) {
        switch (view.getId()) {
            // Both icons show the same note.
            case R.id.tv_total_fl_question:
            case R.id.tv_av_fl_question:
                tipDialog.setTitle(getString(R.string.warn));
                tipDialog.setContent(getString(R.string.not_include_interest));
                tipDialog.show();
                break;
        }
    }
}
