/*
 * Requests a phone verification code of the repository's REGISTER kind and submits a registration,
 * returning both as Flowables for the screen to subscribe to. The constructor fills both
 * repository fields through the Dagger component, so the methods can use them as soon as the
 * object exists.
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

public class OpenPanViewModel {
    @Inject
    AccountRepository accountRepository;
    @Inject
    UserRepository userRepository;

    public OpenPanViewModel() {
        DaggerViewModelComponent.create().inject(this);
    }

    public Flowable<Long> getPhoneCode(String phone) {
        return accountRepository.getPhoneCode(phone, AccountRepository.REGISTER);
    }

    public Flowable<Result<UserInfo>> register(String phone, String code, String psw, String invite) {
        return accountRepository.register(phone, code, psw, invite, "", PreferenceUtil.getChannel()).doOnNext(
                result -> {
                    // Because this runs in doOnNext, the user info is saved and the token is
                    // stored before the subscriber sees the result. Failed results pass through
                    // unchanged.
                    if (result.isSuccess()) {
                        userRepository.updateUserInfo(result.getValue()).subscribe();
                        PreferenceUtil.setUserToken(result.getValue().getUserToken());
                    }
                }
        );
    }

}
