/*
 * Lists the deposits and withdrawals of the user's trading account in pages, with a pop-up type
 * filter and a cancel action on rows. initData reads the locally stored user for the account
 * number and only then loads page 1. getData fetches a page for the current codes, replaces or
 * appends the rows, and sets the load-more and empty states. After a successful cancel through
 * DepositViewModel, the list reloads from page 1.
 */
package com.quadatia.app.trade.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.quadatia.app.R;
import com.quadatia.app.base.BaseActivity;
import com.quadatia.app.databinding.ActivityMoneyFlowBinding;
import com.quadatia.app.mine.activity.DepositViewModel;
import com.quadatia.app.mine.adapter.MoneyFlowAdapter;
import com.quadatia.app.mine.fragment.MineViewModel;
import com.quadatia.app.trade.pop.FlowTypeFilterPopForTradeHis;
import com.quadatia.app.view.CustomLoadMoreView;
import com.quadatia.entity.QueryFund;
import com.quadatia.util.ToastUtil;

import java.util.List;

/**
 * Deposit and withdrawal records of the trading account, filtered by type, a page at a time. A
 * withdrawal still being processed can be cancelled.
 */
public class MoneyFlowActivity extends BaseActivity {

    private ActivityMoneyFlowBinding binding;
    private MoneyFlowAdapter adapter;
    private FlowTypeFilterPopForTradeHis filterPop;
    private TradeHistoryViewModel viewModel;
    private DepositViewModel depositViewModel;
    private String account;
    /**
     * "Deposit", "Withdraw", or empty for both.
     */
    private String codes;
    /**
     * The last page that loaded successfully; load-more asks for the page after it.
     */
    private int page = 1;

    public static void startActivity(Context context, String codes) {
        Intent intent = new Intent(context, MoneyFlowActivity.class);
        intent.putExtra("codes", codes);
        context.startActivity(intent);
    }

    @Override
    public void before(Bundle savedInstanceState) {
        codes = getIntent().getStringExtra("codes");
        // A missing extra is treated as empty, which means both types.
        if (codes == null) {
            codes = "";
        }
    }

    @Override
    public void dataBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_money_flow);
    }

    @Override
    public void initView() {
        binding.rv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MoneyFlowAdapter();
        adapter.bindToRecyclerView(binding.rv);
        adapter.setLoadMoreView(new CustomLoadMoreView());
        // A failed load leaves page unchanged, so the next load-more asks for the same page again.
        adapter.setOnLoadMoreListener(() -> getData(page + 1));
        adapter.setOnCancelLisntener(this::cancel);
        // Pull-to-refresh always starts over at page 1.
        binding.loadingview.setOnRefreshListener(() -> getData(1));

        // The pop's types: "1" deposits, "2" withdrawals, anything else both.
        filterPop = new FlowTypeFilterPopForTradeHis(this);
        filterPop.setOnSureClick(type -> {
            // For example, a pop type of "2" sets codes to "Withdraw", and any value other than
            // "1" or "2" clears the filter.
            codes = type.equals("1") ? "Deposit" : type.equals("2") ? "Withdraw" : "";
            binding.loadingview.showLoading();
            getData(1);
        });
        binding.topbar.setOnRightTvClickListener(() -> filterPop.showAsDropDown(binding.topbar));
    }

    @Override
    public void initData() {
        viewModel = new TradeHistoryViewModel();
        depositViewModel = new DepositViewModel();
        binding.loadingview.showLoading();
        // The account number comes from the stored user info, and the first page is requested only
        // after it arrives.
        new MineViewModel().getUserInfoLocal()
                .compose(bindToLifecycle())
                .subscribe(userInfo -> {
                    account = userInfo.getTranAccount();
                    getData(1);
                });
    }

    private void getData(int page) {
        // With no account yet, no request is made; a load-more or refresh before the user info
        // arrives does nothing.
        if (TextUtils.isEmpty(account)) {
            return;
        }
        viewModel.getMoneyFlow(account, page, codes)
                .compose(bindToLifecycle())
                .subscribe(result -> {
                    // A success carrying no value is handled like a failure. Page 1 shows the
                    // error state, while later pages only release the load-more footer.
                    if (!result.isSuccess() || result.getValue() == null) {
                        ToastUtil.show(result.getMessage());
                        if (page == 1) {
                            binding.loadingview.showError();
                        } else {
                            adapter.loadMoreComplete();
                        }
                        return;
                    }
                    // page is updated only here, after a successful load.
                    this.page = page;
                    List<QueryFund> list = result.getValue().getList();
                    // Page 1 replaces the list, which covers refresh, a filter change and
                    // reloading after a cancel. Later pages are appended.
                    if (page == 1) {
                        adapter.setNewData(list);
                    } else {
                        adapter.addData(list);
                    }
                    // For example, 20 rows leave load-more on, while 7 rows end it.
                    if (list.size() < TradeHistoryViewModel.PAGE_SIZE) {
                        adapter.loadMoreEnd();
                    } else {
                        adapter.loadMoreComplete();
                    }
                    if (adapter.getData().isEmpty()) {
                        binding.loadingview.showNoData();
                    } else {
                        binding.loadingview.showContent();
                    }
                });
    }

    private void cancel(QueryFund queryFund) {
        // The progress indicator closes on both outcomes.
        progressUtil.showProgress();
        depositViewModel.withdrawCancel(queryFund.getId())
                .compose(bindToLifecycle())
                .subscribe(result -> {
                    progressUtil.closeProgress();
                    if (result.isSuccess()) {
                        // On success the value is the message shown to the user.
                        ToastUtil.show(result.getValue());
                        // Reloads from page 1 so the cancelled record shows its new state.
                        getData(1);
                    } else {
                        ToastUtil.show(result.getMessage());
                    }
                });
    }
}
