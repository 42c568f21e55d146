package com.quadatia.app.trade.fragment;

import com.quadatia.dagger.DaggerViewModelComponent;
import com.quadatia.datasource.TradeRepository;
import com.quadatia.entity.Result;
import com.quadatia.entity.TradeHistoryBundle;
import com.quadatia.entity.tradebean.OrderData;

import io.reactivex.Flowable;

import java.util.List;

import javax.inject.Inject;

/**
 * Open, pending and closed orders, and the account's money flow. Without dates the whole range
 * MT4Service also asks for is used.
 */
public class TradeHistoryViewModel {

    static final String BEGIN = "2010-01-01";
    static final String END = "2030-01-01";
    private static final int ALL = 10000;
    public static final int PAGE_SIZE = 20;

    @Inject
    TradeRepository tradeRepository;

    public TradeHistoryViewModel() {
        DaggerViewModelComponent.create().inject(this);
    }

    public Flowable<Result<List<OrderData>>> getMyHold() {
        return tradeRepository.getMyHold(0, ALL, BEGIN, END);
    }

    public Flowable<Result<List<OrderData>>> getMyPending() {
        return tradeRepository.getMyPending(0, ALL, BEGIN, END);
    }

    /**
     * A page of closed orders, newest first, from offset on.
     */
    public Flowable<Result<List<OrderData>>> getTradeHistory(int offset) {
        return getTradeHistory(offset, BEGIN, END);
    }

    /**
     * Dates as yyyy-MM-dd, both days included.
     */
    public Flowable<Result<List<OrderData>>> getTradeHistory(int offset, String startDate, String endDate) {
        return tradeRepository.getTradeHistory(offset, PAGE_SIZE, startDate, endDate);
    }

    /**
     * Page (from 1) of the deposits and withdrawals of account; codes "Deposit", "Withdraw" or
     * empty for both.
     */
    public Flowable<Result<TradeHistoryBundle>> getMoneyFlow(String account, int page, String codes) {
        return tradeRepository.getTradeHistory(account, PAGE_SIZE, page, BEGIN, END, codes);
    }
}
