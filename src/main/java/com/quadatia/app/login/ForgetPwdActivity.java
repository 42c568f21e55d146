/*
 * Two actions share the phone field. The code button validates the phone and subscribes to
 * LoginViewModel.getPhoneCode, whose emitted counts drive a countdown on that button. The confirm
 * button checks phone, code and both passwords in order, stopping at the first failure with a
 * toast, then resets the password with phone, code and new password. Success closes the screen; a
 * refusal shows the server message and keeps the form.
 */
package com.quadatia.app.login;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.quadatia.app.R;
import com.quadatia.app.base.BaseActivity;
import com.quadatia.app.databinding.ActivityForgetPwdBinding;
import com.quadatia.util.StringUtils;
import com.quadatia.util.ToastUtil;

/**
 * Resets the login password with an SMS code sent to the account's phone.
 */
public class ForgetPwdActivity extends BaseActivity {

    private ActivityForgetPwdBinding binding;
    private LoginViewModel viewModel;

    @Override
    public void before(Bundle savedInstanceState) {

    }

    @Override
    public void dataBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_forget_pwd);
        binding.setContext(this);
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        viewModel = new LoginViewModel();
    }

    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_get_phone_code) {
            getPhoneCode();
        } else if (id == R.id.tv_confirm) {
            resetPwd();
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

    /**
     * Re-reads the phone instead of reusing the one that got the code, so a number edited after
     * the request is the one the server receives.
     */
    private void resetPwd() {
        String phone = binding.etPhone.getText().toString().trim();
        String phoneCode = binding.etPhoneCode.getText().toString().trim();
        String pwd = binding.etPwd.getText().toString().trim();
        String pwdAgain = binding.etPwdAgain.getText().toString().trim();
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
        if (TextUtils.isEmpty(pwd)) {
            ToastUtil.show(getString(R.string.notnull_pwd));
            return;
        }
        if (TextUtils.isEmpty(pwdAgain)) {
            ToastUtil.show(getString(R.string.update_pwd_notnull_confirm));
            return;
        }
        // Format is checked only after both fields are non-empty, so an empty confirmation is
        // reported before a badly formed password.
        if (!StringUtils.isMT4Pwd(pwd)) {
            ToastUtil.show(getString(R.string.update_mt4_right_pwd));
            return;
        }
        // Compared after trimming; only the new password is sent.
        if (!pwd.equals(pwdAgain)) {
            ToastUtil.show(getString(R.string.update_pwd_not_equal));
            return;
        }
        progressUtil.showProgress(getString(R.string.update_mt4_wait));
        // pwdAgain is left out of the request, having served only the comparison above.
        viewModel.resetPwd(phone, phoneCode, pwd).compose(bindToLifecycle()).subscribe(result -> {
            if (result.isSuccess()) {
                ToastUtil.show(getString(R.string.update_pwd_success));
                finish();
            } else {
                ToastUtil.show(result.getMessage());
            }
            progressUtil.closeProgress();
        });
    }
}
