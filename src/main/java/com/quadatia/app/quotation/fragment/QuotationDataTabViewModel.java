/*
 * Holds a QuotationRepository that a Dagger component injects in the constructor, and exposes its
 * full quotation flowable plus a per-code query. Injection must come before `quotationFlowable` is
 * assigned, because that assignment reads the repository.
 */
package com.quadatia.app.quotation.fragment;

import com.quadatia.dagger.DaggerViewModelComponent;
import com.quadatia.datasource.QuotationRepository;
import com.quadatia.entity.QuotationInfo;
import com.quadatia.entity.Result;

import io.reactivex.Flowable;

import java.util.List;

import javax.inject.Inject;

public class QuotationDataTabViewModel {
    @Inject
    QuotationRepository quotationRepository;
    public Flowable<Result<List<QuotationInfo>>> quotationFlowable;

    public QuotationDataTabViewModel() {
        DaggerViewModelComponent.create().inject(this);
        quotationFlowable = quotationRepository.getQuotation();
    }

    public Flowable<Result<List<QuotationInfo>>> getQuotationByCode(String code){
        return quotationRepository.getQuotation(code);
    }


}
