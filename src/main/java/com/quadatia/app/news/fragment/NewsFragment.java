/*
 * Hosts four news pages (instant info, strategy, hot, calendar) in a ViewPager driven by a custom
 * tab bar, plus a container where a touhang page can be laid over the pager. before() sets fm and
 * looks up tagged pages on recreation. initView uses those or new instances, fills the pager and
 * links it to the tab bar both ways: a tap moves the pager, and a page change recolors the tabs.
 * The to... methods let other code jump to a page; for strategy, hot and calendar they then pass a
 * position after a 200 ms delay.
 */
package com.quadatia.app.news.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.quadatia.app.R;
import com.quadatia.app.base.BaseFragment;
import com.quadatia.app.base.Constants;
import com.quadatia.app.base.VpAdapter;
import com.quadatia.app.databinding.FragmentNewsBinding;

import java.util.ArrayList;
import java.util.List;

public class NewsFragment extends BaseFragment {

    /**
     * Public, so code outside this class can reach the tab bar and the pager.
     */
    public FragmentNewsBinding binding;
    private List<Fragment> fragments = new ArrayList<>();
    private InstantInfoFragment instantInfoFragment;
    private StrategyFragment strategyFragment;
    private HotFragment hotFragment;
    private CalendarFragment calendarFragment;
    private FragmentManager fm;
    private String[] titles;

    /**
     * Lookup keys indexed like fragments: 0 instant info, 1 strategy, 2 hot, 3 calendar.
     */
    private String[] tags = {
            "InstantInfoFragment",
            "StrategyFragment",
            "HotFragment",
            "CalendarFragment"};

    @Override
    public ViewDataBinding dataBinding(LayoutInflater inflater, ViewGroup container) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_news, container, false);
        return binding;
    }

    @Override
    public void before(Bundle savedInstanceState) {
        fm = getChildFragmentManager();
        if (savedInstanceState != null) {
            instantInfoFragment = (InstantInfoFragment) fm.findFragmentByTag(tags[0]);
            strategyFragment = (StrategyFragment) fm.findFragmentByTag(tags[1]);
            hotFragment = (HotFragment) fm.findFragmentByTag(tags[2]);
            calendarFragment = (CalendarFragment) fm.findFragmentByTag(tags[3]);
        }
    }

    @Override
    public void initView() {

        // Each field is assigned here, not only added, so the delayed callbacks in the
        // to...WithPosition methods act on the instances inside the pager.
        if (instantInfoFragment == null) {
            instantInfoFragment = new InstantInfoFragment();
        }
        fragments.add(instantInfoFragment);
        if (strategyFragment == null) {
            strategyFragment = new StrategyFragment();
        }
        fragments.add(strategyFragment);
        if (hotFragment == null) {
            hotFragment = new HotFragment();
        }
        fragments.add(hotFragment);
        if (calendarFragment == null) {
            calendarFragment = new CalendarFragment();
        }
        fragments.add(calendarFragment);
        //默认情况下，最新快讯页面是可见的，所以这里需要开启刷新。
        instantInfoFragment.canRefresh = true;
        titles = new String[]{
                getString(R.string.new_tab1),
                getString(R.string.new_tab3),
                getString(R.string.new_tab4),
                getString(R.string.new_tab5),
        };
        // Keep the same order as fragments, because a tapped position is used directly as the
        // pager index.
        binding.tb.setTitles(
                getString(R.string.new_tab1),
                getString(R.string.new_tab3),
                getString(R.string.new_tab4),
                getString(R.string.new_tab5)
        );
        binding.tb.setOnItemClickListener(position -> {
            // A tap first hides the touhang container opened by toTouHang, so the pager is visible
            // again.
            binding.flContainer.setVisibility(View.GONE);
            binding.vp.setCurrentItem(position);
        });

        // A limit of 4 keeps all four pages alive, so the fields stay attached and switching pages
        // does not recreate them.
        binding.vp.setOffscreenPageLimit(4);
        VpAdapter vpAdapter = new VpAdapter(getChildFragmentManager(), fragments, titles);
        binding.vp.setAdapter(vpAdapter);
        // Only onPageSelected does anything; it keeps the tab highlight in step with swipes.
        binding.vp.addOnPageChangeListener(new VpChangeListener());
        binding.vp.setCurrentItem(0);

    }

    @Override
    public void initData() {

    }

    class VpChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            binding.tb.changeStatus(position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    }

    /**
     * 切换到热点新闻
     */
    public void toHot() {
        binding.vp.setCurrentItem(2);
    }

    /**
     * 切换到交易策略
     */
    public void toStrategy() {
        binding.vp.setCurrentItem(1);
    }

    /**
     * 切换到交易策略，并展示对应数据
     */
    public void toStrategyWithPosition(int position) {

        // Page 1 is strategy. The 200 ms delay, posted on the tab bar, runs after the switch;
        // position must be a valid index into Constants.STRATEGY_TYPE_IDS.
        binding.vp.setCurrentItem(1);
        binding.tb.postDelayed(() -> {
            if (strategyFragment != null) {
                strategyFragment.position = position;
                strategyFragment.categoryId = Constants.STRATEGY_TYPE_IDS[position];
                strategyFragment.doAction();
            }
        }, 200);
    }

    /**
     * 切换到热点新闻，并展示对应数据
     */
    public void toHotWithPosition(int position) {
        // Page 2 is hot; position must be a valid index into Constants.HOT_NEW_IDS.
        binding.vp.setCurrentItem(2);
        binding.tb.postDelayed(() -> {
            if (hotFragment != null) {
                hotFragment.position = position;
                hotFragment.catId = Constants.HOT_NEW_IDS[position];
                hotFragment.doAction();
            }
        }, 200);
    }

    public void toTouHang() {
        binding.flContainer.setVisibility(View.VISIBLE);
        // Creates a new TouhangFragment on each call and replaces whatever fl_container held. It
        // is kept outside fragments and tags, and only the tab bar's click listener hides the
        // container again.
        fm.beginTransaction().replace(R.id.fl_container, new TouhangFragment()).commitAllowingStateLoss();
    }

    /**
     * 到财经日历
     */
    public void toCalendarWithPosition(int position) {
        binding.vp.setCurrentItem(3);
        binding.tb.postDelayed(() -> {
            if (calendarFragment != null) {
                // The calendar page interprets the position itself.
                calendarFragment.switchWithPosition(position);
            }
        }, 200);
    }

    /**
     * 切換fragment
     */
    public void switchFragment(int index) {
        // Moves only the pager; the tab bar follows through VpChangeListener.
        binding.vp.setCurrentItem(index);
    }

}
