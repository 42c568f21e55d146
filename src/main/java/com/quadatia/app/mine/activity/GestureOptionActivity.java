/*
 * Settings screen for gesture login: two switches mirror stored preferences and a row opens
 * GestureChangeActivity. Each switch reads the current preference, inverts it, and writes the new
 * value both to the view's selected state and back to PreferenceUtil, so the view and the stored
 * value stay equal.
 */
package com.quadatia.app.mine.activity;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.quadatia.app.R;
import com.quadatia.app.base.BaseActivity;
import com.quadatia.app.databinding.ActivityGestureOptionBinding;
import com.quadatia.util.PreferenceUtil;

/**
 * 手势密码管理页面
 */
public class GestureOptionActivity extends BaseActivity {
    private ActivityGestureOptionBinding binding;

    @Override
    public void dataBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_gesture_option);
        binding.setContext(this);
    }

    @Override
    public void before(Bundle savedInstanceState) {

    }

    @Override
    public void initView() {
        binding.ivOpenFingerprint.setSelected(PreferenceUtil.isGestureLogin());
        binding.ivShowPath.setSelected(PreferenceUtil.isShowGesturePath());
    }

    @Override
    public void initData() {

    }

    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_open_fingerprint) {
            // This switch toggles the gesture-login flag read in initView; the new value is
            // derived from the stored flag rather than from the view state.
            boolean gestureLogin = !PreferenceUtil.isGestureLogin();
            binding.ivOpenFingerprint.setSelected(gestureLogin);
            PreferenceUtil.setGestureLogin(gestureLogin);
        } else if (id == R.id.iv_show_path) {
            boolean toShowPath = !PreferenceUtil.isShowGesturePath();
            binding.ivShowPath.setSelected(toShowPath);
            PreferenceUtil.setIsShowGesturePath(toShowPath);
        } else if (id == R.id.ll_change_gesture) {
            startActivity(GestureChangeActivity.class);
        }
    }
}
