/*
 * Immutable carrier of six message lists, one per kind; every field is final and set once in the
 * constructor, and each getter returns its list as stored.
 */
package com.quadatia.entity;

import java.util.List;

/**
 * The message centre's lists, one per kind, gathered by MsgViewModel.getMsgBundle. A list is null
 * when its request failed.
 */
public class MsgBundle {
    private final List<Msg> sysList;
    private final List<Msg> activityList;
    private final List<Msg> sysYouhuiList;
    private final List<Msg> tradeList;
    private final List<Msg> quoList;
    private final List<Msg> todayList;

    public MsgBundle(List<Msg> sysList, List<Msg> activityList, List<Msg> sysYouhuiList,
                     List<Msg> tradeList, List<Msg> quoList, List<Msg> todayList) {
        // References are stored as given, not copied, so later changes to a passed list show
        // through its getter, and a null argument stays null.
        this.sysList = sysList;
        this.activityList = activityList;
        this.sysYouhuiList = sysYouhuiList;
        this.tradeList = tradeList;
        this.quoList = quoList;
        this.todayList = todayList;
    }

    public List<Msg> getSysList() {
        return sysList;
    }

    public List<Msg> getActivityList() {
        return activityList;
    }

    public List<Msg> getSysYouhuiList() {
        return sysYouhuiList;
    }

    public List<Msg> getTradeList() {
        return tradeList;
    }

    public List<Msg> getQuoList() {
        return quoList;
    }

    public List<Msg> getTodayList() {
        return todayList;
    }
}
