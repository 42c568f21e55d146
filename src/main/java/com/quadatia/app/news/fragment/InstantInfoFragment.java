/*
 * Loads flash news pages from InstantInfoViewModel into InstantAdapter. Pull-to-refresh, the
 * loading view's retry and a 30-second timer each set page to 1 and call getInstantInfo, while
 * load-more increments page. The timer starts in initData and lives as long as the fragment's
 * lifecycle binding. It only loads while canRefresh, which is driven by visibility changes, is
 * true. onError keeps page in step with what is shown when a request fails.
 */
package com.quadatia.app.news.fragment;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quadatia.app.R;
import com.quadatia.app.base.BaseFragment;
import com.quadatia.app.databinding.FragmentRvRefreshBinding;
import com.quadatia.app.view.CustomLoadMoreView;
import com.quadatia.entity.InstantInfo;
import com.quadatia.util.DateUtil;
import com.quadatia.util.ToastUtil;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import io.reactivex.Flowable;

import java.util.concurrent.TimeUnit;

/**
 * 快讯: flash news, 20 a page, newest first. While canRefresh is set (the page is shown) the first
 * page is reloaded every 30 seconds.
 */
public class InstantInfoFragment extends BaseFragment {

    private FragmentRvRefreshBinding binding;
    private InstantInfoViewModel viewModel;
    private InstantAdapter adapter;
    private int page = 1;
    /**
     * Written only by onFragmentVisibleChange; false until the fragment first becomes visible, so
     * the timer does nothing before then.
     */
    boolean canRefresh;

    @Override
    public ViewDataBinding dataBinding(LayoutInflater inflater, ViewGroup container) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_rv_refresh, container, false);
        return binding;
    }

    @Override
    public void initView() {
        binding.rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.ptr.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                page = 1;
                getInstantInfo();
            }
        });
        binding.loadingview.setOnRefreshListener(() -> {
            page = 1;
            getInstantInfo();
        });
    }

    @Override
    public void initData() {
        viewModel = new InstantInfoViewModel();
        // Built here rather than in initView because binding.rv already exists once initView has
        // run.
        adapter = new InstantAdapter();
        adapter.bindToRecyclerView(binding.rv);
        adapter.setLoadMoreView(new CustomLoadMoreView());
        adapter.setOnLoadMoreListener(() -> {
            page++;
            getInstantInfo();
        });
        // The first page loads at once, without waiting for the fragment to become visible.
        getInstantInfo();
        // Flowable.interval emits on RxJava's computation scheduler, so the reload is posted to
        // the RecyclerView to run on the main thread.
        Flowable.interval(30, TimeUnit.SECONDS)
                .compose(bindToLifecycle())
                .subscribe(tick -> {
                    if (canRefresh) {
                        binding.rv.post(() -> {
                            page = 1;
                            getInstantInfo();
                        });
                    }
                });
    }

    @Override
    public void onFragmentVisibleChange(boolean isVisible) {
        canRefresh = isVisible;
    }

    private void getInstantInfo() {
        viewModel.getInstantInfo(page)
                .compose(bindToLifecycle())
                .subscribe(info -> {
                    // Ends the pull-to-refresh animation on every answer, good or bad.
                    binding.ptr.refreshComplete();
                    if (!info.isSuccess() || info.getValue() == null || info.getValue().getResultList() == null) {
                        onError();
                        return;
                    }
                    // An empty page after the first one falls through: nothing is appended, and a
                    // size of 0 below 20 ends load-more.
                    if (page == 1 && info.getValue().getResultList().isEmpty()) {
                        binding.loadingview.showNoData();
                        return;
                    }
                    binding.loadingview.showContent();
                    if (page == 1) {
                        adapter.replaceData(info.getValue().getResultList());
                    } else {
                        adapter.addData(info.getValue().getResultList());
                    }
                    if (info.getValue().getResultList().size() < 20) {
                        adapter.loadMoreEnd();
                    } else {
                        adapter.loadMoreComplete();
                    }
                }, throwable -> {
                    binding.ptr.refreshComplete();
                    onError();
                    ToastUtil.show(throwable.getMessage());
                });
    }

    /**
     * On page 1 the error view appears only if nothing is listed, so a failed timed refresh keeps
     * the old items. On a later page, page is stepped back, for example from 3 to 2. The next
     * load-more then asks for page 3 again, and loadMoreComplete re-enables it.
     */
    private void onError() {
        if (page == 1) {
            if (adapter.getData().isEmpty()) {
                binding.loadingview.showError();
            }
        } else {
            page--;
            adapter.loadMoreComplete();
        }
    }

    /**
     * Publication times come in UTC and show as UTC+8 "HH:mm".
     */
    static class InstantAdapter extends BaseQuickAdapter<InstantInfo.ValueDTO.ResultListDTO, BaseViewHolder> {

        InstantAdapter() {
            super(R.layout.item_instant_info, null);
        }

        @Override
        protected void convert(BaseViewHolder helper, InstantInfo.ValueDTO.ResultListDTO item) {
            // The ISO "T" becomes a space before 8 hours are added.
            String time = DateUtil.addHour(item.getPublicationDate().replace("T", " "), 8);
            // Characters 11 to 15 are the HH:mm after a "yyyy-MM-dd " prefix; a shorter result
            // blanks the time instead of throwing.
            helper.setText(R.id.tv_time, time.length() < 16 ? "" : time.substring(11, 16));
            helper.setText(R.id.tv_title, item.getTitle());
        }
    }
}
