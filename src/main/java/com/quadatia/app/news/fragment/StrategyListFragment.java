/*
 * Shows a paged list of strategy articles for one id passed in the arguments, with a fixed header,
 * pull-to-refresh and load-more. Pull-to-refresh, the loading view's retry and the first time the
 * fragment becomes visible each load page 1, while load-more raises page and loads the next one.
 * getNewsList uses page and isRefresh to decide whether to replace or append the items, how to
 * report a failure and when paging ends.
 */
package com.quadatia.app.news.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.quadatia.app.R;
import com.quadatia.app.base.BaseFragment;
import com.quadatia.app.databinding.FragmentRvRefreshBinding;
import com.quadatia.app.news.NewsDetailActivity;
import com.quadatia.app.news.adapter.StrategyAdapter;
import com.quadatia.app.view.CustomLoadMoreView;
import com.quadatia.util.ToastUtil;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

public class StrategyListFragment extends BaseFragment {
    private FragmentRvRefreshBinding binding;
    private StrategyAdapter strategyAdapter;
    private NewsDataViewModel newsDataViewModel;
    private String id;
    private int page = 1;
    private boolean isRefresh;

    /**
     * Stores id under the key id; initView reads it back and uses "0" when the key is absent.
     */
    public static StrategyListFragment newInstance(String id) {
        StrategyListFragment fragment = new StrategyListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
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
        id = getArguments().getString("id", "0");
        binding.rv.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        binding.ptr.disableWhenHorizontalMove(true);
        // A pull sets isRefresh, so a failed first page keeps the current content and only shows a
        // toast instead of the error view.
        binding.ptr.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                isRefresh = true;
                page = 1;
                getNewsList();
            }
        });
        // Retry from the error view clears isRefresh, so another failure shows the error view
        // again.
        binding.loadingview.setOnRefreshListener(() -> {
            isRefresh = false;
            page = 1;
            getNewsList();
        });
    }

    @Override
    public void initData() {
        newsDataViewModel = new NewsDataViewModel();
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.header_strategy, null, false);
        strategyAdapter = new StrategyAdapter();
        strategyAdapter.bindToRecyclerView(binding.rv);
        strategyAdapter.addHeaderView(view);
        strategyAdapter.setLoadMoreView(new CustomLoadMoreView());
        strategyAdapter.setOnItemClickListener((adapter, view1, position) -> NewsDetailActivity.startActivityForStrategy(getActivity(), strategyAdapter.getItem(position).getId()));
        // Each load-more asks for the next page, and getNewsList steps page back on failure so the
        // next attempt asks for the same page again.
        strategyAdapter.setOnLoadMoreListener(() -> {
            page++;
            getNewsList();
        });
    }

    @Override
    public void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        getNewsList();
    }

    /**
     * 获取策略列表
     */
    private void getNewsList() {
        // Ten items count as a full page, and fewer end load-more. For example, page 1 with 10
        // items replaces the list and allows more, and page 2 with 4 items appends them and ends
        // paging. An empty first page shows the no-data view, and refreshComplete runs after every
        // answer to close the pull header.
        newsDataViewModel.getNewsList(page + "", id).compose(bindToLifecycle())
                .subscribe(result -> {
                    if (!result.isSuccess()) {
                        if (page == 1 && !isRefresh) {
                            binding.loadingview.showError();
                        } else if (page > 1) {
                            page--;
                            strategyAdapter.loadMoreFail();
                        }
                        ToastUtil.show(result.getMessage());
                    } else {
                        if (page == 1 && result.getValue().size() == 0) {
                            binding.loadingview.showNoData();
                        } else {
                            binding.loadingview.showContent();
                            if (page == 1) {
                                strategyAdapter.replaceData(result.getValue());
                            } else {
                                strategyAdapter.addData(result.getValue());
                            }
                            if (result.getValue().size() < 10) {
                                strategyAdapter.loadMoreEnd();
                            } else {
                                strategyAdapter.loadMoreComplete();
                            }
                        }
                    }
                    binding.ptr.refreshComplete();
                });
    }
}
