/*
 * Wraps a database provider: each get() asks it for an AppDatabase and passes that through
 * DaoModule.provideBannerDao, which returns the same object typed as BannerDao; a null result
 * throws NullPointerException.
 */
package com.quadatia.dagger.module;

import com.quadatia.datasource.dao.AppDatabase;
import com.quadatia.datasource.dao.BannerDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Hands out the database as the BannerDao.
 */
public final class DaoModule_ProvideBannerDaoFactory implements Factory<BannerDao> {
  /**
   * Whether repeated get() calls share one database depends on this provider, not on this factory.
   */
  private final Provider<AppDatabase> databaseProvider;

  public DaoModule_ProvideBannerDaoFactory(Provider<AppDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public BannerDao get() {
    return provideBannerDao(databaseProvider.get());
  }

  public static DaoModule_ProvideBannerDaoFactory create(Provider<AppDatabase> databaseProvider) {
    return new DaoModule_ProvideBannerDaoFactory(databaseProvider);
  }

  public static BannerDao provideBannerDao(AppDatabase database) {
    return Preconditions.checkNotNullFromProvides(DaoModule.provideBannerDao(database));
  }
}
