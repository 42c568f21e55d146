/*
 * Shows and edits a user's profile: nickname, avatar, real-name and bank-card status, phone and
 * email. Each resume subscribes to the view model's user-info stream, stores the value in
 * mUserInfo and repaints the fields from it. Clicks branch on that stored value to open the
 * identification, phone, bank-card or email screens. Nickname saves and avatar uploads go through
 * the view model and trigger the same reload on success. Picked images come back through
 * onActivityResult with ImagePicker's request code and are turned into a File before upload.
 */
package com.quadatia.app.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.github.dhaval2404.imagepicker.ImagePicker;
import com.quadatia.app.R;
import com.quadatia.app.base.BaseActivity;
import com.quadatia.app.base.H5Activity;
import com.quadatia.app.databinding.ActivityUserinfoBinding;
import com.quadatia.app.mine.dialog.PhotoDialog;
import com.quadatia.datasource.http.MySchedulerTransformer;
import com.quadatia.entity.UserInfo;
import com.quadatia.manager.AccountManager;
import com.quadatia.util.ActivityManager;
import com.quadatia.util.CameraUtil;
import com.quadatia.util.FileProvider7;
import com.quadatia.util.GlideUtil;
import com.quadatia.util.MobclickAgentUtil;
import com.quadatia.util.ToastUtil;

import io.reactivex.Flowable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

public class UserinfoActivity extends BaseActivity {

    private ActivityUserinfoBinding binding;
    /**
     * Latest profile from the stream; null until the first non-null value arrives, and most click
     * branches return early while it is null.
     */
    private UserInfo mUserInfo;
    private PhotoDialog photoDialog;
    private UserInfoViewModel viewModel;

    @Override
    public void dataBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_userinfo);
        binding.setContext(this);
    }

    @Override
    public void initView() {
        photoDialog = new PhotoDialog(this);
    }

    @Override
    public void initData() {
        // getUserInfo, called from onResume, reads this view model.
        viewModel = new UserInfoViewModel();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resubscribes on every resume, including returns from the screens opened here, and each
        // value repaints the fields.
        getUserInfo();
    }

    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_avatar) {
            // Avatar, nickname edit, phone and bank-card taps are ignored until profile data has
            // loaded.
            if (mUserInfo == null) return;
            photoDialog.show();
            MobclickAgentUtil.onEvent(this,"50008");
        } else if (id == R.id.iv_edit) {
            if (mUserInfo == null) return;
            // Swaps the read-only row for the edit row; tv_confirm_edit saves and swaps them back
            // on success.
            binding.llEdit.setVisibility(View.VISIBLE);
            binding.llInfo.setVisibility(View.GONE);
            MobclickAgentUtil.onEvent(this,"50009");
        } else if (id == R.id.tv_confirm_edit) {
            updateNickname();
        } else if (id == R.id.ll_mt4) {
            H5Activity.startActivity(this, getString(R.string.account_intro), "https://h5.broker.example/app/spread.html");
            MobclickAgentUtil.onEvent(this,"50010");
        } else if (id == R.id.ll_realname) {
            if (mUserInfo == null) return;
            // Only status 0 or -1 opens identification; any other status just logs the click
            // event.
            if (mUserInfo.getCertStatus() == 0 || mUserInfo.getCertStatus() == -1) {
                startActivity(IdentificationActivity.class);
            }
            MobclickAgentUtil.onEvent(this,"50011");
        } else if (id == R.id.ll_phone) {
            if (mUserInfo == null) return;
            startActivity(UpdatePhoneActivity.class);
        } else if (id == R.id.ll_card) {
            if (mUserInfo == null) return;
            // Example: status 1 with bank status 3 opens identification, status 1 with bank status
            // 2 opens UpdateBankCardActivity with 1, and status 2 opens nothing.
            if (mUserInfo.getCertStatus() == 0 || mUserInfo.getCertStatus() == -1) {
                startActivity(IdentificationActivity.class);
            } else if (mUserInfo.getCertStatus() == 1) {
                if (mUserInfo.getBankCardStatus() == 0 || mUserInfo.getBankCardStatus() == 3) {
                    startActivity(IdentificationActivity.class);
                } else {
                    UpdateBankCardActivity.startActivity(this, 1);
                }
            }
            MobclickAgentUtil.onEvent(this,"50012");
        } else if (id == R.id.ll_email) {
            // Works without loaded data by passing an empty string instead of a null email.
            EmailStep1Activity.startActivity(this, mUserInfo != null ? mUserInfo.getEmail() : "");
            MobclickAgentUtil.onEvent(this,"50013");
        } else if (id == R.id.tv_money) {
            AccountManager.getInstance().toChurujin(this, 0);
        }
    }

    private void updateNickname() {
        // Trimmed first, so "  Tom " is sent as "Tom" and a name of only spaces is rejected with a
        // toast, with no request.
        String nickname = binding.etNickname.getText().toString().trim();
        if (TextUtils.isEmpty(nickname)) {
            ToastUtil.show(getString(R.string.nickname_not_null));
            return;
        }

        progressUtil.showProgress();
        viewModel.updateNickname(nickname)
                .compose(bindToLifecycle())
                .subscribe(result -> {
                    if (result.isSuccess()) {
                        binding.llEdit.setVisibility(View.GONE);
                        binding.llInfo.setVisibility(View.VISIBLE);
                        ToastUtil.show(getString(R.string.submit_success));
                        // Reload so the header shows the new nickname; a failure keeps the edit
                        // row open and shows the server message.
                        getUserInfo();
                    } else {
                        ToastUtil.show(result.getMessage());
                    }
                    progressUtil.closeProgress();
                });
    }


    private void getUserInfo() {
        // Subscribes to the same stream object created by the view model's constructor.
        viewModel.userinfoFlowable
                .compose(bindToLifecycle())
                .subscribe(result -> {
                    // A null value is skipped, leaving the previous profile and views as they
                    // were.
                    if (result.getValue() != null){
                        mUserInfo = result.getValue();
                        updateUserInfoView();
                    }
                });
    }

    private void updateUserInfoView() {
        if (mUserInfo == null)
            return;
        binding.tvNickname.setText(getString(R.string.nickname) + mUserInfo.getNickname());
        binding.etNickname.setText(mUserInfo.getNickname());
        binding.etNickname.setSelection(binding.etNickname.length());
        binding.tvType.setText(mUserInfo.getAccountLevel());
        binding.tvPhone.setText(mUserInfo.getPhone());
        binding.tvMt4.setText(mUserInfo.getTranAccount());
        binding.tvEmail.setText(mUserInfo.getEmail());
        GlideUtil.loadAvatar(this, binding.ivAvatar, mUserInfo.getAvatar());

        // Later blocks overwrite earlier ones: the bank block sets tvCard in every branch, and an
        // empty real name finally replaces tvRealname with click_auth whatever the certification
        // status.
        if (mUserInfo.getCertStatus() == 1) {
            binding.tvRealname.setText(mUserInfo.getRealName());
        } else if (mUserInfo.getCertStatus() == 2) {
            // Status 2 shows the name if present, else the verifying text.
            binding.tvRealname.setText(TextUtils.isEmpty(mUserInfo.getRealName()) ? getString(R.string.verifying) : mUserInfo.getRealName());
        } else if (mUserInfo.getCertStatus() == 0) {
            binding.tvRealname.setText(getString(R.string.not_auth));
            binding.tvCard.setText(getString(R.string.not_auth));
        }

        if (TextUtils.isEmpty(mUserInfo.getEmail())) {
            binding.tvEmail.setText(getString(R.string.click_auth));
        }

        // Example: bank status 1 with card "1234" shows "1234(" plus the verifying text plus ")";
        // 0 or 3 show click_bind; any other status shows the card alone.
        if (mUserInfo.getBankCardStatus() == 0 || mUserInfo.getBankCardStatus() == 3) {
            binding.tvCard.setText(getString(R.string.click_bind));
        } else if (mUserInfo.getBankCardStatus() == 1) {
            binding.tvCard.setText(mUserInfo.getBankCard() + "(" + getString(R.string.verifying) + ")");
        } else {
            binding.tvCard.setText(mUserInfo.getBankCard());
        }

        if (TextUtils.isEmpty(mUserInfo.getRealName())) {
            binding.tvRealname.setText(getString(R.string.click_auth));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        ActivityManager.canOpen = false;
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result with ImagePicker's request code is handled; anything else goes
        // no further than the base class call.
        if (resultCode == RESULT_OK) {
            if (requestCode == ImagePicker.REQUEST_CODE) {
                if (data == null) return;
                // just(1) starts a chain whose File lookup runs on an io thread; a failure there
                // shows please_rechoose and uploads nothing.
                Flowable.just(1)
                        .observeOn(Schedulers.io())
                        .map(integer -> FileProvider7.getFilePathString(UserinfoActivity.this, data.getData(), CameraUtil.mImagePath))
                        .compose(new MySchedulerTransformer<>())
                        .subscribe(file -> {
                            uploadAvatar(file);
                        }, throwable -> {
                            ToastUtil.show(getString(R.string.please_rechoose));
                        });
            }
        }
    }

    private void uploadAvatar(File file) {
        // Progress text comes from the update_bank_uploading string.
        progressUtil.showProgress(getString(R.string.update_bank_uploading));
        viewModel.uploadAvatar(file)
                .compose(bindToLifecycle())
                .subscribe(result -> {
                    if (result.isSuccess()) {
                        ToastUtil.show(getString(R.string.avatar_upload_success));
                        // A success reloads the profile so updateUserInfoView draws the new
                        // avatar.
                        getUserInfo();
                    } else {
                        ToastUtil.show(result.getMessage());
                    }
                    progressUtil.closeProgress();
                });
    }

    @Override
    public void before(Bundle bundle) {

    }
}
