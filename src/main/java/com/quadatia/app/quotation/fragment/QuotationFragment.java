/*
 * Hosts two child fragments in one container, a self-choose fragment and a
 * QuotationDataTabFragment, driven by a two-title tab bar. `switchFragment` hides both children
 * and shows the chosen one, adding it under its tag on first use. After state restore, `before`
 * recovers existing children by tag so that `initView` reuses them rather than creating
 * duplicates. `currentPosition` is read by the data tab's `onResume`, and visibility changes and
 * reloads are passed down to both children.
 */
package com.quadatia.app.quotation.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.quadatia.app.R;
import com.quadatia.app.base.BaseFragment;
import com.quadatia.app.databinding.FragmentQuotationBinding;
import com.quadatia.util.MobclickAgentUtil;

import java.util.ArrayList;
import java.util.List;

public class QuotationFragment extends BaseFragment {

    private FragmentQuotationBinding binding;
    private List<Fragment> fragments = new ArrayList<>();
    private MySelfChooseFragment mySelfChooseFragment;
    private QuotationDataTabFragment quotationDataTabFragment;
    private FragmentManager fm;

    /*通过Fragment类名,来作为fragment的标签*/
    private String[] tags = new String[]{
            "MySelfChooseFragment",
            "QuotationDataTabFragment"
    };

    /**
     * Index into `fragments` and `tags`: 0 is the self-choose child, 1 the quotation tabs. It is
     * public because QuotationDataTabFragment reads it.
     */
    public int currentPosition = 0;


    @Override
    public ViewDataBinding dataBinding(LayoutInflater inflater, ViewGroup container) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_quotation, container, false);
        return binding;
    }

    @Override
    public void before(Bundle savedInstanceState) {
        fm = getChildFragmentManager();
        // Only on restore can the child manager already hold these fragments under their tags.
        if (savedInstanceState!=null){
            mySelfChooseFragment = (MySelfChooseFragment) fm.findFragmentByTag(tags[0]);
            quotationDataTabFragment = (QuotationDataTabFragment) fm.findFragmentByTag(tags[1]);
        }
    }

    @Override
    public void initView() {
        if (mySelfChooseFragment == null) {
            mySelfChooseFragment = new MySelfChooseFragment();
        }
        // The add order must match `tags` and the tab titles, since one index selects in all
        // three.
        fragments.add(mySelfChooseFragment);
        if (quotationDataTabFragment == null) {
            quotationDataTabFragment = new QuotationDataTabFragment();
        }
        fragments.add(quotationDataTabFragment);

        binding.tb.setTitles(getString(R.string.my_self), getString(R.string.quo));
        binding.tb.setOnItemClickListener(position -> {
            currentPosition = position;
            switchFragment(currentPosition);
            //我的自选页签被点击
            if (currentPosition == 0){
                MobclickAgentUtil.onEvent(getContext(), "20001");
            }
        });

        // Shows the child at `currentPosition`, which is 0 unless it was changed before this call.
        switchFragment(currentPosition);
    }


    /**
     * Example with position 1: both children are hidden, and the quotation child is added with tag
     * "QuotationDataTabFragment" unless it is present. It is then shown, and the transaction is
     * committed allowing state loss.
     */
    private void switchFragment(int position) {
        binding.tb.changeStatus(position);
        FragmentTransaction transaction = fm.beginTransaction();
        for (Fragment fragment : fragments) {
            transaction.hide(fragment);
        }
        Fragment switchTarget = fragments.get(position);
        // Both checks must fail before adding; a restored child found by tag is not added a second
        // time.
        if (!switchTarget.isAdded() && fm.findFragmentByTag(tags[position]) == null)
            transaction.add(R.id.fl_container, switchTarget, tags[position]);
        transaction.show(switchTarget);
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void initData() {

    }

    @Override
    public void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        // Both children must exist before either is registered or refreshed.
        if (mySelfChooseFragment == null || quotationDataTabFragment == null){
            return;
        }
        if (isVisible){
            // Only the child on the current tab registers for events, but both refresh their
            // network banners.
            if (currentPosition == 0){
                mySelfChooseFragment.EventBusReg();
            }else if (currentPosition == 1){
                quotationDataTabFragment.EventBusReg();
            }
            mySelfChooseFragment.judgeNetwork();
            quotationDataTabFragment.judgeNetwork();
        }else {
            mySelfChooseFragment.EventBusUnreg();
            quotationDataTabFragment.EventBusUnreg();
        }
    }

    /**
     * The self-choose child refetches its data, while the data tab reuses its pages through
     * `updateData`.
     */
    public void reloadQuotation() {
        if (mySelfChooseFragment!=null){
            mySelfChooseFragment.requestData();
        }

        if (quotationDataTabFragment!=null){
            quotationDataTabFragment.updateData();
        }
    }

    public void toTab(int index) {
        // Switches to the quotation child first. After 200 ms it asks the child to select the
        // page; the child waits another 500 ms, so the page changes about 700 ms after the call.
        currentPosition = 1;
        switchFragment(currentPosition);
        binding.tb.postDelayed(()->{
            if (quotationDataTabFragment != null){
                quotationDataTabFragment.toTab(index);
            }
        },200);

    }
}
