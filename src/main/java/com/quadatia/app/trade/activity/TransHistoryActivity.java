/*
 * Shows one kind of order history, closed or cancelled pending, for a day range read from the
 * intent, one page at a time as the list scrolls. startActivity packs type, start and end into
 * extras, and before reads them back. initView wires both load-more and refresh to getData, and
 * initData makes the first request. getData keeps a running offset into the server's mixed list,
 * keeps only the rows of this type, and chooses between loading on, ending, or the empty state.
 */
package com.quadatia.app.trade.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.quadatia.app.R;
import com.quadatia.app.base.BaseActivity;
import com.quadatia.app.databinding.ActivityTransHistoryBinding;
import com.quadatia.app.mine.adapter.TradeHistoryAdapter;
import com.quadatia.app.trade.fragment.TradeHistoryViewModel;
import com.quadatia.app.view.CustomLoadMoreView;
import com.quadatia.entity.tradebean.OrderData;
import com.quadatia.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The closed (type 0) or cancelled pending (type 1) orders between two days, newest first, a page
 * at a time.
 */
public class TransHistoryActivity extends BaseActivity {

    private ActivityTransHistoryBinding binding;
    private TradeHistoryAdapter adapter;
    private TradeHistoryViewModel viewModel;
    private int type;
    private String startDate;
    private String endDate;
    /**
     * Counts every row received from the server so far, of both kinds, not just the rows shown.
     */
    private int offset;

    @Override
    public void before(Bundle savedInstanceState) {
        // When the extra is missing, the type defaults to 0, which means closed orders.
        type = getIntent().getIntExtra("type", 0);
        startDate = getIntent().getStringExtra("start");
        endDate = getIntent().getStringExtra("end");
    }

    @Override
    public void dataBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_trans_history);
    }

    @Override
    public void initView() {
        binding.tvDate.setText(startDate + " ~ " + endDate);
        binding.rv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new TradeHistoryAdapter(type);
        adapter.bindToRecyclerView(binding.rv);
        adapter.setLoadMoreView(new CustomLoadMoreView());
        // Load-more and the loading view's refresh both call getData, which continues from the
        // current offset.
        adapter.setOnLoadMoreListener(this::getData);
        binding.loadingview.setOnRefreshListener(this::getData);
    }

    @Override
    public void initData() {
        viewModel = new TradeHistoryViewModel();
        binding.loadingview.showLoading();
        getData();
    }

    /**
     * The server pages both kinds together; offset counts its rows, and a full page with none of
     * this type asks for the next one at once.
     */
    private void getData() {
        viewModel.getTradeHistory(offset, startDate, endDate)
                .compose(bindToLifecycle())
                .subscribe(result -> {
                    // On failure with nothing listed yet, the whole page shows the error state.
                    // Otherwise only the load-more footer is released, so scrolling can ask again.
                    if (!result.isSuccess()) {
                        ToastUtil.show(result.getMessage());
                        if (adapter.getData().isEmpty()) {
                            binding.loadingview.showError();
                        } else {
                            adapter.loadMoreComplete();
                        }
                        return;
                    }
                    List<OrderData> page = result.getValue();
                    // The offset advances by the raw page size before filtering, so the next
                    // request starts after every row just received, whether kept or dropped.
                    offset += page.size();
                    List<OrderData> rows = new ArrayList<>();
                    for (OrderData order : page) {
                        // A cmd of 0 or 1 counts as a closed-order row and anything higher as a
                        // pending one; a row is kept when that test agrees with type 0. For
                        // example, with type 1, cmd 3 gives false == false and is kept, while cmd
                        // 1 gives true == false and is dropped.
                        if ((order.cmd <= 1) == (type == 0)) {
                            rows.add(order);
                        }
                    }
                    adapter.addData(rows);
                    // A page shorter than PAGE_SIZE (20) is the last one. A full page means the
                    // server may hold more.
                    boolean more = page.size() >= TradeHistoryViewModel.PAGE_SIZE;
                    if (more && rows.isEmpty()) {
                        // A full page with no row of this type would leave the list unchanged, so
                        // the next page is fetched at once. Each round moves offset on by 20, so
                        // the chain stops at the first matching or short page.
                        getData();
                        return;
                    }
                    if (more) {
                        adapter.loadMoreComplete();
                    } else {
                        adapter.loadMoreEnd();
                    }
                    // The empty or content state depends on everything listed so far, not just
                    // this page.
                    if (adapter.getData().isEmpty()) {
                        binding.loadingview.showNoData();
                    } else {
                        binding.loadingview.showContent();
                    }
                });
    }

    /**
     * The extra keys here must match the ones before reads.
     */
    public static void startActivity(Context context, int type, String startDate, String endDate) {
        Intent intent = new Intent(context, TransHistoryActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("start", startDate);
        intent.putExtra("end", endDate);
        context.startActivity(intent);
    }
}
