package com.quadatia.datasource.http;

import com.quadatia.entity.New;
import com.quadatia.entity.NewDetail;
import com.quadatia.entity.Result;
import com.quadatia.entity.StrategyCategory;
import com.quadatia.entity.Video;
import com.quadatia.entity.VideoCategory;

import io.reactivex.Flowable;

import java.util.HashMap;
import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 *
 * 投研趋势接口
 *
 */
public interface NewsHttpService {


    /**
     * 首页投研趋势
     */
    @GET("/api/getAnalyzeLast")
    Flowable<Result<New>> getHomeStrategy();


    /**
     * 投研趋势分类
     *
     * @param id 第一层分类id
     */
    @GET("/api/getchilrenid")
    Flowable<Result<List<StrategyCategory>>> getStrategyCategory(
            @Query("id") String id
    );


    /**
     * 投研trend list
     *
     * @param params catid 分类id
     *               keyword 关键字
     *               isAll 是否获取全部   1-全部 0-分页
     *               pagesize 为0 全部 可跟isAll联合使用
     *               page 页码
     */
    @GET("/api/articlelist")
    Flowable<Result<List<New>>> getNewsList(
            @QueryMap HashMap<String, String> params
    );

    /**
     * 课堂视频top3list
     *
     * @param params catid 分类id 取前3条的分类id
     *               keyword 关键字
     *               isAll 是否获取全部   1-全部 0-分页
     *               pagesize 为0 全部 可跟isAll联合使用
     *               page 页码
     */
    @GET("/api/videokey")
    Flowable<Result<List<Video>>> getVideoList(
            @QueryMap HashMap<String, String> params
    );

    /**
     * 课堂视频list
     *
     * @param params
     */
    @GET("/api/videolist")
    Flowable<Result<List<Video>>> getVideoCenterList(
            @QueryMap HashMap<String, String> params
    );

    /**
     * 课堂视频分类，第一层分类 id = 30
     */
    @GET("/api/getchilrenid?id=30")
    Flowable<Result<List<VideoCategory>>> getVideoCategory();

    /**
     * 投研趋势详情
     *
     * type 1-资讯详情 2-策略趋势
     */
    @GET("/api/articledetail")
    Flowable<Result<NewDetail>> getNewDetail(
            @Query("id") String id,
            @Query("type") String type
    );

    /**
     * 视频详情
     *
     * @param id 视频id
     *
     */
    @GET("/api/video")
    Flowable<Result<Video>> getVideo(
            @Query("id") String id
    );

}
