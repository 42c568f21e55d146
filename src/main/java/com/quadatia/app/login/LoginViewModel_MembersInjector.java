/*
 * Fills LoginViewModel's two repository fields. Each injectMembers call draws one instance from
 * each provider, account repository first and then user repository, and assigns them through the
 * static setters. Those setters also let a caller put chosen repositories in directly. Assignment
 * works because the fields have package access and this class shares the package.
 */
package com.quadatia.app.login;

import com.quadatia.datasource.AccountRepository;
import com.quadatia.datasource.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginViewModel_MembersInjector implements MembersInjector<LoginViewModel> {
  /**
   * The provider itself is kept, not a value, so every injection asks it again with get.
   */
  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public LoginViewModel_MembersInjector(
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  public static MembersInjector<LoginViewModel> create(
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new LoginViewModel_MembersInjector(accountRepositoryProvider, userRepositoryProvider);
  }

  @Override
  public void injectMembers(LoginViewModel instance) {
    injectAccountRepository(instance, accountRepositoryProvider.get());
    injectUserRepository(instance, userRepositoryProvider.get());
  }

  public static void injectAccountRepository(LoginViewModel instance,
      AccountRepository accountRepository) {
    instance.accountRepository = accountRepository;
  }

  public static void injectUserRepository(LoginViewModel instance,
      UserRepository userRepository) {
    instance.userRepository = userRepository;
  }
}
