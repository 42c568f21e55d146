/*
 * Hosts a ViewPager with three PageFragments whose type (0, 1 or 2) comes from their arguments,
 * with tabs tied to the pager. Each page uses its type to choose a layout in dataBinding, keeping
 * that layout's list and loading view. It requests data on first visibility and on retry.
 * requestData builds a fresh adapter for each answer and hands it to show, which chooses the
 * error, no-data or content state and binds the adapter only on content. TouhangAdapter and
 * StatisticAdapter fill the same item layout from different records.
 */
package com.quadatia.app.news.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quadatia.app.R;
import com.quadatia.app.base.BaseFragment;
import com.quadatia.app.base.VpAdapter;
import com.quadatia.app.databinding.FragmentTouhangBinding;
import com.quadatia.app.databinding.FragmentTouhangHistoryBinding;
import com.quadatia.app.databinding.FragmentTouhangNowBinding;
import com.quadatia.app.databinding.FragmentTouhangStatisticBinding;
import com.quadatia.app.view.LoadingView;
import com.quadatia.entity.Result;
import com.quadatia.entity.TouhangHistory;
import com.quadatia.entity.TouhangStatistic;


import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 投行头寸: the banks' open positions, their closed trades and each bank's figures, one tab each.
 */
public class TouhangFragment extends BaseFragment {

    private FragmentTouhangBinding binding;

    @Override
    public ViewDataBinding dataBinding(LayoutInflater inflater, ViewGroup container) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_touhang, container, false);
        return binding;
    }

    @Override
    public void initView() {
        List<Fragment> fragments = new ArrayList<>();
        // Three pages, one for each of the three tab titles passed to VpAdapter.
        for (int i = 0; i < 3; i++) {
            fragments.add(PageFragment.newInstance(i));
        }
        // A limit of 3 keeps all three pages alive, so switching tabs neither recreates a page nor
        // loses its loaded list.
        binding.vp.setOffscreenPageLimit(3);
        binding.vp.setAdapter(new VpAdapter(getChildFragmentManager(), fragments, new String[]{
                getString(R.string.touhang_tab1), getString(R.string.touhang_tab2), getString(R.string.touhang_tab3)}));
        // The tabs take their labels from the pager's adapter.
        binding.tab.setupWithViewPager(binding.vp);
    }

    @Override
    public void initData() {
    }

    /**
     * Page 0 open positions, 1 closed trades, 2 bank statistics (highest total pips first).
     */
    public static class PageFragment extends BaseFragment {

        private RecyclerView rv;
        private LoadingView loadingview;
        /**
         * Read from the arguments in dataBinding; it picks both the layout and the request, and
         * any value other than 0 or 1 is treated as the statistics page.
         */
        private int type;

        /**
         * The type goes in the arguments bundle, which Android keeps when it recreates the
         * fragment; pages must be created here so getArguments is not null.
         */
        public static PageFragment newInstance(int type) {
            PageFragment fragment = new PageFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("type", type);
            fragment.setArguments(bundle);
            return fragment;
        }

        @Override
        public ViewDataBinding dataBinding(LayoutInflater inflater, ViewGroup container) {
            type = getArguments().getInt("type");
            if (type == 0) {
                FragmentTouhangNowBinding b = DataBindingUtil.inflate(inflater, R.layout.fragment_touhang_now, container, false);
                rv = b.rv;
                loadingview = b.loadingview;
                return b;
            } else if (type == 1) {
                FragmentTouhangHistoryBinding b = DataBindingUtil.inflate(inflater, R.layout.fragment_touhang_history, container, false);
                rv = b.rv;
                loadingview = b.loadingview;
                return b;
            }
            // Every type other than 0 and 1 ends here.
            FragmentTouhangStatisticBinding b = DataBindingUtil.inflate(inflater, R.layout.fragment_touhang_statistic, container, false);
            rv = b.rv;
            loadingview = b.loadingview;
            return b;
        }

        @Override
        public void initView() {
            rv.setLayoutManager(new LinearLayoutManager(getActivity()));
            // Retry repeats the same request for this page's type.
            loadingview.setOnRefreshListener(this::requestData);
        }

        @Override
        public void initData() {
        }

        @Override
        public void onFragmentFirstVisible() {
            requestData();
        }

        private void requestData() {
            // A new view model is created for each request, including each retry.
            InstantInfoViewModel viewModel = new InstantInfoViewModel();
            if (type == 0) {
                viewModel.getTouhangNow().compose(bindToLifecycle()).subscribe(result -> {
                    if (result.isSuccess() && result.getValue() != null) {
                        // A new adapter per answer means the header is added only once; show then
                        // binds it in place of any earlier adapter.
                        TouhangAdapter adapter = new TouhangAdapter();
                        TextView header = new TextView(getActivity());
                        // Padding is in pixels.
                        header.setPadding(24, 24, 24, 0);
                        header.setText(getString(R.string.touhang_now, result.getValue().getLongNum(),
                                result.getValue().getShortNum(), result.getValue().getUpdateTime()));
                        adapter.addHeaderView(header);
                        // Positions are wrapped as a successful Result so show still chooses
                        // between no-data and content; a failed call has already shown the error
                        // view in the else branch.
                        show(adapter, Result.success(result.getValue().getPositions()));
                    } else {
                        loadingview.showError();
                    }
                });
            } else if (type == 1) {
                viewModel.getTouhangHistory().compose(bindToLifecycle())
                        .subscribe(result -> show(new TouhangAdapter(), result));
            } else {
                viewModel.getTouhangStatistic().compose(bindToLifecycle()).subscribe(result -> {
                    if (result.isSuccess() && result.getValue() != null) {
                        // Sorts the list in place before show reads it; reverseOrder flips
                        // TouhangStatistic's own compareTo ordering.
                        Collections.sort(result.getValue(), Collections.reverseOrder());
                    }
                    show(new StatisticAdapter(), result);
                });
            }
        }

        /**
         * A failed result or null value shows the error view, an empty list shows no-data, and
         * only a non-empty list binds the adapter to rv and fills it.
         */
        private <T> void show(BaseQuickAdapter<T, BaseViewHolder> adapter, Result<List<T>> result) {
            if (!result.isSuccess() || result.getValue() == null) {
                loadingview.showError();
            } else if (result.getValue().isEmpty()) {
                loadingview.showNoData();
            } else {
                loadingview.showContent();
                adapter.bindToRecyclerView(rv);
                adapter.replaceData(result.getValue());
            }
        }
    }

    /**
     * A bank's trade: pair and direction, open (and close) time, and the pips once closed.
     */
    static class TouhangAdapter extends BaseQuickAdapter<TouhangHistory, BaseViewHolder> {

        TouhangAdapter() {
            super(R.layout.item_touhang, null);
        }

        @Override
        protected void convert(BaseViewHolder helper, TouhangHistory item) {
            helper.setText(R.id.tv_name, item.getBankName());
            // Pips are null for a trade that is still open and show as blank.
            helper.setText(R.id.tv_pips, item.getPips() == null ? "" : item.getPips());
            helper.setText(R.id.tv_info, item.getPair() + "  " + item.getDirection());
            // An open trade shows only its open time; a closed one shows "open - close".
            helper.setText(R.id.tv_time, item.getCloseTime() == null ? item.getOpenTime() : item.getOpenTime() + " - " + item.getCloseTime());
        }
    }

    /**
     * Reuses item_touhang: bank name, total pips, a line with trade count, wins, losses and
     * average length, and the total trade time.
     */
    static class StatisticAdapter extends BaseQuickAdapter<TouhangStatistic, BaseViewHolder> {

        StatisticAdapter() {
            super(R.layout.item_touhang, null);
        }

        @Override
        protected void convert(BaseViewHolder helper, TouhangStatistic item) {
            // Used without a null check, so every record needs trade counts.
            TouhangStatistic.TradeNumsBean nums = item.getTradeNums();
            helper.setText(R.id.tv_name, item.getBankName());
            helper.setText(R.id.tv_pips, item.getTotalPips());
            helper.setText(R.id.tv_info, mContext.getString(R.string.touhang_statistic, nums.getNum(),
                    nums.getWinNum(), nums.getLoseNum(), item.getAvgTradeLength()));
            helper.setText(R.id.tv_time, mContext.getString(R.string.touhang_total_time, item.getTradeTotalTimeInfo()));
        }
    }
}
