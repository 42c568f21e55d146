package com.quadatia.app.mine.activity;

import com.quadatia.dagger.DaggerViewModelComponent;
import com.quadatia.datasource.MsgRepository;
import com.quadatia.datasource.UserRepository;
import com.quadatia.entity.Msg;
import com.quadatia.entity.MsgBundle;
import com.quadatia.entity.Result;

import io.reactivex.Flowable;

import java.util.List;

import javax.inject.Inject;

/**
 * Message centre. Trade notices are the user's own (UserRepository); every other kind is a
 * portal list (MsgRepository), fetched by its msg_type_id.
 */
public class MsgViewModel {
    public static final int TYPE_ACTIVITY = 1;
    public static final int TYPE_SYS = 2;
    public static final int TYPE_TRADE = 3;
    public static final int TYPE_YOUHUI = 4;
    public static final int TYPE_QUO = 5;
    public static final int TYPE_TODAY = 6;
    public static final int PAGE_SIZE = 20;

    @Inject
    MsgRepository msgRepository;
    @Inject
    UserRepository userRepository;

    public MsgViewModel() {
        DaggerViewModelComponent.create().inject(this);
    }

    public Flowable<Result<Msg>> findMessagesDetail(String msgId) {
        return userRepository.findMessagesDetail(msgId);
    }

    public Flowable<Result<Msg>> getMsgById(String id) {
        return msgRepository.getMsgById(id);
    }

    /**
     * All six lists at once; it emits when the last one has arrived.
     */
    public Flowable<MsgBundle> getMsgBundle() {
        return Flowable.zip(getMsgList(TYPE_SYS), getMsgList(TYPE_ACTIVITY), getMsgList(TYPE_YOUHUI),
                getMsgList(TYPE_TRADE), getMsgList(TYPE_QUO), getMsgList(TYPE_TODAY),
                (sys, activity, youhui, trade, quo, today) -> new MsgBundle(sys.getValue(), activity.getValue(),
                        youhui.getValue(), trade.getValue(), quo.getValue(), today.getValue()));
    }

    private Flowable<Result<List<Msg>>> getMsgList(int type) {
        return type == TYPE_TRADE ? userRepository.findMessages(String.valueOf(type)) : msgRepository.getMsgListByType(type);
    }

    /**
     * One page of a portal list. Trade notices come whole, whatever the page.
     */
    public Flowable<Result<List<Msg>>> getMsgList(int type, int page) {
        return type == TYPE_TRADE ? getMsgList(type) : msgRepository.getMsgListByTypePage(type, page, PAGE_SIZE);
    }

    public Flowable<Result<String>> msgHit(String msgId) {
        return userRepository.msgHit(msgId);
    }
}
