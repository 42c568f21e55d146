/*
 * Shows the account summary of the Trade tab above two child pages, open positions and pending
 * orders, switched by a tab bar. initData subscribes on the main thread to MT4Service's account,
 * order-list and single-order streams, and feeds them to the summary and the two children for as
 * long as the lifecycle binding lasts. reloadData pushes MT4Service's current lists and asks it to
 * refresh; it runs when the page becomes visible and on each CloseSuccess event.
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
import com.quadatia.app.databinding.FragmentTradeAssetsBinding;
import com.quadatia.app.trade.activity.AccountAnalysisActivity;
import com.quadatia.entity.event.CloseSuccess;
import com.quadatia.entity.tradebean.TradingAccountData;
import com.quadatia.manager.MT4Service;
import com.quadatia.util.FloatUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * The account page of the Trade tab: equity, usable margin and floating P/L as MT4Service keeps
 * them, over the open positions (0) and the pending orders (1), all live.
 */
public class AssetsFragment extends BaseFragment {

    private FragmentTradeAssetsBinding binding;
    /**
     * List order equals both the tab position and the index into tags.
     */
    private final List<Fragment> fragments = new ArrayList<>();
    private HeldFragment heldFragment;
    private PendingFragment pendingFragment;
    private FragmentManager fm;
    /**
     * The tags name the children in the child fragment manager, so they can be found again after
     * recreation.
     */
    private final String[] tags = {"HeldFragment", "PendingFragment"};
    /**
     * Kept even while the view does not exist, so that initView can show the page chosen earlier.
     */
    private int currentPosition = 0;

    @Override
    public ViewDataBinding dataBinding(LayoutInflater inflater, ViewGroup container) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_trade_assets, container, false);
        return binding;
    }

    @Override
    public void before(Bundle savedInstanceState) {
        fm = getChildFragmentManager();
        if (savedInstanceState != null) {
            // After recreation the fragment manager restores the children itself. Looking them up
            // by tag reuses them instead of adding duplicates.
            heldFragment = (HeldFragment) fm.findFragmentByTag(tags[0]);
            pendingFragment = (PendingFragment) fm.findFragmentByTag(tags[1]);
        }
    }

    @Override
    public void initView() {
        // A new child is created only when none was restored.
        if (heldFragment == null) {
            heldFragment = new HeldFragment();
        }
        fragments.add(heldFragment);
        if (pendingFragment == null) {
            pendingFragment = new PendingFragment();
        }
        fragments.add(pendingFragment);
        binding.tb.setTitles(getString(R.string.trade_assets), getString(R.string.trade_pending));
        binding.tb.setOnItemClickListener(this::switchFragment);
        binding.include.tvAnalysis.setOnClickListener(v -> startActivity(AccountAnalysisActivity.class));
        // Shows the remembered page, for example position 1 when TradeFragment.switchPending ran
        // before this view existed.
        switchFragment(currentPosition);
        // Registers for onRecv; the matching unregister is in onDestroy.
        EventBusReg();
    }

    @Override
    public void initData() {
        MT4Service service = MT4Service.getInstance();
        // The empty error handlers keep a stream error from reaching RxJava's global error
        // handler; that stream just stops delivering.
        service.listenTradingAccountData()
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(this::updateAccount, throwable -> {
                });
        // The method references need heldFragment and pendingFragment, so initView must have run
        // before initData.
        service.listenOpenOrderList()
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(heldFragment::setHeldList, throwable -> {
                });
        // MT4Service has already priced the order at the new quote.
        service.listenOpenOrder()
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(heldFragment::updateOrder, throwable -> {
                });
        // Pending-order lists and single pending-order updates go to the second child.
        service.listenLimitOrderList()
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(pendingFragment::setPendingList, throwable -> {
                });
        service.listenLimitOrder()
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(pendingFragment::updateOrder, throwable -> {
                });
    }

    /**
     * Also called before the view exists (from TradeFragment); the page is then shown first.
     */
    public void switchFragment(int position) {
        currentPosition = position;
        // Before the view exists the call only records the position, which initView then applies.
        if (binding == null) {
            return;
        }
        binding.tb.changeStatus(position);
        // The transaction hides every child, adds the target once, and shows it. The tag lookup
        // also catches a restored child that is not yet marked as added.
        FragmentTransaction ft = fm.beginTransaction();
        for (Fragment fragment : fragments) {
            ft.hide(fragment);
        }
        Fragment target = fragments.get(position);
        if (!target.isAdded() && fm.findFragmentByTag(tags[position]) == null) {
            ft.add(R.id.fl_container, target, tags[position]);
        }
        ft.show(target);
        // Commits even after state has been saved, in which case the switch may be lost on
        // restore.
        ft.commitAllowingStateLoss();
    }

    /**
     * The lists MT4Service holds now, then a fresh query; a changed list comes back through the
     * listeners of initData.
     */
    public void reloadData() {
        // Shows MT4Service's cached lists at once. Whatever refreshTradingData changes arrives
        // later through the listeners from initData.
        heldFragment.setHeldList(MT4Service.getInstance().getOpenOrderList());
        pendingFragment.setPendingList(MT4Service.getInstance().getLimitOrderList());
        MT4Service.getInstance().refreshTradingData();
    }

    /**
     * Equity = floating P/L + balance + credit, usable = equity − margin, as MT4Service and the Mine
     * tab compute them.
     */
    private void updateAccount(TradingAccountData data) {
        binding.include.tvAsset.setText("$" + FloatUtils.formatWithComma(data.totalEquity));
        binding.include.tvAdvance.setText("$" + FloatUtils.formatWithComma(data.totalFreeMargin));
        // Zero or positive profit gets "$+" in front of the formatted number, while negative
        // profit gets only "$".
        binding.include.tvProfit.setText((data.totalProfit >= 0 ? "$+" : "$") + FloatUtils.formatWithComma(data.totalProfit));
    }

    @Override
    public void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        if (isVisible) {
            // Reloads the data each time the page becomes visible.
            reloadData();
        }
    }

    /**
     * An order was opened, closed or placed somewhere in the app.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRecv(CloseSuccess closeSuccess) {
        // The event's content is not read; it only triggers the reload.
        reloadData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUnreg();
    }
}
