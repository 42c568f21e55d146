package com.quadatia.app.trade.fragment;

import com.quadatia.datasource.TradeRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TradeHistoryViewModel_MembersInjector implements MembersInjector<TradeHistoryViewModel> {
  private final Provider<TradeRepository> tradeRepositoryProvider;

  public TradeHistoryViewModel_MembersInjector(Provider<TradeRepository> tradeRepositoryProvider) {
    this.tradeRepositoryProvider = tradeRepositoryProvider;
  }

  public static MembersInjector<TradeHistoryViewModel> create(Provider<TradeRepository> tradeRepositoryProvider) {
    return new TradeHistoryViewModel_MembersInjector(tradeRepositoryProvider);
  }

  @Override
  public void injectMembers(TradeHistoryViewModel instance) {
    injectTradeRepository(instance, tradeRepositoryProvider.get());
  }

  public static void injectTradeRepository(TradeHistoryViewModel instance, TradeRepository tradeRepository) {
    instance.tradeRepository = tradeRepository;
  }
}
