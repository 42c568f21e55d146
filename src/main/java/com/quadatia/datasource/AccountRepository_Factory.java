package com.quadatia.datasource;

import com.quadatia.datasource.dao.UserDao;
import com.quadatia.datasource.http.AccountHttpService;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * No caching here: every get() asks both providers again and constructs a new AccountRepository.
 */
public final class AccountRepository_Factory implements Factory<AccountRepository> {
  private final Provider<AccountHttpService> accountHttpServiceProvider;

  private final Provider<UserDao> accountDaoProvider;

  public AccountRepository_Factory(Provider<AccountHttpService> accountHttpServiceProvider,
      Provider<UserDao> accountDaoProvider) {
    this.accountHttpServiceProvider = accountHttpServiceProvider;
    this.accountDaoProvider = accountDaoProvider;
  }

  @Override
  public AccountRepository get() {
    return newInstance(accountHttpServiceProvider.get(), accountDaoProvider.get());
  }

  public static AccountRepository_Factory create(
      Provider<AccountHttpService> accountHttpServiceProvider,
      Provider<UserDao> accountDaoProvider) {
    return new AccountRepository_Factory(accountHttpServiceProvider, accountDaoProvider);
  }

  /**
   * Static entry that bypasses the providers. Arguments go to the constructor in the same order,
   * HTTP service first.
   */
  public static AccountRepository newInstance(AccountHttpService accountHttpService,
      UserDao accountDao) {
    return new AccountRepository(accountHttpService, accountDao);
  }
}
