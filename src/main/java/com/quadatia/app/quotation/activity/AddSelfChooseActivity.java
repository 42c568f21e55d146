/*
 * Shows a tabbed screen of five quote lists, where the user adds symbols to the own-choice list.
 * Each tab title gets one AddSelfChooseDataFragment. initView builds the fragments and wires the
 * ViewPager to the tabs. initData creates the view model and calls requestData, which subscribes
 * to the view model's quotation stream. Each successful list is pushed to every fragment, and each
 * fragment filters it by its own tab index. The loading view's refresh listener runs requestData
 * again.
 */
package com.quadatia.app.quotation.activity;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.quadatia.app.R;
import com.quadatia.app.base.BaseActivity;
import com.quadatia.app.base.VpAdapter;
import com.quadatia.app.databinding.ActivityAddSelfChooseTabBinding;
import com.quadatia.app.quotation.fragment.AddSelfChooseDataFragment;
import com.quadatia.app.quotation.fragment.QuotationDataTabViewModel;
import com.quadatia.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class AddSelfChooseActivity extends BaseActivity {

    /**
     * Loop counter kept as a field. It starts at 0, so initView builds indexes 0 to 4, and it then
     * stays at titles.length.
     */
    int index;
    private ActivityAddSelfChooseTabBinding binding;
    private String[] titles;
    private List<Fragment> fragments = new ArrayList<>();
    private QuotationDataTabViewModel viewModel;

    @Override
    public void before(Bundle savedInstanceState) {

    }


    @Override
    public void dataBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_add_self_choose_tab);
    }

    @Override
    public void initView() {
        // The order of the titles fixes the index passed to each fragment, and
        // QuotationManager.filterHq uses that index to pick the tab's symbols.
        titles = new String[]{getString(R.string.strategy_tv_1), getString(R.string.strategy_tv_3), getString(R.string.strategy_tv_2), getString(R.string.strategy_tv_5), getString(R.string.code_other)};
        for (; index < titles.length; index++) {
            fragments.add(AddSelfChooseDataFragment.newInstance(index));
        }
        // The limit of 10 is above the five pages, so every fragment is kept and still receives
        // setQuotation pushes while off screen.
        binding.vp.setOffscreenPageLimit(10);
        VpAdapter adapter = new VpAdapter(getSupportFragmentManager(), fragments, titles);
        binding.vp.setAdapter(adapter);
        binding.tab.setupWithViewPager(binding.vp);

        binding.loadingview.setOnRefreshListener(this::requestData);
    }

    @Override
    public void initData() {
        viewModel = new QuotationDataTabViewModel();
        requestData();
    }

    private void requestData() {
        // bindToLifecycle ends the subscription with this activity. A failure shows the error view
        // and a toast, and the refresh listener can then retry.
        viewModel.quotationFlowable.compose(bindToLifecycle()).subscribe(result -> {
            if (result.isSuccess()) {
                binding.loadingview.showContent();
                for (Fragment fragment : fragments) {
                    if (null != fragment) {
                        ((AddSelfChooseDataFragment) fragment).setQuotation(result.getValue());
                    }
                }
            } else {
                binding.loadingview.showError();
                ToastUtil.show(result.getMessage());
            }
        });
    }
}
