package com.quadatia.datasource;

import com.quadatia.datasource.http.MySchedulerTransformer;
import com.quadatia.datasource.http.TradeHttpService;
import com.quadatia.entity.Result;
import com.quadatia.entity.tradebean.OrderResponseData;
import com.quadatia.entity.tradebean.TradingAccountData;

import io.reactivex.Flowable;

import java.util.Random;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The trading account and its orders. A failed request yields one Result.fail item.
 */
@Singleton
public class TradeRepository {

    private TradeHttpService tradeHttpService;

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
        return tradeHttpService.open(code, price, cmd, volume, sl, tp, deviation, "", random.nextInt(Integer.MAX_VALUE), System.currentTimeMillis())
                .compose(new MySchedulerTransformer<>())
                .onErrorReturn(Result::fail);
    }
}
