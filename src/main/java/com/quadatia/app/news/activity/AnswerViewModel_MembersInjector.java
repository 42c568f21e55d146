package com.quadatia.app.news.activity;

import com.quadatia.datasource.HomeRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AnswerViewModel_MembersInjector implements MembersInjector<AnswerViewModel> {
  private final Provider<HomeRepository> homeRepositoryProvider;

  public AnswerViewModel_MembersInjector(Provider<HomeRepository> homeRepositoryProvider) {
    this.homeRepositoryProvider = homeRepositoryProvider;
  }

  public static MembersInjector<AnswerViewModel> create(
      Provider<HomeRepository> homeRepositoryProvider) {
    return new AnswerViewModel_MembersInjector(homeRepositoryProvider);
  }

  @Override
  public void injectMembers(AnswerViewModel instance) {
    injectHomeRepository(instance, homeRepositoryProvider.get());
  }

  public static void injectHomeRepository(AnswerViewModel instance, HomeRepository homeRepository) {
    instance.homeRepository = homeRepository;
  }
}
