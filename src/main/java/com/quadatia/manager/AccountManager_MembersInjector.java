package com.quadatia.manager;

import com.quadatia.datasource.AccountRepository;
import com.quadatia.datasource.HomeRepository;
import com.quadatia.datasource.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger members injector for AccountManager. It keeps one Provider per repository and, in
 * injectMembers, asks each for an instance and assigns it in the order account, user, home. The
 * static inject methods write AccountManager's package-private fields directly, which is why this
 * class sits in the same package. create only wraps the constructor.
 */
public final class AccountManager_MembersInjector implements MembersInjector<AccountManager> {
  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<HomeRepository> homeRepositoryProvider;

  /**
   * Stores the providers without calling them; instances are requested only when injectMembers
   * runs.
   */
  public AccountManager_MembersInjector(Provider<AccountRepository> accountRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<HomeRepository> homeRepositoryProvider) {
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.homeRepositoryProvider = homeRepositoryProvider;
  }

  public static MembersInjector<AccountManager> create(
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<HomeRepository> homeRepositoryProvider) {
    return new AccountManager_MembersInjector(accountRepositoryProvider, userRepositoryProvider, homeRepositoryProvider);
  }

  @Override
  public void injectMembers(AccountManager instance) {
    // Each call to injectMembers asks every provider again, so whether a repeated injection gets
    // the same objects depends on the providers.
    injectAccountRepository(instance, accountRepositoryProvider.get());
    injectUserRepository(instance, userRepositoryProvider.get());
    injectHomeRepository(instance, homeRepositoryProvider.get());
  }

  /**
   * These setters let a component inject one field at a time; each overwrites whatever the field
   * held before.
   */
  public static void injectAccountRepository(AccountManager instance,
      AccountRepository accountRepository) {
    instance.accountRepository = accountRepository;
  }

  public static void injectUserRepository(AccountManager instance,
      UserRepository userRepository) {
    instance.userRepository = userRepository;
  }

  public static void injectHomeRepository(AccountManager instance,
      HomeRepository homeRepository) {
    instance.homeRepository = homeRepository;
  }
}
