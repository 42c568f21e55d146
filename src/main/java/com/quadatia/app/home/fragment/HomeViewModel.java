/*
 * Thin facade over three repositories that Dagger injects in the constructor. Each method returns
 * a repository Flowable and leaves subscribing to the caller. The four banner queries differ only
 * in the Constants id passed to getBanner. getHeadLine is the only method that reshapes its
 * result.
 */
package com.quadatia.app.home.fragment;

import com.quadatia.app.base.Constants;
import com.quadatia.dagger.DaggerViewModelComponent;
import com.quadatia.datasource.HomeRepository;
import com.quadatia.datasource.NewsRepository;
import com.quadatia.datasource.QuotationRepository;
import com.quadatia.entity.Banner;
import com.quadatia.entity.Cjrl;
import com.quadatia.entity.InstantInfo;
import com.quadatia.entity.New;
import com.quadatia.entity.QuotationInfo;
import com.quadatia.entity.Result;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

/**
 * Home page data: banners and ads by their banner ids, headlines, quotes, the latest strategy,
 * flash news and today's data.
 */
public class HomeViewModel {

    @Inject
    HomeRepository homeRepository;
    @Inject
    NewsRepository newsRepository;
    @Inject
    QuotationRepository quotationRepository;

    public HomeViewModel() {
        // The fields are filled here, before any method can be called. Each instance builds its
        // own component.
        DaggerViewModelComponent.create().inject(this);
    }

    public Flowable<Result<List<Banner>>> getBanner() {
        return homeRepository.getBanner(Constants.HOME_BANNER_ID);
    }

    public Flowable<Result<List<Banner>>> getFloatAd() {
        return homeRepository.getBanner(Constants.HOME_AD_ID);
    }

    public Flowable<Result<List<Banner>>> getActivities() {
        return homeRepository.getBanner(Constants.HOME_ACTIVITIES_ID);
    }

    public Flowable<Result<List<Banner>>> getLoginAd() {
        return homeRepository.getBanner(Constants.LOGIN_AD_ID);
    }

    /**
     * Unlike the banner calls, this takes the id from the caller and uses a separate repository
     * method.
     */
    public Flowable<Result<List<Banner>>> getOpResultAd(String id) {
        return homeRepository.getOpResultAd(id);
    }

    /**
     * 头条: the newest announcements and top news together; a failure gives an empty list.
     */
    public Flowable<List<New>> getHeadLine() {
        HashMap<String, String> map = new HashMap<>();
        // Asks for five items from page one. catid joins two categories with a comma:
        // ANNOUNCEMENT_ID first, then the second entry of HOT_NEW_IDS.
        map.put("num", "5");
        map.put("page", "1");
        map.put("catid", Constants.ANNOUNCEMENT_ID + "," + Constants.HOT_NEW_IDS[1]);
        return newsRepository.getNewsList(map)
                .map(result -> result.isSuccess() && result.getValue() != null ? result.getValue() : new ArrayList<>());
    }

    public Flowable<Result<New>> getHomeStrategy() {
        return newsRepository.getHomeStrategy();
    }

    public Flowable<InstantInfo> getInstantInfo(int page) {
        return homeRepository.getInstantInfo(page);
    }

    public Flowable<Result<List<QuotationInfo>>> getQuotation() {
        return quotationRepository.getQuotation();
    }

    /**
     * Data releases (type 1) between the two times, first page.
     */
    public Flowable<Cjrl> getTodayData(String startTime, String endTime) {
        return homeRepository.getCjrl(startTime, endTime, 1, 1);
    }
}
