package com.quadatia.datasource.http;

import com.quadatia.entity.Banner;
import com.quadatia.entity.Result;

import io.reactivex.Flowable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 *
 * banner接口
 *
 */
public interface BannerHttpService {

    /**
     * banner图
     *
     * @param id catId
     */
    @GET("/api/getapptopbanner")
    Flowable<Result<List<Banner>>> getBannerByCatId(
            @Query("catid") String id
    );

}
