/*
 * Connects the app to a remote HTTP service and to a local DAO that it uses as a single-record
 * cache of the signed-in user's UserInfo. Most methods forward one HTTP call, apply
 * MySchedulerTransformer and use onErrorReturn to turn any error into Result.fail, so subscribers
 * get a failed Result value instead of an onError signal. The local methods wrap DAO work in
 * Flowable.create, so that work only runs once something subscribes. The image uploads all follow
 * one path: compress the picked file with Luban on the io scheduler, wrap it in a multipart map
 * with a type tag and a service name, then pass it to the matching upload endpoint. clear() also
 * blanks the stored user and auth tokens through PreferenceUtil.
 */
package com.quadatia.datasource;

import android.util.Base64;

import com.quadatia.app.TheApplication;
import com.quadatia.datasource.dao.UserDao;
import com.quadatia.datasource.http.MySchedulerTransformer;
import com.quadatia.datasource.http.UserHttpService;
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
import com.quadatia.util.PreferenceUtil;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import top.zibin.luban.Luban;

/**
 * Scoped as a singleton for the dependency injector, so a scoped component hands out one shared
 * repository and its one service and DAO.
 */
@Singleton
public class UserRepository implements UserDataSource {

    /**
     * Remote API behind every network method, set once by the injected constructor.
     */
    private UserHttpService mUserHttpService;
    /**
     * Local store for the cached UserInfo, read and written by getUserInfo, getUserInfoLocal,
     * updateUserInfo, updateUserCertificateStatus and clear.
     */
    private UserDao mUserDao;


    /**
     * Called by the injector, through UserRepository_Factory, with both dependencies.
     */
    @Inject
    public UserRepository(UserHttpService userHttpService, UserDao userDao) {
        mUserHttpService = userHttpService;
        mUserDao = userDao;
    }


    /**
     * Fetches the profile remotely and caches it only when the Result is a success. doOnNext sits
     * before compose and onErrorReturn, so the cache write finishes before the value reaches the
     * subscriber. A failed Result passes through and leaves the cache unchanged, and an exception
     * thrown by the DAO write becomes Result.fail.
     */
    @Override
    public Flowable<Result<UserInfo>> getUserInfo() {
        return mUserHttpService.getUserInfo()
                .doOnNext(result -> {
                    if (result.isSuccess()) {
                        // Chooses insert or update: a null from findUserInfo means no row is
                        // cached yet, so the value is inserted; otherwise the existing row is
                        // updated.
                        if (mUserDao.findUserInfo() == null) {
                            mUserDao.insert(result.getValue());
                        } else {
                            mUserDao.update(result.getValue());
                        }
                    }
                })
                .compose(new MySchedulerTransformer<>())
                .onErrorReturn(e -> Result.fail(e));
    }

    /**
     * Emits the cached UserInfo once and then completes, or completes with no item when nothing is
     * cached, so subscribers must handle an empty stream. There is no onErrorReturn here, so DAO
     * exceptions reach the subscriber as onError.
     */
    @Override
    public Flowable<UserInfo> getUserInfoLocal() {
        return Flowable.create((FlowableEmitter<UserInfo> e)
                -> {
            if (mUserDao.findUserInfo() != null) {
                e.onNext(mUserDao.findUserInfo());
            }
            e.onComplete();

        }, BackpressureStrategy.BUFFER)
                .compose(new MySchedulerTransformer<>());
    }


    /**
     * Stores the given UserInfo locally with the same insert-or-update rule as getUserInfo, then
     * emits Result.success. A DAO exception becomes Result.fail.
     */
    @Override
    public Flowable<Result> updateUserInfo(UserInfo userInfo) {
        return Flowable.create((FlowableEmitter<Result> e)
                -> {
            if (mUserDao.findUserInfo() == null) {
                mUserDao.insert(userInfo);
            } else {
                mUserDao.update(userInfo);
            }
            e.onNext(Result.success());
        }, BackpressureStrategy.BUFFER)
                .compose(new MySchedulerTransformer<>())
                .onErrorReturn(e -> Result.fail(e));
    }

    /**
     * Changes only the certStatus of the cached user and writes that row back. If no user is
     * cached, nothing is written but Result.success is still emitted, so a success here does not
     * prove that a row changed.
     */
    @Override
    public Flowable<Result> updateUserCertificateStatus(int certificateStatus) {
        return Flowable.create((FlowableEmitter<Result> e)
                -> {
            UserInfo userInfo = mUserDao.findUserInfo();
            if (userInfo != null) {
                userInfo.setCertStatus(certificateStatus);
                mUserDao.update(userInfo);
            }
            e.onNext(Result.success());
        }, BackpressureStrategy.BUFFER)
                .compose(new MySchedulerTransformer<>())
                .onErrorReturn(e -> Result.fail(e));
    }

    /**
     * Deletes the cached user if there is one, then blanks the stored user and auth tokens. The
     * token reset is in doOnNext after the create block, so it only runs after the delete step has
     * emitted success. If the DAO throws, onErrorReturn yields Result.fail and the tokens are left
     * as they were.
     */
    @Override
    public Flowable<Result> clear() {
        return Flowable.create((FlowableEmitter<Result> e)
                -> {
            UserInfo user = mUserDao.findUserInfo();
            if (user != null) {
                mUserDao.delete(user);
            }
            e.onNext(Result.success());
        }, BackpressureStrategy.BUFFER)
                .doOnNext(result -> {
                    if (result.isSuccess()) {
                        PreferenceUtil.setUserToken("");
                        PreferenceUtil.setAuthToken("");
                    }
                })
                .compose(new MySchedulerTransformer<>())
                .onErrorReturn(e -> Result.fail(e));
    }

    /**
     * Pure pass-through to the server; the local cache is not updated, so call getUserInfo
     * afterwards to refresh it.
     */
    @Override
    public Flowable<Result> updateNickname(String nickName) {
        return mUserHttpService.updateNickname(nickName)
                .compose(new MySchedulerTransformer<>())
                .onErrorReturn(e -> Result.fail(e));
    }

    /**
     * Compresses the image, reads the compressed file into a Base64 string and posts it to the OCR
     * endpoint with 0 as the first argument. Unlike the other network methods, this one has no
     * onErrorReturn, so compression, network and HTTP errors all reach the subscriber as onError,
     * and the item type is plain Object.
     */
    @Override
    public Flowable<Object> ocrIdCardFront(File file) {
        return Flowable.just(file)
                .observeOn(Schedulers.io())
                .map((File f) -> Luban.with(TheApplication.instance)
                        .load(f)
                        .get())
                //将结果编码成Base64的字符串
                .map((File f) -> {
                    InputStream in = null;
                    byte[] data;
                    // If reading fails, the catch only logs the error and result keeps this
                    // initial value, which is still passed on to the OCR call.
                    String result = "";
                    try {
                        in = new FileInputStream(f);
                        data = new byte[in.available()];
                        in.read(data);
                        // Base64.DEFAULT uses Android's standard alphabet and inserts line breaks,
                        // so the encoded string that is sent contains newlines.
                        result = Base64.encodeToString(data, Base64.DEFAULT);

                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        // The stream is closed in finally so the file handle is released whether
                        // the read succeeded or threw.
                        if (in != null) {
                            try {
                                in.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    return result;
                })
                .flatMap((String encodedString) -> mUserHttpService.ocrIdCardFront(0,encodedString))
                .compose(new MySchedulerTransformer<>());
    }

    /**
     * Sends only the image URL; recognising the ID card happens on the server.
     */
    @Override
    public Flowable<Result<IdCardInfo>> getIDCardInfo(String imgUrl) {
        return mUserHttpService.getIDCardInfo(imgUrl)
                .compose(new MySchedulerTransformer<>())
                .onErrorReturn(e -> Result.fail(e));
    }

    /**
     * observeOn(Schedulers.io()) moves both the Luban compression and the multipart assembly onto
     * the io scheduler, off the caller's thread. The map sent holds the compressed file under the
     * part name "file" with its own filename, a "type" tag of idcard_front, and a "serviceName"
     * field. The two other ID photo uploads and the bank card upload follow the same steps and
     * differ only in the type tag and the endpoint.
     */
    @Override
    public Flowable<Result<UploadResult>> uploadIdCardFront(File file) {
        return Flowable.just(file)
                .observeOn(Schedulers.io())
                .map((File f) -> Luban.with(TheApplication.instance)
                        .load(f)
                        .get())
                .flatMap((File zipFile) -> {
                    Map<String, RequestBody> params = new HashMap<>();
                    // Every image part is declared as application/octet-stream, whatever the
                    // compressed file's real format.
                    RequestBody body = RequestBody.create(MediaType.parse("application/octet-stream"), zipFile);
                    // the key carries the multipart filename along with the part name
                    params.put("file\"; filename=\"" + zipFile.getName(), body);
                    // RequestBody.create with a null MediaType sends these plain text fields with
                    // no content type.
                    params.put("type", RequestBody.create(null, "idcard_front"));
                    params.put("serviceName", RequestBody.create(null, "xhb"));
                    return mUserHttpService.uploadIdCardFront(params);
                })
                .compose(new MySchedulerTransformer<>())
                .onErrorReturn(e -> Result.fail(e));
    }


    /**
     * Same pipeline as uploadIdCardFront, tagged idcard_behind and sent to the back-side endpoint.
     */
    @Override
    public Flowable<Result<UploadResult>> uploadIdCardBehind(File file) {
        return Flowable.just(file)
                .observeOn(Schedulers.io())
                .map((File f) -> Luban.with(TheApplication.instance)
                        .load(f)
                        .get())
                .flatMap((File zipFile) -> {
                    Map<String, RequestBody> params = new HashMap<>();
                    RequestBody body = RequestBody.create(MediaType.parse("application/octet-stream"), zipFile);
                    params.put("file\"; filename=\"" + zipFile.getName(), body);
                    params.put("type", RequestBody.create(null, "idcard_behind"));
                    params.put("serviceName", RequestBody.create(null, "xhb"));
                    return mUserHttpService.uploadIdCardBehind(params);
                })
                .compose(new MySchedulerTransformer<>())
                .onErrorReturn(e -> Result.fail(e));
    }

    /**
     * Same pipeline as uploadIdCardFront, tagged idcard_hand and sent to its own endpoint.
     */
    @Override
    public Flowable<Result<UploadResult>> uploadIdCardWithMan(File file) {
        return Flowable.just(file)
                .observeOn(Schedulers.io())
                .map((File f) -> Luban.with(TheApplication.instance)
                        .load(f)
                        .get())
                .flatMap((File zipFile) -> {
                    Map<String, RequestBody> params = new HashMap<>();
                    RequestBody body = RequestBody.create(MediaType.parse("application/octet-stream"), zipFile);
                    params.put("file\"; filename=\"" + zipFile.getName(), body);
                    params.put("type", RequestBody.create(null, "idcard_hand"));
                    params.put("serviceName", RequestBody.create(null, "xhb"));
                    return mUserHttpService.uploadIdCardWithMan(params);
                })
                .compose(new MySchedulerTransformer<>())
                .onErrorReturn(e -> Result.fail(e));
    }

    /**
     * Same pipeline as uploadIdCardFront, tagged bankcard_front and sent to the bank card
     * endpoint.
     */
    @Override
    public Flowable<Result<UploadResult>> uploadBankCard(File file) {
        return Flowable.just(file)
                .observeOn(Schedulers.io())
                .map((File f) -> Luban.with(TheApplication.instance)
                        .load(f)
                        .get())
                .flatMap((File zipFile) -> {
                    Map<String, RequestBody> params = new HashMap<>();
                    RequestBody body = RequestBody.create(MediaType.parse("application/octet-stream"), zipFile);
                    params.put("file\"; filename=\"" + zipFile.getName(), body);
                    params.put("type", RequestBody.create(null, "bankcard_front"));
                    params.put("serviceName", RequestBody.create(null, "xhb"));
                    return mUserHttpService.uploadBankCard(params);
                })
                .compose(new MySchedulerTransformer<>())
                .onErrorReturn(e -> Result.fail(e));
    }

    /**
     * Same compression and multipart steps, but with no type part, and the response is read as an
     * untyped Result.
     */
    @Override
    public Flowable<Result> uploadAvatar(File file) {
        return Flowable.just(file)
                .observeOn(Schedulers.io())
                .map((File f) -> Luban.with(TheApplication.instance)
                        .load(f)
                        .get())
                .flatMap((File zipFile) -> {
                    Map<String, RequestBody> params = new HashMap<>();
                    RequestBody body = RequestBody.create(MediaType.parse("application/octet-stream"), zipFile);
                    params.put("file\"; filename=\"" + zipFile.getName(), body);
                    params.put("serviceName", RequestBody.create(null, "xhb"));
                    return mUserHttpService.uploadAvatar(params);
                })
                .compose(new MySchedulerTransformer<>())
                .onErrorReturn(e -> Result.fail(e));
    }


    /**
     * Forwards the name, ID number, both ID card image values and the email unchanged in one call.
     */
    @Override
    public Flowable<Result> identify(String realName, String idNumber, String idCardFront, String idCardBehind, String email) {
        return mUserHttpService.identify(realName, idNumber, idCardFront, idCardBehind, email)
                .compose(new MySchedulerTransformer<>())
                .onErrorReturn(e -> Result.fail(e));
    }


    /**
     * Looks up bank branches by city and bank name, passing a fixed keyword, a json format flag
     * and a key string as the other service arguments. The response type is not a Result, so on
     * any error this returns a new BankBranchResult with only its status set to 1 instead of
     * calling Result.fail.
     */
    @Override
    public Flowable<BankBranchResult> getBankBranchList(String city, String bank_name) {
        return mUserHttpService.getBankBranchList(city, "银行", bank_name, "json", "YOUR_API_KEY")
                .compose(new MySchedulerTransformer<>())
                .onErrorReturn(e -> {
                    BankBranchResult bb = new BankBranchResult();
                    bb.setStatus(1);
                    return bb;
                });
    }


    /**
     * Returns the raw response body with no error mapping, so failures arrive as onError. The
     * subscriber is responsible for reading and closing the body.
     */
    @Override
    public Flowable<ResponseBody> downloadImg(String imgUrl) {
        return mUserHttpService.downloadImg(imgUrl)
                .compose(new MySchedulerTransformer<>());
    }

    /**
     * Forwards the five bank card fields unchanged; the cached UserInfo is not touched.
     */
    @Override
    public Flowable<Result> updateBankCard(String cardNo,
                                           String cardImg,
                                           String bankName,
                                           String bankCode,
                                           String bankBranch) {
        return mUserHttpService.updateBankCard(cardNo, cardImg, bankName, bankCode, bankBranch)
                .compose(new MySchedulerTransformer<>())
                .onErrorReturn(e -> Result.fail(e));
    }

    @Override
    public Flowable<Result<Integer>> addExtraAttend() {
        return mUserHttpService.addExtraAttend()
                .compose(new MySchedulerTransformer<>())
                .onErrorReturn(e -> Result.fail(e));
    }

    @Override
    public Flowable<Result<List<MoneySetting>>> getPayMoneySetting() {
        return mUserHttpService.getPayMoneySetting()
                .compose(new MySchedulerTransformer<>())
                .onErrorReturn(e -> Result.fail(e));
    }

    @Override
    public Flowable<Result<List<Payment>>> getPayments() {
        return mUserHttpService.getPayments()
                .compose(new MySchedulerTransformer<>())
                .onErrorReturn(e -> Result.fail(e));
    }


    /**
     * Amount and account values are passed as strings; this code does no parsing or checking of
     * them.
     */
    @Override
    public Flowable<Result<String>> depositApply(String accountNumber, String payType, String amount, String requestSource) {
        return mUserHttpService.depositApply(accountNumber, payType, amount, requestSource)
                .compose(new MySchedulerTransformer<>())
                .onErrorReturn(e -> Result.fail(e));
    }

    @Override
    public Flowable<Result<WithdrawConfig>> getWithdrawConfig() {
        return mUserHttpService.getWithdrawConfig()
                .compose(new MySchedulerTransformer<>())
                .onErrorReturn(e -> Result.fail(e));
    }


    /**
     * As with depositApply, the values are passed to the server without any local check.
     */
    @Override
    public Flowable<Result<String>> withdrawApply(String accountNumber, String amount, String requestSource) {
        return mUserHttpService.withdrawApply(accountNumber, amount, requestSource)
                .compose(new MySchedulerTransformer<>())
                .onErrorReturn(e -> Result.fail(e));
    }


    @Override
    public Flowable<Result<String>> withdrawCancel(String withdrawId) {
        return mUserHttpService.withdrawCancel(withdrawId)
                .compose(new MySchedulerTransformer<>())
                .onErrorReturn(e -> Result.fail(e));
    }

    @Override
    public Flowable<Result<EncryptService>> encrypt() {
        return mUserHttpService.encrypt()
                .compose(new MySchedulerTransformer<>())
                .onErrorReturn(e -> Result.fail(e));
    }

    @Override
    public Flowable<Result<String>> updateEmail(String email) {
        return mUserHttpService.updateEmail(email)
                .compose(new MySchedulerTransformer<>())
                .onErrorReturn(e -> Result.fail(e));
    }

    @Override
    public Flowable<Result<List<Msg>>> findMessages(String messageType) {
        return mUserHttpService.findMessages(messageType)
                .compose(new MySchedulerTransformer<>())
                .onErrorReturn(e -> Result.fail(e));
    }

    @Override
    public Flowable<Result<SysMsg>> findMessages2(int page, int pageSize, String messageType) {
        return mUserHttpService.findMessages2(pageSize, page, messageType)
                .compose(new MySchedulerTransformer<>())
                .onErrorReturn(e -> Result.fail(e));
    }

    @Override
    public Flowable<Result<Msg>> findMessagesDetail(String messageId) {
        return mUserHttpService.findMessagesDetail(messageId)
                .compose(new MySchedulerTransformer<>())
                .onErrorReturn(e -> Result.fail(e));
    }

    @Override
    public Flowable<Result<String>> getExclusiveWechat() {
        return mUserHttpService.getExclusiveWechat()
                .compose(new MySchedulerTransformer<>())
                .onErrorReturn(e -> Result.fail(e));
    }

    @Override
    public Flowable<Result<String>> msgHit(String messageId) {
        return mUserHttpService.msgHit(messageId)
                .compose(new MySchedulerTransformer<>())
                .onErrorReturn(e -> Result.fail(e));
    }

    /**
     * Like downloadImg, this hands the raw body of the given URL to the subscriber without mapping
     * errors into a Result.
     */
    @Override
    public Flowable<ResponseBody> getServiceUrl(String url) {
        return mUserHttpService.getServiceUrl(url)
                .compose(new MySchedulerTransformer<>());
    }

}
