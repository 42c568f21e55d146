package com.quadatia.datasource.http;

import com.quadatia.entity.Result;
import com.quadatia.entity.UserInfo;

import io.reactivex.Flowable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface AccountHttpService {

    /**
     * 一键登录
     *
     * @param token       登录token
     * @param platform    渠道
     * @param appId       appkey
     */
    @FormUrlEncoded
    @POST("/tw/user/jpush/login")
    Flowable<Result<UserInfo>> oneKeyLogin(
            @Field("loginToken") String token,
            @Field("channel") String platform,
            @Field("appkey") String appId
    );

    /**
     * 注册设备
     *
     * @param id      deviceId
     * @param type    设备类型
     * @param system  系统名
     * @param model   系统版本
     * @param version 版本号
     */
    @FormUrlEncoded
    @POST("/device/register")
    Flowable<Result<String>> registeDevice(
            @Field("id") String id,
            @Field("type") String type,
            @Field("system") String system,
            @Field("systemVersion") String model,
            @Field("appVersion") String version
    );

    /**
     * 注册账号
     *
     * @param nickname
     * @param mobile
     * @param verCode
     * @param pwd
     * @param agentCode 推荐码
     * @param platform  渠道
     */
    @FormUrlEncoded
    @POST("/tw/user/register")
    Flowable<Result<UserInfo>> register(
            @Field("name") String nickname,
            @Field("phone") String mobile,
            @Field("validateCode") String verCode,
            @Field("password") String pwd,
            @Field("recommendCode") String agentCode,
            @Field("channel") String platform,
            @Field("countryCode") String countryCode
    );


    /**
     * 密码登录
     *
     * @param username 用户名
     * @param pwd      密码
     */
    @FormUrlEncoded
    @POST("/tw/user/login")
    Flowable<Result<UserInfo>> login(
            @Field("loginName") String username,
            @Field("password") String pwd,
            @Field("countryCode") String countryCode
    );

    /**
     * 手机号登录
     *
     * @param mobile 电话号码
     * @param verCode 验证码
     */
    @FormUrlEncoded
    @POST("/tw/user/free-login")
    Flowable<Result<UserInfo>> loginByPhone(
            @Field("mobile") String mobile,
            @Field("verCode") String verCode,
            @Field("recommendCode") String recommendCode,
            @Field("channel") String channel,
            @Field("countryCode") String countryCode
    );


    /**
     * 修改或找回密码
     *
     * @param phone
     * @param verCode
     * @param pwd
     */
    @FormUrlEncoded
    @POST("/tw/user/resetPassword")
    Flowable<Result> resetPwd(
            @Field("phoneNo") String phone,
            @Field("code") String verCode,
            @Field("newPwd") String pwd,
            @Field("countryCode") String countryCode
    );


    /**
     * 变更登录密码
     *
     * @param oldPwd
     * @param newPwd
     * @param verifyPwd
     */
    @FormUrlEncoded
    @POST("/tw/user/setPassword")
    Flowable<Result> changePwd(
            @Field("origin") String oldPwd,
            @Field("newPwd") String newPwd,
            @Field("verifyPwd") String verifyPwd
    );


    /**
     * 绑定极光的registrationId和userId
     *
     * @param appId          项目id
     * @param registrationId 极光ID
     */
    @FormUrlEncoded
    @POST("/tw/user/addDeviceToken")
    Flowable<Result> registrationJpush(
            @Field("projectId") String appId,
            @Field("deviceToken") String registrationId
    );


    /**
     * 更改手机号
     *
     * @param mobile
     * @param verCode
     */
    @FormUrlEncoded
    @POST("/tw/user/mobile/reset")
    Flowable<Result> updatePhone(
            @Field("mobile") String mobile,
            @Field("verCode") String verCode,
            @Field("countryCode") String countryCode
    );


    /**
     * 更改交易密码
     *
     * @param login
     * @param pwd
     * @param verCode
     */
    @FormUrlEncoded
    @POST("/tw/user/mt4-password/reset")
    Flowable<Result> updateMt4(
            @Field("accountNumber") String login,
            @Field("password") String pwd,
            @Field("verCode") String verCode,
            @Field("countryCode") String countryCode
    );

    /**
     * 获取短信验证码
     *
     * @param phone
     * @param type  短信类型
     */
    @FormUrlEncoded
    @POST("/tw/sms/code")
    Flowable<Result> getPhoneCode(
            @Field("phone") String phone,
            @Field("type") String type,
            @Field("countryCode") String countryCode
    );

    /**
     * apps flyer
     *
     * @param platform   平台id
     * @param id         appsFlyer生成
     * @param customerId 平台用户ID
     * @param transId    平台交易
     * @param key
     */
    @FormUrlEncoded
    @POST("/tw/user/addAppFlyer")
    Flowable<Result> addAppFlyer(
            @Field("appId") String platform,
            @Field("appsFlyerId") String id,
            @Field("customerId") String customerId,
            @Field("transId") String transId,
            @Field("devKey") String key
    );

    /**
     * 删除devicetoken
     *
     * @param appId
     * @param deviceToken
     */
    @FormUrlEncoded
    @POST("/tw/user/deleteDeviceToken")
    Flowable<Result> deleteRegistrationId(
            @Field("projectId") String appId,
            @Field("deviceToken") String deviceToken
    );

}
