/*
 * Builds QuotationRepository for Dagger: get() takes a QuotationHttpService from the provider and
 * constructs a new repository on each call, and newInstance performs the same construction for
 * code that already holds a service.
 */
package com.quadatia.datasource;

import com.quadatia.datasource.http.QuotationHttpService;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for QuotationRepository.
 */
public final class QuotationRepository_Factory implements Factory<QuotationRepository> {
  private final Provider<QuotationHttpService> quotationHttpServiceProvider;

  public QuotationRepository_Factory(Provider<QuotationHttpService> quotationHttpServiceProvider) {
    this.quotationHttpServiceProvider = quotationHttpServiceProvider;
  }

  @Override
  public QuotationRepository get() {
    // No caching here, so single-instance reuse has to come from whatever wraps this factory.
    return newInstance(quotationHttpServiceProvider.get());
  }

  public static QuotationRepository_Factory create(Provider<QuotationHttpService> quotationHttpServiceProvider) {
    return new QuotationRepository_Factory(quotationHttpServiceProvider);
  }

  public static QuotationRepository newInstance(QuotationHttpService quotationHttpService) {
    return new QuotationRepository(quotationHttpService);
  }
}
