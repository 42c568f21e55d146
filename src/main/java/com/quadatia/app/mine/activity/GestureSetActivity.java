/*
 * Creates a gesture pattern by having it drawn twice. The first successful drawing is kept in
 * firstPwd and set as the key, so the second drawing is checked against it; a match saves the
 * pattern, turns gesture login on and opens GestureOptionActivity in place of this screen.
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
 * 设置手势密码
 */
public class GestureSetActivity extends BaseActivity {
    private ActivityGestureSetBinding binding;

    private String firstPwd;

    @Override
    public void dataBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_gesture_set);
    }

    @Override
    public void before(Bundle savedInstanceState) {

    }

    @Override
    public void initView() {
        binding.topbar.setTitle(getString(R.string.gesture_set_title));
        binding.glv.setOnGestureFinishListener((success, pwd) -> {
            if (success) {
                // An empty firstPwd marks the first drawing; after that, every success means the
                // confirmation matched.
                if (TextUtils.isEmpty(firstPwd)) {
                    firstPwd = pwd;
                    binding.glv.setKey(firstPwd);
                    binding.tvTip.setText(getString(R.string.gesture_draw_re));
                } else {
                    PreferenceUtil.setGesturePwd(pwd);
                    PreferenceUtil.setGestureLogin(true);
                    ToastUtil.show(getString(R.string.gesture_success_title));
                    startActivity(GestureOptionActivity.class);
                    finish();
                }
            } else {
                // Fewer than 4 points gets its own message; any other failure means the
                // confirmation differed from the first drawing.
                if (pwd.length() < 4) {
                    ToastUtil.show(getString(R.string.gesture_point));
                } else {
                    ToastUtil.show(getString(R.string.gesture_not_equal));
                }
            }
        });
    }

    @Override
    public void initData() {

    }
}
