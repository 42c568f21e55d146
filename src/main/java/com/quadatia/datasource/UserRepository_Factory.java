/*
 * Builds UserRepository instances for the Dagger injector, taking a UserHttpService and a UserDao
 * from their providers on each get() call and passing them to the constructor. create wraps the
 * two providers in a factory, and newInstance builds a repository directly from ready
 * dependencies. Neither caches its result, so whether one repository is shared depends on the
 * component's scoping.
 */
package com.quadatia.datasource;

import com.quadatia.datasource.dao.UserDao;
import com.quadatia.datasource.http.UserHttpService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserRepository_Factory implements Factory<UserRepository> {
  private final Provider<UserHttpService> userHttpServiceProvider;

  private final Provider<UserDao> userDaoProvider;

  public UserRepository_Factory(
      Provider<UserHttpService> userHttpServiceProvider, Provider<UserDao> userDaoProvider) {
    this.userHttpServiceProvider = userHttpServiceProvider;
    this.userDaoProvider = userDaoProvider;
  }

  @Override
  public UserRepository get() {
    return newInstance(userHttpServiceProvider.get(), userDaoProvider.get());
  }

  public static UserRepository_Factory create(
      Provider<UserHttpService> userHttpServiceProvider, Provider<UserDao> userDaoProvider) {
    return new UserRepository_Factory(userHttpServiceProvider, userDaoProvider);
  }

  public static UserRepository newInstance(
      UserHttpService userHttpService, UserDao userDao) {
    return new UserRepository(userHttpService, userDao);
  }
}
