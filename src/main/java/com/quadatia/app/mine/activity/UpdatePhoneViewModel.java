/*
 * Thin view model that fills its AccountRepository from the Dagger component when constructed and
 * forwards phone-code requests and phone-number updates to it unchanged.
 */
package com.quadatia.app.mine.activity;

import com.quadatia.dagger.DaggerViewModelComponent;
import com.quadatia.datasource.AccountRepository;
import com.quadatia.entity.Result;

import io.reactivex.Flowable;

import javax.inject.Inject;

public class UpdatePhoneViewModel {

    @Inject
    AccountRepository accountRepository;

    public UpdatePhoneViewModel() {
        DaggerViewModelComponent.create().inject(this);
    }

    public Flowable<Long> getPhoneCode(String phone) {
        // Every code request carries the fixed tag "UpdatePhoneNumber"; callers pass only the
        // number.
        return accountRepository.getPhoneCode(phone, "UpdatePhoneNumber");
    }

    public Flowable<Result> updatePhone(String phone, String code) {
        return accountRepository.updatePhone(phone, code);
    }
}
