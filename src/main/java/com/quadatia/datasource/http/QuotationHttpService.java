package com.quadatia.datasource.http;

import com.quadatia.chartcopy.HqFenShiXianInfo;
import com.quadatia.chartcopy.HqKLineInfo;
import com.quadatia.chartcopy.NewFiveDayInfo;
import com.quadatia.entity.CategoryInfos;
import com.quadatia.entity.QuotationInfo;
import com.quadatia.entity.Result;

import io.reactivex.Flowable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 *
 * 行情接口和K线图接口
 *
 */
public interface QuotationHttpService {

    /**
     * 获取分类信息
     *
     * @param platform 平台
     */
    @FormUrlEncoded
    @POST("/query/marketInfo")
    Flowable<Result<List<CategoryInfos>>> getCategory(@Field("platform") String platform);


    /**
     * 多商品行情列表 多个用 , 分割
     *
     * @param code  产品code
     * @param group 分组
     */
    @FormUrlEncoded
    @POST("/query/quotation-group")
    Flowable<Result<List<QuotationInfo>>> getQuotationGroup(
            @Field("code") String code,
            @Field("group") String group
    );

    /**
     * 行情列表
     *
     * @param code
     */
    @FormUrlEncoded
    @POST("/query/quotation")
    Flowable<Result<List<QuotationInfo>>> getQuotation(
            @Field("code") String code
    );


    /**
     * k线图数据
     *
     * @param code       产品code
     * @param maxrecords 返回数据点长度
     * @param level      周期
     */
    @FormUrlEncoded
    @POST("/query/kline")
    Flowable<Result<List<HqKLineInfo>>> getKline(
            @Field("code") String code,
            @Field("maxrecords") String maxrecords,
            @Field("level") String level,
            @Field("begin") String begin
    );

    /**
     * 分时图数据
     *
     * @param code   产品code
     * @param period 周期
     */
    @FormUrlEncoded
    @POST("/query/timeline")
    Flowable<Result<List<HqFenShiXianInfo>>> getTline(
            @Field("code") String code,
            @Field("period") String period
    );

    /**
     * 分时图数据
     *
     * @param code   产品code
     * @param period 周期
     */
    @FormUrlEncoded
    @POST("/query/timeline")
    Flowable<Result<List<NewFiveDayInfo.ValueBean>>> getTline2(
            @Field("code") String code,
            @Field("period") String period
    );

}
