/*
 * Declares Retrofit GET endpoints for home-screen market, calendar and position data. Most methods
 * carry absolute URLs on other hosts, which Retrofit calls as written instead of the base URL;
 * only getBanner's "/api/getapptopbanner" resolves against the host of the configured base URL.
 * getCjrl and getInstantInfo send a fixed locale header and decode the body straight into Cjrl and
 * InstantInfo, while every other method expects the body wrapped in Result. Each returned Flowable
 * sends its request when subscribed, not when the method is called.
 */
package com.quadatia.datasource.http;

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

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * getInstantInfo's URL already holds size=20, so Retrofit appends the page query after it and
 * callers cannot choose the page size. getShowWh puts version into the path and URL-encodes it, so
 * "1.2.0" requests ".../profiles/1.2.0.json", while a slash in version would be sent encoded
 * rather than as a path separator. getHistoryData decodes each data point as an inner List of
 * Float, so callers read values by position inside each inner list.
 */
public interface HomeHttpService {

    /**
     * 多空数据
     */
    @GET("https://hq.quotes.example/economic/dc/getSecondData")
    Flowable<Result<Duokong>> getDuokong();


    /**
     * 历史数据
     *
     * @param code      产品code
     * @param timeType  时间周期
     * @param day       查询时间
     * @param hour      过滤时间
     */

    @GET("https://hq.quotes.example/economic/jiedu/getHistoryData")
    Flowable<Result<List<List<Float>>>> getHistoryData(
            @Query("code") String code,
            @Query("timeType") int timeType,
            @Query("searchTime") String day,
            @Query("filterTime") String hour
    );

    /**
     * banner图
     *
     * @param id catId
     */
    @GET("/api/getapptopbanner")
    Flowable<Result<List<Banner>>> getBanner(
            @Query("catid") String id
    );

    /**
     * 经济日历列表
     */
    @GET("https://app.mitrade.com/api/v1/external-data/economic-calendars/page")
    @Headers("locale:zh-TW")
    Flowable<Cjrl> getCjrl(
            @Query("startDatetime") String startDatetime,
            @Query("endDatetime") String endDatetime,
            @Query("page") int page,
            @Query("size") int size,
            @Query("sortOrder") int sortOrder,
            @Query("type") int type
    );

    /**
     * 经济日历详情
     */

    @GET("https://hq.quotes.example/economic/jiedu/getInterpretationEconomic")
    Flowable<Result<CjrlDetail>> getCjrlDetail(
            @Query("id") int id
    );

    /**
     * 经济日历获取图表信息
     */

    @GET("https://hq.quotes.example/economic/jiedu/getSiteChartInfoByDataId")
    Flowable<Result<SiteChartInfo>> getSiteChartInfoByDataId(
            @Query("id") int id,
            @Query("year") int year
    );

    /**
     * 经济日历图表数据的点
     */


    @GET("https://hq.quotes.example/economic/jiedu/getPubPrediction")
    Flowable<Result<List<ActualConsesus>>> getPubPrediction(
            @Query("id") int id,
            @Query("start") String start,
            @Query("end") String end
    );


    /**
     * 即时资讯列表
     */
    @GET("https://app.mitrade.com/api/v1/external-data/economic-posts/page?size=20")
    @Headers("locale:zh-TW")
    Flowable<InstantInfo> getInstantInfo(
            @Query("page") int page
    );

    /**
     * 获取版本配置参数
     */
    @GET("https://h5.quotes.example/apps/profiles/{version}.json")
    Flowable<Result<ShowWh>> getShowWh(@Path("version") String version);


    /**
     * 获取头寸统计info
     */

    @GET("https://hq.quotes.example/economic/getEfxNews")
    Flowable<Result<TouhangNow>> getTouhangNow();


    /**
     * 获取头寸历史info
     */

    @GET("https://hq.quotes.example/economic/getBanksHistory")
    Flowable<Result<List<TouhangHistory>>> getTouhangHistory(@Query("start_time")String start,@Query("end_time")String end);


    /**
     * 获取头寸多空info
     */

    @GET("https://hq.quotes.example/economic/getBankerCount")
    Flowable<Result<List<TouhangStatistic>>> getTouhangStatistic(@Query("start_time")String start, @Query("end_time")String end);


    /**
     * 盈利数据
     */

    @GET("https://feed.example/profit.json")
    Flowable<Result<ChannelData>> getAb();

}
