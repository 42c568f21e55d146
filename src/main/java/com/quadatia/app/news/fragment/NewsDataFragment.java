/*
 * Shows one news category as a paged article list, with a horizontal strip of videos as the list
 * header. Pull-to-refresh and the loading view's retry both reset to page 1 and reload both lists.
 * Load-more raises page and reloads only the articles. The first fetch waits until the fragment
 * first becomes visible. The shared fields page and isRefresh decide whether a result replaces or
 * appends the data, and whether a failure shows the error screen.
 */
package com.quadatia.app.news.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quadatia.app.R;
import com.quadatia.app.base.BaseFragment;
import com.quadatia.app.databinding.FragmentRvRefreshBinding;
import com.quadatia.app.learning.adapter.InvestLearningVideoAdapter;
import com.quadatia.app.news.NewsDetailActivity;
import com.quadatia.app.news.adapter.ArticleAdapter;
import com.quadatia.app.view.CustomLoadMoreView;
import com.quadatia.util.MobclickAgentUtil;
import com.quadatia.util.ToastUtil;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.Collections;
import java.util.HashMap;

public class NewsDataFragment extends BaseFragment {

    private NewsDataViewModel newsDataViewModel;
    private FragmentRvRefreshBinding binding;
    private ArticleAdapter articleAdapter;
    private InvestLearningVideoAdapter videoAdapter;
    private String catId;
    private String videoId;
    private int page = 1;
    private boolean isRefresh;

    /**
     * Without a videoId argument, initView falls back to "0" for it.
     */
    public static NewsDataFragment newInstance(String id) {
        NewsDataFragment fragment = new NewsDataFragment();
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        fragment.setArguments(bundle);
        return fragment;
    }

    public static NewsDataFragment newInstance(String id, String videoId) {
        NewsDataFragment fragment = new NewsDataFragment();
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        bundle.putString("videoId",videoId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public ViewDataBinding dataBinding(LayoutInflater inflater, ViewGroup container) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_rv_refresh, container, false);
        return binding;
    }

    @Override
    public void initView() {
        // Assumes arguments exist, which holds for instances built by newInstance.
        catId = getArguments().getString("id", "0");
        videoId = getArguments().getString("videoId","0");
        binding.rv.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        // Stops horizontal swipes from starting a pull-to-refresh.
        binding.ptr.disableWhenHorizontalMove(true);
        binding.ptr.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // isRefresh marks a pull; if page 1 then fails, the error screen is skipped and
                // the current content stays.
                isRefresh = true;
                page = 1;
                getNewsList();
                getVideoList();
            }
        });

        binding.loadingview.setOnRefreshListener(() -> {
            // A retry clears isRefresh so that another first-page failure shows the error screen
            // again.
            isRefresh = false;
            page = 1;
            getNewsList();
            getVideoList();
        });

        HashMap<String, String> map = new HashMap<>();
        map.put("catid", catId);
        MobclickAgentUtil.onEvent(getActivity(), "40002", map);
    }

    @Override
    public void initData() {
        // A plain constructor call is enough, because the view model injects its own repositories.
        newsDataViewModel = new NewsDataViewModel();

        View headView = LayoutInflater.from(getActivity()).inflate(R.layout.header_invest_learning, null, false);
        RecyclerView headRv = headView.findViewById(R.id.rv);
        headRv.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
        videoAdapter = new InvestLearningVideoAdapter(videoId);
        videoAdapter.bindToRecyclerView(headRv);

        articleAdapter = new ArticleAdapter();
        // Articles fill the main list; the video strip built above is attached as its header.
        articleAdapter.bindToRecyclerView(binding.rv);
        articleAdapter.addHeaderView(headView);
        articleAdapter.setLoadMoreView(new CustomLoadMoreView());
        articleAdapter.setOnItemClickListener((adapter, view, position) -> {
            NewsDetailActivity.startActivity(getActivity(), articleAdapter.getItem(position).getId());
        });
        articleAdapter.setOnLoadMoreListener(() -> {
            // page rises before the request; getNewsList lowers it again on failure, so the next
            // load-more asks for the same page.
            page++;
            getNewsList();
        });
    }

    @Override
    public void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        getNewsList();
        getVideoList();
    }

    private void getNewsList() {
        newsDataViewModel.getNewsList(page + "", catId)
                .compose(bindToLifecycle())
                .subscribe(result -> {
                    if (result.isSuccess()) {
                        // Only an empty first page counts as no data; an empty later page falls
                        // through to loadMoreEnd.
                        if (page == 1 && result.getValue().size() == 0) {
                            binding.loadingview.showNoData();
                        } else {
                            binding.loadingview.showContent();
                            if (page == 1) {
                                // Page 1 replaces the list, so a refresh drops earlier pages;
                                // later pages append.
                                articleAdapter.replaceData(result.getValue());
                            } else {
                                articleAdapter.addData(result.getValue());
                            }
                            // A page with fewer than 10 items ends paging. Example: 7 items calls
                            // loadMoreEnd; 20 items calls loadMoreComplete and allows another
                            // load.
                            if (result.getValue().size() < 10) {
                                articleAdapter.loadMoreEnd();
                            } else {
                                articleAdapter.loadMoreComplete();
                            }
                        }
                    } else {
                        if (page == 1) {
                            if (!isRefresh) {
                                binding.loadingview.showError();
                            }
                        } else {
                            // Undoes the increment from load-more. Example: page 3 fails, page
                            // goes back to 2, and the next load-more asks for 3 again.
                            page--;
                            articleAdapter.loadMoreFail();
                        }
                        ToastUtil.show(result.getMessage());
                    }

                    // Runs on success and on failure, so the pull header always closes.
                    binding.ptr.refreshComplete();
                });
    }

    private void getVideoList() {
        // Always asks for page "1"; the strip never pages.
        newsDataViewModel.getVideoList("1", videoId)
                .compose(bindToLifecycle())
                .subscribe(result -> {
                    if (result.isSuccess()) {
                        // An empty result keeps the videos already shown, and a failed one is
                        // ignored without a message.
                        if (result.getValue().size() == 0) {
                            return;
                        }
                        // Reverses the list in place, so the strip shows the server's order
                        // backwards.
                        Collections.reverse(result.getValue());
                        videoAdapter.replaceData(result.getValue());
                    }
                });
    }
}
