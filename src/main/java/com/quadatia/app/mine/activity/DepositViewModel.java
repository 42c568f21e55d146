/*
 * Wraps UserRepository and exposes deposit and withdraw calls as Flowables without changing them.
 * The constructor injects the repository through DaggerViewModelComponent, so it is set before any
 * method can be called. pay and withdrawApply add the fixed value "app" as their last repository
 * argument.
 */
package com.quadatia.app.mine.activity;

import com.quadatia.dagger.DaggerViewModelComponent;
import com.quadatia.datasource.UserRepository;
import com.quadatia.entity.MoneySetting;
import com.quadatia.entity.Payment;
import com.quadatia.entity.Result;
import com.quadatia.entity.WithdrawConfig;

import io.reactivex.Flowable;

import java.util.List;

import javax.inject.Inject;

public class DepositViewModel {
    @Inject
    UserRepository userRepository;

    public DepositViewModel(){
        DaggerViewModelComponent.create().inject(this);
    }
    public Flowable<Result<List<MoneySetting>>> getPayMoneySetting(){
        return userRepository.getPayMoneySetting();
    }

    public Flowable<Result<List<Payment>>> getPayments(){
        return userRepository.getPayments();
    }

    /**
     * The arguments are passed through in the order account, type, amount, followed by "app";
     * callers give amount as text.
     */
    public Flowable<Result<String>> pay(String account, String type, String amount){
        return userRepository.depositApply(account,type,amount,"app");
    }

    public Flowable<Result<WithdrawConfig>> getWithdrawConfig(){
        return userRepository.getWithdrawConfig();
    }

    public Flowable<Result<String>> withdrawApply(String account, String amount){
        return userRepository.withdrawApply(account,amount,"app");
    }

    public Flowable<Result<String>> withdrawCancel(String withdrawId){
        return userRepository.withdrawCancel(withdrawId);
    }
}
