/*
 * Adapts HomeDataSource to HomeHttpService, with no cache and no local storage. Each method
 * forwards its arguments and composes MySchedulerTransformer. For methods that return a Result, it
 * also replaces any error with Result.fail. getInstantInfo and getCjrl return unwrapped types and
 * skip that step, so their failures reach the subscriber's onError.
 */
package com.quadatia.datasource;

import com.quadatia.datasource.http.HomeHttpService;
import com.quadatia.datasource.http.MySchedulerTransformer;
import com.quadatia.entity.ActualConsesus;
import com.quadatia.entity.Banner;
import com.quadatia.entity.ChannelData;
import com.quadatia.entity.Cjrl;
import com.quadatia.entity.CjrlDetail;
import com.quadatia.entity.Duokong;
import com.quadatia.entity.InstantInfo;
import com.quadatia.entity.Result;
import com.quadatia.entity.ShowWh;
import com.quadatia.entity.SiteChartInfo;
import com.quadatia.entity.TouhangHistory;
import com.quadatia.entity.TouhangNow;
import com.quadatia.entity.TouhangStatistic;
import com.quadatia.util.AppUtil;

import io.reactivex.Flowable;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class HomeRepository implements HomeDataSource {

    private HomeHttpService homeHttpService;

    @Inject
    public HomeRepository(HomeHttpService homeHttpService) {
        this.homeHttpService = homeHttpService;
    }

    @Override
    public Flowable<Result<List<Banner>>> getBanner(String bannerType) {
        // bannerType is passed through unchanged; a network error becomes Result.fail.
        return homeHttpService.getBanner(bannerType)
                .compose(new MySchedulerTransformer<>())
                .onErrorReturn(Result::fail);
    }

    @Override
    public Flowable<InstantInfo> getInstantInfo(int page) {
        // There is no onErrorReturn here, because Result::fail does not produce an InstantInfo. A
        // network error therefore arrives as onError, and the subscriber needs an error handler.
        return homeHttpService.getInstantInfo(page)
                .compose(new MySchedulerTransformer<>())
                ;
    }

    @Override
    public Flowable<Cjrl> getCjrl(String startTime, String endTime, int page, int type) {
        // The fixed values 200 and 1 sit between page and type in the service's argument list;
        // only the two times, page and type come from the caller. As with getInstantInfo, errors
        // are not converted.
        return homeHttpService.getCjrl(startTime, endTime, page, 200, 1, type)
                .compose(new MySchedulerTransformer<>())
                ;
    }

    @Override
    public Flowable<Result<CjrlDetail>> getCjrlDetail(int id) {
        return homeHttpService.getCjrlDetail(id)
                .compose(new MySchedulerTransformer<>())
                .onErrorReturn(Result::fail);
    }

    @Override
    public Flowable<Result<List<ActualConsesus>>> getPubPrediction(int id, String startTime, String endTime) {
        return homeHttpService.getPubPrediction(id, startTime, endTime)
                .compose(new MySchedulerTransformer<>())
                .onErrorReturn(Result::fail);
    }

    @Override
    public Flowable<Result<SiteChartInfo>> getSiteChartInfoByDataId(int id, int year) {
        // The data id and year are forwarded unchanged; no range check is made here.
        return homeHttpService.getSiteChartInfoByDataId(id, year)
                .compose(new MySchedulerTransformer<>())
                .onErrorReturn(Result::fail);
    }

    @Override
    public Flowable<Result<List<List<Float>>>> getHistoryData(String enName, int period, String start, String end) {
        // enName, period and the start and end strings go to the service in the same order they
        // are received.
        return homeHttpService.getHistoryData(enName, period, start, end)
                .compose(new MySchedulerTransformer<>())
                .onErrorReturn(Result::fail);
    }

    @Override
    public Flowable<Result<ShowWh>> getShowWh() {
        // The installed version name is read through the application context on every call and
        // sent as the service's only argument.
        String version = AppUtil.getVersionName(AppUtil.getContext());
        return homeHttpService.getShowWh(version)
                .compose(new MySchedulerTransformer<>())
                .onErrorReturn(Result::fail);
    }

    @Override
    public Flowable<Result<TouhangNow>> getTouhangNow() {
        return homeHttpService.getTouhangNow()
                .compose(new MySchedulerTransformer<>())
                .onErrorReturn(Result::fail);
    }

    @Override
    public Flowable<Result<List<TouhangStatistic>>> getTouhangStatistic(String startTime, String endTime) {
        // The start and end times pass through as given; the same shape is used by
        // getTouhangHistory below.
        return homeHttpService.getTouhangStatistic(startTime, endTime)
                .compose(new MySchedulerTransformer<>())
                .onErrorReturn(Result::fail);
    }

    @Override
    public Flowable<Result<List<TouhangHistory>>> getTouhangHistory(String startTime, String endTime) {
        return homeHttpService.getTouhangHistory(startTime, endTime)
                .compose(new MySchedulerTransformer<>())
                .onErrorReturn(Result::fail);
    }

    @Override
    public Flowable<Result<List<Banner>>> getOpResultAd(String bannerType) {
        // Same endpoint as getBanner.
        return homeHttpService.getBanner(bannerType)
                .compose(new MySchedulerTransformer<>())
                .onErrorReturn(Result::fail);
    }

    @Override
    public Flowable<Result<Duokong>> getDuokong() {
        return homeHttpService.getDuokong()
                .compose(new MySchedulerTransformer<>())
                .onErrorReturn(Result::fail);
    }

    @Override
    public Flowable<Result<ChannelData>> getAb() {
        // Takes no arguments; like the others, a failed request is emitted as Result.fail.
        return homeHttpService.getAb()
                .compose(new MySchedulerTransformer<>())
                .onErrorReturn(Result::fail);
    }
}
