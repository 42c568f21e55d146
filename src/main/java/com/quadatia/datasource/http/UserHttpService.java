/*
 * Declares Retrofit endpoints for the signed-in user's profile, identity and bank-card checks,
 * deposits and withdrawals, messages and support links. Most paths start with "/" and resolve
 * against the host of the base URL, but a few methods carry absolute URLs to outside services, and
 * getServiceUrl and downloadImg take their whole URL at call time through @Url. The upload-full
 * methods send multipart bodies, while identify and updateBankCard send their image values as
 * plain form string fields. Each Flowable sends its request when subscribed.
 */
package com.quadatia.datasource.http;

import com.quadatia.entity.BankBranchResult;
import com.quadatia.entity.EncryptService;
import com.quadatia.entity.IdCardInfo;
import com.quadatia.entity.MoneySetting;
import com.quadatia.entity.Msg;
import com.quadatia.entity.Payment;
import com.quadatia.entity.Result;
import com.quadatia.entity.SysMsg;
import com.quadatia.entity.UploadResult;
import com.quadatia.entity.UserInfo;
import com.quadatia.entity.WithdrawConfig;

import io.reactivex.Flowable;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * Most responses are decoded into the Result wrapper; getBankBranchList, ocrIdCardFront,
 * getServiceUrl and downloadImg are decoded without it. The two ResponseBody methods hand back the
 * raw body, which the caller must read and close so the connection is released.
 */
public interface UserHttpService {

    /**
     * 获取用户信息
     */
    @POST("/tw/user/findUserDetail")
    Flowable<Result<UserInfo>> getUserInfo();

    /**
     * 修改昵称
     */
    @FormUrlEncoded
    @POST("/tw/user/update-nickname")
    Flowable<Result> updateNickname(@Field("nickname") String nickname);


    @FormUrlEncoded
    @POST("/tw/user/v2/updateBankInfo")
    Flowable<Result> updateBankCard(@Field("cardNo") String cardNo,
                                    @Field("cardImg") String cardImg,
                                    @Field("bankName") String bankName,
                                    @Field("bankCode") String bankCode,
                                    @Field("bankBranch") String bankBranch
    );

    /**
     * 上传头像
     */
    @Multipart
    @POST("/tw/user/avatar/upload-full")
    Flowable<Result> uploadAvatar(@PartMap Map<String, RequestBody> map);

    /**
     * 上传身份证
     */
    @Multipart
    @POST("/tw/user/upload-img/idcard-front/upload-full")
    Flowable<Result<UploadResult>> uploadIdCardFront(@PartMap Map<String, RequestBody> map);

    /**
     * Same shape as uploadIdCardFront, but for the back of the card: each map key becomes a
     * multipart part name and its RequestBody that part's content. Retrofit rejects a null key or
     * null value in the map, so callers must fill every entry.
     */
    @Multipart
    @POST("/tw/user/upload-img/idcard-behind/upload-full")
    Flowable<Result<UploadResult>> uploadIdCardBehind(@PartMap Map<String, RequestBody> map);

    /**
     * Multipart upload to the idcard-hand path, built from the map the same way as the other
     * upload-full methods and likewise answered with an UploadResult inside Result.
     */
    @Multipart
    @POST("/tw/user/upload-img/idcard-hand/upload-full")
    Flowable<Result<UploadResult>> uploadIdCardWithMan(@PartMap Map<String, RequestBody> map);

    /**
     * Multipart upload of a bank card front image; its UploadResult response sits apart from
     * updateBankCard, which takes the card image only as the string field cardImg.
     */
    @Multipart
    @POST("/tw/user/upload-img/bankcard-front/upload-full")
    Flowable<Result<UploadResult>> uploadBankCard(@PartMap Map<String, RequestBody> map);


    /**
     * Form-encoded POST sending real name, ID number, front and back ID images as strings, and
     * email; the hand-held image from uploadIdCardWithMan is not among its fields. Any argument
     * passed as null is left out of the form body.
     */
    @FormUrlEncoded
    @POST("/tw/user/v2/realname")
    Flowable<Result> identify(@Field("realName") String realName,
                              @Field("idNum") String idNumber,
                              @Field("idFrontImg") String idCardFront,
                              @Field("idBehindImg") String idCardBehind,
                              @Field("email") String email
    );

    /**
     * 获取身份证信息
     */
    @FormUrlEncoded
    @POST("/tw/user/getIDCardInfo")
    Flowable<Result<IdCardInfo>> getIDCardInfo(@Field("idFrontImg") String idCardFront);


    /**
     * 查询银行网点
     */
    @GET("https://api.map.baidu.com/place/v2/search")
    Flowable<BankBranchResult> getBankBranchList(@Query("query") String query,
                                                 @Query("tag") String tag,
                                                 @Query("region") String region,
                                                 @Query("output") String output,
                                                 @Query("ak") String ak
    );

    /**
     * 去支付
     */
    @FormUrlEncoded
    @POST("/funds/deposit/apply")
    Flowable<Result<String>> depositApply(@Field("accountNumber") String mt4Number,
                                          @Field("payType") String payType,
                                          @Field("amount") String amount,
                                          @Field("requestSource") String requestSource
    );

    /**
     * 去获取客服链接
     */
    @GET
    Flowable<ResponseBody> getServiceUrl(@Url String url);


    /**
     * 获取专属客服号
     */
    @GET("/tw/user/chat_no")
    Flowable<Result<String>> getExclusiveWechat();


    /**
     * 获取加密信息
     */
    @GET("/tw/user/encrypt")
    Flowable<Result<EncryptService>> encrypt();


    /**
     * 提现申请
     */
    @FormUrlEncoded
    @POST("/funds/withdraw/apply")
    Flowable<Result<String>> withdrawApply(@Field("accountNumber") String mt4Number,
                                           @Field("amount") String amount,
                                           @Field("requestSource") String requestSource
    );


    /**
     * 取消提现
     */
    @FormUrlEncoded
    @POST("/funds/withdraw/cancel")
    Flowable<Result<String>> withdrawCancel(@Field("agentOrderNo") String orderNo
    );

    /**
     * 识别身份证正面
     */
    @Headers({
            "Content-Type:application/x-www-form-urlencoded",
            "Authorization:APPCODE YOUR_APP_CODE"
    })
    @FormUrlEncoded
    @POST("https://twpersonid.market.alicloudapi.com/ai_market/ai_ocr_universal/taiwan_person_id_card/v1")
    Flowable<Object> ocrIdCardFront(
            @Field("IMAGE_TYPE") int code,
            @Field("IMAGE") String imageBase64
    );

    /**
     * 修改邮箱
     *
     * @param email
     */
    @FormUrlEncoded
    @POST("/tw/user/email/update")
    Flowable<Result<String>> updateEmail(
            @Field("email") String email
    );


    /**
     * 根据ID获取消息详情
     *
     * @param id
     */
    @GET("/tw/user/findMessage")
    Flowable<Result<Msg>> findMessagesDetail(
            @Query("msgId") String id
    );

    /**
     * 根据消息类型获取消息列表
     *
     * @param type 消息类型
     */
    @GET("/tw/user/findMessages")
    Flowable<Result<List<Msg>>> findMessages(
            @Query("msgType") String type
    );

    /**
     * 分页查消息
     *
     * @param type
     */
    @GET("/tw/user/findMessages2")
    Flowable<Result<SysMsg>> findMessages2(
            @Query("pageSize") int size,
            @Query("currentPage") int page,
            @Query("msgType") String type
    );


    /**
     * 更新消息状态
     */
    @FormUrlEncoded
    @POST("/tw/user/updateHit")
    Flowable<Result<String>> msgHit(
            @Field("msgId") String id
    );

    /**
     * 充值方式
     *
     */
    @GET("/tw/api/getPayMoneySetting")
    Flowable<Result<List<MoneySetting>>> getPayMoneySetting(
    );

    /**
     * 下载图片
     *
     * @param fileUrl 地址
     */
    @GET
    Flowable<ResponseBody> downloadImg(@Url String fileUrl);


    /**
     * 签到活动
     */
    @GET("/tw/user/addExtraAttend")
    Flowable<Result<Integer>> addExtraAttend();

    /**
     * 充值方式列表
     */
    @GET("/funds/deposit/get-payments?platform=2")
    Flowable<Result<List<Payment>>> getPayments();


    /**
     * 提现配置
     */
    @GET("/funds/withdraw/get-config")
    Flowable<Result<WithdrawConfig>> getWithdrawConfig();
}
