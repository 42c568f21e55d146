/*
 * Hosts the three pages of the Trade tab and shows one at a time in fl_container. The pages are
 * restored by tag after recreation or created in initView, in the order that matches tags and tab
 * positions. switchFragment is driven by the tab bar, by a TradeFrag event, or by switchHold and
 * switchPending, which also choose AssetsFragment's inner page. onFragmentVisibleChange pauses or
 * resumes the shown page's chart and reloads its data.
 */
package com.quadatia.app.trade.fragment;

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
import com.quadatia.app.databinding.FragmentTradeBinding;
import com.quadatia.entity.event.TradeFrag;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * The Trade tab: market order (0), pending order (1) and the account with its positions and
 * pending orders (2), shown one at a time in fl_container.
 */
public class TradeFragment extends BaseFragment {

    private FragmentTradeBinding binding;
    private final List<Fragment> fragments = new ArrayList<>();
    private CurrentPriceTradeFragment currentPriceTradeFragment;
    private PendingTradeFragment pendingTradeFragment;
    private AssetsFragment assetsFragment;
    private FragmentManager fm;
    private final String[] tags = {"CurrentPriceTradeFragment", "PendingTradeFragment", "AssetsFragment"};
    /**
     * Index of the shown page, 0 to 2, set before each transaction.
     */
    public int currentPosition = 0;

    @Override
    public ViewDataBinding dataBinding(LayoutInflater inflater, ViewGroup container) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_trade, container, false);
        return binding;
    }

    @Override
    public void before(Bundle savedInstanceState) {
        fm = getChildFragmentManager();
        if (savedInstanceState != null) {
            // After recreation the pages come back from the fragment manager, and these lookups
            // reuse them.
            currentPriceTradeFragment = (CurrentPriceTradeFragment) fm.findFragmentByTag(tags[0]);
            pendingTradeFragment = (PendingTradeFragment) fm.findFragmentByTag(tags[1]);
            assetsFragment = (AssetsFragment) fm.findFragmentByTag(tags[2]);
        }
    }

    @Override
    public void initView() {
        if (currentPriceTradeFragment == null) {
            currentPriceTradeFragment = new CurrentPriceTradeFragment();
        }
        fragments.add(currentPriceTradeFragment);
        if (pendingTradeFragment == null) {
            pendingTradeFragment = new PendingTradeFragment();
        }
        fragments.add(pendingTradeFragment);
        if (assetsFragment == null) {
            assetsFragment = new AssetsFragment();
        }
        fragments.add(assetsFragment);

        binding.tb.setTitles(getString(R.string.trade_current), getString(R.string.trade_pending), getString(R.string.trade_assets));
        binding.tb.setOnItemClickListener(this::switchFragment);
        // Shows the page at currentPosition.
        switchFragment(currentPosition);
        // Registers for TradeFrag events; the matching unregister is in onDestroy.
        EventBusReg();
    }

    @Override
    public void initData() {

    }

    /**
     * position 0 to 2; the page shown is refreshed by its own visibility change.
     */
    public void switchFragment(int position) {
        currentPosition = position;
        // Unlike AssetsFragment.switchFragment there is no guard for a missing binding, so
        // initView must have run.
        binding.tb.changeStatus(position);
        FragmentTransaction ft = fm.beginTransaction();
        for (Fragment fragment : fragments) {
            ft.hide(fragment);
        }
        Fragment target = fragments.get(position);
        // The target is added only once. The tag check also covers a page restored after
        // recreation.
        if (!target.isAdded() && fm.findFragmentByTag(tags[position]) == null) {
            ft.add(R.id.fl_container, target, tags[position]);
        }
        ft.show(target);
        ft.commitAllowingStateLoss();
    }

    /**
     * The account page with the open positions.
     */
    public void switchHold() {
        // The outer switch comes first. If AssetsFragment's view does not exist yet, its
        // switchFragment only records position 0, and its initView applies it.
        switchFragment(2);
        assetsFragment.switchFragment(0);
    }

    /**
     * The account page with the pending orders.
     */
    public void switchPending() {
        // Same as switchHold, but the account page opens on position 1.
        switchFragment(2);
        assetsFragment.switchFragment(1);
    }

    /**
     * Hiding this tab does not hide its pages, so the chart is paused here and the shown page
     * reloaded when the tab comes back.
     */
    @Override
    public void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        // Before initView the list is empty, so nothing happens.
        Fragment shown = fragments.isEmpty() ? null : fragments.get(currentPosition);
        // A page whose view is not yet created is skipped.
        if (shown == null || shown.getView() == null) {
            return;
        }
        if (shown == currentPriceTradeFragment) {
            // The chart runs only while the tab is visible, and the page's data reloads only on
            // becoming visible.
            currentPriceTradeFragment.setChartActive(isVisible);
            if (isVisible) {
                currentPriceTradeFragment.reloadData();
            }
        } else if (shown == pendingTradeFragment) {
            pendingTradeFragment.setChartActive(isVisible);
            if (isVisible) {
                pendingTradeFragment.reloadData();
            }
        } else if (isVisible) {
            // The account page has no chart, so only its data is reloaded.
            assetsFragment.reloadData();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRecv(TradeFrag tradeFrag) {
        // The event's position must be 0 to 2, or fragments.get throws.
        switchFragment(tradeFrag.getPosotion());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the EventBusReg in initView.
        EventBusUnreg();
    }
}
