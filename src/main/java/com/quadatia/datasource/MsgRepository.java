/*
 * Forwards message queries to MsgHttpService. Each call composes MySchedulerTransformer and
 * converts any error into Result.fail, so subscribers receive a failure as a value rather than as
 * onError. Nothing is cached, so every subscription asks the server again.
 */
package com.quadatia.datasource;

import com.quadatia.datasource.http.MsgHttpService;
import com.quadatia.datasource.http.MySchedulerTransformer;
import com.quadatia.entity.Msg;
import com.quadatia.entity.Result;

import io.reactivex.Flowable;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class MsgRepository implements MsgDataSource {

    private MsgHttpService msgHttpService;

    @Inject
    public MsgRepository(MsgHttpService msgHttpService) {
        this.msgHttpService = msgHttpService;
    }

    @Override
    public Flowable<Result<List<Msg>>> getMsgListByType(int type) {
        // The integer type is passed through as received.
        return msgHttpService.getMsgListByType(type)
                .compose(new MySchedulerTransformer<>())
                .onErrorReturn(Result::fail);
    }

    @Override
    public Flowable<Result<Msg>> getMsgById(String id) {
        return msgHttpService.getMsgById(id)
                .compose(new MySchedulerTransformer<>())
                .onErrorReturn(Result::fail);
    }

    /**
     * For example, type 1, page 3 and pageSize 20 reach the service as (1, 20, 3).
     */
    @Override
    public Flowable<Result<List<Msg>>> getMsgListByTypePage(int type, int page, int pageSize) {
        // The service takes the page size before the page; zero or negative values are not checked
        // here.
        return msgHttpService.getMsgListByTypePage(type, pageSize, page)
                .compose(new MySchedulerTransformer<>())
                .onErrorReturn(Result::fail);
    }

}
