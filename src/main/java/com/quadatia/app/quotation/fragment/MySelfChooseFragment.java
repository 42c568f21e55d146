/*
 * Shows the user's own-choice quotes. The full quote list from the view model is filtered down to
 * the codes stored in SelfSpUtil, reordered, and given a trailing placeholder row that opens
 * AddSelfChooseActivity. filterHq runs after each successful request and again in onResume, so
 * changes made on the add screen show on return. Live ticks update single rows in place, but only
 * for stored codes. EventBus registration follows visibility and the parent tab positions, and
 * both NetState events and judgeNetwork toggle the no-network bar.
 */
package com.quadatia.app.quotation.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quadatia.app.R;
import com.quadatia.app.base.BaseFragment;
import com.quadatia.app.databinding.FragmentSelfChooseBinding;
import com.quadatia.app.home.activity.MainActivity;
import com.quadatia.app.quotation.activity.AddSelfChooseActivity;
import com.quadatia.app.quotation.adapter.QuotationMySelfChooseAdapter;
import com.quadatia.entity.QuotationInfo;
import com.quadatia.manager.MT4Service;
import com.quadatia.manager.QuotationManager;
import com.quadatia.util.MyItemAnimator;
import com.quadatia.util.QuotationItemDecoration;
import com.quadatia.util.SelfSpUtil;
import com.quadatia.util.ToastUtil;
import com.quadatia.websocket.NetState;
import com.quadatia.websocket.NetUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的自选
 */
public class MySelfChooseFragment extends BaseFragment {
    private FragmentSelfChooseBinding binding;
    private QuotationMySelfChooseAdapter quotationAdapter;
    private QuotationDataTabViewModel  viewModel;
    /**
     * Kept across resumes so filterHq can rebuild the list without a new request. It is null until
     * the first success.
     */
    private List<QuotationInfo>        allQuotationList;  //所有商品列表

    @Override
    public ViewDataBinding dataBinding(LayoutInflater inflater, ViewGroup container) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_self_choose, container, false);
        binding.setContext(this);
        return binding;
    }

    @Override
    public void initView() {
        binding.rv.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        MyItemAnimator animator = new MyItemAnimator();
        animator.setChangeDuration(800);
        binding.rv.setItemAnimator(animator);
        binding.rv.addItemDecoration(new QuotationItemDecoration());
        binding.loadingview.setOnRefreshListener(this::requestData);
    }

    @Override
    public void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        // Events are received only while the fragment is visible. judgeNetwork runs on both
        // changes, so the bar is right whenever the tab appears.
        if (isVisible) {
            EventBusReg();
        } else {
            EventBusUnreg();
        }
        judgeNetwork();
    }

    @Override
    public void initData() {
        quotationAdapter = new QuotationMySelfChooseAdapter();
        quotationAdapter.bindToRecyclerView(binding.rv);
        quotationAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Only the trailing placeholder row reacts to clicks. With four stored codes the data
            // has five entries, and position 4 opens the add screen.
            if (position == quotationAdapter.getData().size() - 1) {
                startActivity(AddSelfChooseActivity.class);
            }
        });
        viewModel = new QuotationDataTabViewModel();
        requestData();

        MT4Service.getInstance().listenQuotationData().observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(quotation -> {
                    // Ticks are skipped while the list scrolls, as in the add screen's tabs.
                    if (binding.rv == null || binding.rv.getScrollState() != RecyclerView.SCROLL_STATE_IDLE)
                        return;
                    // Only stored codes are applied, so ticks for symbols outside the own-choice
                    // list leave this list untouched.
                    if (quotationAdapter != null && quotation != null && SelfSpUtil.getSelf().contains(quotation.code)) {
                        int pos = QuotationManager.changeQuotationByMars(quotationAdapter.getData(), quotation);
                        quotationAdapter.notifyItemChanged(pos);
                    }
                }, e -> {
                });
    }

    public void onClick(View v) {
        startActivity(AddSelfChooseActivity.class);
    }

    public void requestData() {
        // Each call subscribes again. On failure, the error view's refresh listener can call this
        // method once more.
        viewModel.quotationFlowable.compose(bindToLifecycle()).subscribe(result -> {
            if (result.isSuccess()) {
                allQuotationList = result.getValue();
                filterHq();
                binding.loadingview.showContent();
            } else {
                ToastUtil.show(result.getMessage());
                binding.loadingview.showError();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        judgeNetwork();
        // Reapplies the stored list so codes added or removed on AddSelfChooseActivity show on
        // return. It uses the cached full list and makes no network request.
        filterHq();
        QuotationFragment quotationFragment = (QuotationFragment) getParentFragment();
        if (null != quotationFragment) {
            MainActivity parentActivity = (MainActivity) quotationFragment.getActivity();
            if (null != parentActivity) {
                // Registers only when the main activity is at position 1 and the parent quotation
                // fragment is at position 0.
                if (parentActivity.currentPosition == 1 && quotationFragment.currentPosition == 0) {
                    EventBusReg();
                }
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBusUnreg();
    }

    //过滤出自选的商品
    private void filterHq() {
        // A missing or empty full list leaves both the adapter and the add view as they were.
        if (null == allQuotationList || allQuotationList.size() == 0) {
            return;
        }
        List<QuotationInfo> selfList = new ArrayList<>();
        for (QuotationInfo quotationInfo : allQuotationList) {
            if (SelfSpUtil.getSelf().contains(quotationInfo.code)) {
                selfList.add(quotationInfo);
            }
        }

        // Each call moves that code to the end if it is present, so these seven end up last, in
        // call order. For example, [EURUSD, X, USDJPY] becomes [X, USDJPY, EURUSD] and then [X,
        // EURUSD, USDJPY].
        setToLast(selfList, "EURUSD");
        setToLast(selfList, "USDJPY");
        setToLast(selfList, "GBPUSD");
        setToLast(selfList, "USDCHF");
        setToLast(selfList, "AUDUSD");
        setToLast(selfList, "NZDUSD");
        setToLast(selfList, "USDCAD");

        // A non-empty list gets an empty QuotationInfo appended as the add placeholder, which the
        // adapter and the click listener expect in last place. An empty list shows the page-level
        // add view instead.
        if (selfList.size() != 0) {
            binding.llAdd.setVisibility(View.GONE);
            selfList.add(new QuotationInfo());
        } else {
            binding.llAdd.setVisibility(View.VISIBLE);
        }

        quotationAdapter.replaceData(selfList);
    }

    private static void setToLast(List<QuotationInfo> list, String last) {
        for (QuotationInfo quotationInfo : list) {
            // Removing from the list inside the for-each works only because break exits right
            // after. Carrying on with the loop would throw ConcurrentModificationException.
            if (quotationInfo.code.equals(last)) {
                list.remove(quotationInfo);
                list.add(quotationInfo);
                break;
            }
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRecv(NetState info) {
        // Events can arrive after the view is gone, and then nothing is changed.
        if (binding == null || binding.netView == null) return;
        if (info.isEnable()) {
            binding.netView.setVisibility(View.GONE);
        } else {
            binding.netView.setVisibility(View.VISIBLE);
        }
    }

    public void judgeNetwork() {
        if (binding == null || binding.netView == null) return;
        // Reads the connection state directly, which covers changes missed while the fragment was
        // unregistered from EventBus.
        boolean bRet = NetUtils.getNetWorkEnable(getActivity());
        if (bRet) {
            binding.netView.setVisibility(View.GONE);
        } else {
            binding.netView.setVisibility(View.VISIBLE);
        }
    }

}
