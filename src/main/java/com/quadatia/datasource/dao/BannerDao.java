/*
 * Declares the banner cache operations: lookup by category or all, and bulk insert and delete.
 */
package com.quadatia.datasource.dao;

import com.quadatia.entity.Banner;

import java.util.List;

/**
 * Banners cached per category id.
 */
public interface BannerDao {

    List<Banner> findBannerByCatId(String catId);

    List<Banner> findAll();

    void insertAll(List<Banner> banners);

    void deleteAll(List<Banner> banners);
}
