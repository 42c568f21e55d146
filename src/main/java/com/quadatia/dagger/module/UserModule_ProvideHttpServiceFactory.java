/*
 * Supplies a UserHttpService to Dagger, built from an OkHttpClient. Each get() asks clientProvider
 * for a client and passes it to the static provideHttpService. That method forwards to
 * UserModule.provideHttpService and wraps the call in Preconditions.checkNotNullFromProvides, so a
 * null result throws a NullPointerException instead of being returned.
 */
package com.quadatia.dagger.module;

import com.quadatia.datasource.http.UserHttpService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class UserModule_ProvideHttpServiceFactory implements Factory<UserHttpService> {
  private final Provider<OkHttpClient> clientProvider;

  public UserModule_ProvideHttpServiceFactory(Provider<OkHttpClient> clientProvider) {
    this.clientProvider = clientProvider;
  }

  @Override
  public UserHttpService get() {
    return provideHttpService(clientProvider.get());
  }

  public static UserModule_ProvideHttpServiceFactory create(Provider<OkHttpClient> clientProvider) {
    return new UserModule_ProvideHttpServiceFactory(clientProvider);
  }

  public static UserHttpService provideHttpService(OkHttpClient client) {
    return Preconditions.checkNotNullFromProvides(UserModule.provideHttpService(client));
  }
}
