/*
 * Declares the members-injection entry points that fill @Inject fields and methods of objects the
 * caller already built, taking values from the HTTP, user and DAO modules. A caller builds the
 * component, then passes an object to the matching inject overload before reading any injected
 * field; until then those fields stay unset. Overloads are chosen by static type, so handing in a
 * subclass of a listed type fills only the members the listed type and its superclasses declare.
 * Bindings scoped @Singleton, such as the database, are shared by every object injected through
 * one component, while unscoped ones, such as each HTTP service, are built anew per injection.
 */
package com.quadatia.dagger;

import com.quadatia.app.base.SplashActivity;
import com.quadatia.app.home.fragment.HomeViewModel;
import com.quadatia.app.learning.fragment.VideoCenterViewModel;
import com.quadatia.app.login.LoginViewModel;
import com.quadatia.app.login.OpenPanViewModel;
import com.quadatia.app.login.RegisterViewModel;
import com.quadatia.app.mine.activity.DepositViewModel;
import com.quadatia.app.mine.activity.MsgViewModel;
import com.quadatia.app.news.activity.AnswerViewModel;
import com.quadatia.app.mine.activity.UpdateMt4ViewModel;
import com.quadatia.app.mine.activity.UpdatePhoneViewModel;
import com.quadatia.app.mine.activity.UserInfoViewModel;
import com.quadatia.app.mine.fragment.MineViewModel;
import com.quadatia.app.mine.fragment.UploadBankCardViewModel;
import com.quadatia.app.mine.fragment.UploadIdCardViewModel;
import com.quadatia.app.news.fragment.InstantInfoViewModel;
import com.quadatia.app.news.fragment.NewsDataViewModel;
import com.quadatia.app.quotation.activity.QuotationDetailViewModel;
import com.quadatia.app.quotation.fragment.QuotationDataTabViewModel;
import com.quadatia.chartcopy.ChartViewModel;
import com.quadatia.app.trade.fragment.AssetsViewModel;
import com.quadatia.app.trade.fragment.TradeHistoryViewModel;
import com.quadatia.manager.AccountManager;
import com.quadatia.manager.MT4Service;
import com.quadatia.dagger.module.DaoModule;
import com.quadatia.dagger.module.HttpModule;
import com.quadatia.dagger.module.UserModule;

import javax.inject.Singleton;

import dagger.Component;

/**
 * Fills the @Inject fields of the view models and managers. Each create() builds its own
 * component, so @Singleton means one instance per component.
 */
@Singleton
@Component(modules = {HttpModule.class, UserModule.class, DaoModule.class})
public interface ViewModelComponent {

    void inject(DepositViewModel depositViewModel);

    void inject(LoginViewModel loginViewModel);

    void inject(MineViewModel mineViewModel);

    void inject(MsgViewModel msgViewModel);

    void inject(NewsDataViewModel newsDataViewModel);

    void inject(OpenPanViewModel openPanViewModel);

    void inject(QuotationDataTabViewModel quotationDataTabViewModel);

    // Service and manager objects, not only view models, draw on the same component, so they get
    // its scoped database too.
    void inject(MT4Service mT4Service);

    void inject(AccountManager accountManager);

    // Activity fields are filled only when this runs, so the activity must call it before reading
    // them.
    void inject(SplashActivity splashActivity);

    void inject(QuotationDetailViewModel quotationDetailViewModel);

    void inject(RegisterViewModel registerViewModel);

    void inject(UpdateMt4ViewModel updateMt4ViewModel);

    void inject(UpdatePhoneViewModel updatePhoneViewModel);

    void inject(UploadBankCardViewModel uploadBankCardViewModel);

    void inject(UploadIdCardViewModel uploadIdCardViewModel);

    void inject(UserInfoViewModel userInfoViewModel);

    void inject(HomeViewModel homeViewModel);

    void inject(VideoCenterViewModel videoCenterViewModel);

    void inject(InstantInfoViewModel instantInfoViewModel);
    void inject(ChartViewModel chartViewModel);

    void inject(AnswerViewModel answerViewModel);
    void inject(AssetsViewModel assetsViewModel);

    void inject(TradeHistoryViewModel tradeHistoryViewModel);
}
