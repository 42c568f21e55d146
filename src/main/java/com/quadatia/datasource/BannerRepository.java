/*
 * Serves banners from the local BannerDao first and then from BannerHttpService. Whenever the
 * network answer succeeds, the stored copy for that category is refreshed. getHomeBanner and
 * getVideoBanner call getBannerByCatId with fixed category ids, and clear empties the stored
 * banners.
 */
package com.quadatia.datasource;

import com.quadatia.datasource.dao.BannerDao;
import com.quadatia.datasource.http.BannerHttpService;
import com.quadatia.entity.Banner;
import com.quadatia.entity.Result;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class BannerRepository implements BannerDataSource {

    private BannerHttpService mBannerHttpService;
    private BannerDao mBannerDao;

    @Inject
    public BannerRepository(BannerHttpService bannerHttpService, BannerDao bannerDao) {
        mBannerHttpService = bannerHttpService;
        mBannerDao = bannerDao;
    }

    @Override
    public Flowable<Result<List<Banner>>> getBannerByCatId(String catId) {
        // concat subscribes to the network source only after the stored list completes, so a
        // subscriber receives two items. First come the stored banners wrapped as a success, which
        // may be an empty list; then comes the server Result. An error in either part ends the
        // stream with one Result.fail. If the DAO read fails, the network call is never made.
        return Flowable.concat(Flowable.<List<Banner>>create(emitter -> {
                    emitter.onNext(mBannerDao.findBannerByCatId(catId));
                    emitter.onComplete();
                }, BackpressureStrategy.BUFFER)
                        .map(Result::success)
                ,
                mBannerHttpService.getBannerByCatId(catId).doOnNext(result -> {
                    if (result.isSuccess()) {
                        // Old rows are deleted before the insert, so the category holds only the
                        // latest server list. A success with a null or empty value leaves the
                        // category empty.
                        List<Banner> old = mBannerDao.findBannerByCatId(catId);
                        if (!old.isEmpty()) {
                            mBannerDao.deleteAll(old);
                        }
                        List<Banner> value = result.getValue();
                        if (value != null && !value.isEmpty()) {
                            for (Banner banner : value) {
                                // Each banner is stamped with the requested catId so that the
                                // stored rows match the category they were fetched for.
                                banner.setCatId(catId);
                            }
                            mBannerDao.insertAll(value);
                        }
                    }
                })
        )
                .onErrorReturn(Result::fail);
    }

    @Override
    public Flowable clear() {
        return Flowable.create(emitter -> {
            List<Banner> list = mBannerDao.findAll();
            // The list is emitted before it is deleted, so the subscriber receives exactly the
            // banners that are about to be removed.
            emitter.onNext(list);
            mBannerDao.deleteAll(list);
        }, BackpressureStrategy.LATEST);
    }

    @Override
    public Flowable<Result<List<Banner>>> getHomeBanner() {
        return getBannerByCatId("115");
    }

    @Override
    public Flowable<Result<List<Banner>>> getVideoBanner() {
        return getBannerByCatId("179");
    }
}
