/*
 * The static provideBannerHttpService can be called with any client directly; get() feeds it the
 * held provider's client, and each call yields a new Retrofit and service, with a null result
 * failing as NullPointerException.
 */
package com.quadatia.dagger.module;

import com.quadatia.datasource.http.BannerHttpService;
import okhttp3.OkHttpClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Each get() builds a new BannerHttpService on the client the provider returns.
 */
public final class HttpModule_ProvideBannerHttpServiceFactory implements Factory<BannerHttpService> {
  /**
   * Read on every get().
   */
  private final Provider<OkHttpClient> clientProvider;

  public HttpModule_ProvideBannerHttpServiceFactory(Provider<OkHttpClient> clientProvider) {
    this.clientProvider = clientProvider;
  }

  @Override
  public BannerHttpService get() {
    return provideBannerHttpService(clientProvider.get());
  }

  /**
   * A new factory object each call; there is no shared instance.
   */
  public static HttpModule_ProvideBannerHttpServiceFactory create(Provider<OkHttpClient> clientProvider) {
    return new HttpModule_ProvideBannerHttpServiceFactory(clientProvider);
  }

  public static BannerHttpService provideBannerHttpService(OkHttpClient client) {
    return Preconditions.checkNotNullFromProvides(HttpModule.provideBannerHttpService(client));
  }
}
