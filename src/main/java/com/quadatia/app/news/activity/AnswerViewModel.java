package com.quadatia.app.news.activity;

import com.quadatia.dagger.DaggerViewModelComponent;
import com.quadatia.datasource.HomeRepository;
import com.quadatia.entity.ActualConsesus;
import com.quadatia.entity.CjrlDetail;
import com.quadatia.entity.Result;
import com.quadatia.entity.SiteChartInfo;

import io.reactivex.Flowable;

import java.util.List;

import javax.inject.Inject;

/**
 * The interpretation of one economic indicator, its releases and their chart.
 */
public class AnswerViewModel {

    @Inject
    HomeRepository homeRepository;

    public AnswerViewModel() {
        DaggerViewModelComponent.create().inject(this);
    }

    public Flowable<Result<CjrlDetail>> getCjrlDetail(int id) {
        return homeRepository.getCjrlDetail(id);
    }

    public Flowable<Result<List<ActualConsesus>>> getPubPrediction(int id, String start, String end) {
        return homeRepository.getPubPrediction(id, start, end);
    }

    /**
     * @param years the releases of the last years
     */
    public Flowable<Result<SiteChartInfo>> getSiteChartInfo(int id, int years) {
        return homeRepository.getSiteChartInfoByDataId(id, years);
    }
}
