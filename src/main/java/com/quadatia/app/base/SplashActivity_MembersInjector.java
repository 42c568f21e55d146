/*
 * A Dagger members injector that sets SplashActivity's @Inject field mHomeRepository from a
 * provider. injectMembers takes one instance from the provider on each call and writes it straight
 * into the package-private field. That direct write works only because this class shares
 * SplashActivity's package.
 */
package com.quadatia.app.base;

import com.quadatia.datasource.HomeRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  private final Provider<HomeRepository> mHomeRepositoryProvider;

  public SplashActivity_MembersInjector(Provider<HomeRepository> mHomeRepositoryProvider) {
    this.mHomeRepositoryProvider = mHomeRepositoryProvider;
  }

  public static MembersInjector<SplashActivity> create(
      Provider<HomeRepository> mHomeRepositoryProvider) {
    return new SplashActivity_MembersInjector(mHomeRepositoryProvider);
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    injectMHomeRepository(instance, mHomeRepositoryProvider.get());
  }

  /**
   * Static form that assigns the given repository to the instance as passed, without checking it.
   */
  public static void injectMHomeRepository(SplashActivity instance,
      HomeRepository mHomeRepository) {
    instance.mHomeRepository = mHomeRepository;
  }
}
