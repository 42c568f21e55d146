/*
 * Gives every screen a shared setup and helpers: mActivity and progressUtil are set before any
 * subclass hook runs, so the hooks can already use them, and the loading dialog is closed when the
 * activity is destroyed.
 */
package com.quadatia.app.base;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import org.greenrobot.eventbus.EventBus;

/**
 * Every screen's template: onCreate calls before(savedInstanceState), dataBinding(), initView()
 * and initData(), in that order.
 */
public abstract class BaseActivity extends RxAppCompatActivity {

    public Activity mActivity;
    public ProgressUtil progressUtil;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        progressUtil = new ProgressUtil(this);
        // before is the only hook that receives savedInstanceState, so restoring saved state
        // belongs there.
        before(savedInstanceState);
        dataBinding();
        initView();
        initData();
    }

    public abstract void before(Bundle savedInstanceState);

    public abstract void dataBinding();

    public abstract void initView();

    public abstract void initData();

    public void startActivity(Class<? extends Activity> activity) {
        startActivity(new Intent(this, activity));
    }

    public void EventBusReg() {
        // The check makes repeated calls harmless, because EventBus throws when the same
        // subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    public void EventBusUnreg() {
        EventBus.getDefault().unregister(this);
    }

    /**
     * Lays the content under a transparent status bar.
     */
    public void setStatusBarTransparent() {
        // LAYOUT_FULLSCREEN lets content draw behind the status bar, and LAYOUT_STABLE keeps the
        // insets fixed as bars show or hide.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
    }

    @Override
    protected void onDestroy() {
        progressUtil.closeProgress();
        super.onDestroy();
    }
}
