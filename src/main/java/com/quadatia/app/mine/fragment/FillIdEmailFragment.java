package com.quadatia.app.mine.fragment;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quadatia.app.R;
import com.quadatia.app.base.BaseFragment;
import com.quadatia.app.databinding.FragmentFillEmailBinding;
import com.quadatia.app.mine.activity.IdentificationActivity;
import com.quadatia.app.mine.activity.IdentifyFailActivity;
import com.quadatia.util.StringUtils;
import com.quadatia.util.ToastUtil;

/**
 * Second identification step: the email, sent with the name, ID number and both ID images that
 * the first step left on the host IdentificationActivity. Success moves on to the bank-card step;
 * a refusal opens IdentifyFailActivity with the server's message.
 */
public class FillIdEmailFragment extends BaseFragment {

    private FragmentFillEmailBinding binding;

    private UploadIdCardViewModel viewModel;

    private IdentificationActivity activity;

    @Override
    public ViewDataBinding dataBinding(LayoutInflater inflater, ViewGroup container) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_fill_email, container, false);
        binding.setContext(this);
        return binding;
    }

    @Override
    public void initView() {
        activity = (IdentificationActivity) getActivity();
    }

    @Override
    public void initData() {
        viewModel = new UploadIdCardViewModel();
    }

    public void onClick(View view) {
        if (view.getId() != R.id.tv_next) {
            return;
        }
        String email = binding.etEmail.getText().toString().trim();
        if (TextUtils.isEmpty(email)) {
            ToastUtil.show(getString(R.string.email_type));
            return;
        }
        if (!StringUtils.isEmail(email)) {
            ToastUtil.show(getString(R.string.email_re));
            return;
        }
        activity.email = email;
        progressUtil.showProgress(getString(R.string.update_bank_submitting));
        viewModel.identify(activity.realname, activity.idCard, activity.idCardFrontImg, activity.idCardBehindImg, email)
                .compose(bindToLifecycle())
                .subscribe(result -> {
                    if (result.isSuccess()) {
                        activity.switchFragment(2);
                    } else {
                        IdentifyFailActivity.startActivity(getActivity(), result.getMessage());
                    }
                    progressUtil.closeProgress();
                });
    }
}
