/*
 * Sets the HomeRepository field of an InstantInfoViewModel from a Dagger Provider. Each
 * injectMembers call takes one value from the provider and passes it to the static setter, which
 * other code may also call directly.
 */
package com.quadatia.app.news.fragment;

import com.quadatia.datasource.HomeRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InstantInfoViewModel_MembersInjector implements MembersInjector<InstantInfoViewModel> {
  /**
   * The provider is read only inside injectMembers; create and the constructor just store it.
   */
  private final Provider<HomeRepository> homeRepositoryProvider;

  public InstantInfoViewModel_MembersInjector(Provider<HomeRepository> homeRepositoryProvider) {
    this.homeRepositoryProvider = homeRepositoryProvider;
  }

  public static MembersInjector<InstantInfoViewModel> create(
      Provider<HomeRepository> homeRepositoryProvider) {
    return new InstantInfoViewModel_MembersInjector(homeRepositoryProvider);
  }

  @Override
  public void injectMembers(InstantInfoViewModel instance) {
    injectHomeRepository(instance, homeRepositoryProvider.get());
  }

  public static void injectHomeRepository(InstantInfoViewModel instance,
      HomeRepository homeRepository) {
    // Writes the field directly, so InstantInfoViewModel must declare homeRepository non-private
    // in this package.
    instance.homeRepository = homeRepository;
  }
}
