package com.quadatia.datasource;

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

import io.reactivex.Flowable;

import java.util.List;

/**
 * Parameter names here differ from HomeRepository's, and values pass by position. getCjrl's first
 * two strings are sent as start and end times; getHistoryData's four are sent as name, period,
 * start and end.
 */
public interface HomeDataSource {


    Flowable<Result<List<Banner>>> getBanner(String bannerType);

    /**
     * Unlike the others, getInstantInfo and getCjrl return bare payloads and surface errors
     * through onError.
     */
    Flowable<InstantInfo> getInstantInfo(int type);

    Flowable<Cjrl> getCjrl(String mobile, String guid, int word, int currentPage);

    Flowable<Result<CjrlDetail>> getCjrlDetail(int id);

    Flowable<Result<List<ActualConsesus>>> getPubPrediction(int type, String starTime, String endime);

    Flowable<Result<SiteChartInfo>> getSiteChartInfoByDataId(int id, int type);

    Flowable<Result<List<List<Float>>>> getHistoryData(String mobile, int guid, String managerfee, String magicmirror);

    Flowable<Result<ShowWh>> getShowWh();

    Flowable<Result<TouhangNow>> getTouhangNow();

    Flowable<Result<List<TouhangStatistic>>> getTouhangStatistic(String mobile, String guid);

    Flowable<Result<List<TouhangHistory>>> getTouhangHistory(String mobile, String guid);

    Flowable<Result<List<Banner>>> getOpResultAd(String word);

    Flowable<Result<Duokong>> getDuokong();

    Flowable<Result<ChannelData>> getAb();
}
