/*
 * Builds a tab strip over a pager with one child page per id in Constants.NEW_IDS, labelled by six
 * string resources given to VpAdapter in the same order as the pages. titles are read in initView,
 * because getString needs the fragment to be attached to its context.
 */
package com.quadatia.app.news.fragment;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.quadatia.app.R;
import com.quadatia.app.base.BaseFragment;
import com.quadatia.app.base.Constants;
import com.quadatia.app.base.VpAdapter;
import com.quadatia.app.databinding.FragmentInvestLearningTabBinding;

import java.util.ArrayList;
import java.util.List;

public class NewsDataTabFragment extends BaseFragment {
    private FragmentInvestLearningTabBinding binding;

    // 需在Fragment关联Context后才能读取字符串资源
    private String[] titles;
    private String[] ids = Constants.NEW_IDS;

    @Override
    public ViewDataBinding dataBinding(LayoutInflater inflater, ViewGroup container) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_invest_learning_tab, container, false);
        return binding;
    }

    @Override
    public void initView() {
        titles = new String[]{
                getString(R.string.news_tab1),
                getString(R.string.news_tab2),
                getString(R.string.news_tab3),
                getString(R.string.news_tab4),
                getString(R.string.news_tab5),
                getString(R.string.news_tab6)};
        // A limit of 10 keeps up to ten pages on each side alive, so once loaded these pages are
        // not recreated when the user switches tabs.
        binding.vp.setOffscreenPageLimit(10);
        List<Fragment> fragments = new ArrayList<>();
        for (String id :
                ids) {
            // The id "87" gets a StrategyListFragment; every other id gets a NewsDataFragment.
            if (id.equals("87")) {
                fragments.add(StrategyListFragment.newInstance(id));
            } else {
                fragments.add(NewsDataFragment.newInstance(id));
            }
        }

        VpAdapter vpAdapter = new VpAdapter(getChildFragmentManager(), fragments, titles);
        binding.vp.setAdapter(vpAdapter);
        // Links the tab strip and the pager so that selecting in either one moves the other.
        binding.tab.setupWithViewPager(binding.vp);
    }

    @Override
    public void initData() {
    }
}
