/*
 * Exposes HttpModule.provideOkHttpClient as a Dagger Factory with no dependencies, so one shared
 * stateless factory object serves every caller.
 */
package com.quadatia.dagger.module;

import okhttp3.OkHttpClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Hands out HttpModule's one client.
 */
public final class HttpModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  @Override
  public OkHttpClient get() {
    return provideOkHttpClient();
  }

  public static HttpModule_ProvideOkHttpClientFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static OkHttpClient provideOkHttpClient() {
    return Preconditions.checkNotNullFromProvides(HttpModule.provideOkHttpClient());
  }

  /**
   * Holder class: INSTANCE is built on the first create() call, and JVM class initialization makes
   * that thread-safe without locking.
   */
  private static final class InstanceHolder {
    private static final HttpModule_ProvideOkHttpClientFactory INSTANCE = new HttpModule_ProvideOkHttpClientFactory();
  }
}
