/*
 * Screen that lists activities from HomeViewModel in a vertical RecyclerView. The BaseActivity
 * hooks set the content binding, attach an ActivityAdapter to binding.rv, then create the view
 * model and request the list. initView needs binding from dataBinding, and requestActivities needs
 * the adapter from initView. An analytics event is also logged when data loading starts.
 */
package com.quadatia.app.home.activity;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quadatia.app.R;
import com.quadatia.app.base.BaseActivity;
import com.quadatia.app.databinding.ActivityActivitiesBinding;
import com.quadatia.app.home.adapter.ActivityAdapter;
import com.quadatia.app.home.fragment.HomeViewModel;
import com.quadatia.util.MobclickAgentUtil;

public class ActivitiesActivity extends BaseActivity {

    private ActivityActivitiesBinding binding;
    private ActivityAdapter activityAdapter;
    private HomeViewModel homeViewModel;

    @Override
    public void before(Bundle bundle) {

    }

    @Override
    public void dataBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_activities);
    }

    @Override
    public void initView() {
        // binding must already be set by dataBinding; otherwise binding.rv throws a
        // NullPointerException here.
        binding.rv.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        activityAdapter = new ActivityAdapter();
        activityAdapter.bindToRecyclerView(binding.rv);
    }

    @Override
    public void initData() {
        // The view model is created directly each time, so its state does not outlive this
        // activity instance.
        homeViewModel = new HomeViewModel();
        requestActivities();
        MobclickAgentUtil.onEvent(this, "80010");
    }

    private void requestActivities() {
        // bindToLifecycle ties the subscription to this activity's lifecycle. Only success results
        // with a non-null, non-empty list replace the adapter data, so failures and empty results
        // keep the rows already shown.
        homeViewModel.getActivities().compose(bindToLifecycle()).subscribe(result -> {
            if (result.isSuccess()) {
                if (result.getValue() != null) {
                    if (result.getValue().size() > 0) {
                        activityAdapter.replaceData(result.getValue());
                    }
                }
            }
        });
    }
}
