package com.quadatia.manager;

import com.quadatia.datasource.dao.UserDao;
import com.quadatia.datasource.http.QuotationHttpService;
import com.quadatia.datasource.http.TradeHttpService;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger members injector for MT4Service with the same shape as the AccountManager one. It holds
 * providers for a UserDao, a QuotationHttpService and a TradeHttpService, and assigns them to
 * MT4Service's userDao, quotationService and tradeService fields. Those fields must be reachable
 * from this package for the static inject methods to compile.
 */
public final class MT4Service_MembersInjector implements MembersInjector<MT4Service> {
  private final Provider<UserDao> userDaoProvider;

  private final Provider<QuotationHttpService> quotationServiceProvider;

  private final Provider<TradeHttpService> tradeServiceProvider;

  /**
   * Only stores the providers; nothing is fetched until injectMembers.
   */
  public MT4Service_MembersInjector(
      Provider<UserDao> userDaoProvider,
      Provider<QuotationHttpService> quotationServiceProvider,
      Provider<TradeHttpService> tradeServiceProvider) {
    this.userDaoProvider = userDaoProvider;
    this.quotationServiceProvider = quotationServiceProvider;
    this.tradeServiceProvider = tradeServiceProvider;
  }

  public static MembersInjector<MT4Service> create(
      Provider<UserDao> userDaoProvider,
      Provider<QuotationHttpService> quotationServiceProvider,
      Provider<TradeHttpService> tradeServiceProvider) {
    return new MT4Service_MembersInjector(userDaoProvider, quotationServiceProvider, tradeServiceProvider);
  }

  @Override
  public void injectMembers(MT4Service instance) {
    // Fields are set in the order dao, quotation, trade, with one provider call each per
    // injection.
    injectUserDao(instance, userDaoProvider.get());
    injectQuotationService(instance, quotationServiceProvider.get());
    injectTradeService(instance, tradeServiceProvider.get());
  }

  /**
   * Each static setter assigns a single field and can be used on its own by a component.
   */
  public static void injectUserDao(MT4Service instance, UserDao userDao) {
    instance.userDao = userDao;
  }

  public static void injectQuotationService(MT4Service instance,
      QuotationHttpService quotationService) {
    instance.quotationService = quotationService;
  }

  public static void injectTradeService(MT4Service instance, TradeHttpService tradeService) {
    instance.tradeService = tradeService;
  }
}
