/*
 * One tab of the add-to-own-choice screen, listing the quotes of the group chosen by the tab index
 * given to newInstance. The host activity pushes the full list through setQuotation, which keeps
 * only this tab's symbols via QuotationManager.filterHq. A live quote stream from MT4Service then
 * updates single rows in place. initView reads the index and sets up the RecyclerView, and
 * initData creates the adapter and subscribes to the stream. Until initData has run, setQuotation
 * has no adapter and does nothing.
 */
package com.quadatia.app.quotation.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quadatia.app.R;
import com.quadatia.app.base.BaseFragment;
import com.quadatia.app.databinding.FragmentAddSelfChooseDataBinding;
import com.quadatia.app.quotation.adapter.QuotationAddSelfChooseAdapter;
import com.quadatia.entity.QuotationInfo;
import com.quadatia.manager.MT4Service;
import com.quadatia.manager.QuotationManager;
import com.quadatia.util.MyItemAnimator;
import com.quadatia.util.QuotationItemDecoration;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;

public class AddSelfChooseDataFragment extends BaseFragment {

    private FragmentAddSelfChooseDataBinding binding;
    private QuotationAddSelfChooseAdapter quotationAdapter;

    /**
     * Tab index, read from the "type" argument in initView. It defaults to 0.
     */
    private int type;
    public static AddSelfChooseDataFragment newInstance(int position) {
        AddSelfChooseDataFragment addChooseDataFragment = new AddSelfChooseDataFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", position);
        addChooseDataFragment.setArguments(bundle);
        return addChooseDataFragment;
    }

    public void setQuotation(List<QuotationInfo> list) {
        // A list that arrives before initData has created the adapter is dropped, not queued. The
        // activity delivers again on its next successful request.
        if (null != quotationAdapter) {
            quotationAdapter.replaceData(QuotationManager.filterHq(type, list));
        }
    }

    @Override
    public ViewDataBinding dataBinding(LayoutInflater inflater, ViewGroup container) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_add_self_choose_data, container, false);
        return binding;
    }

    @Override
    public void initView() {
        type = getArguments().getInt("type", 0);
        binding.rv.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        MyItemAnimator animator = new MyItemAnimator();
        // Change animations run for 800 ms whenever a tick refreshes a row.
        animator.setChangeDuration(800);
        binding.rv.setItemAnimator(animator);
        binding.rv.addItemDecoration(new QuotationItemDecoration());
    }

    @Override
    public void initData() {
        quotationAdapter = new QuotationAddSelfChooseAdapter();
        quotationAdapter.bindToRecyclerView(binding.rv);

        // observeOn moves ticks to the main thread before they touch the adapter. bindToLifecycle
        // ends the stream with the fragment, and errors are ignored.
        MT4Service.getInstance().listenQuotationData().observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(quotation -> {
                    // Ticks that arrive while the list is dragging or settling are skipped, so
                    // rows do not change mid-scroll. A later tick updates the row once the list is
                    // idle.
                    if (binding.rv.getScrollState() != RecyclerView.SCROLL_STATE_IDLE) {
                        return;
                    }
                    if (null != quotationAdapter && quotation != null) {
                        // The index that QuotationManager.changeQuotationByMars returns for the
                        // adapter's own data list selects the row that notifyItemChanged redraws.
                        int index = QuotationManager.changeQuotationByMars(quotationAdapter.getData(), quotation);
                        quotationAdapter.notifyItemChanged(index);
                    }
                }, e -> {
                });
    }

}
