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

/**
 * Every call goes through MySchedulerTransformer. All except getInstantInfo and getCjrl turn
 * errors into a single Result.fail item.
 */
@Singleton
public class HomeRepository implements HomeDataSource {

    private HomeHttpService homeHttpService;

    @Inject
    public HomeRepository(HomeHttpService homeHttpService) {
        this.homeHttpService = homeHttpService;
    }

    @Override
    public Flowable<Result<List<Banner>>> getBanner(String bannerType) {
        return homeHttpService.getBanner(bannerType)
                .compose(new MySchedulerTransformer<>())
                .onErrorReturn(Result::fail);
    }

    @Override
    public Flowable<InstantInfo> getInstantInfo(int type) {
        // No onErrorReturn: a failed request reaches the subscriber's onError.
        return homeHttpService.getInstantInfo(type)
                .compose(new MySchedulerTransformer<>())
                ;
    }

    @Override
    public Flowable<Cjrl> getCjrl(String starTim, String endTime, int iType, int pageNumber) {
        // 200 and 1 are fixed for every request; only the times, the type and the page number
        // vary.
        return homeHttpService.getCjrl(starTim, endTime, iType, 200, 1, pageNumber)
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
    public Flowable<Result<List<ActualConsesus>>> getPubPrediction(int type, String starTim, String endTime) {
        return homeHttpService.getPubPrediction(type, starTim, endTime)
                .compose(new MySchedulerTransformer<>())
                .onErrorReturn(Result::fail);
    }

    @Override
    public Flowable<Result<SiteChartInfo>> getSiteChartInfoByDataId(int id, int num) {
        return homeHttpService.getSiteChartInfoByDataId(id, num)
                .compose(new MySchedulerTransformer<>())
                .onErrorReturn(Result::fail);
    }

    @Override
    public Flowable<Result<List<List<Float>>>> getHistoryData(String enName, int period, String start, String end) {
        return homeHttpService.getHistoryData(enName, period, start, end)
                .compose(new MySchedulerTransformer<>())
                .onErrorReturn(Result::fail);
    }

    @Override
    public Flowable<Result<ShowWh>> getShowWh() {
        // Read on each call, so the request always carries the installed version name.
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
    public Flowable<Result<List<TouhangStatistic>>> getTouhangStatistic(String starTim, String endTime) {
        return homeHttpService.getTouhangStatistic(starTim, endTime)
                .compose(new MySchedulerTransformer<>())
                .onErrorReturn(Result::fail);
    }

    @Override
    public Flowable<Result<List<TouhangHistory>>> getTouhangHistory(String starTim, String endTime) {
        return homeHttpService.getTouhangHistory(starTim, endTime)
                .compose(new MySchedulerTransformer<>())
                .onErrorReturn(Result::fail);
    }

    @Override
    public Flowable<Result<List<Banner>>> getOpResultAd(String word) {
        // Same endpoint as getBanner; word is sent as the banner type.
        return homeHttpService.getBanner(word)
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
        return homeHttpService.getAb()
                .compose(new MySchedulerTransformer<>())
                .onErrorReturn(Result::fail);
    }
}
