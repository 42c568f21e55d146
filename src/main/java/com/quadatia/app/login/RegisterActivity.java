/*
 * Signs a user in with a phone number and verification code, and also shows an optional banner and
 * links to other login, account-opening and support screens. initData creates the three view
 * models and requests the banner, and onClick sends each tapped view id to its action. On a
 * successful login, the user becomes the application-wide user, is posted on EventBus, and the
 * screen finishes with RESULT_OK. Results flagged as new also log a registration event and open
 * RegisterSuccessActivity. The activity itself listens for UserInfo events, so a login posted from
 * any screen closes it.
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
import com.quadatia.app.base.H5Activity;
import com.quadatia.app.base.H5ForServiceActivity;
import com.quadatia.app.databinding.ActivityRegisterBinding;
import com.quadatia.app.home.fragment.HomeViewModel;
import com.quadatia.entity.Banner;
import com.quadatia.entity.UserInfo;
import com.quadatia.util.GlideUtil;
import com.quadatia.util.MobclickAgentUtil;
import com.quadatia.util.StringUtils;
import com.quadatia.util.ToastUtil;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RegisterActivity extends BaseActivity {

    private ActivityRegisterBinding binding;
    private LoginViewModel loginViewModel;
    private RegisterViewModel viewModel;
    /**
     * Holds the first banner from the login ad request, or null until one arrives. Tapping the
     * image does nothing while it is null.
     */
    private Banner banner;
    private HomeViewModel homeViewModel;

    @Override
    public void before(Bundle savedInstanceState) {

    }

    @Override
    public void dataBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_register);
        binding.setContext(this);
    }

    @Override
    public void initView() {
        // Registered here and unregistered in onDestroy, so the UserInfo subscriber below can only
        // fire while the activity is alive.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void initData() {
        // The view models are created here rather than at the fields, so every click action
        // depends on initData having run first.
        loginViewModel = new LoginViewModel();
        viewModel = new RegisterViewModel();
        homeViewModel = new HomeViewModel();
        requestLoginAd();
    }

    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_get_phone_code) {
            getPhoneCode();
            MobclickAgentUtil.onEvent(this, "60004");
        } else if (id == R.id.tv_login) {
            login();
            MobclickAgentUtil.onEvent(this, "60005");
        } else if (id == R.id.tv_open_pan) {
            startActivity(OpenPanActivity.class);
            MobclickAgentUtil.onEvent(this, "60010");
        } else if (id == R.id.tv_account_login) {
            startActivity(LoginActivity.class);
        } else if (id == R.id.tv_service) {
            H5ForServiceActivity.startActivity(this, getString(R.string.service_online), "https://service.broker.example/chat");
        } else if (id == R.id.iv) {
            if (banner != null) {
                H5Activity.startActivity(this, banner.getName(), banner.getClickurl());
                MobclickAgentUtil.onEvent(this, "80001");
            }
        }
    }

    private void oneKeyLogin(String token) {
        if (TextUtils.isEmpty(token)) {
            return;
        }
        loginViewModel.oneKeyLogin(token).compose(bindToLifecycle()).subscribe(result -> {
            if(result.isSuccess()){
                if(result.getValue().getIsNew()==1) {
                    ToastUtil.show(getString(R.string.reg_success));
                    Map<String, Object> eventValue = new HashMap<>();
                    eventValue.put("af_registration_method", result.getValue().getUserId());
                    eventValue.put("af_currency", "USD");
                    AppsFlyerLib.getInstance().logEvent(getApplicationContext(), "af_complete_registration",
                            eventValue);
                    startActivity(RegisterSuccessActivity.class);
                }
                else{
                    HashMap<String, Object> eventValue = new HashMap<String, Object>();
                    AppsFlyerLib.getInstance().logEvent(getApplicationContext(),"af_login",  eventValue);
                    ToastUtil.show(getString(R.string.login_success));
                }
                TheApplication.user = result.getValue();
                EventBus.getDefault().post(result.getValue());
                setResult(RESULT_OK);
                finish();
            }else{
                ToastUtil.show(result.getMessage());
            }
            progressUtil.closeProgress();
        });
    }

    /**
     * Validates the typed number, then drives the send button from the counts that the
     * repository's Login-kind code request emits.
     */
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
        // A count of 1 or 100 closes the progress dialog, and 100 then leaves the button
        // untouched. A count of 60 restores the original text and enables the button. Any other
        // count shows 60 minus the count and keeps the button disabled. For example, a count of 15
        // shows the re-send label followed by (45).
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
     * Checks the number is present and valid and the code is non-empty, stopping with a toast at
     * the first failure, before any request is sent.
     */
    private void login() {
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
        progressUtil.showProgress(getString(R.string.logining));
        // By the time this subscriber runs, loginByPhone has already saved the user info and token
        // in its doOnNext.
        viewModel.loginByPhone(phone, phoneCode).compose(bindToLifecycle()).subscribe(result -> {
            if(result.isSuccess()){
                // A getIsNew of 1 takes the registration path. Any other value takes the plain
                // login path.
                if(result.getValue().getIsNew()==1) {
                    ToastUtil.show(getString(R.string.reg_success));
                    Map<String, Object> eventValue = new HashMap<>();
                    eventValue.put("af_registration_method", result.getValue().getUserId());
                    eventValue.put("af_currency", "USD");
                    AppsFlyerLib.getInstance().logEvent(getApplicationContext(), "af_complete_registration",
                            eventValue);
                    startActivity(RegisterSuccessActivity.class);
                }
                else{
                    ToastUtil.show(getString(R.string.login_success));
                    HashMap<String, Object> eventValue = new HashMap<String, Object>();
                    AppsFlyerLib.getInstance().logEvent(getApplicationContext(),"af_login",  eventValue);
                }
                // These steps run for new and returning users alike: the shared user is set,
                // UserInfo subscribers are notified, and the caller receives RESULT_OK.
                TheApplication.user = result.getValue();
                EventBus.getDefault().post(result.getValue());
                setResult(RESULT_OK);
                finish();
            }else{
                ToastUtil.show(result.getMessage());
            }
            // Closed for both outcomes. It was opened before the request was sent.
            progressUtil.closeProgress();
        });
    }

    /**
     * Receives the UserInfo this screen posts itself as well as any posted elsewhere, and in
     * either case closes the screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserInfo user) {
        finish();
    }

    /**
     * Only the first banner of a successful, non-empty list is used. In every other case the image
     * keeps its layout visibility and banner stays null.
     */
    private void requestLoginAd() {
        homeViewModel.getLoginAd().compose(bindToLifecycle()).subscribe(listResult -> {
            if (listResult.isSuccess()) {
                if (listResult.getValue() != null && listResult.getValue().size() > 0) {
                    binding.iv.setVisibility(View.VISIBLE);
                    banner = listResult.getValue().get(0);
                    GlideUtil.load(this, binding.iv, banner.getImgurl(), 0);
                }
            }
        });
    }
}
