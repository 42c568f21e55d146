/*
 * Dagger's members injector for ChartViewModel: injectMembers takes a repository from the provider
 * on each call and assigns it directly to the field.
 */
package com.quadatia.chartcopy;

import com.quadatia.datasource.QuotationRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChartViewModel_MembersInjector implements MembersInjector<ChartViewModel> {
  private final Provider<QuotationRepository> quotationRepositoryProvider;

  public ChartViewModel_MembersInjector(Provider<QuotationRepository> quotationRepositoryProvider) {
    this.quotationRepositoryProvider = quotationRepositoryProvider;
  }

  public static MembersInjector<ChartViewModel> create(
      Provider<QuotationRepository> quotationRepositoryProvider) {
    return new ChartViewModel_MembersInjector(quotationRepositoryProvider);
  }

  @Override
  public void injectMembers(ChartViewModel instance) {
    // The provider is asked again at each injection.
    injectQuotationRepository(instance, quotationRepositoryProvider.get());
  }

  public static void injectQuotationRepository(ChartViewModel instance,
      QuotationRepository quotationRepository) {
    // A direct assignment, so quotationRepository in ChartViewModel cannot be private.
    instance.quotationRepository = quotationRepository;
  }
}
