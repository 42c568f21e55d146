/*
 * Builds HomeRepository instances for Dagger. get() fetches a HomeHttpService from its provider on
 * every call and passes it to newInstance, which calls the @Inject constructor. Each get() on this
 * factory therefore returns a new repository.
 */
package com.quadatia.datasource;

import com.quadatia.datasource.http.HomeHttpService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeRepository_Factory implements Factory<HomeRepository> {
  private final Provider<HomeHttpService> homeHttpServiceProvider;

  public HomeRepository_Factory(Provider<HomeHttpService> homeHttpServiceProvider) {
    this.homeHttpServiceProvider = homeHttpServiceProvider;
  }

  @Override
  public HomeRepository get() {
    return newInstance(homeHttpServiceProvider.get());
  }

  public static HomeRepository_Factory create(
      Provider<HomeHttpService> homeHttpServiceProvider) {
    return new HomeRepository_Factory(homeHttpServiceProvider);
  }

  public static HomeRepository newInstance(HomeHttpService homeHttpService) {
    return new HomeRepository(homeHttpService);
  }
}
