/*
 * Declares the account operations: device registration, password, phone and one-key login,
 * sign-up, logout, verification codes, password and phone changes, and push and attribution
 * registrations. Each method returns an RxJava Flowable, so nothing is delivered until a caller
 * subscribes. Most Flowables carry a Result.
 */
package com.quadatia.datasource;

import com.quadatia.entity.Result;
import com.quadatia.entity.UserInfo;

import io.reactivex.Flowable;

public interface AccountDataSource {

    Flowable<Result<String>> registeDevice();

    Flowable<Result<UserInfo>> login(String account, String password);

    Flowable<Result<UserInfo>> loginByPhone(String phone, String code, String recommendCode, String channel);

    Flowable<Result<UserInfo>> oneKeyLogin(String token, String channel, String appKey);

    Flowable<Result<UserInfo>> register(String phone, String verifyCode, String password, String invitationCode, String nickname, String channel);

    Flowable<Result> logout();

    /**
     * Emits plain Long values rather than a Result; in AccountRepository these are the countdown
     * ticks that follow the code request.
     */
    Flowable<Long> getPhoneCode(String phone, String type);

    Flowable<Result> resetPwd(String mobile, String code, String newPassword);

    Flowable<Result> changePwd(String oldPassword, String newPassword, String verifyPassword);

    Flowable<Result> updatePhone(String mobile, String verCode);

    Flowable<Result> updateMt4(String account, String password, String verCode);

    Flowable<Result> registrationJpush(String appId, String registrationId);

    Flowable<Result> deleteRegistrationId(String appId, String registrationId);

    Flowable<Result> addAppFlyer(String appId, String appsFlyerId, String customerId, String transId);
}
