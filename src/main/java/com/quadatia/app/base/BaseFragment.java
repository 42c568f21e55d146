/*
 * Turns the fragment's lifecycle, its show and hide calls and its pager hint into one visibility
 * state. onResume, onPause, onHiddenChanged and setUserVisibleHint each work out whether the
 * fragment is now seen and pass that to changeVisible. changeVisible drops repeated values and any
 * call made before the view exists.
 */
package com.quadatia.app.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.trello.rxlifecycle2.components.support.RxFragment;

import org.greenrobot.eventbus.EventBus;

/**
 * Every tab and page: onCreateView takes the view from dataBinding(), then calls
 * before(savedInstanceState), initView() and initData(). onFragmentVisibleChange reports when the
 * fragment is shown or hidden (by show/hide or as a pager page), onFragmentFirstVisible the first
 * time it is shown.
 */
public abstract class BaseFragment extends RxFragment {

    protected View rootView;
    public ProgressUtil progressUtil;
    /**
     * Cleared the first time visible is reported and never set back, so onFragmentFirstVisible
     * runs once per instance.
     */
    private boolean mFirstVisible = true;
    private boolean mVisible;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // rootView is assigned before anything else because changeVisible ignores every call until
        // then; a pager hint sent before creation is picked up by onResume instead.
        rootView = dataBinding(inflater, container).getRoot();
        progressUtil = new ProgressUtil(getActivity());
        before(savedInstanceState);
        initView();
        initData();
        return rootView;
    }

    public abstract ViewDataBinding dataBinding(LayoutInflater inflater, ViewGroup container);

    public void before(Bundle savedInstanceState) {
    }

    public abstract void initView();

    public abstract void initData();

    @Override
    public void onResume() {
        super.onResume();
        // Outside a pager the hint keeps its default of true, so only the hidden state decides.
        changeVisible(!isHidden() && getUserVisibleHint());
    }

    @Override
    public void onPause() {
        super.onPause();
        changeVisible(false);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        changeVisible(!hidden && isResumed() && getUserVisibleHint());
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        changeVisible(isVisibleToUser && isResumed() && !isHidden());
    }

    private void changeVisible(boolean visible) {
        // Example: onResume reports true, then setUserVisibleHint(true) computes true again and
        // returns here, so listeners see only one change.
        if (rootView == null || visible == mVisible) {
            return;
        }
        mVisible = visible;
        // First-visible fires before the visible change, so a subclass can load data there and
        // then react to being shown.
        if (visible && mFirstVisible) {
            mFirstVisible = false;
            onFragmentFirstVisible();
        }
        onFragmentVisibleChange(visible);
    }

    public void onFragmentVisibleChange(boolean isVisible) {
    }

    public void onFragmentFirstVisible() {
    }

    public void startActivity(Class<? extends Activity> activity) {
        startActivity(new Intent(getActivity(), activity));
    }

    public void EventBusReg() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    public void EventBusUnreg() {
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroyView() {
        progressUtil.closeProgress();
        super.onDestroyView();
    }
}
