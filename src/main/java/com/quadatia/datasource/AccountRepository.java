/*
 * Implements the account operations mostly by calling AccountHttpService, and uses the local
 * UserDao only for logout. Most methods follow one pattern: the service call is composed with
 * MySchedulerTransformer, and onErrorReturn turns any error into Result.fail. Subscribers
 * therefore see a failure as an emitted item rather than as onError. registeDevice and logout do
 * not compose the transformer, and getPhoneCode turns the server reply into a timed stream of Long
 * values.
 */
package com.quadatia.datasource;

import android.os.Build;

import com.quadatia.app.TheApplication;
import com.quadatia.datasource.dao.UserDao;
import com.quadatia.datasource.http.AccountHttpService;
import com.quadatia.datasource.http.MySchedulerTransformer;
import com.quadatia.entity.Result;
import com.quadatia.entity.UserInfo;
import com.quadatia.util.MD5Util;
import com.quadatia.util.ToastUtil;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableOnSubscribe;

import java.util.UUID;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * A single instance can be shared safely because the two collaborator fields are assigned only in
 * the constructor and never changed.
 */
@Singleton
public class AccountRepository implements AccountDataSource {

    private AccountHttpService mAccountHttpService;
    private UserDao mUserDao;

    public static final String UPDATE_PHONE = "UpdatePhoneNumber";
    public static final String UPDATE_MT4 = "UpdateMt4Password";
    public static final String RESET_PASSWORD = "ResetPassword";
    public static final String REGISTER = "Register";
    public static final String Login = "mobile";


    @Inject
    public AccountRepository(AccountHttpService accountHttpService, UserDao userDao) {
        mAccountHttpService = accountHttpService;
        mUserDao = userDao;
    }

    @Override
    public Flowable<Result<String>> registeDevice() {
        // A new identifier is drawn on every call: a random UUID with its four hyphens removed,
        // leaving 32 hex characters. Two calls to registeDevice therefore report two different
        // ids.
        String privateUserId = UUID.randomUUID().toString().replace("-", "");
        String phoneType = android.os.Build.MODEL;
        String phoneVersion = android.os.Build.VERSION.RELEASE;
        String phoneSystemType = "Android";
        String appversion = "2.0";

        // Neither the scheduler transformer nor onErrorReturn is applied here. The subscriber
        // decides the threads, and a failed request arrives as onError rather than as a Result.
        return mAccountHttpService.registeDevice(privateUserId, phoneType, phoneSystemType, phoneVersion, appversion);
    }

    @Override
    public Flowable<Result<UserInfo>> login(String account, String password) {
        // The third argument is a fixed value that the phone-based calls in this class also send.
        // A failed request becomes Result.fail rather than an error.
        return mAccountHttpService.login(account, password,"886")
                .compose(new MySchedulerTransformer<>())
                .doOnNext(result -> {
                    if (result.isSuccess()) {

                    }
                })
                .onErrorReturn(Result::fail);
    }

    @Override
    public Flowable<Result<UserInfo>> loginByPhone(String phone, String code, String recommendCode, String channel) {
        return mAccountHttpService.loginByPhone(phone, code, recommendCode, channel,"886")
                .compose(new MySchedulerTransformer<>())
                .doOnNext(result -> {
                    if (result.isSuccess()) {
                    }
                })
                .onErrorReturn(Result::fail);
    }

    @Override
    public Flowable<Result<UserInfo>> register(String phone, String verifyCode, String password, String invitationCode, String nickname, String channel) {
        // The service takes the arguments in a different order from this method: nickname comes
        // first, followed by phone, code, password, invitation code and channel.
        return mAccountHttpService.register(nickname, phone, verifyCode, password, invitationCode, channel, "886")
                .compose(new MySchedulerTransformer<>())
                .onErrorReturn(Result::fail);
    }

    @Override
    public Flowable<Result> logout() {
        // Logout is purely local. It removes the stored UserInfo if there is one and then emits a
        // single success, so logging out with no stored user still succeeds. The DAO work runs on
        // the subscribing thread because no scheduler transformer is composed, and a DAO exception
        // becomes Result.fail.
        return Flowable.create((FlowableOnSubscribe<Result>) emitter -> {
            UserInfo account = mUserDao.findUserInfo();
            if (account != null) {
                mUserDao.delete(account);
            }
            emitter.onNext(Result.success());
            emitter.onComplete();
        }, BackpressureStrategy.BUFFER)
                .onErrorReturn(Result::fail);
    }

    @Override
    public Flowable<Long> getPhoneCode(String phone, String type) {
        // onErrorReturn sits before flatMap, so a network error also becomes a failed Result. That
        // failed Result still reaches the toast and the single-value branch below.
        return mAccountHttpService.getPhoneCode(phone,type,"886").compose(new MySchedulerTransformer<>())
                .onErrorReturn(Result::fail)
                .flatMap(integerResult -> {
                    // The server's message is shown for success and failure alike.
                    ToastUtil.show(integerResult.getMessage());
                    if (integerResult.isSuccess()) {
                        // On success, emits the values 1 through 60: the first at once and then
                        // one per second. The last value arrives about 59 seconds after
                        // subscription, and the stream completes after 60 items.
                        return Flowable.intervalRange(1, 60, 0, 1, TimeUnit.SECONDS);
                    } else {
                        // On failure, emits the single value 100 at once and completes. This value
                        // lies outside the 1 to 60 range used on success.
                        return Flowable.intervalRange(100, 1, 0, 1, TimeUnit.SECONDS);
                    }
                })
                .compose(new MySchedulerTransformer<>());
    }

    @Override
    public Flowable<Result> resetPwd(String mobile, String code, String newPassword) {
        return mAccountHttpService.resetPwd(mobile, code, newPassword,"886")
                .compose(new MySchedulerTransformer<>())
                .onErrorReturn(Result::fail);
    }

    @Override
    public Flowable<Result> changePwd(String oldPassword, String newPassword, String verifyPassword) {
        // Unlike the phone-based calls, this sends no fixed trailing value; the three passwords
        // pass through unchanged.
        return mAccountHttpService.changePwd(oldPassword, newPassword, verifyPassword)
                .compose(new MySchedulerTransformer<>())
                .onErrorReturn(Result::fail);
    }

    @Override
    public Flowable<Result> updatePhone(String mobile, String verCode) {
        return mAccountHttpService.updatePhone(mobile, verCode,"886")
                .compose(new MySchedulerTransformer<>())
                .onErrorReturn(Result::fail);
    }

    @Override
    public Flowable<Result> updateMt4(String account, String password, String verCode) {
        return mAccountHttpService.updateMt4(account, password, verCode,"886")
                .compose(new MySchedulerTransformer<>())
                .onErrorReturn(Result::fail);
    }

    @Override
    public Flowable<Result<UserInfo>> oneKeyLogin(String token, String channel, String appKey) {

        return mAccountHttpService.oneKeyLogin(token, channel, appKey)
                .compose(new MySchedulerTransformer<>())
                .onErrorReturn(Result::fail);
    }

    @Override
    public Flowable<Result> registrationJpush(String appId, String registrationId) {
        return mAccountHttpService.registrationJpush(appId, registrationId)
                .compose(new MySchedulerTransformer<>())
                .onErrorReturn(Result::fail);
    }

    @Override
    public Flowable<Result> deleteRegistrationId(String appId, String registrationId) {
        return mAccountHttpService.deleteRegistrationId(appId, registrationId)
                .compose(new MySchedulerTransformer<>())
                .onErrorReturn(Result::fail);
    }

    @Override
    public Flowable<Result> addAppFlyer(String appId, String appsFlyerId, String customerId, String transId) {

        // The fifth argument comes from TheApplication.AF_DEV_KEY rather than from the caller.
        return mAccountHttpService.addAppFlyer(appId, appsFlyerId, customerId, transId, TheApplication.AF_DEV_KEY)
                .compose(new MySchedulerTransformer<>())
                .onErrorReturn(Result::fail);
    }

    /**
     * 验证签名算法
     * 拼接四个参数与固定串后取 MD5，转大写再反转
     */
    private String getSignature(String sign1, String sign2, String sign3, String sign4) {
        // With inputs "a", "b", "c" and "d", the hashed text is "abcd" followed by the fixed
        // suffix. Input order therefore changes the signature.
        String password = sign1 + sign2 + sign3 + sign4 + "E1786865F3D7024B76DFD51F520D51DF";
        String md5Pwd = MD5Util.encode(password).toUpperCase();
        //扭转MD5密码
        StringBuffer stringBuffer = new StringBuffer(md5Pwd);
        // The reversal works character by character on the uppercase hex digest. For example, a
        // digest that begins "9F3A" gives a result that ends "A3F9".
        md5Pwd = stringBuffer.reverse().toString();
        return md5Pwd;
    }

}
