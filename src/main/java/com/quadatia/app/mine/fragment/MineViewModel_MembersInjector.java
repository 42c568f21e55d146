package com.quadatia.app.mine.fragment;

import com.quadatia.datasource.AccountRepository;
import com.quadatia.datasource.TradeRepository;
import com.quadatia.datasource.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MineViewModel_MembersInjector implements MembersInjector<MineViewModel> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<TradeRepository> tradeRepositoryProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  public MineViewModel_MembersInjector(
      Provider<UserRepository> userRepositoryProvider,
      Provider<TradeRepository> tradeRepositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.tradeRepositoryProvider = tradeRepositoryProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
  }

  public static MembersInjector<MineViewModel> create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<TradeRepository> tradeRepositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider) {
    return new MineViewModel_MembersInjector(
        userRepositoryProvider, tradeRepositoryProvider, accountRepositoryProvider);
  }

  /**
   * Each provider's get() is called once per injection, in the order user, trade, account. A
   * provider's scope decides whether instances are shared.
   */
  @Override
  public void injectMembers(MineViewModel instance) {
    injectUserRepository(instance, userRepositoryProvider.get());
    injectTradeRepository(instance, tradeRepositoryProvider.get());
    injectAccountRepository(instance, accountRepositoryProvider.get());
  }

  public static void injectUserRepository(MineViewModel instance, UserRepository userRepository) {
    instance.userRepository = userRepository;
  }

  public static void injectTradeRepository(MineViewModel instance, TradeRepository tradeRepository) {
    instance.tradeRepository = tradeRepository;
  }

  public static void injectAccountRepository(MineViewModel instance,
      AccountRepository accountRepository) {
    instance.accountRepository = accountRepository;
  }
}
