/*
 * Opens an account with phone, SMS code, password and an optional invite code through
 * OpenPanViewModel. A warning dialog appears whenever the screen is built. The code button runs
 * the same countdown as the password reset screen, the open button validates and registers, and
 * three links open PrivacyActivity with indexes 0, 1 and 2. On success it logs a registration
 * event, opens the success screen, sets the global user, broadcasts the UserInfo and finishes with
 * RESULT_OK.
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
import com.quadatia.app.databinding.ActivityOpenPanBinding;
import com.quadatia.util.StringUtils;
import com.quadatia.util.ToastUtil;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Opens an account: phone, SMS code, password and an optional invite code. Success is handled as
 * RegisterActivity handles a new account.
 */
public class OpenPanActivity extends BaseActivity {

    private ActivityOpenPanBinding binding;
    private OpenPanViewModel viewModel;

    @Override
    public void before(Bundle savedInstanceState) {

    }

    @Override
    public void dataBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_open_pan);
        binding.setContext(this);
    }

    @Override
    public void initView() {
        // Shown without any condition, on every creation of the screen.
        new RegWarnDialog(this).show();
    }

    @Override
    public void initData() {
        viewModel = new OpenPanViewModel();
    }

    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_get_phone_code) {
            getPhoneCode();
        } else if (id == R.id.tv_open) {
            register();
        } else if (id == R.id.tv_agreement) {
            PrivacyActivity.startActivity(this, 0);
        } else if (id == R.id.tv_risk) {
            PrivacyActivity.startActivity(this, 1);
        } else if (id == R.id.tv_disclaimer) {
            PrivacyActivity.startActivity(this, 2);
        }
    }

    private void getPhoneCode() {
        String phone = binding.etPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.show(getString(R.string.notnull_phone));
            return;
        }
        if (!StringUtils.isMobile(phone)) {
            ToastUtil.show(getString(R.string.right_phone));
            return;
        }
        // The counts work as in ForgetPwdActivity: count 40 shows the re-send label with (20) and
        // disables the button, and count 60 restores the original text and enables it.
        progressUtil.showProgress();
        // 1 and 100 close the progress; 100 (refused) leaves the button alone, 60 restores it.
        viewModel.getPhoneCode(phone).compose(bindToLifecycle()).subscribe(count -> {
            if (count == 1) {
                progressUtil.closeProgress();
            }
            if (count == 100) {
                progressUtil.closeProgress();
                return;
            }
            if (count == 60) {
                binding.tvGetPhoneCode.setText(getString(R.string.open_get_code));
                binding.tvGetPhoneCode.setEnabled(true);
            } else {
                binding.tvGetPhoneCode.setText(getString(R.string.re_send) + "(" + (60 - count) + ")");
                binding.tvGetPhoneCode.setEnabled(false);
            }
        });
    }

    private void register() {
        String phone = binding.etPhone.getText().toString().trim();
        String phoneCode = binding.etPhoneCode.getText().toString().trim();
        String pwd = binding.etPwd.getText().toString().trim();
        // The invite code is never checked, so an empty one is sent as an empty string.
        String invite = binding.etInvite.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.show(getString(R.string.notnull_phone));
            return;
        }
        if (!StringUtils.isMobile(phone)) {
            ToastUtil.show(getString(R.string.right_phone));
            return;
        }
        if (TextUtils.isEmpty(phoneCode)) {
            ToastUtil.show(getString(R.string.notnull_code));
            return;
        }
        // There is no confirmation field here, so the password is checked only for presence and
        // format.
        if (TextUtils.isEmpty(pwd)) {
            ToastUtil.show(getString(R.string.notnull_pwd));
            return;
        }
        if (!StringUtils.isMT4Pwd(pwd)) {
            ToastUtil.show(getString(R.string.update_mt4_right_pwd));
            return;
        }
        progressUtil.showProgress(getString(R.string.update_mt4_wait));
        viewModel.register(phone, phoneCode, pwd, invite).compose(bindToLifecycle()).subscribe(result -> {
            if (result.isSuccess()) {
                ToastUtil.show(getString(R.string.reg_success));
                Map<String, Object> eventValue = new HashMap<>();
                // The registration-method field of the event carries the new user's id.
                eventValue.put("af_registration_method", result.getValue().getUserId());
                eventValue.put("af_currency", "USD");
                AppsFlyerLib.getInstance().logEvent(getApplicationContext(), "af_complete_registration", eventValue);
                // Started before this screen finishes, so the success screen takes its place.
                startActivity(RegisterSuccessActivity.class);
                TheApplication.user = result.getValue();
                // A LoginActivity that is open takes this UserInfo in its onEvent and finishes
                // with RESULT_OK as well.
                EventBus.getDefault().post(result.getValue());
                setResult(RESULT_OK);
                finish();
            } else {
                ToastUtil.show(result.getMessage());
            }
            progressUtil.closeProgress();
        });
    }
}
