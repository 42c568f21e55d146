/*
 * Fills the two package-visible repository fields of RegisterViewModel from Dagger providers. The
 * injector holds the providers for its whole lifetime, and each injectMembers call asks each
 * provider for one value. Whether repository instances are shared therefore depends on how the
 * providers are bound. The static setters let component code assign a field directly, without an
 * injector instance.
 */
package com.quadatia.app.login;

import com.quadatia.datasource.AccountRepository;
import com.quadatia.datasource.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegisterViewModel_MembersInjector implements MembersInjector<RegisterViewModel> {
  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public RegisterViewModel_MembersInjector(
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  public static MembersInjector<RegisterViewModel> create(
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new RegisterViewModel_MembersInjector(accountRepositoryProvider, userRepositoryProvider);
  }

  @Override
  public void injectMembers(RegisterViewModel instance) {
    // The account repository is assigned before the user repository. Neither setter checks for
    // null.
    injectAccountRepository(instance, accountRepositoryProvider.get());
    injectUserRepository(instance, userRepositoryProvider.get());
  }

  public static void injectAccountRepository(RegisterViewModel instance,
      AccountRepository accountRepository) {
    instance.accountRepository = accountRepository;
  }

  public static void injectUserRepository(RegisterViewModel instance,
      UserRepository userRepository) {
    instance.userRepository = userRepository;
  }
}
