/*
 * Pairs a client provider with HttpModule.provideHomeHttpService: get() takes a client and returns
 * a freshly built HomeHttpService, never a cached one, and a null from the module throws
 * NullPointerException.
 */
package com.quadatia.dagger.module;

import com.quadatia.datasource.http.HomeHttpService;
import okhttp3.OkHttpClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Each get() builds a new HomeHttpService on the client the provider returns.
 */
public final class HttpModule_ProvideHomeHttpServiceFactory implements Factory<HomeHttpService> {
  /**
   * Asked once per get(); with HttpModule's provider it yields the same process-wide client each
   * time.
   */
  private final Provider<OkHttpClient> clientProvider;

  public HttpModule_ProvideHomeHttpServiceFactory(Provider<OkHttpClient> clientProvider) {
    this.clientProvider = clientProvider;
  }

  @Override
  public HomeHttpService get() {
    return provideHomeHttpService(clientProvider.get());
  }

  public static HttpModule_ProvideHomeHttpServiceFactory create(Provider<OkHttpClient> clientProvider) {
    return new HttpModule_ProvideHomeHttpServiceFactory(clientProvider);
  }

  public static HomeHttpService provideHomeHttpService(OkHttpClient client) {
    return Preconditions.checkNotNullFromProvides(HttpModule.provideHomeHttpService(client));
  }
}
