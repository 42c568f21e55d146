/*
 * Builds request parameter maps and hands them to the injected repositories, returning their
 * Flowables as they are; callers subscribe and bind the Flowables to their own lifecycle. The
 * constructor performs injection itself, so a plain new call gives a ready instance.
 */
package com.quadatia.app.news.fragment;

import com.quadatia.app.base.Constants;
import com.quadatia.dagger.DaggerViewModelComponent;
import com.quadatia.datasource.HomeRepository;
import com.quadatia.datasource.NewsRepository;
import com.quadatia.entity.Banner;
import com.quadatia.entity.New;
import com.quadatia.entity.NewDetail;
import com.quadatia.entity.Result;
import com.quadatia.entity.StrategyCategory;
import com.quadatia.entity.Video;

import io.reactivex.Flowable;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

public class NewsDataViewModel {

    @Inject
    HomeRepository homeRepository;
    @Inject
    NewsRepository newsRepository;

    public NewsDataViewModel() {
        DaggerViewModelComponent.create().inject(this);
    }

    /**
     * 获取新闻
     */
    public Flowable<Result<List<New>>> getNewsList(String page, String catId) {
        HashMap<String, String> map = new HashMap<>();
        // Asks for 20 articles per page; page is a 1-based number passed as a string.
        map.put("num", "20");
        map.put("page", page);
        // Only this request sends type "2"; getStrategyList uses the same repository call without
        // it.
        map.put("type", "2");
        map.put("catid", catId);
        return newsRepository.getNewsList(map);
    }

    public Flowable<Result<NewDetail>> getNewDetail(String id) {
        return newsRepository.getNewDetail(id);
    }

    /**
     * 视频
     */
    public Flowable<Result<List<Video>>> getVideoList(String page,String catId) {
        HashMap<String, String> map = new HashMap<>();
        // Fetches up to 100 videos in a single page.
        map.put("num", "100");
        map.put("page", page);
        map.put("catid", catId);
        return newsRepository.getVideoList(map);
    }

    /**
     * 获取轮播图
     */
    public Flowable<Result<List<Banner>>> getBanner() {
        return homeRepository.getBanner(Constants.HOT_BANNER_ID);
    }

    public Flowable<Result<List<StrategyCategory>>> getStrategyCategory(String type) {
        return newsRepository.getStrategyCategory(type);
    }

    public Flowable<Result<List<New>>> getStrategyList(String type) {
        HashMap<String, String> map = new HashMap<>();
        // Asks for only the first item of the category, through the same news-list call.
        map.put("num", "1");
        map.put("page", "1");
        map.put("catid", type);
        return newsRepository.getNewsList(map);
    }

}
