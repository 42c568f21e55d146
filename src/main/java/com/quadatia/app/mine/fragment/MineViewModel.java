package com.quadatia.app.mine.fragment;

import com.quadatia.dagger.DaggerViewModelComponent;
import com.quadatia.datasource.AccountRepository;
import com.quadatia.datasource.TradeRepository;
import com.quadatia.datasource.UserRepository;
import com.quadatia.entity.Result;
import com.quadatia.entity.UserInfo;
import com.quadatia.entity.tradebean.TradingAccountData;

import io.reactivex.Flowable;

import javax.inject.Inject;

/**
 * Thin wrapper over the repositories. The constructor injects the fields through
 * DaggerViewModelComponent, so an instance is usable right after `new`.
 */
public class MineViewModel {

    @Inject
    TradeRepository tradeRepository;
    @Inject
    UserRepository userRepository;
    @Inject
    AccountRepository accountRepository;

    public MineViewModel() {
        DaggerViewModelComponent.create().inject(this);
    }

    public Flowable<UserInfo> getUserInfoLocal() {
        return userRepository.getUserInfoLocal();
    }

    /**
     * Every getUserInfo call returns a new Flowable from the repository. Each subscriber triggers
     * its own request.
     */
    public Flowable<Result<UserInfo>> getUserInfo() {
        return userRepository.getUserInfo();
    }

    /**
     * Logging out delegates to userRepository.clear().
     */
    public Flowable<Result> logout() {
        return userRepository.clear();
    }

    public Flowable<Result<TradingAccountData>> getAccount() {
        return tradeRepository.getAccount();

    }

    public Flowable<Result<Integer>> addExtraAttend() {
        return userRepository.addExtraAttend();
    }

    public Flowable<Result> registrationJpush(String appKey, String regId) {
        return accountRepository.registrationJpush(appKey, regId);
    }

    /**
     * MineFragment passes TheApplication.FCM_TOKEN as regId before logging out.
     */
    public Flowable<Result> deleteRegistrationId(String appKey, String regId) {
        return accountRepository.deleteRegistrationId(appKey, regId);
    }

    public Flowable<Result<String>> getExclusiveWechat() {
        return userRepository.getExclusiveWechat();
    }

    public Flowable<Result> addAppFlyer(String appId, String appsFlyerId, String customerId, String transId) {
        return accountRepository.addAppFlyer(appId, appsFlyerId, customerId, transId);
    }
}
