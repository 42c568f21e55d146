/*
 * Declares the user operations as RxJava Flowables; most wrap their payload in Result, while five
 * return a bare bean, an untyped Object or a raw OkHttp response body.
 */
package com.quadatia.datasource;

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

import java.io.File;
import java.util.List;

import okhttp3.ResponseBody;

/**
 * The user's own data: profile, KYC uploads, deposits and withdrawals, messages, and the locally
 * cached signed-in user.
 */
public interface UserDataSource {

    Flowable<Result<UserInfo>> getUserInfo();

    /**
     * Reads the locally cached user instead of the server and, unlike getUserInfo, emits the bean
     * without a Result wrapper.
     */
    Flowable<UserInfo> getUserInfoLocal();

    Flowable<Result> updateUserInfo(UserInfo userInfo);

    Flowable<Result> updateUserCertificateStatus(int certificateStatus);

    Flowable<Result> clear();

    Flowable<Result> updateNickname(String nickName);

    /**
     * Typed as Object, so callers must cast or inspect the item themselves.
     */
    Flowable<Object> ocrIdCardFront(File file);

    Flowable<Result<IdCardInfo>> getIDCardInfo(String imgUrl);

    Flowable<Result<UploadResult>> uploadIdCardFront(File file);

    Flowable<Result<UploadResult>> uploadIdCardBehind(File file);

    Flowable<Result<UploadResult>> uploadIdCardWithMan(File file);

    Flowable<Result<UploadResult>> uploadBankCard(File file);

    Flowable<Result> uploadAvatar(File file);

    Flowable<Result> identify(String realName, String idNumber, String idCardFront, String idCardBehind, String email);

    /**
     * Emits BankBranchResult directly, not inside Result.
     */
    Flowable<BankBranchResult> getBankBranchList(String city, String bank_name);

    /**
     * Raw ResponseBody: the caller reads the image bytes and must close the body, as OkHttp
     * requires.
     */
    Flowable<ResponseBody> downloadImg(String imgUrl);

    Flowable<Result> updateBankCard(String cardNo, String cardImg, String bankName, String bankCode, String bankBranch);

    Flowable<Result<Integer>> addExtraAttend();

    Flowable<Result<List<MoneySetting>>> getPayMoneySetting();

    Flowable<Result<List<Payment>>> getPayments();

    Flowable<Result<String>> depositApply(String accountNumber, String payType, String amount, String requestSource);

    Flowable<Result<WithdrawConfig>> getWithdrawConfig();

    Flowable<Result<String>> withdrawApply(String accountNumber, String amount, String requestSource);

    Flowable<Result<String>> withdrawCancel(String withdrawId);

    Flowable<Result<EncryptService>> encrypt();

    Flowable<Result<String>> updateEmail(String email);

    Flowable<Result<List<Msg>>> findMessages(String messageType);

    /**
     * Paged variant of findMessages, emitting one SysMsg page rather than a plain list.
     */
    Flowable<Result<SysMsg>> findMessages2(int page, int pageSize, String messageType);

    Flowable<Result<Msg>> findMessagesDetail(String messageId);

    Flowable<Result<String>> getExclusiveWechat();

    Flowable<Result<String>> msgHit(String messageId);

    /**
     * Takes a whole URL rather than an id and emits the raw body.
     */
    Flowable<ResponseBody> getServiceUrl(String url);
}
