/*
 * Thin layer over NewsRepository for the video center. Each method returns the repository's
 * Flowable unchanged, adding only the query map for the paged list. The constructor fills the
 * repository, so an instance is usable as soon as it is built.
 */
package com.quadatia.app.learning.fragment;

import com.quadatia.dagger.DaggerViewModelComponent;
import com.quadatia.datasource.NewsRepository;
import com.quadatia.entity.Result;
import com.quadatia.entity.Video;
import com.quadatia.entity.VideoCategory;

import io.reactivex.Flowable;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

/**
 * 视频中心: the video categories, a page of one category's videos, and one video by id.
 */
public class VideoCenterViewModel {

    @Inject
    NewsRepository newsRepository;

    public VideoCenterViewModel() {
        // Each instance builds its own component to fill newsRepository.
        DaggerViewModelComponent.create().inject(this);
    }

    public Flowable<Result<List<VideoCategory>>> getVideoCategory() {
        return newsRepository.getVideoCategory();
    }

    /**
     * 10 videos per page; pages count from 1.
     */
    public Flowable<Result<List<Video>>> getVideoCenterList(String page, String catId) {
        // For example page "2" and catId "7" send num=10, page=2, catid=7, the page size being
        // fixed here.
        HashMap<String, String> map = new HashMap<>();
        map.put("num", "10");
        map.put("page", page);
        map.put("catid", catId);
        return newsRepository.getVideoCenterList(map);
    }

    public Flowable<Result<Video>> getVideo(String id) {
        return newsRepository.getVideo(id);
    }
}
