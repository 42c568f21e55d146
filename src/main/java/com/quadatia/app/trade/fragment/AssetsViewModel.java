/*
 * A thin layer over TradeRepository for the trading account. Each method passes its arguments to
 * one repository call and returns that Flowable unchanged. The constructor fills tradeRepository
 * through a fresh Dagger component, so instances can simply be created with new.
 */
package com.quadatia.app.trade.fragment;

import com.quadatia.dagger.DaggerViewModelComponent;
import com.quadatia.datasource.TradeRepository;
import com.quadatia.entity.AccountAnalysisInfo;
import com.quadatia.entity.Result;
import com.quadatia.entity.tradebean.OrderResponseData;
import com.quadatia.entity.tradebean.TradingAccountData;

import io.reactivex.Flowable;

import javax.inject.Inject;

/**
 * The trading account and the orders on it: open, close, cancel, stops and the account diagnosis.
 */
public class AssetsViewModel {

    @Inject
    TradeRepository tradeRepository;

    public AssetsViewModel() {
        // Each instance builds its own component. The field must be set here, before any method
        // uses it.
        DaggerViewModelComponent.create().inject(this);
    }

    public Flowable<Result<TradingAccountData>> getAccount() {
        return tradeRepository.getAccount();
    }

    public Flowable<Result<OrderResponseData>> open(String code, float price, int cmd, float volume, float sl, float tp, float deviation) {
        return tradeRepository.open(code, price, cmd, volume, sl, tp, deviation);
    }

    public Flowable<Result<String>> close(String ticket, double volume, String price) {
        return tradeRepository.close(ticket, volume, price);
    }

    public Flowable<Result> cancel(String ticket) {
        return tradeRepository.cancel(ticket);
    }

    /**
     * The arguments go to setStop in the same tp, sl order, so callers must not swap them.
     */
    public Flowable<Result> modify(String ticket, double tp, double sl) {
        return tradeRepository.setStop(ticket, tp, sl);
    }

    /**
     * Over all the account's closed orders.
     */
    public Flowable<Result<AccountAnalysisInfo>> getAccountAnalysis() {
        // Uses TradeHistoryViewModel's fixed BEGIN to END range instead of dates from the caller.
        return tradeRepository.getAccountAnalysis(TradeHistoryViewModel.BEGIN, TradeHistoryViewModel.END);
    }
}
