package com.quadatia.datasource;

import com.quadatia.chartcopy.HqFenShiXianInfo;
import com.quadatia.chartcopy.HqKLineInfo;
import com.quadatia.datasource.http.MySchedulerTransformer;
import com.quadatia.datasource.http.QuotationHttpService;
import com.quadatia.entity.QuotationInfo;
import com.quadatia.entity.Result;

import io.reactivex.Flowable;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Quote snapshots. A failed request yields one Result.fail item.
 */
@Singleton
public class QuotationRepository {

    private QuotationHttpService quotationHttpService;

    @Inject
    public QuotationRepository(QuotationHttpService quotationHttpService) {
        this.quotationHttpService = quotationHttpService;
    }

    /**
     * Every symbol: an empty code asks for the whole list.
     */
    public Flowable<Result<List<QuotationInfo>>> getQuotation() {
        return getQuotation("");
    }

    /**
     * @param code one code, or several joined with ","
     */
    public Flowable<Result<List<QuotationInfo>>> getQuotation(String code) {
        return quotationHttpService.getQuotation(code)
                .compose(new MySchedulerTransformer<>())
                .onErrorReturn(Result::fail);
    }

    /**
     * @param level minutes per bar, or "week"
     */
    public Flowable<Result<List<HqKLineInfo>>> getKline(String code, int maxrecords, String level) {
        return quotationHttpService.getKline(code, String.valueOf(maxrecords), level, "")
                .compose(new MySchedulerTransformer<>())
                .onErrorReturn(Result::fail);
    }

    /**
     * @param days how many days of minute points
     */
    public Flowable<Result<List<HqFenShiXianInfo>>> getTline(String code, int days) {
        return quotationHttpService.getTline(code, String.valueOf(days))
                .compose(new MySchedulerTransformer<>())
                .onErrorReturn(Result::fail);
    }
}
