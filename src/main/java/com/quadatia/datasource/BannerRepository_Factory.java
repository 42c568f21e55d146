/*
 * Builds BannerRepository instances for Dagger. get() pulls a BannerHttpService and a BannerDao
 * from their providers on every call and hands them to newInstance, which calls the @Inject
 * constructor. Each call to get() on this factory therefore creates a separate repository.
 * create() wraps the two providers, and newInstance serves callers that already hold both
 * dependencies.
 */
package com.quadatia.datasource;

import com.quadatia.datasource.dao.BannerDao;
import com.quadatia.datasource.http.BannerHttpService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BannerRepository_Factory implements Factory<BannerRepository> {
  private final Provider<BannerHttpService> bannerHttpServiceProvider;

  private final Provider<BannerDao> bannerDaoProvider;

  public BannerRepository_Factory(Provider<BannerHttpService> bannerHttpServiceProvider,
      Provider<BannerDao> bannerDaoProvider) {
    this.bannerHttpServiceProvider = bannerHttpServiceProvider;
    this.bannerDaoProvider = bannerDaoProvider;
  }

  @Override
  public BannerRepository get() {
    return newInstance(bannerHttpServiceProvider.get(), bannerDaoProvider.get());
  }

  public static BannerRepository_Factory create(
      Provider<BannerHttpService> bannerHttpServiceProvider,
      Provider<BannerDao> bannerDaoProvider) {
    return new BannerRepository_Factory(bannerHttpServiceProvider, bannerDaoProvider);
  }

  public static BannerRepository newInstance(BannerHttpService bannerHttpService,
      BannerDao bannerDao) {
    return new BannerRepository(bannerHttpService, bannerDao);
  }
}
