/*
 * Fills the package-private userRepository field of UploadIdCardViewModel. injectMembers asks the
 * Provider for an instance on each call and passes it to the static injectUserRepository, which
 * assigns the field directly; that direct access is why this class sits in the same package.
 */
package com.quadatia.app.mine.fragment;

import com.quadatia.datasource.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UploadIdCardViewModel_MembersInjector implements MembersInjector<UploadIdCardViewModel> {
  private final Provider<UserRepository> userRepositoryProvider;

  public UploadIdCardViewModel_MembersInjector(Provider<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  public static MembersInjector<UploadIdCardViewModel> create(Provider<UserRepository> userRepositoryProvider) {
    return new UploadIdCardViewModel_MembersInjector(userRepositoryProvider);
  }

  @Override
  public void injectMembers(UploadIdCardViewModel instance) {
    injectUserRepository(instance, userRepositoryProvider.get());
  }

  public static void injectUserRepository(UploadIdCardViewModel instance,
      UserRepository userRepository) {
    instance.userRepository = userRepository;
  }
}
