/*
 * Collects a new email address, checks its format and asks the server to send a verification mail
 * to it. An address passed in the "email" extra pre-fills the field, and typing a trailing "@"
 * opens a suggestion popup whose choice replaces the field text. On confirm, onClick validates the
 * trimmed text and updateEmail sends it through UserInfoViewModel, showing a result dialog on
 * success or the server message otherwise.
 */
package com.quadatia.app.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.quadatia.app.R;
import com.quadatia.app.base.BaseActivity;
import com.quadatia.app.databinding.ActivityEmailStep1Binding;
import com.quadatia.app.mine.dialog.SendEmailResultDialog;
import com.quadatia.app.mine.pop.EmailChoosePop;
import com.quadatia.util.StringUtils;
import com.quadatia.util.ToastUtil;

/**
 * 更换邮箱第一步,输入新邮箱,点击确定发送验证邮件
 */
public class EmailStep1Activity extends BaseActivity {
    private ActivityEmailStep1Binding binding;
    private UserInfoViewModel viewModel;

    private SendEmailResultDialog sendEmailResultDialog;
    private EmailChoosePop emailChoosePop;

    private String email;

    @Override
    public void dataBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_email_step1);
        binding.setContext(this);
    }

    @Override
    public void before(Bundle savedInstanceState) {
        // May be null when the screen is started without the extra; initView pre-fills only a
        // non-empty value.
        email = getIntent().getStringExtra("email");
    }

    @Override
    public void initView() {
        sendEmailResultDialog = new SendEmailResultDialog(this);
        if (!TextUtils.isEmpty(email)) {
            binding.etEmail.setText(email);
            // Moves the cursor to the end so typing continues after the pre-filled address.
            binding.etEmail.setSelection(binding.etEmail.length());
        }
        emailChoosePop = new EmailChoosePop(this);
        // Setting the text here fires the text watcher again, so a chosen suggestion that no
        // longer ends with "@" dismisses the popup.
        emailChoosePop.setOnItemClickListener(email -> {
            binding.etEmail.setText(email);
            binding.etEmail.setSelection(binding.etEmail.length());
        });
        //输入邮箱后如果邮箱后缀为@则弹出提示
        binding.etEmail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String email = s.toString();
                // For example "tom@" opens the popup under the field with "tom@" passed in, while
                // "tom@x" or deleting the "@" closes it.
                if(email.endsWith("@")) {
                    emailChoosePop.setEmail(email);
                    emailChoosePop.showAsDropDown(binding.etEmail);
                } else {
                    emailChoosePop.dismiss();
                }
            }
        });
    }

    @Override
    public void initData() {
        viewModel = new UserInfoViewModel();
    }

    public void onClick(View view) {
        // Trimmed so surrounding spaces are not sent or format-checked; an all-space entry counts
        // as empty.
        String email = binding.etEmail.getText().toString().trim();
        if (TextUtils.isEmpty(email)) {
            ToastUtil.show(getString(R.string.email_type));
            return;
        }
        if (StringUtils.isEmail(email)) {
            updateEmail(email);
        } else {
            ToastUtil.show(getString(R.string.email_re));
        }
    }

    private void updateEmail(String email) {
        progressUtil.showProgress();
        // bindToLifecycle ties the request to this screen's lifecycle; the progress indicator is
        // closed in both the success and the failure branch.
        viewModel.updateEmail(email).compose(bindToLifecycle()).subscribe(result -> {
            if(result.isSuccess()) {
                sendEmailResultDialog.setEmail(email);
                sendEmailResultDialog.show();
            } else {
                ToastUtil.show(result.getMessage());
            }
            progressUtil.closeProgress();
        });
    }

    public static void startActivity(Context context, String email) {
        Intent intent = new Intent(context, EmailStep1Activity.class);
        intent.putExtra("email", email);
        context.startActivity(intent);
    }
}
