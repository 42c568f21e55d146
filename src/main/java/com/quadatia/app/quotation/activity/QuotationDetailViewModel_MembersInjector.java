/*
 * Writes the two repositories into a QuotationDetailViewModel. It holds one Provider per
 * repository, and injectMembers takes a value from each and assigns it to the view model's
 * package-private fields. The static inject methods set a single field directly. This class is in
 * the view model's package so that it can reach those non-private fields.
 */
package com.quadatia.app.quotation.activity;

import com.quadatia.datasource.QuotationRepository;
import com.quadatia.datasource.TradeRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class QuotationDetailViewModel_MembersInjector implements MembersInjector<QuotationDetailViewModel> {
  private final Provider<QuotationRepository> quotationRepositoryProvider;

  private final Provider<TradeRepository> tradeRepositoryProvider;

  public QuotationDetailViewModel_MembersInjector(
      Provider<QuotationRepository> quotationRepositoryProvider,
      Provider<TradeRepository> tradeRepositoryProvider) {
    this.quotationRepositoryProvider = quotationRepositoryProvider;
    this.tradeRepositoryProvider = tradeRepositoryProvider;
  }

  public static MembersInjector<QuotationDetailViewModel> create(
      Provider<QuotationRepository> quotationRepositoryProvider,
      Provider<TradeRepository> tradeRepositoryProvider) {
    return new QuotationDetailViewModel_MembersInjector(quotationRepositoryProvider, tradeRepositoryProvider);
  }

  @Override
  public void injectMembers(QuotationDetailViewModel instance) {
    // The quotation repository is set before the trade repository. Each Provider.get() call
    // decides whether a new or a shared instance comes back.
    injectQuotationRepository(instance, quotationRepositoryProvider.get());
    injectTradeRepository(instance, tradeRepositoryProvider.get());
  }

  public static void injectQuotationRepository(QuotationDetailViewModel instance,
      QuotationRepository quotationRepository) {
    instance.quotationRepository = quotationRepository;
  }

  public static void injectTradeRepository(QuotationDetailViewModel instance,
      TradeRepository tradeRepository) {
    instance.tradeRepository = tradeRepository;
  }
}
