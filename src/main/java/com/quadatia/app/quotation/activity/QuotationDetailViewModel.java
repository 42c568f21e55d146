/*
 * Thin view model for the quotation detail screen. It forwards quote, account and order-open
 * requests to two repositories and returns their Flowable results unchanged. Injection in the
 * constructor must finish before any method is used, because only the dagger component fills the
 * two repository fields.
 */
package com.quadatia.app.quotation.activity;

import com.quadatia.dagger.DaggerViewModelComponent;
import com.quadatia.datasource.QuotationRepository;
import com.quadatia.datasource.TradeRepository;
import com.quadatia.entity.QuotationInfo;
import com.quadatia.entity.Result;
import com.quadatia.entity.tradebean.OrderResponseData;
import com.quadatia.entity.tradebean.TradingAccountData;

import io.reactivex.Flowable;

import java.util.List;

import javax.inject.Inject;

public class QuotationDetailViewModel {

    @Inject
    QuotationRepository quotationRepository;

    @Inject
    TradeRepository     tradeRepository;

    public QuotationDetailViewModel() {
        // Fills quotationRepository and tradeRepository. Until this runs, every method would throw
        // NullPointerException on a null field.
        DaggerViewModelComponent.create().inject(this);
    }

    public Flowable<Result<List<QuotationInfo>>> getQuotation(String code) {
        return quotationRepository.getQuotation(code);
    }

    public Flowable<Result<TradingAccountData>> getAccount() {
        return tradeRepository.getAccount();
    }

    /**
     * All order parameters pass straight through to the trade repository, with no range checks
     * here.
     */
    public Flowable<Result<OrderResponseData>> open(String code, float price, int cmd, float volume, float sl, float tp, float deviation) {
        return tradeRepository.open(code, price, cmd, volume, sl, tp, deviation);
    }
}
