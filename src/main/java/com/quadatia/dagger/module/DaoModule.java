package com.quadatia.dagger.module;

import com.quadatia.app.TheApplication;
import com.quadatia.datasource.dao.AppDatabase;
import com.quadatia.datasource.dao.BannerDao;
import com.quadatia.datasource.dao.UserDao;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;

/**
 * Both DAOs are the process's one database: every component shares it, so that no two helpers
 * open the file at once.
 */
@Module
public class DaoModule {

    private static AppDatabase database;
    private static TheApplication owner;

    @Singleton
    @Provides
    static synchronized AppDatabase provideAppDatabase() {
        if (owner != TheApplication.instance) {
            owner = TheApplication.instance;
            database = new AppDatabase(owner);
        }
        return database;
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
