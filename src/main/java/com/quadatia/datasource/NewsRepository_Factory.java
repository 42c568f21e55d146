/*
 * Builds NewsRepository for Dagger: get() takes a NewsHttpService from the provider and constructs
 * a new repository each call, while newInstance does the same construction for code that holds a
 * service directly.
 */
package com.quadatia.datasource;

import com.quadatia.datasource.http.NewsHttpService;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for NewsRepository.
 */
public final class NewsRepository_Factory implements Factory<NewsRepository> {
  private final Provider<NewsHttpService> newsHttpServiceProvider;

  public NewsRepository_Factory(Provider<NewsHttpService> newsHttpServiceProvider) {
    this.newsHttpServiceProvider = newsHttpServiceProvider;
  }

  @Override
  public NewsRepository get() {
    // No caching here; every call returns a new object.
    return newInstance(newsHttpServiceProvider.get());
  }

  public static NewsRepository_Factory create(Provider<NewsHttpService> newsHttpServiceProvider) {
    return new NewsRepository_Factory(newsHttpServiceProvider);
  }

  public static NewsRepository newInstance(NewsHttpService newsHttpService) {
    return new NewsRepository(newsHttpService);
  }
}
