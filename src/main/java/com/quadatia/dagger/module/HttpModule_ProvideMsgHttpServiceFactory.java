/*
 * Each get() takes one client from the stored provider and hands it to
 * HttpModule.provideMsgHttpService, so every MsgHttpService comes from its own Retrofit built on
 * that client. A null result raises NullPointerException rather than reaching the caller.
 */
package com.quadatia.dagger.module;

import com.quadatia.datasource.http.MsgHttpService;
import okhttp3.OkHttpClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Each get() builds a new MsgHttpService on the client the provider returns.
 */
public final class HttpModule_ProvideMsgHttpServiceFactory implements Factory<MsgHttpService> {
  private final Provider<OkHttpClient> clientProvider;

  public HttpModule_ProvideMsgHttpServiceFactory(Provider<OkHttpClient> clientProvider) {
    this.clientProvider = clientProvider;
  }

  @Override
  public MsgHttpService get() {
    return provideMsgHttpService(clientProvider.get());
  }

  /**
   * Returns a separate factory per call, each keeping the provider it was given.
   */
  public static HttpModule_ProvideMsgHttpServiceFactory create(Provider<OkHttpClient> clientProvider) {
    return new HttpModule_ProvideMsgHttpServiceFactory(clientProvider);
  }

  public static MsgHttpService provideMsgHttpService(OkHttpClient client) {
    return Preconditions.checkNotNullFromProvides(HttpModule.provideMsgHttpService(client));
  }
}
