/*
 * Builds AccountRepository instances for Dagger. get() pulls an AccountHttpService and a UserDao
 * from their providers on every call and passes them to newInstance, which runs the @Inject
 * constructor. Each call to get() on this factory therefore yields a new repository, and sharing
 * one instance is not handled here. create() wraps the two providers, and newInstance serves
 * callers that already hold the dependencies.
 */
package com.quadatia.datasource;

import com.quadatia.datasource.dao.UserDao;
import com.quadatia.datasource.http.AccountHttpService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountRepository_Factory implements Factory<AccountRepository> {
  private final Provider<AccountHttpService> accountHttpServiceProvider;

  private final Provider<UserDao> userDaoProvider;

  public AccountRepository_Factory(Provider<AccountHttpService> accountHttpServiceProvider,
      Provider<UserDao> userDaoProvider) {
    this.accountHttpServiceProvider = accountHttpServiceProvider;
    this.userDaoProvider = userDaoProvider;
  }

  @Override
  public AccountRepository get() {
    return newInstance(accountHttpServiceProvider.get(), userDaoProvider.get());
  }

  public static AccountRepository_Factory create(
      Provider<AccountHttpService> accountHttpServiceProvider,
      Provider<UserDao> userDaoProvider) {
    return new AccountRepository_Factory(accountHttpServiceProvider, userDaoProvider);
  }

  public static AccountRepository newInstance(AccountHttpService accountHttpService,
      UserDao userDao) {
    return new AccountRepository(accountHttpService, userDao);
  }
}
