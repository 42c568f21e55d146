/*
 * One tab of the quote market list, showing only the symbols of the group chosen by its tab index.
 * The host must call setQuotation before the view is created, because initView filters that list
 * into a new QuotationAdapter. setNewQuotation later refills the list in place. setMarsQuotation
 * applies one live tick to its row, after checking that the view exists, the list is idle and the
 * code belongs to this tab's group. Tabs 0 to 3 also log an analytics event when the view is set
 * up.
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
import com.quadatia.app.databinding.FragmentQuotationDataBinding;
import com.quadatia.app.quotation.adapter.QuotationAdapter;
import com.quadatia.entity.QuotationInfo;
import com.quadatia.entity.tradebean.Quotation;
import com.quadatia.manager.QuotationManager;
import com.quadatia.util.MobclickAgentUtil;
import com.quadatia.util.MyItemAnimator;
import com.quadatia.util.QuotationItemDecoration;

import java.util.List;

public class QuotationDataFragment extends BaseFragment {
    private FragmentQuotationDataBinding binding;
    private QuotationAdapter             quotationAdapter;
    /**
     * The list reference handed in by the host. setNewQuotation clears and refills this same
     * object, so the host's list changes too.
     */
    private List<QuotationInfo>          mQuotationInfos;  //所有商品列表
    private int                          type;

    public static QuotationDataFragment newInstance(int position) {
        QuotationDataFragment quotationDataFragment = new QuotationDataFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", position);
        quotationDataFragment.setArguments(bundle);
        return quotationDataFragment;
    }

    public void setQuotation(List<QuotationInfo> quotationInfos) {
        mQuotationInfos = quotationInfos;
    }

    public void setNewQuotation(List<QuotationInfo> quotationInfos) {
        // Needs an earlier setQuotation and a created view, because mQuotationInfos and
        // quotationAdapter are both used here without null checks.
        mQuotationInfos.clear();
        mQuotationInfos.addAll(quotationInfos);
        quotationAdapter.setNewData(QuotationManager.filterHq(type, mQuotationInfos));
    }

    @Override
    public ViewDataBinding dataBinding(LayoutInflater inflater, ViewGroup container) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_quotation_data, container, false);
        return binding;
    }

    @Override
    public void initView() {
        // type picks both the filter for filterHq and the code set checked in setMarsQuotation. It
        // defaults to 0.
        type = getArguments().getInt("type", 0);
        binding.rv.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        MyItemAnimator animator = new MyItemAnimator();
        animator.setChangeDuration(800);
        binding.rv.setItemAnimator(animator);
        binding.rv.addItemDecoration(new QuotationItemDecoration());

        quotationAdapter = new QuotationAdapter();
        quotationAdapter.bindToRecyclerView(binding.rv);
        // Filters whatever list setQuotation supplied before the view was built.
        quotationAdapter.setNewData(QuotationManager.filterHq(type, mQuotationInfos));

        // Tabs 0 to 3 each log their own event id, and tab 4 logs none.
        if (type == 0) {
            MobclickAgentUtil.onEvent(getContext(), "20003");
        } else if (type == 1) {
            MobclickAgentUtil.onEvent(getContext(), "20004");
        } else if (type == 2) {
            MobclickAgentUtil.onEvent(getContext(), "20005");
        } else if (type == 3) {
            MobclickAgentUtil.onEvent(getContext(), "20006");
        }
    }

    public void setMarsQuotation(Quotation quotation) {
        // Ticks that arrive before the view exists, or after it is destroyed, are dropped.
        if (null == binding || null == binding.rv)
            return;
        // Ticks are skipped while the list scrolls so rows do not shift under the user, and a
        // later tick updates the row.
        if (binding.rv.getScrollState() != RecyclerView.SCROLL_STATE_IDLE) {
            return;
        }
        if (null == quotationAdapter || null == quotation) {
            return;
        }
        // Each tab takes only codes from its own group set; for example, tab 1 ignores any tick
        // whose code is not in GJS_CODES. A type outside 0 to 4 passes every tick through.
        if (type == 0 && !QuotationManager.WAIHUI_CODES.contains(quotation.code))
            return;
        if (type == 1 && !QuotationManager.GJS_CODES.contains(quotation.code))
            return;
        if (type == 2 && !QuotationManager.YY_CODES.contains(quotation.code))
            return;
        if (type == 3 && !QuotationManager.GZ_CODES.contains(quotation.code))
            return;
        if (type == 4) {
            if (!QuotationManager.OTHER_CODES.contains(quotation.code))
                return;
        }
        // The index returned for the adapter's data list decides which row notifyItemChanged
        // redraws.
        int index = QuotationManager.changeQuotationByMars(quotationAdapter.getData(), quotation);
        quotationAdapter.notifyItemChanged(index);

    }

    @Override
    public void initData() {
    }
}
