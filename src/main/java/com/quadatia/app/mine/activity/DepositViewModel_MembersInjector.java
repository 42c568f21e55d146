/*
 * Fills DepositViewModel's userRepository field from a Provider. injectMembers takes a value from
 * the provider on each call and passes it to the static injectUserRepository. That method writes
 * the package-visible field directly, which is why the class sits in the same package as the view
 * model.
 */
package com.quadatia.app.mine.activity;

import com.quadatia.datasource.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DepositViewModel_MembersInjector implements MembersInjector<DepositViewModel> {
  private final Provider<UserRepository> userRepositoryProvider;

  public DepositViewModel_MembersInjector(Provider<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  public static MembersInjector<DepositViewModel> create(
      Provider<UserRepository> userRepositoryProvider) {
    return new DepositViewModel_MembersInjector(userRepositoryProvider);
  }

  @Override
  public void injectMembers(DepositViewModel instance) {
    injectUserRepository(instance, userRepositoryProvider.get());
  }

  /**
   * Overwrites any repository already set on the instance.
   */
  public static void injectUserRepository(DepositViewModel instance, UserRepository userRepository) {
    instance.userRepository = userRepository;
  }
}
