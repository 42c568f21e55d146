package com.quadatia.datasource.http;

import com.quadatia.entity.Msg;
import com.quadatia.entity.Result;

import io.reactivex.Flowable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 *
 * 消息接口
 *
 */
public interface MsgHttpService {

    /**
     * 根据类型获取消息列表
     *
     * @param type 消息类型
     */
    @GET("/api/getMsgListByType")
    Flowable<Result<List<Msg>>> getMsgListByType(
            @Query("msg_type_id") int type
    );

    /**
     * 分页获取消息列表
     *
     * @param type 消息类型
     * @param page 页码
     */
    @GET("/api/getMsgListByType2")
    Flowable<Result<List<Msg>>> getMsgListByTypePage(
            @Query("msg_type_id") int type,
            @Query("page_size") int page_size,
            @Query("page") int page
    );

    /**
     * 根据ID获取一条消息
     *
     * @param id 消息id
     */
    @GET("/api/getMsgById")
    Flowable<Result<Msg>> getMsgById(
            @Query("id") String id
    );
}
