/*
 * Hosts three child pages (strategy, touhang, hot) in one container and shows one at a time by
 * hiding the others rather than replacing them. before() sets fm and, on recreation, looks up
 * pages the child manager already holds by tag. initView, which needs fm from before(), fills the
 * list with those instances or new ones and shows page 0. switchFragment is the one path for
 * changing pages: it recolors the tab headers, hides every page, adds the target under its tag if
 * it is not yet attached, and shows it.
 */
package com.quadatia.app.news.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.quadatia.app.R;
import com.quadatia.app.base.BaseFragment;
import com.quadatia.app.base.Constants;
import com.quadatia.app.databinding.FragmentNews2TabBinding;
import com.quadatia.util.MobclickAgentUtil;

import java.util.ArrayList;
import java.util.List;

public class News2TabFragment extends BaseFragment {

    /**
     * Indices must line up with tags and with the numbers used by onClick and the ...WithPosition
     * methods: 0 strategy, 1 touhang, 2 hot.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private FragmentManager fm;
    private FragmentNews2TabBinding binding;
    private StrategyFragment strategyFragment;
    private TouhangFragment touhangFragment;
    private HotFragment hotFragment;

    /**
     * Keys under which the pages are added to the child manager; before() uses the same keys so
     * restored instances are reused instead of duplicated.
     */
    private String[] tags = {
            "StrategyFragment",
            "TouhangFragment",
            "HotFragment",
    };

    @Override
    public ViewDataBinding dataBinding(LayoutInflater inflater, ViewGroup container) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_news_2_tab, container, false);
        binding.setContext(this);
        return binding;
    }

    @Override
    public void before(Bundle savedInstanceState) {
        fm = getChildFragmentManager();
        // Only a recreated fragment can find tagged pages; a null lookup leaves the field null and
        // initView creates a fresh page.
        if (savedInstanceState != null) {
            strategyFragment = (StrategyFragment) fm.findFragmentByTag(tags[0]);
            touhangFragment = (TouhangFragment) fm.findFragmentByTag(tags[1]);
            hotFragment = (HotFragment) fm.findFragmentByTag(tags[2]);
        }
    }

    @Override
    public void initView() {
        // The order of these adds fixes the indices 0, 1 and 2.
        fragments.add(strategyFragment == null ? new StrategyFragment() : strategyFragment);
        fragments.add(touhangFragment == null ? new TouhangFragment() : touhangFragment);
        fragments.add(hotFragment == null ? new HotFragment() : hotFragment);
        // 默认显示第一个页面
        switchFragment(0);
    }

    @Override
    public void initData() {

    }

    /**
     * 通过点击，切换对应fragment
     */
    public void onClick(View view) {
        // Any exception from switching or event reporting is printed and swallowed, so a tap never
        // crashes the screen.
        try {
            switch (view.getId()) {
                case R.id.ll_strategy:
                    switchFragment(0);
                    break;
                case R.id.ll_touhang:
                    switchFragment(1);
                    // Only the touhang and hot tabs report an analytics event; the strategy tab
                    // does not.
                    MobclickAgentUtil.onEvent(getActivity(), "80021");
                    break;
                case R.id.ll_hot:
                    switchFragment(2);
                    MobclickAgentUtil.onEvent(getActivity(), "80022");
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 显示隐藏Fragment
     */
    public void switchFragment(int position) {
        changeStatus(position);
        FragmentTransaction ft = fm.beginTransaction();
        // Hiding every page, the target included, and then showing the target leaves exactly one
        // page visible whatever the previous state was.
        for (Fragment fragment : fragments) {
            ft.hide(fragment);
        }

        Fragment fragment = fragments.get(position);
        // Adds a page only once. A page that is already attached, or one the manager restored
        // under its tag, is only shown. Example: after recreation "TouhangFragment" is found, so
        // switchFragment(1) skips the add.
        if (!fragment.isAdded() && null == fm.findFragmentByTag(tags[position])) {
            ft.add(R.id.fl_container, fragment, tags[position]);
        }
        ft.show(fragment);

        // Also commits after the state is saved instead of throwing; a switch made then may be
        // lost on restore.
        ft.commitAllowingStateLoss();
    }

    /**
     * Only 0 and 1 are tested, so any other index, even one out of range, highlights hot. The
     * selected tab gets colorPrimary text and a visible underline; the others get f6 text and an
     * INVISIBLE underline, which still takes up its layout space.
     */
    private void changeStatus(int index) {
        if (index == 0) {
            binding.tvStrategy.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorPrimary));
            binding.tvTouhang.setTextColor(ContextCompat.getColor(getActivity(), R.color.f6));
            binding.tvHot.setTextColor(ContextCompat.getColor(getActivity(), R.color.f6));

            binding.viewStrategy.setVisibility(View.VISIBLE);
            binding.viewTouhang.setVisibility(View.INVISIBLE);
            binding.viewHot.setVisibility(View.INVISIBLE);
        } else if (index == 1) {
            binding.tvTouhang.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorPrimary));
            binding.tvHot.setTextColor(ContextCompat.getColor(getActivity(), R.color.f6));
            binding.tvStrategy.setTextColor(ContextCompat.getColor(getActivity(), R.color.f6));

            binding.viewTouhang.setVisibility(View.VISIBLE);
            binding.viewHot.setVisibility(View.INVISIBLE);
            binding.viewStrategy.setVisibility(View.INVISIBLE);
        } else {
            binding.tvHot.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorPrimary));
            binding.tvTouhang.setTextColor(ContextCompat.getColor(getActivity(), R.color.f6));
            binding.tvStrategy.setTextColor(ContextCompat.getColor(getActivity(), R.color.f6));

            binding.viewHot.setVisibility(View.VISIBLE);
            binding.viewTouhang.setVisibility(View.INVISIBLE);
            binding.viewStrategy.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 切换到交易策略，并展示对应数据
     */
    public void switchStrategyWithPosition(int position) {
        // Reads the page from the list and not from the field, so it also works when
        // strategyFragment stayed null and initView created a new instance.
        StrategyFragment fragment = (StrategyFragment) fragments.get(0);
        switchFragment(0);
        // The transaction commits asynchronously, so the 200 ms delay lets the page attach before
        // position is set and doAction runs. position must be a valid index into
        // Constants.STRATEGY_TYPE_IDS.
        binding.tvStrategy.postDelayed(() -> {
            if (fragment != null) {
                fragment.position = position;
                fragment.categoryId = Constants.STRATEGY_TYPE_IDS[position];
                fragment.doAction();
            }
        }, 200);
    }

    /**
     * 切换到热点新闻，并展示对应数据
     */
    public void switchHotWithPosition(int position) {
        HotFragment fragment = (HotFragment) fragments.get(2);
        switchFragment(2);
        // Same 200 ms delay, posted on the strategy title view; position must be a valid index
        // into Constants.HOT_NEW_IDS.
        binding.tvStrategy.postDelayed(() -> {
            if (fragment != null) {
                fragment.position = position;
                fragment.catId = Constants.HOT_NEW_IDS[position];
                fragment.doAction();
            }
        }, 200);
    }

}
