/*
 * Each get() fetches an AppDatabase from the held provider and returns it through
 * DaoModule.provideUserDao, unchanged but typed as UserDao; null is rejected with
 * NullPointerException.
 */
package com.quadatia.dagger.module;

import com.quadatia.datasource.dao.AppDatabase;
import com.quadatia.datasource.dao.UserDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Hands out the database as the UserDao.
 */
public final class DaoModule_ProvideUserDaoFactory implements Factory<UserDao> {
  /**
   * Queried on every get(), so whether the database is shared comes from this provider rather than
   * from the factory.
   */
  private final Provider<AppDatabase> databaseProvider;

  public DaoModule_ProvideUserDaoFactory(Provider<AppDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public UserDao get() {
    return provideUserDao(databaseProvider.get());
  }

  public static DaoModule_ProvideUserDaoFactory create(Provider<AppDatabase> databaseProvider) {
    return new DaoModule_ProvideUserDaoFactory(databaseProvider);
  }

  public static UserDao provideUserDao(AppDatabase database) {
    return Preconditions.checkNotNullFromProvides(DaoModule.provideUserDao(database));
  }
}
