/*
 * Loads the video category list and builds one VideoListFragment per category inside a ViewPager
 * linked to a TabLayout. The opening tab is the one whose category id matches the catId extra.
 * Each VideoListFragment uses its own VideoCenterViewModel and keeps its own page counter. It
 * loads page 1 when first visible, appends pages on load-more and starts over on refresh. The
 * LoadingView on both screens switches between error, empty and content states according to each
 * result.
 */
package com.quadatia.app.learning.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;

import com.quadatia.app.R;
import com.quadatia.app.base.BaseActivity;
import com.quadatia.app.base.BaseFragment;
import com.quadatia.app.base.VpAdapter;
import com.quadatia.app.databinding.ActivityInvestLearningBinding;
import com.quadatia.app.databinding.FragmentVideoDataBinding;
import com.quadatia.app.learning.adapter.InvestLearningVideoAdapter;
import com.quadatia.app.learning.fragment.VideoCenterViewModel;
import com.quadatia.app.view.CustomLoadMoreView;
import com.quadatia.entity.VideoCategory;
import com.quadatia.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 投资学堂: one tab of videos per video category. A push action "ui://1/30/{category id}" opens
 * that category's tab.
 */
public class InvestLearningActivity extends BaseActivity {

    private static final String ACTION = "ui://1/30";
    /**
     * Only the push actions are built from these ids; the tabs come from whatever categories the
     * request returns.
     */
    private static final String[] CATEGORY_IDS = {"49", "50", "51", "52", "53"};

    private ActivityInvestLearningBinding binding;
    private VideoCenterViewModel viewModel;

    /**
     * Returns ACTION plus one ACTION + "/" + id entry per category id, six strings in all, the
     * second ending in /49.
     */
    public static List<String> getVideoActions() {
        List<String> actions = new ArrayList<>();
        actions.add(ACTION);
        for (String id : CATEGORY_IDS) {
            actions.add(ACTION + "/" + id);
        }
        return actions;
    }

    public static void startActivityForPush(Context context, String action) {
        Intent intent = new Intent(context, InvestLearningActivity.class);
        // Needed because the context may not be an activity, for example when starting from a
        // push.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("catId", action.substring(action.lastIndexOf('/') + 1));
        context.startActivity(intent);
    }

    @Override
    public void before(Bundle savedInstanceState) {
    }

    @Override
    public void dataBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_invest_learning);
    }

    @Override
    public void initView() {
        // Refresh reruns requestCategory, which relies on the viewModel created in initData.
        binding.loadingview.setOnRefreshListener(this::requestCategory);
    }

    @Override
    public void initData() {
        viewModel = new VideoCenterViewModel();
        requestCategory();
    }

    private void requestCategory() {
        viewModel.getVideoCategory()
                .compose(bindToLifecycle())
                .subscribe(result -> {
                    // A failed result, a null list and an empty list all show the error state.
                    // Refresh then calls requestCategory again.
                    if (!result.isSuccess() || result.getValue() == null || result.getValue().isEmpty()) {
                        binding.loadingview.showError();
                        return;
                    }
                    binding.loadingview.showContent();
                    List<Fragment> fragments = new ArrayList<>();
                    String[] titles = new String[result.getValue().size()];
                    // Stays 0 when no category matches, including when no catId extra was given,
                    // because equals(null) is false.
                    int current = 0;
                    for (int i = 0; i < titles.length; i++) {
                        VideoCategory category = result.getValue().get(i);
                        titles[i] = category.getTitle();
                        fragments.add(VideoListFragment.newInstance(category.getId()));
                        if (category.getId().equals(getIntent().getStringExtra("catId"))) {
                            current = i;
                        }
                    }
                    // A limit equal to the page count keeps every category fragment alive while
                    // the user swipes between tabs.
                    binding.vp.setOffscreenPageLimit(titles.length);
                    binding.vp.setAdapter(new VpAdapter(getSupportFragmentManager(), fragments, titles));
                    // Runs after setAdapter so the tabs are built from the adapter's titles. The
                    // selected page is set last.
                    binding.tab.setupWithViewPager(binding.vp);
                    binding.vp.setCurrentItem(current);
                });
    }

    /**
     * One category's videos, 10 a page, two to a row.
     */
    public static class VideoListFragment extends BaseFragment {

        private FragmentVideoDataBinding binding;
        private InvestLearningVideoAdapter adapter;
        private VideoCenterViewModel viewModel;
        private String catId;
        /**
         * The page last requested. The first load uses 1, refresh resets it to 1, and load-more
         * increments it before asking.
         */
        private int page = 1;

        public static VideoListFragment newInstance(String catId) {
            VideoListFragment fragment = new VideoListFragment();
            Bundle bundle = new Bundle();
            bundle.putString("catId", catId);
            fragment.setArguments(bundle);
            return fragment;
        }

        @Override
        public ViewDataBinding dataBinding(LayoutInflater inflater, ViewGroup container) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_video_data, container, false);
            return binding;
        }

        @Override
        public void initView() {
            // initData passes catId to the adapter, so it depends on this read having happened
            // first.
            catId = getArguments().getString("catId");
            binding.rv.setLayoutManager(new GridLayoutManager(getActivity(), 2));
            binding.loadingview.setOnRefreshListener(() -> {
                page = 1;
                getVideoList();
            });
        }

        @Override
        public void initData() {
            viewModel = new VideoCenterViewModel();
            adapter = new InvestLearningVideoAdapter(catId);
            adapter.bindToRecyclerView(binding.rv);
            adapter.setLoadMoreView(new CustomLoadMoreView());
            // page advances before the request, so the response is appended instead of replacing
            // the list.
            adapter.setOnLoadMoreListener(() -> {
                page++;
                getVideoList();
            });
        }

        @Override
        public void onFragmentFirstVisible() {
            // The first page is fetched only when the fragment first becomes visible, not when it
            // is created.
            getVideoList();
        }

        private void getVideoList() {
            viewModel.getVideoCenterList(page + "", catId)
                    .compose(bindToLifecycle())
                    .subscribe(result -> {
                        if (!result.isSuccess()) {
                            // Only a failed first page swaps the screen to the error state. A
                            // later failure keeps the list that is already loaded, and both cases
                            // show the message.
                            if (page == 1) {
                                binding.loadingview.showError();
                            }
                            ToastUtil.show(result.getMessage());
                            return;
                        }
                        // An empty first page shows the no-data state. An empty later page falls
                        // through, appends nothing, and ends load-more because 0 is under 10.
                        if (page == 1 && result.getValue().isEmpty()) {
                            binding.loadingview.showNoData();
                            return;
                        }
                        binding.loadingview.showContent();
                        if (page == 1) {
                            adapter.replaceData(result.getValue());
                        } else {
                            adapter.addData(result.getValue());
                        }
                        // Ten is the page size. Ten items on page 1 leave load-more open for page
                        // 2, while four items on page 2 end it.
                        if (result.getValue().size() < 10) {
                            adapter.loadMoreEnd();
                        } else {
                            adapter.loadMoreComplete();
                        }
                    });
        }
    }
}
