/*
 * Fills VideoCenterViewModel's newsRepository field. injectMembers takes one repository from the
 * provider per call and assigns it through the static injectNewsRepository, which a caller can
 * also use to set a chosen repository directly.
 */
package com.quadatia.app.learning.fragment;

import com.quadatia.datasource.NewsRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VideoCenterViewModel_MembersInjector implements MembersInjector<VideoCenterViewModel> {
  private final Provider<NewsRepository> newsRepositoryProvider;

  public VideoCenterViewModel_MembersInjector(Provider<NewsRepository> newsRepositoryProvider) {
    this.newsRepositoryProvider = newsRepositoryProvider;
  }

  public static MembersInjector<VideoCenterViewModel> create(
      Provider<NewsRepository> newsRepositoryProvider) {
    return new VideoCenterViewModel_MembersInjector(newsRepositoryProvider);
  }

  @Override
  public void injectMembers(VideoCenterViewModel instance) {
    injectNewsRepository(instance, newsRepositoryProvider.get());
  }

  public static void injectNewsRepository(VideoCenterViewModel instance,
      NewsRepository newsRepository) {
    // Direct assignment works because the field has package access and this class sits in the same
    // package.
    instance.newsRepository = newsRepository;
  }
}
