/*
 * Loads a paged list of announcements from NewsDataViewModel into a RecyclerView, with the second
 * request argument fixed to "79". Pull-to-refresh and the loading view's retry both reset the page
 * to 1, while the adapter's load-more listener moves to the next page. All three go through
 * getNewsList, which is the single place that reads the shared page counter. Its result handler
 * picks no-data, error or content states and decides whether more pages may follow.
 */
package com.quadatia.app.mine.activity;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quadatia.app.R;
import com.quadatia.app.base.BaseActivity;
import com.quadatia.app.databinding.ActivityAnnouncementBinding;
import com.quadatia.app.mine.adapter.AnnouncementAdapter;
import com.quadatia.app.news.fragment.NewsDataViewModel;
import com.quadatia.util.ToastUtil;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

public class AnnouncementActivity extends BaseActivity{

    private ActivityAnnouncementBinding binding;
    private NewsDataViewModel newsDataViewModel;
    private AnnouncementAdapter adapter;
    /**
     * A 1-based page counter shared by refresh, retry, load-more and the result handler, which
     * rolls it back after a failed later page.
     */
    private int page = 1;
    @Override
    public void dataBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_announcement);
    }

    @Override
    public void initView() {
        binding.rv.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));

        binding.ptr.disableWhenHorizontalMove(true);
        binding.ptr.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                page = 1;
                getNewsList();
            }
        });

        binding.loadingview.setOnRefreshListener(() ->{

            page = 1;
            getNewsList();

        });
    }

    @Override
    public void initData() {
        newsDataViewModel =  new NewsDataViewModel();
        adapter = new AnnouncementAdapter();
        adapter.bindToRecyclerView(binding.rv);
        adapter.setOnLoadMoreListener(() -> {
            page = page +1;
            getNewsList();
        });
        getNewsList();
    }

    private void getNewsList(){
        // bindToLifecycle ties the subscription to this activity's lifecycle, so a late response
        // does not touch views after the screen ends.
        newsDataViewModel.getNewsList(page+"","79").compose(bindToLifecycle())
                .subscribe(result -> {
                    if (result.isSuccess()){
                        // The no-data state is used only for page 1; an empty later page is
                        // appended instead and, having fewer than 20 items, ends load-more.
                        if (page == 1 && (result.getValue() == null || result.getValue().size() == 0)){
                            binding.loadingview.showNoData();
                        }else {
                            binding.loadingview.showContent();

                            if (page == 1){
                                adapter.replaceData(result.getValue());
                            }else {
                                adapter.addData(result.getValue());
                            }

                            // A full page is treated as 20 items: 20 items calls loadMoreComplete
                            // and lets another page load, while 7 items calls loadMoreEnd.
                            if (result.getValue().size() < 20){
                                adapter.loadMoreEnd();
                            }else {
                                adapter.loadMoreComplete();
                            }
                        }

                    }else {
                        // A failure on a later page keeps the loaded list, shows the toast and
                        // ends loading more; a refresh asks for that page again.
                        if (page == 1){
                            binding.loadingview.showError();
                        }else {
                            // Rolling back keeps page equal to the last page actually shown; for
                            // example, a failure on page 3 leaves page at 2.
                            page = page - 1;
                            adapter.loadMoreEnd();
                        }
                        ToastUtil.show(result.getMessage());
                    }
                    // Runs for every result, so the pull indicator stops whether the request came
                    // from a pull, a retry or load-more.
                    binding.ptr.refreshComplete();

                });
    }

    @Override
    public void before(Bundle bundle) {

    }
}
