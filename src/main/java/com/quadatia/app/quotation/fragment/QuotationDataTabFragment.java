/*
 * Shows five quotation pages in a tabbed pager, each a QuotationDataFragment built from one
 * quotation list that the view model fetches. The pages are created once on the first successful
 * load; `updateData` later pushes fresh lists into those same pages. Live quotations from the
 * MT4Service stream go only to the page currently selected. Event bus registration follows
 * visibility and the parent's selected tab. A network banner is toggled both by NetState events
 * and by polling in `judgeNetwork`.
 */
package com.quadatia.app.quotation.fragment;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;

import com.quadatia.app.R;
import com.quadatia.app.base.BaseFragment;
import com.quadatia.app.databinding.FragmentQuotationDataTabBinding;
import com.quadatia.app.home.activity.MainActivity;
import com.quadatia.manager.MT4Service;
import com.quadatia.util.ToastUtil;
import com.quadatia.websocket.NetState;
import com.quadatia.websocket.NetUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class QuotationDataTabFragment extends BaseFragment {

    /**
     * Assigned in `dataBinding`; the null checks below guard callbacks that can run when it is not
     * set.
     */
    private FragmentQuotationDataTabBinding binding;

    /**
     * Five page titles; their order fixes each page's index passed to `newInstance` and the label
     * returned by `getPageTitle`.
     */
    private String[] titles;

    /**
     * Index of the next page to create; it reaches `titles.length` after the first successful
     * load, so later `requestData` calls create no further pages.
     */
    int fragmentIndex;

    /**
     * The adapter receives this same list reference, so pager position n is always
     * `fragments.get(n)`.
     */
    private List<QuotationDataFragment> fragments = new ArrayList<>();

    private QuotationDataTabViewModel viewModel;

    @Override
    public ViewDataBinding dataBinding(LayoutInflater inflater, ViewGroup container) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_quotation_data_tab, container, false);
        return binding;
    }

    @Override
    public void initView() {
        titles = new String[]{
                getString(R.string.strategy_tv_1),
                getString(R.string.strategy_tv_3),
                getString(R.string.strategy_tv_2),
                getString(R.string.strategy_tv_5),
                getString(R.string.code_other)};
        // The tab strip reads its labels from the adapter's `getPageTitle` once an adapter is set.
        binding.tab.setupWithViewPager(binding.vp);
        // A refresh on the loading view retries the whole load.
        binding.loadingview.setOnRefreshListener(this::requestData);
    }

    @Override
    public void initData() {
        // Must be created before `requestData`, which reads `viewModel.quotationFlowable`.
        viewModel = new QuotationDataTabViewModel();
        requestData();
        // Observed on the main thread because the handler touches views and child fragments.
        MT4Service.getInstance().listenQuotationData()
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(quotation -> {
                    // A push can arrive before the first load has created pages, so an empty list
                    // is skipped; otherwise only the selected page gets the quotation.
                    if (binding != null && binding.vp != null && fragments != null && fragments.size() != 0) {
                        QuotationDataFragment dataFragment = fragments.get(binding.vp.getCurrentItem());
                        if (dataFragment != null){
                            dataFragment.setMarsQuotation(quotation);
                            Log.i("Push","QUO_PUSH");
                        }
                    }

                }, throwable -> {});

    }

    /**
     * Subscribes to the view model's quotation flowable; on success it fills in any missing pages
     * with the result and rebinds the pager, and on failure it shows the error state and a toast.
     */
    public void requestData() {
        viewModel.quotationFlowable
                .compose(bindToLifecycle())
                .subscribe(result -> {
                    if (result.isSuccess()) {
                        binding.loadingview.showContent();
                        // First success: fragmentIndex goes 0→5, creating pages 0 to 4 with the
                        // same list. A second success skips the loop and only rebinds the existing
                        // pages.
                        while (fragmentIndex < titles.length) {
                            QuotationDataFragment instance = QuotationDataFragment.newInstance(fragmentIndex);
                            instance.setQuotation(result.getValue());
                            fragments.add(instance);
                            fragmentIndex++;
                        }
                        // The new adapter is set first, then `setNewFragments` removes every
                        // fragment tagged so far and forces all pages to be instantiated again.
                        adapter = new VpQuoAdapter(getChildFragmentManager(), fragments);
                        binding.vp.setAdapter(adapter);
                        //各个页面全都缓存
                        binding.vp.setOffscreenPageLimit(10);
                        //更新数据
                        adapter.setNewFragments(fragments);
                    } else {
                        binding.loadingview.showError();
                        ToastUtil.show(result.getMessage());
                    }
                });
    }

    /**
     * Returns early when `initData` has not run yet. Unlike `requestData`, it hands new data to
     * the existing pages through `setNewQuotation` instead of creating pages.
     */
    public void updateData() {
        if (viewModel == null) return;
        viewModel.quotationFlowable
                .compose(bindToLifecycle())
                .subscribe(result -> {
                    if (result.isSuccess()) {
                        binding.loadingview.showContent();
                        // With no successful load yet, the list is empty, no page is updated, and
                        // the adapter reports zero pages.
                        for (QuotationDataFragment dataFragment : fragments) {
                            dataFragment.setNewQuotation(result.getValue());
                        }
                        adapter = new VpQuoAdapter(getChildFragmentManager(), fragments);
                        binding.vp.setAdapter(adapter);
                        //各个页面全都缓存
                        binding.vp.setOffscreenPageLimit(10);
                        //更新数据
                        adapter.setNewFragments(fragments);
                    } else {
                        binding.loadingview.showError();
                        ToastUtil.show(result.getMessage());
                    }
                });
    }


    private VpQuoAdapter adapter;

    /**
     * Pager adapter that records the tag of each instantiated page so `setNewFragments` can remove
     * them all. `destroyItem` hides a page instead of detaching it, and `instantiateItem` shows it
     * again.
     */
    class VpQuoAdapter extends FragmentPagerAdapter {
        private FragmentManager fragmentManager;
        private List<QuotationDataFragment> mFragments;
        /**
         * Filled by `instantiateItem` and emptied by `setNewFragments`; the same tag can be added
         * more than once if a position is instantiated again.
         */
        private List<String> tags = new ArrayList<>();

        public VpQuoAdapter(FragmentManager fm, List<QuotationDataFragment> fragments) {
            super(fm);
            this.fragmentManager = fm;
            this.mFragments = fragments;
        }

        /**
         * Removes every recorded fragment in one transaction before swapping the list.
         */
        public void setNewFragments(List<QuotationDataFragment> fragments) {
            if (tags != null) {
                //移除之前的Fragment
                FragmentTransaction ft = fragmentManager.beginTransaction();
                for (int i = 0; i < tags.size(); i++) {
                    ft.remove(fragmentManager.findFragmentByTag(tags.get(i)));
                }
                ft.commitAllowingStateLoss();
                // Runs the removal now, so it completes before `notifyDataSetChanged` asks the
                // pager to re-add pages.
                fragmentManager.executePendingTransactions();
                tags.clear();
            }
            this.mFragments = fragments;
            // Because `getItemPosition` returns POSITION_NONE, every page is treated as changed
            // and instantiated anew.
            notifyDataSetChanged();
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }


        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            // Example: container id C and position 2 give "android:switcher:C:2", because the
            // default `getItemId` returns the position.
            String tag = makeFragmentName(container.getId(), getItemId(position));
            tags.add(tag);
            // Pairs with the hide in `destroyItem`; a page hidden when it scrolled away becomes
            // visible again here.
            fragmentManager.beginTransaction().show(fragment).commitAllowingStateLoss();
            return fragment;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // `super.destroyItem` is not called, so the fragment stays attached to the manager and
            // is only hidden.
            Fragment fragment = mFragments.get(position);
            fragmentManager.beginTransaction().hide(fragment).commitAllowingStateLoss();
        }

        private String makeFragmentName(int viewId, long id) {
            // Matches the tag format FragmentPagerAdapter uses, so `findFragmentByTag` locates
            // pages it added.
            return "android:switcher:" + viewId + ":" + id;
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // Forces the pager to drop and re-instantiate every item on each
            // `notifyDataSetChanged`.
            return POSITION_NONE;
        }
    }

    @Override
    public void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        // Registers while visible and unregisters while hidden; the banner is rechecked in both
        // cases.
        if (isVisible){
            EventBusReg();
        }else {
            EventBusUnreg();
        }
        judgeNetwork();
    }

    @Override
    public void onResume() {
        super.onResume();
        judgeNetwork();
        // Registers only when `MainActivity.currentPosition` and the parent's `currentPosition`
        // are both 1; index 1 in the parent is this fragment.
        QuotationFragment fragment = (QuotationFragment) getParentFragment();
        if (fragment != null){
            MainActivity activity = (MainActivity) fragment.getActivity();
            if (activity == null) return;
            if (activity.currentPosition == 1 && fragment.currentPosition == 1){
                EventBusReg();
            }
        }
    }



    @Override
    public void onStop() {
        super.onStop();
        EventBusUnreg();
    }


    /**
     * While registered, hides the banner when the network state is enabled and shows it otherwise.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRecv(NetState netState){
        if (binding == null || binding.netView == null)
            return;
        if (netState.isEnable()){
            binding.netView.setVisibility(View.GONE);
        }else {
            binding.netView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Polls the current state directly, covering changes that arrived while unregistered from the
     * event bus.
     */
    public void judgeNetwork(){
        if (binding == null || binding.netView == null)
            return;
        if (NetUtils.getNetWorkEnable(getActivity())){
            binding.netView.setVisibility(View.GONE);
        }else {
            binding.netView.setVisibility(View.VISIBLE);
        }
    }


    public void toTab(int index) {
        // Selects the page 500 ms later, posted on the pager view, rather than immediately.
        binding.vp.postDelayed(() -> binding.vp.setCurrentItem(index),500);

    }
}
