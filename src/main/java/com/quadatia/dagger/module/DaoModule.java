package com.quadatia.dagger.module;

import com.quadatia.app.TheApplication;
import com.quadatia.datasource.dao.AppDatabase;
import com.quadatia.datasource.dao.BannerDao;
import com.quadatia.datasource.dao.UserDao;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;

/**
 * Both DAOs are the component's one database.
 */
@Module
public class DaoModule {

    @Singleton
    @Provides
    static AppDatabase provideAppDatabase() {
        return new AppDatabase(TheApplication.instance);
    }

    @Provides
    static UserDao provideUserDao(AppDatabase database) {
        return database;
    }

    @Provides
    static BannerDao provideBannerDao(AppDatabase database) {
        return database;
    }
}
