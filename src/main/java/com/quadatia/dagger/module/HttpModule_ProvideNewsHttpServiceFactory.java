/*
 * Adapts HttpModule's NewsHttpService binding to Dagger's Factory interface: get() pulls a client
 * from the injected provider and passes it to the static provideNewsHttpService, which calls
 * HttpModule and checks the result for null.
 */
package com.quadatia.dagger.module;

import com.quadatia.datasource.http.NewsHttpService;
import okhttp3.OkHttpClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Each get() builds a new NewsHttpService on the client the provider returns.
 */
public final class HttpModule_ProvideNewsHttpServiceFactory implements Factory<NewsHttpService> {
  private final Provider<OkHttpClient> clientProvider;

  public HttpModule_ProvideNewsHttpServiceFactory(Provider<OkHttpClient> clientProvider) {
    this.clientProvider = clientProvider;
  }

  @Override
  public NewsHttpService get() {
    return provideNewsHttpService(clientProvider.get());
  }

  /**
   * Only stores the provider; no client is requested until get() runs.
   */
  public static HttpModule_ProvideNewsHttpServiceFactory create(Provider<OkHttpClient> clientProvider) {
    return new HttpModule_ProvideNewsHttpServiceFactory(clientProvider);
  }

  public static NewsHttpService provideNewsHttpService(OkHttpClient client) {
    // Throws NullPointerException if HttpModule returns null.
    return Preconditions.checkNotNullFromProvides(HttpModule.provideNewsHttpService(client));
  }
}
