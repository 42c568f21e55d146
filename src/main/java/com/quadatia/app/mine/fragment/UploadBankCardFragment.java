package com.quadatia.app.mine.fragment;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bumptech.glide.Glide;
import com.github.dhaval2404.imagepicker.ImagePicker;
import com.quadatia.app.R;
import com.quadatia.app.base.BaseFragment;
import com.quadatia.app.databinding.FragmentUpdateBankcardBinding;
import com.quadatia.app.mine.activity.IdentifySuccessActivity;
import com.quadatia.app.mine.dialog.PhotoDialog;
import com.quadatia.datasource.http.MySchedulerTransformer;
import com.quadatia.util.ActivityManager;
import com.quadatia.util.CameraUtil;
import com.quadatia.util.FileProvider7;
import com.quadatia.util.ToastUtil;

import io.reactivex.Flowable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

/**
 * Bank-card step. The user picks a photo, which is uploaded first to obtain an id in cardImg.
 * Submission then sends that id along with the text fields.
 */
public class UploadBankCardFragment extends BaseFragment{
    private  FragmentUpdateBankcardBinding binding;

    private UploadBankCardViewModel viewModel;

    /**
     * Holds the server id from the upload result. While it is empty, submission is refused.
     */
    public String cardImg;

    /**
     * Set when the photo dialog opens and reset once an upload result arrives. Activity results
     * that come in while it is false are ignored.
     */
    private boolean isChoose = false;

    private PhotoDialog photoDialog;

    @Override
    public ViewDataBinding dataBinding(LayoutInflater inflater, ViewGroup container) {
        binding = DataBindingUtil.inflate(inflater,R.layout.fragment_update_bankcard, container, false);
        binding.setContext(this);
        return binding;
    }

    @Override
    public void initView() {
        photoDialog = new PhotoDialog(getActivity());
    }

    @Override
    public void initData() {
        viewModel = new UploadBankCardViewModel();
    }

    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_bankcard) {
            isChoose = true;
            photoDialog.show();
        } else if (id == R.id.tv_upload) {
            isChoose = true;
            photoDialog.show();
        } else if (id == R.id.tv_next) {
            if(TextUtils.isEmpty(binding.etBankName.getText().toString())) {
                ToastUtil.show(getString(R.string.update_bank_not_empty_card));
                return;
            }
            if(TextUtils.isEmpty(binding.etBankcardCode.getText().toString())){
                ToastUtil.show(getString(R.string.update_bank_not_empty_card_code_num));
                return;
            }
            // Empty input is already rejected above, so only a length over 4 fails here. For
            // example, "12345" is refused and "1234" passes.
            if(binding.etBankcardCode.getText().toString().length()<1||binding.etBankcardCode.getText().toString().length()>4) {
                ToastUtil.show(getString(R.string.update_bank_not_right_card_code_num));
                return;
            }
            if(TextUtils.isEmpty(binding.etBankcardBranch.getText().toString())){
                ToastUtil.show(getString(R.string.update_bank_not_empty_fhmc));
                return;
            }
            if(TextUtils.isEmpty(binding.etBankcard.getText().toString())){
                ToastUtil.show(getString(R.string.update_bank_not_empty_card_num));
                return;
            }

            // The card image must be uploaded before submission, since only its id is sent.
            if(TextUtils.isEmpty(cardImg)) {
                ToastUtil.show(getString(R.string.update_bank_card_order_tip));
                return;
            }
            updateBankcard();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        ActivityManager.canOpen=false;
        super.onActivityResult(requestCode, resultCode, data);
        if (!isChoose) {
            return;
        }
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // Results for any other request code are ignored.
                case ImagePicker.REQUEST_CODE:
                    if (data != null) {
                        // The file path is resolved on Schedulers.io(), off the main thread. A
                        // failure there starts no upload and asks for another image.
                        Flowable.just(1)
                                .observeOn(Schedulers.io())
                                .map(number -> FileProvider7.getFilePathString(getActivity(), data.getData(), CameraUtil.mImagePath))
                                .compose(new MySchedulerTransformer<>())
                                .subscribe(file -> {
                                    uploadBankCard(file);
                                }, throwable -> {
                                    ToastUtil.show(getString(R.string.please_rechoose));
                                });
                    }
                    break;
            }
        }
    }

    /**
     * On success, stores the returned id, shows a preview of the local file, and hides the upload
     * prompt. On both success and failure, it resets isChoose and closes the progress indicator.
     */
    private void uploadBankCard(File file) {
        progressUtil.showProgress(getString(R.string.update_bank_uploading));
        viewModel.uploadBankCard(file)
                .compose(bindToLifecycle())
                .subscribe(result -> {
                    if(result.isSuccess()) {
                        ToastUtil.show(getString(R.string.update_bank_upload_success));
                        cardImg = result.getValue().getId();
                        Glide.with(this).load(file).into(binding.ivBankcard);
                        binding.ivBankcard.setVisibility(View.VISIBLE);
                        binding.llUpload.setVisibility(View.GONE);
                    } else {
                        ToastUtil.show(result.getMessage());
                    }
                    isChoose = false;
                    progressUtil.closeProgress();
                });
    }

    /**
     * The argument order (card number, image id, bank name, code, branch) must match
     * updateBankCard's parameters. Success opens IdentifySuccessActivity and finishes the host.
     * Error code −5 gets a local message, and any other error shows the server's message.
     */
    private void updateBankcard(){
        progressUtil.showProgress(getString(R.string.update_bank_submitting));
        viewModel.updateBankCard(binding.etBankcard.getText().toString(),cardImg,binding.etBankName.getText().toString(),binding.etBankcardCode.getText().toString(),binding.etBankcardBranch.getText().toString())
               .compose(bindToLifecycle())
               .subscribe(result -> {
                   if(result.isSuccess())
                   {
                       startActivity(IdentifySuccessActivity.class);
                       getActivity().finish();
                   } else if (result.getErrCode() == -5){
                       ToastUtil.show(getString(R.string.update_bank_error));
                   } else {
                       ToastUtil.show(result.getMessage());
                   }
                   progressUtil.closeProgress();
               });
    }

}
