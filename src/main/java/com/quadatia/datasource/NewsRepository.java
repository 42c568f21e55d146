/*
 * Wraps each NewsHttpService call in one chain: the request is subscribed on the io scheduler, its
 * items arrive on the main thread, and an error becomes a single Result.fail item followed by
 * completion, so subscribers get a failed Result instead of onError. Each method builds a new
 * Flowable per call and caches nothing; the injected service is the only state.
 */
package com.quadatia.datasource;

import com.quadatia.datasource.http.MySchedulerTransformer;
import com.quadatia.datasource.http.NewsHttpService;
import com.quadatia.entity.New;
import com.quadatia.entity.NewDetail;
import com.quadatia.entity.Result;
import com.quadatia.entity.StrategyCategory;
import com.quadatia.entity.Video;
import com.quadatia.entity.VideoCategory;

import io.reactivex.Flowable;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Articles, strategy analyses and videos. A failed request yields one Result.fail item.
 */
@Singleton
public class NewsRepository implements NewsDataSource {

    /**
     * Set once by the injected constructor and read by every method.
     */
    private NewsHttpService newsHttpService;

    @Inject
    public NewsRepository(NewsHttpService newsHttpService) {
        this.newsHttpService = newsHttpService;
    }

    /**
     * params is handed to the service unchanged.
     */
    @Override
    public Flowable<Result<List<New>>> getNewsList(HashMap<String, String> params) {
        // onErrorReturn comes after the scheduler switch, so the error travels to the main thread
        // first and the fail item is built and delivered there like a normal item.
        return newsHttpService.getNewsList(params)
                .compose(new MySchedulerTransformer<>())
                .onErrorReturn(Result::fail);
    }

    @Override
    public Flowable<Result<NewDetail>> getNewDetail(String id) {
        // Only announcements fetch their detail here, and they are articles: type 1.
        return newsHttpService.getNewDetail(id, "1")
                .compose(new MySchedulerTransformer<>())
                .onErrorReturn(Result::fail);
    }

    @Override
    public Flowable<Result<New>> getHomeStrategy() {
        return newsHttpService.getHomeStrategy()
                .compose(new MySchedulerTransformer<>())
                .onErrorReturn(Result::fail);
    }

    @Override
    public Flowable<Result<List<Video>>> getVideoList(HashMap<String, String> params) {
        return newsHttpService.getVideoList(params)
                .compose(new MySchedulerTransformer<>())
                .onErrorReturn(Result::fail);
    }

    @Override
    public Flowable<Result<List<VideoCategory>>> getVideoCategory() {
        return newsHttpService.getVideoCategory()
                .compose(new MySchedulerTransformer<>())
                .onErrorReturn(Result::fail);
    }

    @Override
    public Flowable<Result<List<Video>>> getVideoCenterList(HashMap<String, String> params) {
        return newsHttpService.getVideoCenterList(params)
                .compose(new MySchedulerTransformer<>())
                .onErrorReturn(Result::fail);
    }

    /**
     * Fetches one video by its id through the same chain.
     */
    @Override
    public Flowable<Result<Video>> getVideo(String id) {
        return newsHttpService.getVideo(id)
                .compose(new MySchedulerTransformer<>())
                .onErrorReturn(Result::fail);
    }

    /**
     * catId goes to the service as is; nothing here checks it for null or empty.
     */
    @Override
    public Flowable<Result<List<StrategyCategory>>> getStrategyCategory(String catId) {
        return newsHttpService.getStrategyCategory(catId)
                .compose(new MySchedulerTransformer<>())
                .onErrorReturn(Result::fail);
    }
}
