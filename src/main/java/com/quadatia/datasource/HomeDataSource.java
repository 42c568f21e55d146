/*
 * Declares the data behind the home screens: banners and ads, paged instant news, the Cjrl
 * listings and their details, predictions, chart and history series, and the Touhang, Duokong,
 * ShowWh and channel data. Every method returns an RxJava Flowable. All but two wrap their payload
 * in Result, so an implementation can report failure as a value.
 */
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

public interface HomeDataSource {


    Flowable<Result<List<Banner>>> getBanner(String bannerType);

    /**
     * Yields InstantInfo directly rather than a Result, so a failure here cannot be carried as a
     * value of this type.
     */
    Flowable<InstantInfo> getInstantInfo(int page);

    /**
     * Also yields its type unwrapped. The implementation adds a fixed page size and flag to these
     * four arguments before calling the server.
     */
    Flowable<Cjrl> getCjrl(String startTime, String endTime, int page, int type);

    Flowable<Result<CjrlDetail>> getCjrlDetail(int id);

    Flowable<Result<List<ActualConsesus>>> getPubPrediction(int id, String startTime, String endTime);

    Flowable<Result<SiteChartInfo>> getSiteChartInfoByDataId(int id, int year);

    Flowable<Result<List<List<Float>>>> getHistoryData(String enName, int period, String start, String end);

    Flowable<Result<ShowWh>> getShowWh();

    Flowable<Result<TouhangNow>> getTouhangNow();

    Flowable<Result<List<TouhangStatistic>>> getTouhangStatistic(String startTime, String endTime);

    Flowable<Result<List<TouhangHistory>>> getTouhangHistory(String startTime, String endTime);

    Flowable<Result<List<Banner>>> getOpResultAd(String bannerType);

    Flowable<Result<Duokong>> getDuokong();

    Flowable<Result<ChannelData>> getAb();
}
