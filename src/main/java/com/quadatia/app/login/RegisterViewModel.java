/*
 * Requests a phone verification code of the repository's Login kind and signs in with the phone
 * number and code, returning Flowables for the screen. The constructor fills both repository
 * fields through the Dagger component. For a successful result, doOnNext stores the user info and
 * token before the subscriber sees it.
 */
package com.quadatia.app.login;

import com.quadatia.dagger.DaggerViewModelComponent;
import com.quadatia.datasource.AccountRepository;
import com.quadatia.datasource.UserRepository;
import com.quadatia.entity.Result;
import com.quadatia.entity.UserInfo;
import com.quadatia.util.PreferenceUtil;

import io.reactivex.Flowable;

import javax.inject.Inject;

public class RegisterViewModel {
    @Inject
    AccountRepository accountRepository;
    @Inject
    UserRepository userRepository;

    public RegisterViewModel() {
        DaggerViewModelComponent.create().inject(this);
    }

    public Flowable<Long> getPhoneCode(String phone) {
        return accountRepository.getPhoneCode(phone, AccountRepository.Login);
    }

    public Flowable<Result<UserInfo>> loginByPhone(String phone, String phoneCode) {
        return accountRepository.loginByPhone(phone, phoneCode, "", PreferenceUtil.getChannel()).doOnNext(
                result -> {
                    if (result.isSuccess()) {
                        // The update is subscribed without handlers, and the token is stored
                        // straight after that call returns.
                        userRepository.updateUserInfo(result.getValue()).subscribe();
                        PreferenceUtil.setUserToken(result.getValue().getUserToken());
                    }
                }
        );
    }
}
