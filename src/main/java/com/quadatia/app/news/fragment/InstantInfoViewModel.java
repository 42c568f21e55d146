package com.quadatia.app.news.fragment;

import com.quadatia.dagger.DaggerViewModelComponent;
import com.quadatia.datasource.HomeRepository;
import com.quadatia.entity.Cjrl;
import com.quadatia.entity.InstantInfo;
import com.quadatia.entity.Result;
import com.quadatia.entity.TouhangHistory;
import com.quadatia.entity.TouhangNow;
import com.quadatia.entity.TouhangStatistic;
import com.quadatia.util.DateUtil;

import io.reactivex.Flowable;

import java.util.List;

import javax.inject.Inject;

/**
 * Flash news, the economic calendar and the banks' positions of the info pages.
 */
public class InstantInfoViewModel {

    @Inject
    HomeRepository homeRepository;

    public InstantInfoViewModel() {
        DaggerViewModelComponent.create().inject(this);
    }

    /**
     * 20 items per page; pages count from 1.
     */
    public Flowable<InstantInfo> getInstantInfo(int page) {
        return homeRepository.getInstantInfo(page);
    }

    /**
     * Events of one day ("yyyy-MM-dd", UTC+8): 16:00 UTC the day before to 16:00 UTC that day.
     * type 1 data, 2 events, 3 holidays.
     */
    public Flowable<Cjrl> getCalendar(String date, int type) {
        return homeRepository.getCjrl(DateUtil.addDay(date, -1) + "T16:00:00", date + "T16:00:00", 1, type);
    }

    public Flowable<Result<TouhangNow>> getTouhangNow() {
        return homeRepository.getTouhangNow();
    }

    /**
     * Trades closed in the last 30 days.
     */
    public Flowable<Result<List<TouhangHistory>>> getTouhangHistory() {
        String today = DateUtil.getCurrentDate();
        return homeRepository.getTouhangHistory(DateUtil.addDay(today, -30), DateUtil.addDay(today, 1));
    }

    /**
     * Each bank's figures over the last 30 days.
     */
    public Flowable<Result<List<TouhangStatistic>>> getTouhangStatistic() {
        String today = DateUtil.getCurrentDate();
        return homeRepository.getTouhangStatistic(DateUtil.addDay(today, -30), DateUtil.addDay(today, 1));
    }
}
