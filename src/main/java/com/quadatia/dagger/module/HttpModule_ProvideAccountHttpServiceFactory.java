/*
 * Holds a client provider and, on each get(), passes its client to
 * HttpModule.provideAccountHttpService, which builds a new Retrofit and service. A null service
 * throws NullPointerException. Unlike the database factory, create() returns a new factory per
 * call.
 */
package com.quadatia.dagger.module;

import com.quadatia.datasource.http.AccountHttpService;
import okhttp3.OkHttpClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Each get() builds a new AccountHttpService on the client the provider returns.
 */
public final class HttpModule_ProvideAccountHttpServiceFactory implements Factory<AccountHttpService> {
  private final Provider<OkHttpClient> clientProvider;

  public HttpModule_ProvideAccountHttpServiceFactory(Provider<OkHttpClient> clientProvider) {
    this.clientProvider = clientProvider;
  }

  @Override
  public AccountHttpService get() {
    // The client is fetched on every call, so all services share whatever client the provider
    // returns.
    return provideAccountHttpService(clientProvider.get());
  }

  public static HttpModule_ProvideAccountHttpServiceFactory create(Provider<OkHttpClient> clientProvider) {
    return new HttpModule_ProvideAccountHttpServiceFactory(clientProvider);
  }

  public static AccountHttpService provideAccountHttpService(OkHttpClient client) {
    return Preconditions.checkNotNullFromProvides(HttpModule.provideAccountHttpService(client));
  }
}
