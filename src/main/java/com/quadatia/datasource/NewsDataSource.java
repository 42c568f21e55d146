/*
 * Declares the news and video queries: filtered lists, single items by id, the home strategy
 * entry, and the video and strategy categories. Each method returns a Flowable of Result.
 */
package com.quadatia.datasource;

import com.quadatia.entity.New;
import com.quadatia.entity.NewDetail;
import com.quadatia.entity.Result;
import com.quadatia.entity.StrategyCategory;
import com.quadatia.entity.Video;
import com.quadatia.entity.VideoCategory;

import io.reactivex.Flowable;

import java.util.HashMap;
import java.util.List;

public interface NewsDataSource {

    /**
     * Filters for the list arrive as a string map of parameters rather than as typed arguments.
     */
    Flowable<Result<List<New>>> getNewsList(HashMap<String, String> params);

    Flowable<Result<NewDetail>> getNewDetail(String id);

    Flowable<Result<New>> getHomeStrategy();

    Flowable<Result<List<Video>>> getVideoList(HashMap<String, String> params);

    Flowable<Result<List<VideoCategory>>> getVideoCategory();

    Flowable<Result<List<Video>>> getVideoCenterList(HashMap<String, String> params);

    Flowable<Result<Video>> getVideo(String id);

    Flowable<Result<List<StrategyCategory>>> getStrategyCategory(String catId);
}
