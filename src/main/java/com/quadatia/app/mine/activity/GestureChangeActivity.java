/*
 * Replaces the stored gesture pattern in three drawings: the old pattern from PreferenceUtil must
 * match, then a new pattern is drawn, then it is drawn again to confirm. isReDraw turns true once
 * the old pattern is verified, and firstPwd holds the first new drawing, which becomes the key the
 * confirmation must match. The new pattern is saved and the screen closed only after confirmation.
 */
package com.quadatia.app.mine.activity;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.databinding.DataBindingUtil;

import com.quadatia.app.R;
import com.quadatia.app.base.BaseActivity;
import com.quadatia.app.databinding.ActivityGestureSetBinding;
import com.quadatia.util.PreferenceUtil;
import com.quadatia.util.ToastUtil;

/**
 * 更换手势密码,相对于设置手势密码,多了校验旧密码的过程
 */
public class GestureChangeActivity extends BaseActivity {
    private ActivityGestureSetBinding binding;

    private String firstPwd;
    /**
     * False while checking the old pattern, true during the new-pattern phase.
     */
    private boolean isReDraw;

    @Override
    public void dataBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_gesture_set);
    }

    @Override
    public void before(Bundle savedInstanceState) {

    }

    @Override
    public void initView() {
        binding.topbar.setTitle(getString(R.string.gesture_update_title));
        binding.tvTip.setText(getString(R.string.gesture_check));
        binding.glv.setKey(PreferenceUtil.getGesturePwd());
        binding.glv.setOnGestureFinishListener((success, pwd) -> {
            if (success) {
                if (!isReDraw) {
                    ToastUtil.show(getString(R.string.gesture_check_success));
                    binding.tvTip.setText(getString(R.string.gesture_draw_new));
                    isReDraw = true;
                    // Drops the old pattern as the key; the next successful drawing lands in the
                    // empty-firstPwd branch below and becomes the first new entry.
                    binding.glv.setKey("");
                } else {
                    if (TextUtils.isEmpty(firstPwd)) {
                        firstPwd = pwd;
                        binding.glv.setKey(firstPwd);
                        binding.tvTip.setText(getString(R.string.gesture_draw_re));
                    } else {
                        PreferenceUtil.setGesturePwd(pwd);
                        ToastUtil.show(getString(R.string.gesture_update_success));
                        finish();
                    }
                }
            } else {
                // A result shorter than 4 points gets the too-few-points message in either phase;
                // longer failures get the wrong-pattern or the does-not-match message depending on
                // isReDraw.
                if (pwd.length() < 4) {
                    ToastUtil.show(getString(R.string.gesture_point));
                } else {
                    if (!isReDraw) {
                        ToastUtil.show(getString(R.string.gesture_fail));
                    } else {
                        ToastUtil.show(getString(R.string.gesture_not_equal));
                    }
                }
            }
        });
    }

    @Override
    public void initData() {

    }
}
