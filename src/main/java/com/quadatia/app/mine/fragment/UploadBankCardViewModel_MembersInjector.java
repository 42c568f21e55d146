/*
 * Fills the package-private userRepository field of UploadBankCardViewModel. injectMembers asks
 * the Provider for an instance on each call and passes it to the static injectUserRepository,
 * which assigns the field directly; that direct access is why this class sits in the same package.
 */
package com.quadatia.app.mine.fragment;

import com.quadatia.datasource.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UploadBankCardViewModel_MembersInjector implements MembersInjector<UploadBankCardViewModel> {
  private final Provider<UserRepository> userRepositoryProvider;

  public UploadBankCardViewModel_MembersInjector(Provider<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  public static MembersInjector<UploadBankCardViewModel> create(Provider<UserRepository> userRepositoryProvider) {
    return new UploadBankCardViewModel_MembersInjector(userRepositoryProvider);
  }

  @Override
  public void injectMembers(UploadBankCardViewModel instance) {
    injectUserRepository(instance, userRepositoryProvider.get());
  }

  public static void injectUserRepository(UploadBankCardViewModel instance,
      UserRepository userRepository) {
    instance.userRepository = userRepository;
  }
}
