/*
 * Forwards each trading request to TradeHttpService through one chain: subscription on the io
 * scheduler, delivery on the main thread, and any error turned into one Result.fail item. The
 * order-changing calls open, close, setStop and cancel also append a non-negative random number
 * and the current time in milliseconds, while the read calls for account, holdings, pending
 * orders, history and analysis pass their arguments straight through.
 */
package com.quadatia.datasource;

import com.quadatia.datasource.http.MySchedulerTransformer;
import com.quadatia.datasource.http.TradeHttpService;
import com.quadatia.entity.AccountAnalysisInfo;
import com.quadatia.entity.Result;
import com.quadatia.entity.TradeHistoryBundle;
import com.quadatia.entity.tradebean.OrderData;
import com.quadatia.entity.tradebean.OrderResponseData;
import com.quadatia.entity.tradebean.TradingAccountData;

import io.reactivex.Flowable;

import java.util.List;
import java.util.Random;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The trading account and its orders. A failed request yields one Result.fail item.
 */
@Singleton
public class TradeRepository {

    private TradeHttpService tradeHttpService;

    /**
     * One Random shared by all calls; java.util.Random is safe to use from several threads, so
     * concurrent orders can draw from it.
     */
    private final Random random = new Random();

    @Inject
    public TradeRepository(TradeHttpService tradeHttpService) {
        this.tradeHttpService = tradeHttpService;
    }

    public Flowable<Result<TradingAccountData>> getAccount() {
        return tradeHttpService.getAccount()
                .compose(new MySchedulerTransformer<>())
                .onErrorReturn(Result::fail);
    }

    /**
     * The callers pass the price second and the lots fourth. Each order carries a random number
     * and the time it was sent, so that no two requests are the same.
     */
    public Flowable<Result<OrderResponseData>> open(String code, float price, int cmd, float volume, float sl, float tp, float deviation) {
        // nextInt(Integer.MAX_VALUE) yields 0 to 2147483646, so the value is never negative; both
        // it and the time are evaluated when open() is called, not when the returned Flowable is
        // subscribed.
        return tradeHttpService.open(code, price, cmd, volume, sl, tp, deviation, "", random.nextInt(Integer.MAX_VALUE), System.currentTimeMillis())
                .compose(new MySchedulerTransformer<>())
                .onErrorReturn(Result::fail);
    }

    /**
     * volume in lots; price is the one shown to the user.
     */
    @SuppressWarnings("unchecked")
    public Flowable<Result<String>> close(String ticket, double volume, String price) {
        // The map sits before compose, so the cast runs on the io scheduler; because of erasure it
        // checks nothing, and a payload that is not a String only shows up where a caller reads it
        // as one.
        return tradeHttpService.close(ticket, volume, price, random.nextInt(Integer.MAX_VALUE), System.currentTimeMillis())
                .map(result -> (Result<String>) result)
                .compose(new MySchedulerTransformer<>())
                .onErrorReturn(Result::fail);
    }

    /**
     * 0 clears a take-profit or stop-loss.
     */
    public Flowable<Result> setStop(String ticket, double tp, double sl) {
        // Same random number and timestamp scheme as open and close.
        return tradeHttpService.setStop(ticket, tp, sl, random.nextInt(Integer.MAX_VALUE), System.currentTimeMillis())
                .compose(new MySchedulerTransformer<>())
                .onErrorReturn(Result::fail);
    }

    public Flowable<Result> cancel(String ticket) {
        return tradeHttpService.cancel(ticket, random.nextInt(Integer.MAX_VALUE), System.currentTimeMillis())
                .compose(new MySchedulerTransformer<>())
                .onErrorReturn(Result::fail);
    }

    /**
     * offset and len select the page; the time bounds go to the service as given.
     */
    public Flowable<Result<List<OrderData>>> getMyHold(int offset, int len, String startTime, String endTime) {
        return tradeHttpService.getMyHold(offset, len, startTime, endTime)
                .compose(new MySchedulerTransformer<>())
                .onErrorReturn(Result::fail);
    }

    public Flowable<Result<List<OrderData>>> getMyPending(int offset, int len, String startTime, String endTime) {
        return tradeHttpService.getMyPending(offset, len, startTime, endTime)
                .compose(new MySchedulerTransformer<>())
                .onErrorReturn(Result::fail);
    }

    /**
     * Order history by offset; the six-argument overload below pages account fund movements by
     * page number instead.
     */
    public Flowable<Result<List<OrderData>>> getTradeHistory(int offset, int len, String startTime, String endTime) {
        return tradeHttpService.getTradeHistory(offset, len, startTime, endTime)
                .compose(new MySchedulerTransformer<>())
                .onErrorReturn(Result::fail);
    }

    /**
     * Deposits and withdrawals of the account; codes names the transaction types, empty for all.
     */
    public Flowable<Result<TradeHistoryBundle>> getTradeHistory(String account, int size, int page, String startTime, String endTime, String codes) {
        // size and page are passed unchanged.
        return tradeHttpService.getTradeHistory(account, size, page, startTime, endTime, codes)
                .compose(new MySchedulerTransformer<>())
                .onErrorReturn(Result::fail);
    }

    public Flowable<Result<AccountAnalysisInfo>> getAccountAnalysis(String startTime, String endTime) {
        return tradeHttpService.getAccountAnalysis(startTime, endTime)
                .compose(new MySchedulerTransformer<>())
                .onErrorReturn(Result::fail);
    }
}
