/*
 * Dagger members injector for QuotationDataTabViewModel. It keeps a repository provider and, on
 * `injectMembers`, takes an instance from it and writes it into the view model's package-visible
 * field.
 */
package com.quadatia.app.quotation.fragment;

import com.quadatia.datasource.QuotationRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class QuotationDataTabViewModel_MembersInjector implements MembersInjector<QuotationDataTabViewModel> {
  private final Provider<QuotationRepository> quotationRepositoryProvider;

  public QuotationDataTabViewModel_MembersInjector(
      Provider<QuotationRepository> quotationRepositoryProvider) {
    this.quotationRepositoryProvider = quotationRepositoryProvider;
  }

  public static MembersInjector<QuotationDataTabViewModel> create(
      Provider<QuotationRepository> quotationRepositoryProvider) {
    return new QuotationDataTabViewModel_MembersInjector(quotationRepositoryProvider);
  }

  @Override
  public void injectMembers(QuotationDataTabViewModel instance) {
    // `Provider.get` is called on each injection, so whether instances are shared depends on the
    // provider's binding.
    injectQuotationRepository(instance, quotationRepositoryProvider.get());
  }

  public static void injectQuotationRepository(QuotationDataTabViewModel instance,
      QuotationRepository quotationRepository) {
    instance.quotationRepository = quotationRepository;
  }
}
