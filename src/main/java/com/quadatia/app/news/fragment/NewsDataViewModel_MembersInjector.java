/*
 * Fills the two repository fields of a NewsDataViewModel from Dagger Providers. Each injectMembers
 * call takes one value from each provider, home first and news second, and passes it to a static
 * setter that writes the field directly. create only wraps the providers and does not call them.
 */
package com.quadatia.app.news.fragment;

import com.quadatia.datasource.HomeRepository;
import com.quadatia.datasource.NewsRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewsDataViewModel_MembersInjector implements MembersInjector<NewsDataViewModel> {
  private final Provider<HomeRepository> homeRepositoryProvider;

  private final Provider<NewsRepository> newsRepositoryProvider;

  public NewsDataViewModel_MembersInjector(Provider<HomeRepository> homeRepositoryProvider,
      Provider<NewsRepository> newsRepositoryProvider) {
    this.homeRepositoryProvider = homeRepositoryProvider;
    this.newsRepositoryProvider = newsRepositoryProvider;
  }

  public static MembersInjector<NewsDataViewModel> create(
      Provider<HomeRepository> homeRepositoryProvider,
      Provider<NewsRepository> newsRepositoryProvider) {
    return new NewsDataViewModel_MembersInjector(homeRepositoryProvider, newsRepositoryProvider);
  }

  @Override
  public void injectMembers(NewsDataViewModel instance) {
    // Each call asks the providers again, so whether the instances are shared depends on how the
    // providers are bound.
    injectHomeRepository(instance, homeRepositoryProvider.get());
    injectNewsRepository(instance, newsRepositoryProvider.get());
  }

  public static void injectHomeRepository(NewsDataViewModel instance,
      HomeRepository homeRepository) {
    // A direct field write, so the field must stay non-private and in this package.
    instance.homeRepository = homeRepository;
  }

  public static void injectNewsRepository(NewsDataViewModel instance,
      NewsRepository newsRepository) {
    instance.newsRepository = newsRepository;
  }
}
