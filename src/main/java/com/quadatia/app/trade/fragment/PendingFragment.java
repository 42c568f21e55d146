/*
 * Lists the pending orders inside AssetsFragment and lets the user cancel one. mPendingList is
 * refilled by setPendingList from MT4Service data and updated row by row by updateOrder, and the
 * adapter renders from that same list. A cancel asks for confirmation unless quick trade is on,
 * calls AssetsViewModel.cancel, has the parent AssetsFragment reload, and offers to open the
 * market-order page of the grandparent TradeFragment on the same symbol.
 */
package com.quadatia.app.trade.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.quadatia.app.R;
import com.quadatia.app.TheApplication;
import com.quadatia.app.base.BaseFragment;
import com.quadatia.app.databinding.FragmentPendingBinding;
import com.quadatia.app.mine.dialog.AskOrderDialog;
import com.quadatia.app.trade.adapter.PendingAdapter;
import com.quadatia.app.trade.dialog.CancelOrderSuccessDialog;
import com.quadatia.entity.tradebean.OrderData;
import com.quadatia.manager.MT4Service;
import com.quadatia.util.PreferenceUtil;
import com.quadatia.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The pending orders in the account page, with their current price; a row opens to cancel it.
 */
public class PendingFragment extends BaseFragment {

    private FragmentPendingBinding binding;
    private PendingAdapter pendingAdapter;
    /**
     * The adapter is given this same list object, so it is only cleared and refilled, never
     * replaced, which keeps it in step with the adapter.
     */
    private final List<OrderData> mPendingList = new ArrayList<>();
    private AssetsViewModel assetsViewModel;

    @Override
    public ViewDataBinding dataBinding(LayoutInflater inflater, ViewGroup container) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_pending, container, false);
        return binding;
    }

    @Override
    public void initView() {
        View emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.view_empty, null);
        ((TextView) emptyView.findViewById(R.id.tv_noDate)).setText(getString(R.string.no_pending));
        ((SimpleItemAnimator) binding.rv.getItemAnimator()).setSupportsChangeAnimations(false);
        binding.rv.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        pendingAdapter = new PendingAdapter(mPendingList);
        pendingAdapter.bindToRecyclerView(binding.rv);
        pendingAdapter.setEmptyView(emptyView);
        // A click on any child view of a row cancels the order at that position.
        pendingAdapter.setOnItemChildClickListener((adapter, view, position) -> cancel(mPendingList.get(position)));
        // Retry shows the loading state and asks the parent to reload, so the parent must be an
        // AssetsFragment.
        binding.tvRefresh.setOnClickListener(view -> {
            binding.llLoading.setVisibility(View.VISIBLE);
            binding.llError.setVisibility(View.GONE);
            ((AssetsFragment) getParentFragment()).reloadData();
        });
        // Shows MT4Service's cached list as soon as the view is built.
        setPendingList(MT4Service.getInstance().getLimitOrderList());
    }

    @Override
    public void initData() {
        // Created in initData, so doCancel needs initData to have run first.
        assetsViewModel = new AssetsViewModel();
    }

    public void setPendingList(List<OrderData> orderList) {
        // A null list is ignored, and so is any call made before initView has created the adapter,
        // such as an early emission from a listener in AssetsFragment.
        if (orderList != null && pendingAdapter != null) {
            mPendingList.clear();
            mPendingList.addAll(orderList);
            pendingAdapter.notifyDataSetChanged();
            // Any list arrival clears the loading and error states.
            binding.llLoading.setVisibility(View.GONE);
            binding.llError.setVisibility(View.GONE);
            binding.rv.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Its current price moved.
     */
    public void updateOrder(OrderData orderData) {
        // indexOf relies on OrderData.equals. An order not in the list gives -1 and changes
        // nothing.
        int position = mPendingList.indexOf(orderData);
        if (pendingAdapter != null && position >= 0) {
            pendingAdapter.notifyItemChanged(position);
        }
    }

    private void cancel(OrderData order) {
        // With quick trade on, the order is cancelled without asking.
        if (PreferenceUtil.isQuickTrade()) {
            doCancel(order);
        } else {
            AskOrderDialog dialog = new AskOrderDialog(getActivity());
            dialog.setTips(getString(R.string.is_sure_cancel));
            dialog.setOnSureListener(() -> doCancel(order));
            dialog.show();
        }
    }

    private void doCancel(OrderData order) {
        progressUtil.showProgress();
        assetsViewModel.cancel(order.ticket + "")
                .compose(bindToLifecycle())
                .subscribe(result -> {
                    progressUtil.closeProgress();
                    // On failure only the server message is shown, and nothing is reloaded.
                    if (!result.isSuccess()) {
                        ToastUtil.show(result.getMessage());
                        return;
                    }
                    ((AssetsFragment) getParentFragment()).reloadData();
                    // Buying again opens the market-order page on the same product.
                    CancelOrderSuccessDialog dialog = new CancelOrderSuccessDialog(getActivity());
                    // Buying again stores the symbol in TheApplication.code and switches the
                    // grandparent TradeFragment to page 0, which assumes this fragment sits inside
                    // AssetsFragment inside TradeFragment.
                    dialog.setOnBuyClick(cmd -> {
                        TheApplication.code = order.symbol;
                        ((TradeFragment) getParentFragment().getParentFragment()).switchFragment(0);
                    });
                    dialog.show();
                });
    }
}
