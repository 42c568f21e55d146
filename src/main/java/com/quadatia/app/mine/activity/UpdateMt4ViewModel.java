/*
 * Gives the UpdateMt4Activity screen its account and user repositories. Each method returns a
 * repository Flowable without changing it.
 */
package com.quadatia.app.mine.activity;

import com.quadatia.dagger.DaggerViewModelComponent;
import com.quadatia.datasource.AccountRepository;
import com.quadatia.datasource.UserRepository;
import com.quadatia.entity.Result;
import com.quadatia.entity.UserInfo;

import io.reactivex.Flowable;

import javax.inject.Inject;

public class UpdateMt4ViewModel {
    @Inject
    AccountRepository accountRepository;

    @Inject
    UserRepository userRepository;

    public UpdateMt4ViewModel() {
        // Both repositories are injected here, so the fields are set from the moment the
        // constructor returns.
        DaggerViewModelComponent.create().inject(this);
    }

    public Flowable<Long> getPhoneCode(String phone) {
        // The fixed "UpdateMt4Password" tag is sent with the phone to
        // AccountRepository.getPhoneCode.
        return accountRepository.getPhoneCode(phone, "UpdateMt4Password");
    }

    public Flowable<Result> updateMt4(String mt4, String pwd, String smsCode) {
        return accountRepository.updateMt4(mt4, pwd, smsCode);
    }

    public Flowable<Result<UserInfo>> getUserInfo() {
        return userRepository.getUserInfo();
    }
}
