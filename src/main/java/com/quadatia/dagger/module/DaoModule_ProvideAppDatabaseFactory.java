/*
 * A factory with no dependencies: get() and the static provideAppDatabase both call
 * DaoModule.provideAppDatabase and throw NullPointerException on a null result.
 */
package com.quadatia.dagger.module;

import com.quadatia.datasource.dao.AppDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Hands out the process's one database.
 */
public final class DaoModule_ProvideAppDatabaseFactory implements Factory<AppDatabase> {
  @Override
  public AppDatabase get() {
    return provideAppDatabase();
  }

  public static DaoModule_ProvideAppDatabaseFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AppDatabase provideAppDatabase() {
    return Preconditions.checkNotNullFromProvides(DaoModule.provideAppDatabase());
  }

  /**
   * Loaded on the first create() call, so every caller shares one factory object.
   */
  private static final class InstanceHolder {
    private static final DaoModule_ProvideAppDatabaseFactory INSTANCE = new DaoModule_ProvideAppDatabaseFactory();
  }
}
