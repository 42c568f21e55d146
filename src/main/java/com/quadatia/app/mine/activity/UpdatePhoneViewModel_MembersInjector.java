/*
 * Sets UpdatePhoneViewModel's package-visible accountRepository field from a Provider.
 * injectMembers asks the provider for a value on each call and passes it to the static setter,
 * which can also be called directly with a repository already in hand.
 */
package com.quadatia.app.mine.activity;

import com.quadatia.datasource.AccountRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UpdatePhoneViewModel_MembersInjector
    implements MembersInjector<UpdatePhoneViewModel> {
  private final Provider<AccountRepository> accountRepositoryProvider;

  public UpdatePhoneViewModel_MembersInjector(
      Provider<AccountRepository> accountRepositoryProvider) {
    this.accountRepositoryProvider = accountRepositoryProvider;
  }

  public static MembersInjector<UpdatePhoneViewModel> create(
      Provider<AccountRepository> accountRepositoryProvider) {
    return new UpdatePhoneViewModel_MembersInjector(accountRepositoryProvider);
  }

  @Override
  public void injectMembers(UpdatePhoneViewModel instance) {
    injectAccountRepository(instance, accountRepositoryProvider.get());
  }

  public static void injectAccountRepository(
      UpdatePhoneViewModel instance, AccountRepository accountRepository) {
    // Plain field write, so the field must stay non-private and in this package.
    instance.accountRepository = accountRepository;
  }
}
