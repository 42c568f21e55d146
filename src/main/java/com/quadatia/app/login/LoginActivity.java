/*
 * Checks that both fields are non-empty and logs in through LoginViewModel, whose stream has
 * already saved the user and token when the result arrives. On success it logs an analytics event,
 * opens the security screen, sets the global user, broadcasts the UserInfo on EventBus and
 * finishes. The register, open-account and forgot-password links start their own screens, and the
 * EventBus subscription lets a login completed on one of them close this one too.
 */
package com.quadatia.app.login;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.appsflyer.AppsFlyerLib;
import com.quadatia.app.R;
import com.quadatia.app.TheApplication;
import com.quadatia.app.base.BaseActivity;
import com.quadatia.app.databinding.ActivityLoginBinding;
import com.quadatia.app.mine.activity.AccountSaftyActivity;
import com.quadatia.entity.UserInfo;
import com.quadatia.util.ToastUtil;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Login by phone (or trading account) and password. Success stores the user as RegisterActivity
 * does, offers the security setup once per account, and finishes with RESULT_OK.
 */
public class LoginActivity extends BaseActivity {

    private ActivityLoginBinding binding;
    private LoginViewModel viewModel;

    @Override
    public void before(Bundle savedInstanceState) {

    }

    @Override
    public void dataBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_login);
        binding.setContext(this);
    }

    @Override
    public void initView() {
        // Paired with the unregister in onDestroy, so the subscription lasts exactly as long as
        // the screen.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void initData() {
        viewModel = new LoginViewModel();
    }

    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_login) {
            login();
        } else if (id == R.id.tv_register) {
            startActivity(RegisterActivity.class);
        } else if (id == R.id.tv_open_pan) {
            startActivity(OpenPanActivity.class);
        } else if (id == R.id.tv_forget_pwd) {
            startActivity(ForgetPwdActivity.class);
        }
    }

    /**
     * The account gets no format check, only a presence check, since it may be a phone or a
     * trading account.
     */
    private void login() {
        String phone = binding.etPhone.getText().toString().trim();
        String pwd = binding.etPwd.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.show(getString(R.string.notnull_phone));
            return;
        }
        if (TextUtils.isEmpty(pwd)) {
            ToastUtil.show(getString(R.string.notnull_pwd));
            return;
        }
        progressUtil.showProgress(getString(R.string.logining));
        viewModel.login(phone, pwd).compose(bindToLifecycle()).subscribe(result -> {
            if (result.isSuccess()) {
                ToastUtil.show(getString(R.string.login_success));
                AppsFlyerLib.getInstance().logEvent(getApplicationContext(), "af_login", new HashMap<String, Object>());
                AccountSaftyActivity.startActivity(phone, this);
                // Set before the post, so code reacting to the event already finds the new user in
                // TheApplication.user.
                TheApplication.user = result.getValue();
                setResult(RESULT_OK);
                // This activity is still registered, so the post also reaches its own onEvent,
                // which repeats setResult and finish.
                EventBus.getDefault().post(result.getValue());
                finish();
            } else {
                ToastUtil.show(result.getMessage());
            }
            progressUtil.closeProgress();
        });
    }

    /**
     * A login finished on another screen opened from here (register, open account) closes this one
     * as logged in too.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserInfo user) {
        setResult(RESULT_OK);
        finish();
    }
}
