/*
 * Lets the user bind a bank card, or change it, by entering bank details and uploading a photo of
 * the card. The "type" extra (0 binds, anything else changes) picks the title and the success
 * message. Tapping the card image or the upload button opens PhotoDialog and sets isChoose.
 * onActivityResult accepts only picker results that arrive while isChoose is set, turns the picked
 * URI into a file off the main thread, and passes it to uploadBankCard. That method stores the
 * returned image id in cardImg. The next button validates the fields and cardImg before
 * updateBankcard submits everything.
 */
package com.quadatia.app.mine.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.github.dhaval2404.imagepicker.ImagePicker;
import com.quadatia.app.R;
import com.quadatia.app.base.BaseActivity;
import com.quadatia.app.databinding.ActivityUpdateBankcardBinding;
import com.quadatia.app.mine.dialog.PhotoDialog;
import com.quadatia.app.mine.fragment.UploadBankCardViewModel;
import com.quadatia.datasource.http.MySchedulerTransformer;
import com.quadatia.util.ActivityManager;
import com.quadatia.util.CameraUtil;
import com.quadatia.util.FileProvider7;
import com.quadatia.util.ToastUtil;

import io.reactivex.Flowable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

public class UpdateBankCardActivity extends BaseActivity {
    private ActivityUpdateBankcardBinding binding;
    private UploadBankCardViewModel viewModel;

    /**
     * Holds the id the server returns for the uploaded card image. It stays null until an upload
     * succeeds, and the next button refuses to submit while it is empty.
     */
    public String cardImg;
    private PhotoDialog photoDialog;

    /**
     * Set by both taps that open the photo dialog, and cleared once an upload request gets an
     * answer, success or failure.
     */
    private boolean isChoose = false;// 是否是正常流程的选择

    //0 绑定银行卡
    //1 修改银行卡
    private int type;

    @Override
    public void dataBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_update_bankcard);
        binding.setContext(this);
    }

    @Override
    public void before(Bundle savedInstanceState) {
        // A missing extra defaults to 0, the bind title.
        type = getIntent().getIntExtra("type", 0);
    }

    @Override
    public void initView() {
        // The title is set here, once dataBinding has run.
        if (type == 0) {
            binding.topbar.setTitle(getString(R.string.update_bank_bind_card));
        } else {
            binding.topbar.setTitle(getString(R.string.update_bank_title));
        }
        // Created once per screen and shown again on each tap.
        photoDialog = new PhotoDialog(this);
    }

    @Override
    public void initData() {
        viewModel = new UploadBankCardViewModel();
    }

    /**
     * Checks run in on-screen order, and the first one that fails shows its toast and stops the
     * submit.
     */
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_bankcard) {
            isChoose = true;
            photoDialog.show();
        } else if (id == R.id.tv_upload) {
            isChoose = true;
            photoDialog.show();
        } else if (id == R.id.tv_next) {
            if (TextUtils.isEmpty(binding.etBankName.getText().toString())) {
                ToastUtil.show(getString(R.string.update_bank_not_empty_card));
                return;
            }
            if (TextUtils.isEmpty(binding.etBankcardCode.getText().toString())) {
                ToastUtil.show(getString(R.string.update_bank_not_empty_card_code_num));
                return;
            }
            // The code must be 1 to 4 characters. For example, "12345" is rejected and "1234"
            // passes.
            if (binding.etBankcardCode.getText().toString().length() < 1 || binding.etBankcardCode.getText().toString().length() > 4) {
                ToastUtil.show(getString(R.string.update_bank_not_right_card_code_num));
                return;
            }
            if (TextUtils.isEmpty(binding.etBankcardBranch.getText().toString())) {
                ToastUtil.show(getString(R.string.update_bank_not_empty_fhmc));
                return;
            }
            if (TextUtils.isEmpty(binding.etBankcard.getText().toString())) {
                ToastUtil.show(getString(R.string.update_bank_not_empty_card_num));
                return;
            }
            // Submitting requires a finished upload: the card photo must be uploaded and its id
            // stored before the details can be sent.
            if (TextUtils.isEmpty(cardImg)) {
                ToastUtil.show(getString(R.string.update_bank_card_order_tip));
                return;
            }
            updateBankcard();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cleared on every result, before the isChoose check, so it happens even for results this
        // screen ignores.
        ActivityManager.canOpen = false;
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores results that did not come from this screen's own photo taps.
        if (!isChoose) {
            return;
        }
        if (resultCode == Activity.RESULT_OK) {
            // 相册选图返回
            if (requestCode == ImagePicker.REQUEST_CODE) {
                if (data != null) {
                    // The emitted 1 only triggers the chain. Resolving the picked URI to a file
                    // runs on the io scheduler. A failed resolve asks for another image and leaves
                    // the screen unchanged and isChoose still true.
                    Flowable.just(1).observeOn(Schedulers.io()).map(integer -> FileProvider7.getFilePathString(this, data.getData(), CameraUtil.mImagePath))
                            .compose(new MySchedulerTransformer<>())
                            .subscribe(this::uploadBankCard, throwable -> {
                                ToastUtil.show(getString(R.string.please_rechoose));
                            });
                }
            }
        }
    }

    /**
     * Shows progress, uploads the file and waits for the result. On success it keeps the returned
     * id, shows the local file in the card view and hides the upload placeholder. On failure it
     * shows the server message. Both paths reset isChoose and close the progress.
     */
    private void uploadBankCard(File imagePath) {
        progressUtil.showProgress(getString(R.string.update_bank_uploading));
        viewModel.uploadBankCard(imagePath).compose(bindToLifecycle()).subscribe(result -> {
            if (result.isSuccess()) {
                ToastUtil.show(getString(R.string.update_bank_upload_success));
                cardImg = result.getValue().getId();
                Glide.with(this).load(imagePath).into(binding.ivBankcard);
                binding.ivBankcard.setVisibility(View.VISIBLE);
                binding.llUpload.setVisibility(View.GONE);
            } else {
                ToastUtil.show(result.getMessage());
            }
            isChoose = false;// 重置为false
            progressUtil.closeProgress();
        });
    }

    /**
     * The arguments are passed in this order: card number, image id, bank name, card code, branch
     * name. They are read from the fields at the moment of submit.
     */
    private void updateBankcard() {
        progressUtil.showProgress(getString(R.string.update_bank_submitting));
        viewModel.updateBankCard(binding.etBankcard.getText().toString(), cardImg, binding.etBankName.getText().toString(), binding.etBankcardCode.getText().toString(), binding.etBankcardBranch.getText().toString())
                .compose(bindToLifecycle()).subscribe(result -> {
            if (result.isSuccess()) {
                // Only the success toast depends on type; both cases close the screen.
                if (type == 0) {
                    ToastUtil.show(getString(R.string.update_bank_bind_success));
                } else {
                    ToastUtil.show(getString(R.string.update_bank_update_success));
                }
                finish();
            } else {
                // Error code -5 gets its own message (update_bank_error); any other failure shows
                // the server text and leaves the screen open for another try.
                if (result.getErrCode() == -5) {
                    ToastUtil.show(getString(R.string.update_bank_error));
                } else {
                    ToastUtil.show(result.getMessage());
                }
            }
            progressUtil.closeProgress();
        });
    }

    /**
     * Puts type under the "type" key, which is the key before() reads back.
     */
    public static void startActivity(Context context, int type) {
        Intent intent = new Intent(context, UpdateBankCardActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }
}
