/*
 * Shows a banner carousel and a four-tab bar as the list header above a paged list of hot
 * articles. Pull-to-refresh reloads the banner and the first page. A tab click switches catId and
 * reloads through doAction. Load-more requests the next page. getNewsList remembers the category
 * it asked for and drops any answer for a tab that is no longer selected. Every request uses
 * newsDataViewModel, so initData must run before the first request. Banner autoplay follows the
 * fragment's visibility.
 */
package com.quadatia.app.news.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.quadatia.app.R;
import com.quadatia.app.base.BaseFragment;
import com.quadatia.app.base.Constants;
import com.quadatia.app.base.H5Activity;
import com.quadatia.app.databinding.FragmentRvRefreshBinding;
import com.quadatia.app.news.NewsDetailActivity;
import com.quadatia.app.news.adapter.ArticleAdapter;
import com.quadatia.app.view.CustomLoadMoreView;
import com.quadatia.app.view.TabBar;
import com.quadatia.entity.Banner;
import com.quadatia.util.BannerImageLoader;
import com.quadatia.util.ToastUtil;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 热点: the hot banner above four tabs of hot news (Constants.HOT_NEW_IDS), 20 a page.
 */
public class HotFragment extends BaseFragment {

    /**
     * Set in dataBinding and read by every other method, so dataBinding must run before initView
     * and any request.
     */
    private FragmentRvRefreshBinding binding;
    private NewsDataViewModel newsDataViewModel;
    private ArticleAdapter adapter;
    private com.youth.banner.Banner banner;
    private TabBar tb;
    /**
     * Last banner list that loaded; the click handler indexes it by slide position, in the same
     * order as the images handed to the carousel.
     */
    private List<Banner> banners;
    /**
     * One-based page of the latest list request. Refresh and tab changes set it to 1 and load-more
     * increments it. getNewsList replaces the list for page 1 and appends for any later page.
     */
    private int page = 1;
    /**
     * Selected tab index and its category id; the tab handler always changes both together,
     * starting at tab 0.
     */
    int position = 0;
    String catId = Constants.HOT_NEW_IDS[0];

    @Override
    public ViewDataBinding dataBinding(LayoutInflater inflater, ViewGroup container) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_rv_refresh, container, false);
        return binding;
    }

    @Override
    public void initView() {
        binding.rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Keeps a horizontal swipe, such as one across the banner, from starting a
        // pull-to-refresh.
        binding.ptr.disableWhenHorizontalMove(true);
        binding.ptr.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Page 1 makes getNewsList replace the list instead of appending to it.
                page = 1;
                getBanner();
                getNewsList();
            }
        });
        // Retry from the loading view reloads only the current tab's list; the banner is reloaded
        // on pull-to-refresh, not here.
        binding.loadingview.setOnRefreshListener(this::doAction);
        // Added below as the adapter's header, so the banner and tabs scroll with the articles.
        View header = LayoutInflater.from(getActivity()).inflate(R.layout.header_hot, null, false);
        banner = header.findViewById(R.id.banner);
        banner.setImageLoader(new BannerImageLoader());
        // Milliseconds between automatic slides.
        banner.setDelayTime(3000);
        banner.setOnBannerListener(i -> H5Activity.startActivity(getActivity(), banners.get(i).getName(), banners.get(i).getClickurl()));
        tb = header.findViewById(R.id.tb);
        tb.setTitles(getString(R.string.hot_tab1), getString(R.string.hot_tab2), getString(R.string.hot_tab3), getString(R.string.hot_tab4));
        // i must be a valid index into Constants.HOT_NEW_IDS; the bar has four titles.
        tb.setOnItemClickListener(i -> {
            position = i;
            catId = Constants.HOT_NEW_IDS[i];
            doAction();
        });
        adapter = new ArticleAdapter();
        adapter.bindToRecyclerView(binding.rv);
        adapter.addHeaderView(header);
        adapter.setLoadMoreView(new CustomLoadMoreView());
        adapter.setOnItemClickListener((a, view, i) -> NewsDetailActivity.startActivityForStrategy(getActivity(), adapter.getItem(i).getId()));
        adapter.setOnLoadMoreListener(() -> {
            // Advances the page so getNewsList appends the next 20 items.
            page++;
            getNewsList();
        });
    }

    @Override
    public void initData() {
        newsDataViewModel = new NewsDataViewModel();
    }

    @Override
    public void onFragmentFirstVisible() {
        getBanner();
        doAction();
    }

    @Override
    public void onFragmentVisibleChange(boolean isVisible) {
        if (isVisible) {
            banner.startAutoPlay();
        } else {
            banner.stopAutoPlay();
        }
    }

    /**
     * Shows the tab of position and loads the first page of catId.
     */
    public void doAction() {
        tb.changeStatus(position);
        page = 1;
        binding.loadingview.showLoading();
        getNewsList();
    }

    private void getBanner() {
        // On failure or a null value, the previous banners and images stay on screen.
        newsDataViewModel.getBanner()
                .compose(bindToLifecycle())
                .subscribe(result -> {
                    if (result.isSuccess() && result.getValue() != null) {
                        banners = result.getValue();
                        List<String> images = new ArrayList<>();
                        for (Banner b : banners) {
                            images.add(b.getImgurl());
                        }
                        banner.setImages(images);
                        banner.start();
                    }
                });
    }

    private void getNewsList() {
        // Captured before the request so the response can be matched to the tab that asked for it.
        String cat = catId;
        newsDataViewModel.getNewsList(page + "", cat)
                .compose(bindToLifecycle())
                .subscribe(result -> {
                    // Runs for every response, including dropped ones, so the pull-to-refresh
                    // animation always ends.
                    binding.ptr.refreshComplete();
                    // Example: tab 0's request is still pending when tab 1 is tapped. catId
                    // becomes HOT_NEW_IDS[1], so tab 0's late answer returns here and leaves tab
                    // 1's list alone.
                    if (!cat.equals(catId)) {
                        return;
                    }
                    if (!result.isSuccess()) {
                        // Only a failed first page swaps in the error view; a failed later page
                        // keeps the items already shown and shows just the toast.
                        if (page == 1) {
                            binding.loadingview.showError();
                        }
                        ToastUtil.show(result.getMessage());
                        return;
                    }
                    binding.loadingview.showContent();
                    if (page == 1) {
                        adapter.replaceData(result.getValue());
                    } else {
                        adapter.addData(result.getValue());
                    }
                    // A short page ends paging. For example, 13 items calls loadMoreEnd and stops
                    // further loads, while exactly 20 calls loadMoreComplete so another page can
                    // be requested.
                    if (result.getValue().size() < 20) {
                        adapter.loadMoreEnd();
                    } else {
                        adapter.loadMoreComplete();
                    }
                });
    }
}
