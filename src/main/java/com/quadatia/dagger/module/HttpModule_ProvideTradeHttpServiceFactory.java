/*
 * Adapts HttpModule's TradeHttpService binding to Dagger's Factory interface: get() asks the
 * injected provider for an OkHttpClient and passes it to the static provideTradeHttpService, which
 * calls HttpModule and rejects a null result.
 */
package com.quadatia.dagger.module;

import com.quadatia.datasource.http.TradeHttpService;
import okhttp3.OkHttpClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Each get() builds a new TradeHttpService on the client the provider returns.
 */
public final class HttpModule_ProvideTradeHttpServiceFactory implements Factory<TradeHttpService> {
  private final Provider<OkHttpClient> clientProvider;

  public HttpModule_ProvideTradeHttpServiceFactory(Provider<OkHttpClient> clientProvider) {
    this.clientProvider = clientProvider;
  }

  @Override
  public TradeHttpService get() {
    return provideTradeHttpService(clientProvider.get());
  }

  public static HttpModule_ProvideTradeHttpServiceFactory create(Provider<OkHttpClient> clientProvider) {
    // Stores the provider only; no client is requested until get().
    return new HttpModule_ProvideTradeHttpServiceFactory(clientProvider);
  }

  public static TradeHttpService provideTradeHttpService(OkHttpClient client) {
    // Throws NullPointerException if HttpModule returns null.
    return Preconditions.checkNotNullFromProvides(HttpModule.provideTradeHttpService(client));
  }
}
