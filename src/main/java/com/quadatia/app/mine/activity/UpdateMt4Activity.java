/*
 * Lets the user set a new UpdateMt4Activity password for their trading account after confirming it
 * with an SMS code. initData loads the user info into the account and phone labels. The code
 * button uses that displayed phone to request a code and runs a countdown on the button. The
 * submit button validates the password pair and code, then sends them with the displayed account.
 */
package com.quadatia.app.mine.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.quadatia.app.R;
import com.quadatia.app.base.BaseActivity;
import com.quadatia.app.databinding.ActivityUpdateMt4Binding;
import com.quadatia.entity.UserInfo;
import com.quadatia.util.StringUtils;
import com.quadatia.util.ToastUtil;

public class UpdateMt4Activity extends BaseActivity {
    private ActivityUpdateMt4Binding binding;
    private UpdateMt4ViewModel viewModel;

    @Override
    public void before(Bundle savedInstanceState) {

    }

    @Override
    public void dataBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_update_mt4);
        binding.setContext(this);
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        viewModel = new UpdateMt4ViewModel();
        // The account and phone shown here are later used for the code request and the submit, so
        // both actions depend on this call returning.
        getUserInfo();
    }

    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_get_phone_code) {
            getPhoneCode();
        } else if (id == R.id.tv_login) {
            updateMt4();
        }
    }

    private void getUserInfo() {
        viewModel.getUserInfo().compose(bindToLifecycle()).subscribe(result -> {
            if (result.isSuccess() && result.getValue() != null) {
                UserInfo userInfo = result.getValue();
                // Filled only when the call succeeds with a non-null value; otherwise the labels
                // stay empty, and both actions return without a message.
                binding.tvMt4.setText(userInfo.getTranAccount());
                binding.tvPhone.setText(userInfo.getPhone());
            }
        });
    }

    private void getPhoneCode() {
        // The phone comes from the label filled by getUserInfo, not from user input, so an empty
        // value means the info has not loaded and the method returns quietly.
        String phone = binding.tvPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            return;
        }
        if (!StringUtils.isMobile(phone)) {
            ToastUtil.show(getString(R.string.right_phone));
            return;
        }
        progressUtil.showProgress();
        // Each emitted count drives the button. 1 closes the progress. 100 closes it and stops
        // there. 60 re-enables the button. Any other value shows the seconds left: count 15 shows
        // re_send plus "(45)" with the button disabled.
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


    private void updateMt4() {
        String mt4 = binding.tvMt4.getText().toString().trim();
        String phoneCode = binding.etPhoneCode.getText().toString().trim();
        String pwd = binding.etPwd.getText().toString().trim();
        String pwdAgain = binding.etPwdAgain.getText().toString().trim();
        // Checks run in this order: account present, password, confirmation, password format
        // (StringUtils.isMT4Pwd on the first entry), match, then SMS code.
        if (TextUtils.isEmpty(mt4)) {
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
        if (!StringUtils.isMT4Pwd(pwd)) {
            ToastUtil.show(getString(R.string.update_mt4_right_pwd));
            return;
        }
        if (!pwd.equals(pwdAgain)) {
            ToastUtil.show(getString(R.string.update_pwd_not_equal));
            return;
        }
        if (TextUtils.isEmpty(phoneCode)) {
            ToastUtil.show(getString(R.string.notnull_code));
            return;
        }
        progressUtil.showProgress(getString(R.string.update_mt4_wait));
        viewModel.updateMt4(mt4, pwd, phoneCode).compose(bindToLifecycle()).subscribe(result -> {
            if (result.isSuccess()) {
                ToastUtil.show(getString(R.string.update_pwd_success));
                finish();
            } else {
                ToastUtil.show(result.getMessage());
            }
            // Runs after both outcomes, so the progress never stays open after a reply.
            progressUtil.closeProgress();
        });
    }
}
