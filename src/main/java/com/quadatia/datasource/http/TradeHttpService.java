package com.quadatia.datasource.http;

import com.quadatia.entity.AccountAnalysisInfo;
import com.quadatia.entity.FinanceInfoNew;
import com.quadatia.entity.Result;
import com.quadatia.entity.TradeHistoryBundle;
import com.quadatia.entity.tradebean.OrderData;
import com.quadatia.entity.tradebean.OrderResponseData;
import com.quadatia.entity.tradebean.TradingAccountData;

import io.reactivex.Flowable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 *
 * 低延迟交易接口
 *
 */
public interface TradeHttpService {

    /**
     * 低延时下单
     *
     * @param category    产品名
     * @param price       价格
     * @param side        买卖方向
     * @param vol         数量
     * @param stop        止损价
     * @param stopProfit  止盈价
     * @param range       滑点
     * @param comment     备注
     * @param rand        随机数
     * @param time        时间戳
     */
    @FormUrlEncoded
    @POST("/trades/v2/order")
    Flowable<Result<OrderResponseData>> open(
            @Field("putSymbol") String category,
            @Field("price") float price,
            @Field("cmd") int side,
            @Field("volume") float vol,
            @Field("sl") float stop,
            @Field("tp") float stopProfit,
            @Field("deviation") float range,
            @Field("comment") String comment,
            @Field("rand") int rand,
            @Field("time") long time
            );

    /**
     * 低延时修改止盈止损
     * @param ticket 开单id
     * @param tp 止盈
     * @param sl 止损
     * @param rand 随机数
     * @param time 时间戳
     */
    @FormUrlEncoded
    @POST("/trades/v2/modify")
    Flowable<Result> setStop(
            @Field("ticket") String ticket,
            @Field("tp") double tp,
            @Field("sl") double sl,
            @Field("rand") int rand,
            @Field("time") long time
    );

    /**
     * 低延时删除挂单
     * @param ticket 开单id
     * @param rand 随机数
     * @param time 时间戳
     */
    @FormUrlEncoded
    @POST("/trades/v2/cancel")
    Flowable<Result> cancel(
            @Field("ticket") String ticket,
            @Field("rand") int rand,
            @Field("time") long time
    );

    /**
     * 低延时平仓
     * @param ticket 开单id
     * @param vol 数量
     * @param price 价格
     * @param rand 随机数
     * @param time 时间戳
     */
    @FormUrlEncoded
    @POST("/trades/v2/close")
    Flowable<Result> close(
            @Field("ticket") String ticket,
            @Field("volume") double vol,
            @Field("price") String price,
            @Field("rand") int rand,
            @Field("time") long time
    );

    /**
     * 低延时查询我的持仓
     * @param offset 开始查询位置
     * @param len 长度
     * @param startTime 开始时间
     * @param endTime 结束时间
     */
    @FormUrlEncoded
    @POST("/trades/v2/queryOpenOrder")
    Flowable<Result<List<OrderData>>> getMyHold(
            @Field("offSet") int offset,
            @Field("len") int len,
            @Field("startTime") String startTime,
            @Field("endTime") String endTime
    );

    /**
     * 低延时查询我的挂单
     * @param offset 开始查询位置
     * @param len 长度
     * @param startTime 开始时间
     * @param endTime 结束时间
     */
    @FormUrlEncoded
    @POST("/trades/v2/queryLimitOrder")
    Flowable<Result<List<OrderData>>> getMyPending(
            @Field("offSet") int offset,
            @Field("len") int len,
            @Field("startTime") String startTime,
            @Field("endTime") String endTime
    );

    /**
     * 低延时查询历史记录
     * @param offset 开始查询位置
     * @param len 长度
     * @param startTime 开始时间
     * @param endTime 结束时间
     */
    @FormUrlEncoded
    @POST("/trades/v2/queryHistoryOrder")
    Flowable<Result<List<OrderData>>> getTradeHistory(
            @Field("offSet") int offset,
            @Field("len") int len,
            @Field("startTime") String startTime,
            @Field("endTime") String endTime
    );

    /**
     * 低延时查询交易账户信息
     */
    @POST("/trades/v2/queryTradingAccount")
    Flowable<Result<TradingAccountData>> getAccount();

    /**
     * 资金流水
     */
    @GET("/funds/history")
    Flowable<Result<TradeHistoryBundle>> getTradeHistory(
            @Query("accountNumber") String accountCode,
            @Query("pageSize") int size,
            @Query("currentPage") int currentPage,
            @Query("beginTime") String startTime,
            @Query("endTime") String endTime,
            @Query("codes") String code
    );

    /**
     * 资金流水
     */
    @FormUrlEncoded
    @POST("/tw/account/offset/cashflow")
    Flowable<Result<FinanceInfoNew>> getCashFlow(
            @Field("login") String account,
            @Field("offset") String offset,
            @Field("size") String size,
            @Field("from") String from,
            @Field("to") String to,
            @Field("type") String type,
            @Field("status") String status
    );


    /**
     * 策略分析日报
     *
     * @param starttime 开始时间
     * @param endtime   结束时间
     */
    @GET("/trades/queryAccountDiagnosis")
    Flowable<Result<AccountAnalysisInfo>> getAccountAnalysis(
            @Query("starttime") String starttime,
            @Query("endtime") String endtime
    );
}
