/*
 * Wraps AccountRepository and UserRepository for the login screens. Both login paths go through
 * store, which saves the user and token as the result passes by, so their subscribers find them
 * already written. The other methods return the repository streams unchanged, and getPhoneCode
 * always asks for the reset-password kind of code.
 */
package com.quadatia.app.login;

import com.cm.app.BuildConfig;
import com.quadatia.dagger.DaggerViewModelComponent;
import com.quadatia.datasource.AccountRepository;
import com.quadatia.datasource.UserRepository;
import com.quadatia.entity.EncryptService;
import com.quadatia.entity.Result;
import com.quadatia.entity.UserInfo;
import com.quadatia.util.PreferenceUtil;

import io.reactivex.Flowable;

import javax.inject.Inject;

import okhttp3.ResponseBody;

/**
 * Password login, one-key login, password reset and change, and the service-chat calls.
 */
public class LoginViewModel {
    @Inject
    AccountRepository accountRepository;
    @Inject
    UserRepository userRepository;

    public LoginViewModel() {
        DaggerViewModelComponent.create().inject(this);
    }

    public Flowable<Result<UserInfo>> login(String account, String password) {
        return store(accountRepository.login(account, password));
    }

    public Flowable<Result<UserInfo>> oneKeyLogin(String token) {
        // Sends the token with the stored channel and the app's application id.
        return store(accountRepository.oneKeyLogin(token, PreferenceUtil.getChannel(), BuildConfig.APPLICATION_ID));
    }

    /**
     * Stores the user and its token before the subscriber sees the result, as RegisterViewModel
     * does.
     */
    private Flowable<Result<UserInfo>> store(Flowable<Result<UserInfo>> login) {
        // doOnNext runs before the subscriber's own onNext for the same item. The user update is
        // started but not awaited, while the token is written at once. A failed result passes
        // through untouched.
        return login.doOnNext(result -> {
            if (result.isSuccess()) {
                userRepository.updateUserInfo(result.getValue()).subscribe();
                PreferenceUtil.setUserToken(result.getValue().getUserToken());
            }
        });
    }

    public Flowable<Long> getPhoneCode(String phone) {
        return accountRepository.getPhoneCode(phone, AccountRepository.RESET_PASSWORD);
    }

    public Flowable<Result> resetPwd(String phone, String code, String pwd) {
        return accountRepository.resetPwd(phone, code, pwd);
    }

    /**
     * The repository hands its three arguments on in this order as origin, newPwd and verifyPwd.
     */
    public Flowable<Result> changePwd(String oldPwd, String pwd, String pwdAgain) {
        return accountRepository.changePwd(oldPwd, pwd, pwdAgain);
    }

    public Flowable<Result<EncryptService>> encrypt() {
        return userRepository.encrypt();
    }

    public Flowable<ResponseBody> getServiceUrl(String url) {
        return userRepository.getServiceUrl(url);
    }
}
