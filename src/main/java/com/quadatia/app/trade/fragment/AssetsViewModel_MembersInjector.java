/*
 * Sets AssetsViewModel's tradeRepository field from a Dagger Provider. injectMembers asks the
 * provider for a repository on each call and passes it to the static injectTradeRepository, which
 * writes the field directly. create returns a new injector over the same provider.
 */
package com.quadatia.app.trade.fragment;

import com.quadatia.datasource.TradeRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AssetsViewModel_MembersInjector implements MembersInjector<AssetsViewModel> {
  private final Provider<TradeRepository> tradeRepositoryProvider;

  public AssetsViewModel_MembersInjector(Provider<TradeRepository> tradeRepositoryProvider) {
    this.tradeRepositoryProvider = tradeRepositoryProvider;
  }

  public static MembersInjector<AssetsViewModel> create(Provider<TradeRepository> tradeRepositoryProvider) {
    return new AssetsViewModel_MembersInjector(tradeRepositoryProvider);
  }

  @Override
  public void injectMembers(AssetsViewModel instance) {
    // Whether get returns a new or a shared repository depends on how the provider is bound.
    injectTradeRepository(instance, tradeRepositoryProvider.get());
  }

  public static void injectTradeRepository(AssetsViewModel instance, TradeRepository tradeRepository) {
    // Writes the field directly, so it must stay visible within the package.
    instance.tradeRepository = tradeRepository;
  }
}
