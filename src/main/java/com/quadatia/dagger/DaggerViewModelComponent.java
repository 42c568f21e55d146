/*
 * Hand-wires repositories, HTTP services and the user DAO into view models, activities and
 * services. The Builder creates an impl whose constructor runs initialize, which assigns every
 * Provider in dependency order. One OkHttpClient provider feeds the seven HTTP service providers,
 * and the database provider feeds the user DAO; these in turn feed the seven repositories. Each
 * inject overload passes the results of get() calls to that type's MembersInjector. The database
 * and all repositories are DoubleCheck-wrapped, so within one component every consumer gets the
 * same instance.
 */
package com.quadatia.dagger;

import com.quadatia.app.base.SplashActivity;
import com.quadatia.app.base.SplashActivity_MembersInjector;
import com.quadatia.app.home.fragment.HomeViewModel;
import com.quadatia.app.home.fragment.HomeViewModel_MembersInjector;
import com.quadatia.app.learning.fragment.VideoCenterViewModel;
import com.quadatia.app.learning.fragment.VideoCenterViewModel_MembersInjector;
import com.quadatia.app.login.LoginViewModel;
import com.quadatia.app.login.LoginViewModel_MembersInjector;
import com.quadatia.app.login.OpenPanViewModel;
import com.quadatia.app.login.OpenPanViewModel_MembersInjector;
import com.quadatia.app.login.RegisterViewModel;
import com.quadatia.app.login.RegisterViewModel_MembersInjector;
import com.quadatia.app.mine.activity.DepositViewModel;
import com.quadatia.app.mine.activity.DepositViewModel_MembersInjector;
import com.quadatia.app.mine.activity.MsgViewModel;
import com.quadatia.app.mine.activity.MsgViewModel_MembersInjector;
import com.quadatia.app.mine.activity.UpdateMt4ViewModel;
import com.quadatia.app.mine.activity.UpdateMt4ViewModel_MembersInjector;
import com.quadatia.app.mine.activity.UpdatePhoneViewModel;
import com.quadatia.app.mine.activity.UpdatePhoneViewModel_MembersInjector;
import com.quadatia.app.mine.activity.UserInfoViewModel;
import com.quadatia.app.mine.activity.UserInfoViewModel_MembersInjector;
import com.quadatia.app.mine.fragment.MineViewModel;
import com.quadatia.app.mine.fragment.MineViewModel_MembersInjector;
import com.quadatia.app.mine.fragment.UploadBankCardViewModel;
import com.quadatia.app.mine.fragment.UploadBankCardViewModel_MembersInjector;
import com.quadatia.app.mine.fragment.UploadIdCardViewModel;
import com.quadatia.app.mine.fragment.UploadIdCardViewModel_MembersInjector;
import com.quadatia.app.news.fragment.InstantInfoViewModel;
import com.quadatia.app.news.fragment.InstantInfoViewModel_MembersInjector;
import com.quadatia.app.news.activity.AnswerViewModel;
import com.quadatia.app.news.activity.AnswerViewModel_MembersInjector;
import com.quadatia.app.news.fragment.NewsDataViewModel;
import com.quadatia.app.news.fragment.NewsDataViewModel_MembersInjector;
import com.quadatia.app.quotation.activity.QuotationDetailViewModel;
import com.quadatia.app.quotation.activity.QuotationDetailViewModel_MembersInjector;
import com.quadatia.app.quotation.fragment.QuotationDataTabViewModel;
import com.quadatia.app.quotation.fragment.QuotationDataTabViewModel_MembersInjector;
import com.quadatia.chartcopy.ChartViewModel;
import com.quadatia.chartcopy.ChartViewModel_MembersInjector;
import com.quadatia.app.trade.fragment.AssetsViewModel;
import com.quadatia.app.trade.fragment.AssetsViewModel_MembersInjector;
import com.quadatia.app.trade.fragment.TradeHistoryViewModel;
import com.quadatia.app.trade.fragment.TradeHistoryViewModel_MembersInjector;
import com.quadatia.dagger.module.DaoModule_ProvideAppDatabaseFactory;
import com.quadatia.dagger.module.DaoModule_ProvideUserDaoFactory;
import com.quadatia.dagger.module.HttpModule_ProvideAccountHttpServiceFactory;
import com.quadatia.dagger.module.HttpModule_ProvideHomeHttpServiceFactory;
import com.quadatia.dagger.module.HttpModule_ProvideMsgHttpServiceFactory;
import com.quadatia.dagger.module.HttpModule_ProvideNewsHttpServiceFactory;
import com.quadatia.dagger.module.HttpModule_ProvideOkHttpClientFactory;
import com.quadatia.dagger.module.HttpModule_ProvideQuotationHttpServiceFactory;
import com.quadatia.dagger.module.HttpModule_ProvideTradeHttpServiceFactory;
import com.quadatia.dagger.module.UserModule_ProvideHttpServiceFactory;
import com.quadatia.datasource.AccountRepository;
import com.quadatia.datasource.AccountRepository_Factory;
import com.quadatia.datasource.HomeRepository;
import com.quadatia.datasource.HomeRepository_Factory;
import com.quadatia.datasource.MsgRepository;
import com.quadatia.datasource.MsgRepository_Factory;
import com.quadatia.datasource.NewsRepository;
import com.quadatia.datasource.NewsRepository_Factory;
import com.quadatia.datasource.QuotationRepository;
import com.quadatia.datasource.QuotationRepository_Factory;
import com.quadatia.datasource.TradeRepository;
import com.quadatia.datasource.TradeRepository_Factory;
import com.quadatia.datasource.UserRepository;
import com.quadatia.datasource.UserRepository_Factory;
import com.quadatia.datasource.dao.AppDatabase;
import com.quadatia.datasource.dao.UserDao;
import com.quadatia.datasource.http.AccountHttpService;
import com.quadatia.datasource.http.HomeHttpService;
import com.quadatia.datasource.http.MsgHttpService;
import com.quadatia.datasource.http.NewsHttpService;
import com.quadatia.datasource.http.QuotationHttpService;
import com.quadatia.datasource.http.TradeHttpService;
import com.quadatia.datasource.http.UserHttpService;
import com.quadatia.manager.AccountManager;
import com.quadatia.manager.AccountManager_MembersInjector;
import com.quadatia.manager.MT4Service;
import com.quadatia.manager.MT4Service_MembersInjector;
import okhttp3.OkHttpClient;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/**
 * Written by hand in the form of Dagger's generated component for ViewModelComponent.
 */
public final class DaggerViewModelComponent {
  /**
   * Cannot be instantiated; components come only from builder() or create().
   */
  private DaggerViewModelComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each call builds a new impl with its own DoubleCheck caches, so two components share no
   * database or repository.
   */
  public static ViewModelComponent create() {
    return new Builder().build();
  }

  public static final class Builder {
    /**
     * Takes no modules or arguments, so every component is built the same way.
     */
    private Builder() {
    }

    public ViewModelComponent build() {
      return new ViewModelComponentImpl();
    }
  }

  private static final class ViewModelComponentImpl implements ViewModelComponent {
    /**
     * Not wrapped in DoubleCheck: the component keeps no client of its own, and each get() goes
     * through to the module factory.
     */
    private Provider<OkHttpClient> provideOkHttpClientProvider;
    /**
     * Wrapped in DoubleCheck, so the first get() builds the database and later calls return that
     * same one.
     */
    private Provider<AppDatabase> provideAppDatabaseProvider;
    /**
     * Unscoped wrapper over the cached database; MT4Service and the user and account repositories
     * all reach the same database through it.
     */
    private Provider<UserDao> provideUserDaoProvider;
    /**
     * The user HTTP service, which comes from UserModule rather than HttpModule.
     */
    private Provider<UserHttpService> provideHttpServiceProvider;
    private Provider<AccountHttpService> provideAccountHttpServiceProvider;
    private Provider<HomeHttpService> provideHomeHttpServiceProvider;
    private Provider<MsgHttpService> provideMsgHttpServiceProvider;
    private Provider<NewsHttpService> provideNewsHttpServiceProvider;
    private Provider<QuotationHttpService> provideQuotationHttpServiceProvider;
    private Provider<TradeHttpService> provideTradeHttpServiceProvider;
    /**
     * Every repository provider from here down is DoubleCheck-wrapped in initialize, giving one
     * instance of each per component.
     */
    private Provider<UserRepository> userRepositoryProvider;
    private Provider<AccountRepository> accountRepositoryProvider;
    private Provider<HomeRepository> homeRepositoryProvider;
    private Provider<MsgRepository> msgRepositoryProvider;
    private Provider<NewsRepository> newsRepositoryProvider;
    private Provider<QuotationRepository> quotationRepositoryProvider;
    private Provider<TradeRepository> tradeRepositoryProvider;

    /**
     * initialize runs before the component is handed out, so no inject call can see an unset
     * provider.
     */
    private ViewModelComponentImpl() {
      initialize();
    }

    /**
     * Each create() receives provider fields already assigned above it; moving a line above the
     * ones it uses would pass in null.
     */
    private void initialize() {
      // A single client provider shared by every HTTP service provider below.
      this.provideOkHttpClientProvider = HttpModule_ProvideOkHttpClientFactory.create();
      // DoubleCheck memoizes behind a lock, so even concurrent first calls build only one
      // database.
      this.provideAppDatabaseProvider = DoubleCheck.provider(DaoModule_ProvideAppDatabaseFactory.create());
      this.provideUserDaoProvider = DaoModule_ProvideUserDaoFactory.create(provideAppDatabaseProvider);
      // Uses the same client provider as the HttpModule services; userRepositoryProvider below
      // takes this one.
      this.provideHttpServiceProvider = UserModule_ProvideHttpServiceFactory.create(provideOkHttpClientProvider);
      this.provideAccountHttpServiceProvider = HttpModule_ProvideAccountHttpServiceFactory.create(provideOkHttpClientProvider);
      this.provideHomeHttpServiceProvider = HttpModule_ProvideHomeHttpServiceFactory.create(provideOkHttpClientProvider);
      this.provideMsgHttpServiceProvider = HttpModule_ProvideMsgHttpServiceFactory.create(provideOkHttpClientProvider);
      this.provideNewsHttpServiceProvider = HttpModule_ProvideNewsHttpServiceFactory.create(provideOkHttpClientProvider);
      this.provideQuotationHttpServiceProvider = HttpModule_ProvideQuotationHttpServiceFactory.create(provideOkHttpClientProvider);
      this.provideTradeHttpServiceProvider = HttpModule_ProvideTradeHttpServiceFactory.create(provideOkHttpClientProvider);
      // The user and account repositories both take the DAO provider, so both read through the one
      // cached database.
      this.userRepositoryProvider = DoubleCheck.provider(UserRepository_Factory.create(provideHttpServiceProvider, provideUserDaoProvider));
      this.accountRepositoryProvider = DoubleCheck.provider(AccountRepository_Factory.create(provideAccountHttpServiceProvider, provideUserDaoProvider));
      // The remaining five repositories each take only their own HTTP service.
      this.homeRepositoryProvider = DoubleCheck.provider(HomeRepository_Factory.create(provideHomeHttpServiceProvider));
      this.msgRepositoryProvider = DoubleCheck.provider(MsgRepository_Factory.create(provideMsgHttpServiceProvider));
      this.newsRepositoryProvider = DoubleCheck.provider(NewsRepository_Factory.create(provideNewsHttpServiceProvider));
      this.quotationRepositoryProvider = DoubleCheck.provider(QuotationRepository_Factory.create(provideQuotationHttpServiceProvider));
      this.tradeRepositoryProvider = DoubleCheck.provider(TradeRepository_Factory.create(provideTradeHttpServiceProvider));
    }

    @Override
    public void inject(MT4Service mT4Service) {
      // MT4Service gets the DAO and two raw HTTP services rather than repositories.
      injectMT4Service(mT4Service);
    }

    @Override
    public void inject(AccountManager accountManager) {
      // Hands the providers themselves to a new injector for the account, user and home
      // repositories; unlike the other overloads, no get() runs in this method.
      AccountManager_MembersInjector.create(accountRepositoryProvider, userRepositoryProvider, homeRepositoryProvider).injectMembers(accountManager);
    }

    @Override
    public void inject(SplashActivity splashActivity) {
      // Gets the cached home repository, the same instance given to AccountManager and four view
      // models.
      SplashActivity_MembersInjector.injectMHomeRepository(splashActivity, homeRepositoryProvider.get());
    }

    @Override
    public void inject(DepositViewModel depositViewModel) {
      // Like most overloads, delegates to a private helper that returns its argument; the returned
      // value is unused.
      injectDepositViewModel(depositViewModel);
    }


    @Override
    public void inject(LoginViewModel loginViewModel) {
      injectLoginViewModel(loginViewModel);
    }

    @Override
    public void inject(MineViewModel mineViewModel) {
      injectMineViewModel(mineViewModel);
    }

    @Override
    public void inject(MsgViewModel msgViewModel) {
      injectMsgViewModel(msgViewModel);
    }

    @Override
    public void inject(NewsDataViewModel newsDataViewModel) {
      injectNewsDataViewModel(newsDataViewModel);
    }

    @Override
    public void inject(OpenPanViewModel openPanViewModel) {
      injectOpenPanViewModel(openPanViewModel);
    }

    @Override
    public void inject(QuotationDataTabViewModel quotationDataTabViewModel) {
      injectQuotationDataTabViewModel(quotationDataTabViewModel);
    }

    @Override
    public void inject(QuotationDetailViewModel quotationDetailViewModel) {
      injectQuotationDetailViewModel(quotationDetailViewModel);
    }

    @Override
    public void inject(RegisterViewModel registerViewModel) {
      injectRegisterViewModel(registerViewModel);
    }

    @Override
    public void inject(UpdateMt4ViewModel updateMt4ViewModel) {
      injectUpdateMt4ViewModel(updateMt4ViewModel);
    }

    @Override
    public void inject(UpdatePhoneViewModel updatePhoneViewModel) {
      injectUpdatePhoneViewModel(updatePhoneViewModel);
    }

    @Override
    public void inject(UploadBankCardViewModel uploadBankCardViewModel) {
      injectUploadBankCardViewModel(uploadBankCardViewModel);
    }

    @Override
    public void inject(UploadIdCardViewModel uploadIdCardViewModel) {
      injectUploadIdCardViewModel(uploadIdCardViewModel);
    }

    @Override
    public void inject(UserInfoViewModel userInfoViewModel) {
      injectUserInfoViewModel(userInfoViewModel);
    }

    @Override
    public void inject(HomeViewModel homeViewModel) {
      injectHomeViewModel(homeViewModel);
    }

    @Override
    public void inject(VideoCenterViewModel videoCenterViewModel) {
      injectVideoCenterViewModel(videoCenterViewModel);
    }

    @Override
    public void inject(InstantInfoViewModel instantInfoViewModel) {
      injectInstantInfoViewModel(instantInfoViewModel);
    }

    @Override
    public void inject(ChartViewModel chartViewModel) {
      // Shares the cached quotation repository with the quote detail, quote tab and home view
      // models.
      ChartViewModel_MembersInjector.injectQuotationRepository(chartViewModel, quotationRepositoryProvider.get());
    }

    @Override
    public void inject(AnswerViewModel answerViewModel) {
      AnswerViewModel_MembersInjector.injectHomeRepository(answerViewModel, homeRepositoryProvider.get());
    }

    @Override
    public void inject(AssetsViewModel assetsViewModel) {
      // The assets and trade-history view models share one cached trade repository with the mine
      // and quote-detail view models.
      AssetsViewModel_MembersInjector.injectTradeRepository(assetsViewModel, tradeRepositoryProvider.get());
    }

    @Override
    public void inject(TradeHistoryViewModel tradeHistoryViewModel) {
      TradeHistoryViewModel_MembersInjector.injectTradeRepository(tradeHistoryViewModel, tradeRepositoryProvider.get());
    }

    /**
     * The get() calls run at injection time; the DAO comes through the unscoped provider but sits
     * over the shared database.
     */
    private MT4Service injectMT4Service(MT4Service instance) {
      MT4Service_MembersInjector.injectUserDao(instance, provideUserDaoProvider.get());
      MT4Service_MembersInjector.injectQuotationService(instance, provideQuotationHttpServiceProvider.get());
      MT4Service_MembersInjector.injectTradeService(instance, provideTradeHttpServiceProvider.get());
      return instance;
    }

    private DepositViewModel injectDepositViewModel(DepositViewModel instance) {
      // The user repository is the most shared binding: ten view models here and AccountManager
      // draw on it.
      DepositViewModel_MembersInjector.injectUserRepository(instance, userRepositoryProvider.get());
      return instance;
    }


    private LoginViewModel injectLoginViewModel(LoginViewModel instance) {
      // The account repository is shared with AccountManager and five other view models.
      LoginViewModel_MembersInjector.injectAccountRepository(instance, accountRepositoryProvider.get());
      LoginViewModel_MembersInjector.injectUserRepository(instance, userRepositoryProvider.get());
      return instance;
    }

    private MsgViewModel injectMsgViewModel(MsgViewModel instance) {
      // The only consumer of the message repository.
      MsgViewModel_MembersInjector.injectMsgRepository(instance, msgRepositoryProvider.get());
      MsgViewModel_MembersInjector.injectUserRepository(instance, userRepositoryProvider.get());
      return instance;
    }

    /**
     * Takes three repositories, each the component's cached instance.
     */
    private MineViewModel injectMineViewModel(MineViewModel instance) {
      MineViewModel_MembersInjector.injectUserRepository(instance, userRepositoryProvider.get());
      MineViewModel_MembersInjector.injectTradeRepository(instance, tradeRepositoryProvider.get());
      MineViewModel_MembersInjector.injectAccountRepository(instance, accountRepositoryProvider.get());
      return instance;
    }

    /**
     * The news repository is shared with the home and video-center view models.
     */
    private NewsDataViewModel injectNewsDataViewModel(NewsDataViewModel instance) {
      NewsDataViewModel_MembersInjector.injectHomeRepository(instance, homeRepositoryProvider.get());
      NewsDataViewModel_MembersInjector.injectNewsRepository(instance, newsRepositoryProvider.get());
      return instance;
    }

    private OpenPanViewModel injectOpenPanViewModel(OpenPanViewModel instance) {
      OpenPanViewModel_MembersInjector.injectAccountRepository(instance, accountRepositoryProvider.get());
      OpenPanViewModel_MembersInjector.injectUserRepository(instance, userRepositoryProvider.get());
      return instance;
    }

    private QuotationDataTabViewModel injectQuotationDataTabViewModel(QuotationDataTabViewModel instance) {
      QuotationDataTabViewModel_MembersInjector.injectQuotationRepository(instance, quotationRepositoryProvider.get());
      return instance;
    }

    /**
     * The only type here that receives both the quotation and the trade repositories.
     */
    private QuotationDetailViewModel injectQuotationDetailViewModel(QuotationDetailViewModel instance) {
      QuotationDetailViewModel_MembersInjector.injectQuotationRepository(instance, quotationRepositoryProvider.get());
      QuotationDetailViewModel_MembersInjector.injectTradeRepository(instance, tradeRepositoryProvider.get());
      return instance;
    }

    private RegisterViewModel injectRegisterViewModel(RegisterViewModel instance) {
      RegisterViewModel_MembersInjector.injectAccountRepository(instance, accountRepositoryProvider.get());
      RegisterViewModel_MembersInjector.injectUserRepository(instance, userRepositoryProvider.get());
      return instance;
    }

    private UpdateMt4ViewModel injectUpdateMt4ViewModel(UpdateMt4ViewModel instance) {
      UpdateMt4ViewModel_MembersInjector.injectAccountRepository(instance, accountRepositoryProvider.get());
      UpdateMt4ViewModel_MembersInjector.injectUserRepository(instance, userRepositoryProvider.get());
      return instance;
    }

    private UpdatePhoneViewModel injectUpdatePhoneViewModel(UpdatePhoneViewModel instance) {
      UpdatePhoneViewModel_MembersInjector.injectAccountRepository(instance, accountRepositoryProvider.get());
      return instance;
    }

    private UploadBankCardViewModel injectUploadBankCardViewModel(UploadBankCardViewModel instance) {
      UploadBankCardViewModel_MembersInjector.injectUserRepository(instance, userRepositoryProvider.get());
      return instance;
    }

    private UploadIdCardViewModel injectUploadIdCardViewModel(UploadIdCardViewModel instance) {
      UploadIdCardViewModel_MembersInjector.injectUserRepository(instance, userRepositoryProvider.get());
      return instance;
    }

    private UserInfoViewModel injectUserInfoViewModel(UserInfoViewModel instance) {
      UserInfoViewModel_MembersInjector.injectUserRepository(instance, userRepositoryProvider.get());
      return instance;
    }

    /**
     * All three are cached, so each instance is the one every other consumer in this component
     * receives.
     */
    private HomeViewModel injectHomeViewModel(HomeViewModel instance) {
      HomeViewModel_MembersInjector.injectHomeRepository(instance, homeRepositoryProvider.get());
      HomeViewModel_MembersInjector.injectNewsRepository(instance, newsRepositoryProvider.get());
      HomeViewModel_MembersInjector.injectQuotationRepository(instance, quotationRepositoryProvider.get());
      return instance;
    }

    private VideoCenterViewModel injectVideoCenterViewModel(VideoCenterViewModel instance) {
      // Video center needs only the news repository, shared with the home and news-data view
      // models.
      VideoCenterViewModel_MembersInjector.injectNewsRepository(instance, newsRepositoryProvider.get());
      return instance;
    }

    private InstantInfoViewModel injectInstantInfoViewModel(InstantInfoViewModel instance) {
      // Instant info needs only the home repository, the same instance the splash screen receives.
      InstantInfoViewModel_MembersInjector.injectHomeRepository(instance, homeRepositoryProvider.get());
      return instance;
    }
  }
}
