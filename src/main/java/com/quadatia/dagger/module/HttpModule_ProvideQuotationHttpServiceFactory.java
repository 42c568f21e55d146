/*
 * Adapts HttpModule's QuotationHttpService binding to Dagger's Factory interface: get() asks the
 * injected provider for an OkHttpClient and hands it to the static provideQuotationHttpService,
 * which calls HttpModule and rejects a null result.
 */
package com.quadatia.dagger.module;

import com.quadatia.datasource.http.QuotationHttpService;
import okhttp3.OkHttpClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Each get() builds a new QuotationHttpService on the client the provider returns.
 */
public final class HttpModule_ProvideQuotationHttpServiceFactory implements Factory<QuotationHttpService> {
  private final Provider<OkHttpClient> clientProvider;

  public HttpModule_ProvideQuotationHttpServiceFactory(Provider<OkHttpClient> clientProvider) {
    this.clientProvider = clientProvider;
  }

  @Override
  public QuotationHttpService get() {
    return provideQuotationHttpService(clientProvider.get());
  }

  public static HttpModule_ProvideQuotationHttpServiceFactory create(Provider<OkHttpClient> clientProvider) {
    // Keeps the provider only; the client is fetched lazily on each get().
    return new HttpModule_ProvideQuotationHttpServiceFactory(clientProvider);
  }

  public static QuotationHttpService provideQuotationHttpService(OkHttpClient client) {
    // Throws NullPointerException if HttpModule returns null.
    return Preconditions.checkNotNullFromProvides(HttpModule.provideQuotationHttpService(client));
  }
}
