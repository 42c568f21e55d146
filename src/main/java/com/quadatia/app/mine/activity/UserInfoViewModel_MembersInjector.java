/*
 * Sets UserInfoViewModel's package-visible userRepository field from a Provider; injectMembers
 * takes a value from the provider on each call and hands it to the static setter, which also works
 * alone with a repository already obtained.
 */
package com.quadatia.app.mine.activity;

import com.quadatia.datasource.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserInfoViewModel_MembersInjector implements MembersInjector<UserInfoViewModel> {
  private final Provider<UserRepository> userRepositoryProvider;

  public UserInfoViewModel_MembersInjector(Provider<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  public static MembersInjector<UserInfoViewModel> create(
      Provider<UserRepository> userRepositoryProvider) {
    return new UserInfoViewModel_MembersInjector(userRepositoryProvider);
  }

  @Override
  public void injectMembers(UserInfoViewModel instance) {
    injectUserRepository(instance, userRepositoryProvider.get());
  }

  public static void injectUserRepository(UserInfoViewModel instance,
      UserRepository userRepository) {
    // Direct field write, which needs the field non-private and in this package.
    instance.userRepository = userRepository;
  }
}
