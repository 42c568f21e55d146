/*
 * Implements Dagger's MembersInjector for UpdateMt4ViewModel. It holds one provider per repository
 * and copies a value from each into the view model's package-visible fields. injectMembers calls
 * each provider once per call and then writes the results through the static setters. Those
 * setters can also be called on their own with a ready instance.
 */
package com.quadatia.app.mine.activity;

import com.quadatia.datasource.AccountRepository;
import com.quadatia.datasource.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UpdateMt4ViewModel_MembersInjector implements MembersInjector<UpdateMt4ViewModel> {
  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public UpdateMt4ViewModel_MembersInjector(Provider<AccountRepository> accountRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  public static MembersInjector<UpdateMt4ViewModel> create(Provider<AccountRepository> accountRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new UpdateMt4ViewModel_MembersInjector(accountRepositoryProvider, userRepositoryProvider);
  }

  @Override
  public void injectMembers(UpdateMt4ViewModel instance) {
    injectAccountRepository(instance, accountRepositoryProvider.get());
    injectUserRepository(instance, userRepositoryProvider.get());
  }

  /**
   * Writes the field directly, which works because the field is package-private in the same
   * package.
   */
  public static void injectAccountRepository(UpdateMt4ViewModel instance,
      AccountRepository accountRepository) {
    instance.accountRepository = accountRepository;
  }

  public static void injectUserRepository(UpdateMt4ViewModel instance,
      UserRepository userRepository) {
    instance.userRepository = userRepository;
  }
}
