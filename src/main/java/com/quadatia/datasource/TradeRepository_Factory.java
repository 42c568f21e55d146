/*
 * Builds TradeRepository for Dagger: get() takes a TradeHttpService from the provider and
 * constructs a new repository each call, and newInstance does the same for code holding a service
 * directly.
 */
package com.quadatia.datasource;

import com.quadatia.datasource.http.TradeHttpService;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for TradeRepository.
 */
public final class TradeRepository_Factory implements Factory<TradeRepository> {
  private final Provider<TradeHttpService> tradeHttpServiceProvider;

  public TradeRepository_Factory(Provider<TradeHttpService> tradeHttpServiceProvider) {
    this.tradeHttpServiceProvider = tradeHttpServiceProvider;
  }

  @Override
  public TradeRepository get() {
    // Nothing is cached; every call yields a new object.
    return newInstance(tradeHttpServiceProvider.get());
  }

  public static TradeRepository_Factory create(Provider<TradeHttpService> tradeHttpServiceProvider) {
    return new TradeRepository_Factory(tradeHttpServiceProvider);
  }

  public static TradeRepository newInstance(TradeHttpService tradeHttpService) {
    return new TradeRepository(tradeHttpService);
  }
}
