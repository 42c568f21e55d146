/*
 * Fetches the chart series of a symbol from QuotationRepository, which Dagger injects through
 * DaggerViewModelComponent in the constructor.
 */
package com.quadatia.chartcopy;

import com.quadatia.dagger.DaggerViewModelComponent;
import com.quadatia.datasource.QuotationRepository;
import com.quadatia.entity.Result;

import io.reactivex.Flowable;

import java.util.List;

import javax.inject.Inject;

/**
 * The chart series of one symbol: k-line bars and intraday minute points.
 */
public class ChartViewModel {

    @Inject
    QuotationRepository quotationRepository;

    public ChartViewModel() {
        DaggerViewModelComponent.create().inject(this);
    }

    public Flowable<Result<List<HqKLineInfo>>> getKline(String code, String type) {
        // Requests at most 200 bars of the given period.
        return quotationRepository.getKline(code, 200, type);
    }

    public Flowable<Result<List<HqFenShiXianInfo>>> getTline(String code) {
        // Requests one day of minute points.
        return quotationRepository.getTline(code, 1);
    }
}
