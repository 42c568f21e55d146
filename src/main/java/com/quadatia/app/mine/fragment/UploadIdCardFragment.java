/*
 * Runs the identity-card step: the user taps the front or back image, picks a photo through a
 * dialog, and the chosen file is uploaded and shown in the tapped view. Progress is kept in the
 * host IdentificationActivity's fields, which this fragment writes. A successful front upload
 * stores the returned id and then requests recognition for that id, which fills or clears the name
 * and id number. The type field carries which image was tapped from onClick across the picker
 * round trip to onActivityResult. Moving on requires all four activity fields to be non-empty.
 */
package com.quadatia.app.mine.fragment;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bumptech.glide.Glide;
import com.github.dhaval2404.imagepicker.ImagePicker;
import com.quadatia.app.R;
import com.quadatia.app.base.BaseFragment;
import com.quadatia.app.databinding.FragmentUploadIdcardBinding;
import com.quadatia.app.mine.activity.IdentificationActivity;
import com.quadatia.app.mine.dialog.PhotoDialog;
import com.quadatia.datasource.http.MySchedulerTransformer;
import com.quadatia.util.CameraUtil;
import com.quadatia.util.FileProvider7;
import com.quadatia.util.MobclickAgentUtil;
import com.quadatia.util.ToastUtil;

import io.reactivex.Flowable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

public class UploadIdCardFragment extends BaseFragment {

    private FragmentUploadIdcardBinding binding;

    private UploadIdCardViewModel viewModel;

    private IdentificationActivity activity;

    /**
     * -1 means no pending pick, 0 the front image and 1 the back image; onActivityResult ignores
     * results while it is -1.
     */
    private int type = -1;

    private PhotoDialog photoDialog;

    @Override
    public ViewDataBinding dataBinding(LayoutInflater inflater, ViewGroup container) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_upload_idcard, container, false);
        binding.setContext(this);
        return binding;
    }

    @Override
    public void initView() {
        // The cast assumes the host is IdentificationActivity, whose fields hold the collected
        // card data across fragments.
        activity = (IdentificationActivity) getActivity();
        photoDialog = new PhotoDialog(getActivity());
    }

    @Override
    public void initData() {
        viewModel = new UploadIdCardViewModel();
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_front:
                // Remembered so the later picker result is shown in the front view and uploaded as
                // the front side.
                type = 0;
                photoDialog.show();
                MobclickAgentUtil.onEvent(getActivity(), "50014");
                break;
            case R.id.iv_reverse:
                type = 1;
                photoDialog.show();
                MobclickAgentUtil.onEvent(getActivity(), "50015");
                break;
            case R.id.tv_next:
                // Name and id number are set only by a successful recognition after the front
                // upload, so a failed recognition also blocks here with the front-side message.
                if (TextUtils.isEmpty(activity.realname) || TextUtils.isEmpty(activity.idCard) || TextUtils.isEmpty(activity.idCardFrontImg)) {
                    ToastUtil.show(getString(R.string.please_up_front));
                    return;
                }
                if (TextUtils.isEmpty(activity.idCardBehindImg)) {
                    ToastUtil.show(getString(R.string.please_up_back));
                    return;
                }
                // Hands control to the host with index 1; the collected values stay in the
                // activity fields.
                activity.switchFragment(1);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result with no pending pick is ignored, so only results that follow an image tap are
        // handled.
        if (type == -1) return;
        ImageView imageView;
        // The target view is chosen now, from type as it stands, before the path lookup runs
        // asynchronously.
        if (type == 0) {
            imageView = binding.ivFront;
        } else {
            imageView = binding.ivReverse;
        }
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == ImagePicker.REQUEST_CODE) {
                if (data != null) {
                    // The file path is resolved on the io scheduler. If resolving throws, another
                    // image is asked for and type keeps its value, so the next result still
                    // targets the same image.
                    Flowable.just(1)
                            .observeOn(Schedulers.io())
                            .map(integer -> FileProvider7.getFilePathString(getActivity(), data.getData(), CameraUtil.mImagePath))
                            .compose(new MySchedulerTransformer<>())
                            .subscribe(file -> {
                                // type is read again after the lookup; a value other than 0 or 1
                                // uploads nothing but is still reset.
                                if (type == 0) {
                                    uploadIdCardFront(file, imageView);
                                } else if (type == 1) {
                                    uploadIdCardBehind(file, imageView);
                                }
                                type = -1;
                            }, throwable -> {
                                ToastUtil.show(getString(R.string.please_rechoose));
                            });
                }
            }
        }
    }

    private void getIDCardInfo(String id) {
        // Made non-cancelable while recognition runs and set back to cancelable before closing, so
        // the shared progress dialog can be dismissed again later.
        progressUtil.setCancelable(false);
        progressUtil.showProgress(getString(R.string.update_bank_identifying));
        viewModel
                .getIDCardInfo(id)
                .compose(bindToLifecycle())
                .subscribe(result -> {
                    // Success needs both the flag and a value; otherwise both fields become empty
                    // strings, so the next-step check fails and the labels show only their
                    // captions.
                    if (result.isSuccess() && result.getValue() != null) {
                        ToastUtil.show(getString(R.string.ocr_success));
                        activity.realname = result.getValue().getName();
                        activity.idCard = result.getValue().getIdcard();
                        binding.tvIdNumberOcr.setVisibility(View.VISIBLE);
                        binding.tvNameOcr.setVisibility(View.VISIBLE);
                        // Each label is its caption followed directly by the value, with no
                        // separator added here.
                        binding.tvIdNumberOcr.setText(getString(R.string.id_num) + activity.idCard);
                        binding.tvNameOcr.setText(getString(R.string.name) + activity.realname);
                    } else {
                        ToastUtil.show(getString(R.string.please_rechoose));
                        activity.realname = "";
                        activity.idCard = "";
                        binding.tvIdNumberOcr.setVisibility(View.VISIBLE);
                        binding.tvNameOcr.setVisibility(View.VISIBLE);
                        binding.tvIdNumberOcr.setText(getString(R.string.id_num));
                        binding.tvNameOcr.setText(getString(R.string.name));
                    }
                    progressUtil.setCancelable(true);
                    progressUtil.closeProgress();
                });
    }

    private void uploadIdCardFront(File file, ImageView imageView)
    {
        progressUtil.showProgress(getString(R.string.update_bank_uploading));
        viewModel.uploadIdCardFront(file)
                .compose(bindToLifecycle())
                .subscribe(result -> {
                    if (result.isSuccess()) {
                        ToastUtil.show(getString(R.string.update_bank_upload_success));
                        // The server's id for the stored image, not the local file, is kept for
                        // the next step and for recognition.
                        activity.idCardFrontImg = result.getValue().getId();
                        Glide.with(getActivity())
                                .load(file)
                                .into(imageView);
                        progressUtil.closeProgress();
                        progressUtil.showProgress(getString(R.string.update_bank_identifying));
                        // Recognition starts only after a successful front upload and works on the
                        // uploaded id.
                        getIDCardInfo(activity.idCardFrontImg);
                    } else {
                        // On failure the progress closes first and the server's message is shown;
                        // the stored front id is left unchanged.
                        progressUtil.closeProgress();
                        ToastUtil.show(result.getMessage());
                    }
                });
    }

    private void uploadIdCardBehind(File file, ImageView imageView)
    {
        progressUtil.showProgress(getString(R.string.update_bank_uploading));
        viewModel.uploadIdCardBehind(file)
                .compose(bindToLifecycle())
                .subscribe(result -> {
                    if (result.isSuccess()) {
                        ToastUtil.show(getString(R.string.update_bank_upload_success));
                        // Unlike the front, a back upload triggers no recognition; progress closes
                        // on both outcomes.
                        activity.idCardBehindImg = result.getValue().getId();
                        Glide.with(getActivity())
                                .load(file)
                                .into(imageView);
                    } else {
                        ToastUtil.show(result.getMessage());
                    }
                    progressUtil.closeProgress();
                });
    }
}
