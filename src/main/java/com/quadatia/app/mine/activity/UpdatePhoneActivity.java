/*
 * Lets the user change their phone number by verifying the new number with an SMS code. The user
 * types the number, and the code button checks it and runs a countdown on the button driven by the
 * emitted counts. The submit button checks the same number again, requires a code and sends both
 * to UpdatePhoneViewModel. The analytics event is recorded only when a submit passes validation.
 */
package com.quadatia.app.mine.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.quadatia.app.R;
import com.quadatia.app.base.BaseActivity;
import com.quadatia.app.databinding.ActivityUpdatePhoneBinding;
import com.quadatia.util.MobclickAgentUtil;
import com.quadatia.util.StringUtils;
import com.quadatia.util.ToastUtil;

public class UpdatePhoneActivity extends BaseActivity {
    private ActivityUpdatePhoneBinding binding;
    private UpdatePhoneViewModel viewModel;

    @Override
    public void before(Bundle savedInstanceState) {

    }

    @Override
    public void dataBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_update_phone);
        binding.setContext(this);
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
        viewModel = new UpdatePhoneViewModel();
    }

    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_get_phone_code) {
            getPhoneCode();
        } else if (id == R.id.tv_login) {
            update();
        }
    }

    private void getPhoneCode() {
        // Unlike the password screen, the number is typed by the user, so an empty field shows a
        // toast instead of returning quietly.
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
        // Counts are handled as on the password screen. 1 closes the progress and 100 closes it
        // and stops. 60 re-enables the button. Any other count shows 60 minus count, so 20 shows
        // "(40)".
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

    private void update() {
        // The number is read again at submit, so it can differ from the number the code was sent
        // to if the field was edited in between.
        String phone = binding.etPhone.getText().toString().trim();
        String phoneCode = binding.etPhoneCode.getText().toString().trim();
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
        progressUtil.showProgress(getString(R.string.update_mt4_wait));
        viewModel.updatePhone(phone, phoneCode).compose(bindToLifecycle()).subscribe(result -> {
            if (result.isSuccess()) {
                ToastUtil.show(getString(R.string.update_phone_success));
                finish();
            } else {
                ToastUtil.show(result.getMessage());
            }
            progressUtil.closeProgress();
        });
        // Recorded as soon as the request is started, before any result comes back, and only after
        // validation passes.
        MobclickAgentUtil.onEvent(this, "80004");
    }
}
