/*
 * Declares message lookups: a full list by type, a single message by id, and a paged list by type.
 */
package com.quadatia.datasource;

import com.quadatia.entity.Msg;
import com.quadatia.entity.Result;

import io.reactivex.Flowable;

import java.util.List;

public interface MsgDataSource {

    Flowable<Result<List<Msg>>> getMsgListByType(int type);

    Flowable<Result<Msg>> getMsgById(String id);

    Flowable<Result<List<Msg>>> getMsgListByTypePage(int type, int page, int pageSize);

}
