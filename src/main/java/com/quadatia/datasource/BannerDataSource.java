/*
 * Declares the banner lookups by category, shortcuts for the home and video categories, and a
 * clear operation; all of them return Flowables.
 */
package com.quadatia.datasource;

import com.quadatia.entity.Banner;
import com.quadatia.entity.Result;

import io.reactivex.Flowable;

import java.util.List;

public interface BannerDataSource {

    Flowable<Result<List<Banner>>> getBannerByCatId(String catId);

    Flowable clear();

    Flowable<Result<List<Banner>>> getHomeBanner();

    Flowable<Result<List<Banner>>> getVideoBanner();

}
