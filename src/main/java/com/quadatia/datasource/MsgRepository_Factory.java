/*
 * Builds MsgRepository instances for Dagger. get() fetches a MsgHttpService from its provider each
 * time and passes it to newInstance, which calls the @Inject constructor, so every call returns a
 * new repository.
 */
package com.quadatia.datasource;

import com.quadatia.datasource.http.MsgHttpService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MsgRepository_Factory implements Factory<MsgRepository> {
  private final Provider<MsgHttpService> msgHttpServiceProvider;

  public MsgRepository_Factory(Provider<MsgHttpService> msgHttpServiceProvider) {
    this.msgHttpServiceProvider = msgHttpServiceProvider;
  }

  @Override
  public MsgRepository get() {
    return newInstance(msgHttpServiceProvider.get());
  }

  public static MsgRepository_Factory create(
      Provider<MsgHttpService> msgHttpServiceProvider) {
    return new MsgRepository_Factory(msgHttpServiceProvider);
  }

  public static MsgRepository newInstance(MsgHttpService msgHttpService) {
    return new MsgRepository(msgHttpService);
  }
}
