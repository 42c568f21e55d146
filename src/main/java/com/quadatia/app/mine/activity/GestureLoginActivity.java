/*
 * Gesture unlock screen: each drawing is checked against the saved pattern, with the path shown or
 * hidden by the stored preference. A match closes the screen; each miss spends one of five tries,
 * and after the last one the user is sent to LoginActivity. Links lead to LoginActivity for a
 * forgotten gesture or to FingerLoginActivity, the latter shown only when fingerprint login is
 * enabled, and the back key is ignored.
 */
package com.quadatia.app.mine.activity;

import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.quadatia.app.R;
import com.quadatia.app.base.BaseActivity;
import com.quadatia.app.databinding.ActivityGestureLoginBinding;
import com.quadatia.app.login.LoginActivity;
import com.quadatia.util.MobclickAgentUtil;
import com.quadatia.util.PreferenceUtil;
import com.quadatia.util.ToastUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 手势密码登录页面
 */
public class GestureLoginActivity extends BaseActivity {
    private ActivityGestureLoginBinding binding;

    /**
     * Remaining tries, starting at 5: the first miss shows 4 in the tip, the fourth shows 1, and
     * the fifth reaches 0 and goes to LoginActivity without updating the tip or logging a fail
     * event.
     */
    private int count = 5;

    @Override
    public void dataBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_gesture_login);
        binding.setContext(this);
    }

    @Override
    public void before(Bundle savedInstanceState) {

    }

    @Override
    public void initView() {
        binding.glv.setShowPath(PreferenceUtil.isShowGesturePath());
        binding.glv.setKey(PreferenceUtil.getGesturePwd());
        binding.glv.setOnGestureFinishListener((success, pwd) -> {
            if (success) {
                ToastUtil.show(getString(R.string.gesture_success));
                Map<String, String> eventValue = new HashMap<>();
                eventValue.put("result", "success");
                MobclickAgentUtil.onEvent(this,"60015",eventValue);
                finish();
            } else {
                --count;
                if (count == 0) {
                    startActivity(LoginActivity.class);
                    finish();
                } else {
                    binding.tvTip.setText(getString(R.string.gesture_error, count));
                    binding.tvTip.setTextColor(ContextCompat.getColor(this, R.color.common_red));
                    Map<String, String> eventValue = new HashMap<>();
                    eventValue.put("result", "fail");
                    MobclickAgentUtil.onEvent(this,"60015",eventValue);
                }
            }
        });
        // The screen-shown event is logged once during view setup, separate from the per-attempt
        // result events.
        MobclickAgentUtil.onEvent(this,"60014");
    }

    @Override
    public void initData() {
        //根据是否开启了指纹登录来显示指纹登录
        if(PreferenceUtil.isFingerLogin()) {
            binding.tvFingerLogin.setVisibility(View.VISIBLE);
        } else {
            binding.tvFingerLogin.setVisibility(View.GONE);
        }
    }

    /**
     * Left empty so the back key cannot dismiss the unlock screen.
     */
    @Override
    public void onBackPressed() {

    }

    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_forget_gesture) {
            //跳转到登陆页面重新登陆
            startActivity(LoginActivity.class);
            finish();
        } else if (id == R.id.tv_finger_login) {
            startActivity(FingerLoginActivity.class);
            finish();
        }
    }
}
