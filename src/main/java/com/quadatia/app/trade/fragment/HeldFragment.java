/*
 * Lists the open positions and keeps that list current. The parent fragment pushes in the order
 * list through setHeldList or reports a failure through setError, and these toggle the loading,
 * error and list views. Live quotes come in through setMarsQuotation, which hands the same list
 * and adapter to QuotationManager. Tapping a row opens its order details. Tapping refresh puts the
 * loading view back up and asks the parent AssetsFragment to reload.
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
import com.quadatia.app.base.BaseFragment;
import com.quadatia.app.databinding.FragmentHeldBinding;
import com.quadatia.app.trade.activity.OrderDetailActivity;
import com.quadatia.app.trade.adapter.HeldAdapter;
import com.quadatia.entity.OrderDataBean;
import com.quadatia.entity.tradebean.OrderData;
import com.quadatia.entity.tradebean.Quotation;
import com.quadatia.manager.QuotationManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Description:持仓fragment
 */
public class HeldFragment extends BaseFragment {
    private FragmentHeldBinding binding;
    private HeldAdapter heldAdapter;
    /**
     * Handed to HeldAdapter and to QuotationManager, so it is refilled in place rather than
     * replaced.
     */
    private List<OrderData> mHeldList = new ArrayList<>();
    private View emptyVIew;


    @Override
    public ViewDataBinding dataBinding(LayoutInflater inflater, ViewGroup container) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_held, container, false);
        binding.setContext(this);
        return binding;
    }

    public HeldFragment() {
    }

    @Override
    public void initView() {
        // The empty view, with its no-holdings text, shows when the list has no rows.
        emptyVIew = LayoutInflater.from(getActivity()).inflate(R.layout.view_empty, null);
        TextView tvNoDate = emptyVIew.findViewById(R.id.tv_noDate);
        tvNoDate.setText(getString(R.string.no_hold));
        //去掉点击动画
        ((SimpleItemAnimator) binding.rv.getItemAnimator()).setSupportsChangeAnimations(false);
        binding.rv.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        heldAdapter = new HeldAdapter(mHeldList);
        heldAdapter.bindToRecyclerView(binding.rv);
        heldAdapter.setEmptyView(emptyVIew);
        //订单
        heldAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Guards against indexing into an empty list.
            if (mHeldList.size() == 0) {
                return;
            }
            OrderDataBean orderDataBean = new OrderDataBean(mHeldList.get(position));
            OrderDetailActivity.startActivity(getActivity(), orderDataBean);
        });
    }

    @Override
    public void initData() {

    }

    /**
     * 设置订单
     *
     * @param orderList
     */
    public void setHeldList(List<OrderData> orderList) {
        // A null list, or a call before initView has made the adapter, is ignored, and the loading
        // view stays up.
        if (orderList != null && heldAdapter != null) {
            mHeldList.clear();
            mHeldList.addAll(orderList);
            heldAdapter.notifyDataSetChanged();
            binding.llLoading.setVisibility(View.GONE);
            binding.llError.setVisibility(View.GONE);
            binding.rv.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows the error panel in place of the list; the refresh button in onClick leaves this state.
     */
    public void setError(){
        binding.llLoading.setVisibility(View.GONE);
        binding.llError.setVisibility(View.VISIBLE);
        binding.rv.setVisibility(View.GONE);
    }

    /**
     * 更新订单最新价
     *
     * @param realTimeQuotation
     */
    public void setMarsQuotation(Quotation realTimeQuotation) {
        // Passes the tick, the list and the adapter to QuotationManager, which handles matching
        // and redrawing rows.
        QuotationManager.changeOrderByMarsForHeld(realTimeQuotation, mHeldList, heldAdapter);
    }

    /**
     * 修改订单
     *
     * @param orderData
     */
    public void updateOrder(OrderData orderData) {
        // indexOf uses OrderData.equals, so the row is found only if an equal object is in
        // mHeldList.
        if (heldAdapter != null) {
            heldAdapter.notifyItemChanged(mHeldList.indexOf(orderData));
        }
    }

    /**
     * 重新加载数据
     */
    public void onClick(View view) {
        // The loading view stays up until the parent calls setHeldList or setError.
        switch (view.getId()) {
            case R.id.tv_refresh:
                binding.llLoading.setVisibility(View.VISIBLE);
                binding.llError.setVisibility(View.GONE);
                ((AssetsFragment) getParentFragment()).reloadData();
                break;
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Redraws every row on resume, so values changed while paused are shown.
        if (heldAdapter != null) {
            heldAdapter.notifyDataSetChanged();
        }
    }
}
