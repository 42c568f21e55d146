/*
 * Members injector for HomeViewModel. It keeps one Provider per repository, and injectMembers asks
 * each provider for an instance and writes it into the matching field. The static inject methods
 * assign HomeViewModel's package-private fields directly, which works because this class sits in
 * the same package. create only wraps the three providers in a new instance.
 */
package com.quadatia.app.home.fragment;

import com.quadatia.datasource.HomeRepository;
import com.quadatia.datasource.NewsRepository;
import com.quadatia.datasource.QuotationRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeViewModel_MembersInjector implements MembersInjector<HomeViewModel> {
  private final Provider<HomeRepository> homeRepositoryProvider;

  private final Provider<NewsRepository> newsRepositoryProvider;

  private final Provider<QuotationRepository> quotationRepositoryProvider;

  public HomeViewModel_MembersInjector(Provider<HomeRepository> homeRepositoryProvider,
      Provider<NewsRepository> newsRepositoryProvider,
      Provider<QuotationRepository> quotationRepositoryProvider) {
    this.homeRepositoryProvider = homeRepositoryProvider;
    this.newsRepositoryProvider = newsRepositoryProvider;
    this.quotationRepositoryProvider = quotationRepositoryProvider;
  }

  public static MembersInjector<HomeViewModel> create(
      Provider<HomeRepository> homeRepositoryProvider,
      Provider<NewsRepository> newsRepositoryProvider,
      Provider<QuotationRepository> quotationRepositoryProvider) {
    return new HomeViewModel_MembersInjector(
        homeRepositoryProvider, newsRepositoryProvider, quotationRepositoryProvider);
  }

  @Override
  public void injectMembers(HomeViewModel instance) {
    // The three fields are filled in this order, each from a separate get() call on its own
    // provider.
    injectHomeRepository(instance, homeRepositoryProvider.get());
    injectNewsRepository(instance, newsRepositoryProvider.get());
    injectQuotationRepository(instance, quotationRepositoryProvider.get());
  }

  /**
   * Usable on its own to set a single field, for example when only homeRepository needs replacing.
   */
  public static void injectHomeRepository(HomeViewModel instance, HomeRepository homeRepository) {
    instance.homeRepository = homeRepository;
  }

  public static void injectNewsRepository(HomeViewModel instance, NewsRepository newsRepository) {
    instance.newsRepository = newsRepository;
  }

  public static void injectQuotationRepository(HomeViewModel instance,
      QuotationRepository quotationRepository) {
    instance.quotationRepository = quotationRepository;
  }
}
