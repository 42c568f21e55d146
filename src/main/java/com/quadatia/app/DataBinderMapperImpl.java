/*
 * Turns a layout resource id and an inflated root view into an instance of the matching binding
 * class for this app's layouts. A layout id is first translated through a sparse table into a
 * small local number from 1 to 86. That number selects one of two switch-based helper methods in
 * blocks of 50, and the chosen case checks the root view's tag string before constructing the
 * binding. A second, string-keyed table maps the other way, from tag string to layout id, and a
 * two-entry table names the binding-variable ids. Static initializers fill every table once, and
 * the methods here only read them afterwards.
 */
package com.quadatia.app;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quadatia.app.databinding.ActivityAccountAnalyseBindingImpl;
import com.quadatia.app.databinding.ActivityAccountSaftyBindingImpl;
import com.quadatia.app.databinding.ActivityActivitiesBindingImpl;
import com.quadatia.app.databinding.ActivityAddSelfChooseTabBindingImpl;
import com.quadatia.app.databinding.ActivityAnnouncementBindingImpl;
import com.quadatia.app.databinding.ActivityAnswerBindingImpl;
import com.quadatia.app.databinding.ActivityChangePwdBindingImpl;
import com.quadatia.app.databinding.ActivityChooseWithdrawDepositBindingImpl;
import com.quadatia.app.databinding.ActivityDepositBindingImpl;
import com.quadatia.app.databinding.ActivityDepositNativeBindingImpl;
import com.quadatia.app.databinding.ActivityEmailStep1BindingImpl;
import com.quadatia.app.databinding.ActivityEmailStep2BindingImpl;
import com.quadatia.app.databinding.ActivityFingerLoginBindingImpl;
import com.quadatia.app.databinding.ActivityForgetPwdBindingImpl;
import com.quadatia.app.databinding.ActivityGestureLoginBindingImpl;
import com.quadatia.app.databinding.ActivityGestureOptionBindingImpl;
import com.quadatia.app.databinding.ActivityGestureSetBindingImpl;
import com.quadatia.app.databinding.ActivityGuideBindingImpl;
import com.quadatia.app.databinding.ActivityH5BindingImpl;
import com.quadatia.app.databinding.ActivityHelpCenterBindingImpl;
import com.quadatia.app.databinding.ActivityIdentificationBindingImpl;
import com.quadatia.app.databinding.ActivityIdentifyFailBindingImpl;
import com.quadatia.app.databinding.ActivityIdentifySuccessBindingImpl;
import com.quadatia.app.databinding.ActivityInvestLearningBindingImpl;
import com.quadatia.app.databinding.ActivityLoginBindingImpl;
import com.quadatia.app.databinding.ActivityMainBindingImpl;
import com.quadatia.app.databinding.ActivityMoneyFlowBindingImpl;
import com.quadatia.app.databinding.ActivityMsgBindingImpl;
import com.quadatia.app.databinding.ActivityMsgListBindingImpl;
import com.quadatia.app.databinding.ActivityNewsBindingImpl;
import com.quadatia.app.databinding.ActivityNewsDetailBindingImpl;
import com.quadatia.app.databinding.ActivityOpenPanBindingImpl;
import com.quadatia.app.databinding.ActivityOrderDetailBindingImpl;
import com.quadatia.app.databinding.ActivityPhotoPreviewBindingImpl;
import com.quadatia.app.databinding.ActivityPrivacyBindingImpl;
import com.quadatia.app.databinding.ActivityQuotationDetailBindingImpl;
import com.quadatia.app.databinding.ActivityRegisterBindingImpl;
import com.quadatia.app.databinding.ActivityRegisterSuccessBindingImpl;
import com.quadatia.app.databinding.ActivitySetStopBindingImpl;
import com.quadatia.app.databinding.ActivitySettingBindingImpl;
import com.quadatia.app.databinding.ActivitySplashBindingImpl;
import com.quadatia.app.databinding.ActivityTradeGuideBindingImpl;
import com.quadatia.app.databinding.ActivityTradeQueryBindingImpl;
import com.quadatia.app.databinding.ActivityTransHistoryBindingImpl;
import com.quadatia.app.databinding.ActivityUpdateBankcardBindingImpl;
import com.quadatia.app.databinding.ActivityUpdateMt4BindingImpl;
import com.quadatia.app.databinding.ActivityUpdatePhoneBindingImpl;
import com.quadatia.app.databinding.ActivityUserinfoBindingImpl;
import com.quadatia.app.databinding.ActivityVideoPlayBindingImpl;
import com.quadatia.app.databinding.ActivityWechatQrcodeBindingImpl;
import com.quadatia.app.databinding.ActivityWithdrawNativeBindingImpl;
import com.quadatia.app.databinding.FragmentAddSelfChooseDataBindingImpl;
import com.quadatia.app.databinding.FragmentCalendarBindingImpl;
import com.quadatia.app.databinding.FragmentDataCenterBindingImpl;
import com.quadatia.app.databinding.FragmentFillEmailBindingImpl;
import com.quadatia.app.databinding.FragmentHeldBindingImpl;
import com.quadatia.app.databinding.FragmentHomeNewBindingImpl;
import com.quadatia.app.databinding.FragmentHomeQuotationTabBindingImpl;
import com.quadatia.app.databinding.FragmentInvestLearningTabBindingImpl;
import com.quadatia.app.databinding.FragmentMineBindingImpl;
import com.quadatia.app.databinding.FragmentNews2TabBindingImpl;
import com.quadatia.app.databinding.FragmentNewsBindingImpl;
import com.quadatia.app.databinding.FragmentPendingBindingImpl;
import com.quadatia.app.databinding.FragmentPrivacyBindingImpl;
import com.quadatia.app.databinding.FragmentQuotationBindingImpl;
import com.quadatia.app.databinding.FragmentQuotationDataBindingImpl;
import com.quadatia.app.databinding.FragmentQuotationDataTabBindingImpl;
import com.quadatia.app.databinding.FragmentRvRefreshBindingImpl;
import com.quadatia.app.databinding.FragmentSelfChooseBindingImpl;
import com.quadatia.app.databinding.FragmentStrategyBindingImpl;
import com.quadatia.app.databinding.FragmentTouhangBindingImpl;
import com.quadatia.app.databinding.FragmentTouhangHistoryBindingImpl;
import com.quadatia.app.databinding.FragmentTouhangNowBindingImpl;
import com.quadatia.app.databinding.FragmentTouhangStatisticBindingImpl;
import com.quadatia.app.databinding.FragmentTradeAssetsBindingImpl;
import com.quadatia.app.databinding.FragmentTradeBindingImpl;
import com.quadatia.app.databinding.FragmentTradeCurrentPriceBindingImpl;
import com.quadatia.app.databinding.FragmentTradeHistoryAllBindingImpl;
import com.quadatia.app.databinding.FragmentTradeHistoryBindingImpl;
import com.quadatia.app.databinding.FragmentTradePendingBindingImpl;
import com.quadatia.app.databinding.FragmentUpdateBankcardBindingImpl;
import com.quadatia.app.databinding.FragmentUploadIdcardBindingImpl;
import com.quadatia.app.databinding.FragmentVideoCenterBindingImpl;
import com.quadatia.app.databinding.FragmentVideoDataBindingImpl;
import com.quadatia.app.databinding.HeaderAssetsBindingImpl;
import com.quadatia.app.databinding.HeaderHomeBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Extends the data-binding library's DataBinderMapper, whose overridden methods the library calls
 * to get bindings, resolve tags to layout ids and find dependent mappers. Adding a layout means
 * changing four places together: a new LAYOUT_ constant, a put into INTERNAL_LAYOUT_ID_LOOKUP, a
 * case in the helper that owns its number, and a tag entry in InnerLayoutIdLookup. If one of them
 * is left out, the lookup, the tag check or getLayoutId fails for that layout.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local layout numbers run without gaps from 1 to 86 in declaration order. 0 is left unused
   * because SparseIntArray.get returns 0 for a missing key, and getDataBinder reads 0 as a layout
   * this mapper does not know. Numbers 1 to 50 go to the first helper switch.
   */
  private static final int LAYOUT_ACTIVITYACCOUNTANALYSE = 1;

  private static final int LAYOUT_ACTIVITYACCOUNTSAFTY = 2;

  private static final int LAYOUT_ACTIVITYACTIVITIES = 3;

  private static final int LAYOUT_ACTIVITYADDSELFCHOOSETAB = 4;

  private static final int LAYOUT_ACTIVITYANNOUNCEMENT = 5;

  private static final int LAYOUT_ACTIVITYANSWER = 6;

  private static final int LAYOUT_ACTIVITYCHANGEPWD = 7;

  private static final int LAYOUT_ACTIVITYCHOOSEWITHDRAWDEPOSIT = 8;

  private static final int LAYOUT_ACTIVITYDEPOSIT = 9;

  private static final int LAYOUT_ACTIVITYDEPOSITNATIVE = 10;

  private static final int LAYOUT_ACTIVITYEMAILSTEP1 = 11;

  private static final int LAYOUT_ACTIVITYEMAILSTEP2 = 12;

  private static final int LAYOUT_ACTIVITYFINGERLOGIN = 13;

  private static final int LAYOUT_ACTIVITYFORGETPWD = 14;

  private static final int LAYOUT_ACTIVITYGESTURELOGIN = 15;

  private static final int LAYOUT_ACTIVITYGESTUREOPTION = 16;

  private static final int LAYOUT_ACTIVITYGESTURESET = 17;

  private static final int LAYOUT_ACTIVITYGUIDE = 18;

  private static final int LAYOUT_ACTIVITYH5 = 19;

  private static final int LAYOUT_ACTIVITYHELPCENTER = 20;

  private static final int LAYOUT_ACTIVITYIDENTIFICATION = 21;

  private static final int LAYOUT_ACTIVITYIDENTIFYFAIL = 22;

  private static final int LAYOUT_ACTIVITYIDENTIFYSUCCESS = 23;

  private static final int LAYOUT_ACTIVITYINVESTLEARNING = 24;

  private static final int LAYOUT_ACTIVITYLOGIN = 25;

  private static final int LAYOUT_ACTIVITYMAIN = 26;

  private static final int LAYOUT_ACTIVITYMONEYFLOW = 27;

  private static final int LAYOUT_ACTIVITYMSG = 28;

  private static final int LAYOUT_ACTIVITYMSGLIST = 29;

  private static final int LAYOUT_ACTIVITYNEWS = 30;

  private static final int LAYOUT_ACTIVITYNEWSDETAIL = 31;

  private static final int LAYOUT_ACTIVITYOPENPAN = 32;

  private static final int LAYOUT_ACTIVITYORDERDETAIL = 33;

  private static final int LAYOUT_ACTIVITYPHOTOPREVIEW = 34;

  private static final int LAYOUT_ACTIVITYPRIVACY = 35;

  private static final int LAYOUT_ACTIVITYQUOTATIONDETAIL = 36;

  private static final int LAYOUT_ACTIVITYREGISTER = 37;

  private static final int LAYOUT_ACTIVITYREGISTERSUCCESS = 38;

  private static final int LAYOUT_ACTIVITYSETSTOP = 39;

  private static final int LAYOUT_ACTIVITYSETTING = 40;

  private static final int LAYOUT_ACTIVITYSPLASH = 41;

  private static final int LAYOUT_ACTIVITYTRADEGUIDE = 42;

  private static final int LAYOUT_ACTIVITYTRADEQUERY = 43;

  private static final int LAYOUT_ACTIVITYTRANSHISTORY = 44;

  private static final int LAYOUT_ACTIVITYUPDATEBANKCARD = 45;

  private static final int LAYOUT_ACTIVITYUPDATEMT4 = 46;

  private static final int LAYOUT_ACTIVITYUPDATEPHONE = 47;

  private static final int LAYOUT_ACTIVITYUSERINFO = 48;

  private static final int LAYOUT_ACTIVITYVIDEOPLAY = 49;

  private static final int LAYOUT_ACTIVITYWECHATQRCODE = 50;

  /**
   * 51 is the first number of the second block. (51 - 1) / 50 = 1, so this activity layout is sent
   * to internalGetViewDataBinding1, not to the helper that holds the activity layouts before it.
   */
  private static final int LAYOUT_ACTIVITYWITHDRAWNATIVE = 51;

  /**
   * Fragment layouts follow the activity layouts and take numbers 52 to 84, all inside the second
   * block, so their cases live in internalGetViewDataBinding1.
   */
  private static final int LAYOUT_FRAGMENTADDSELFCHOOSEDATA = 52;

  private static final int LAYOUT_FRAGMENTCALENDAR = 53;

  private static final int LAYOUT_FRAGMENTDATACENTER = 54;

  private static final int LAYOUT_FRAGMENTFILLEMAIL = 55;

  private static final int LAYOUT_FRAGMENTHELD = 56;

  private static final int LAYOUT_FRAGMENTHOMENEW = 57;

  private static final int LAYOUT_FRAGMENTHOMEQUOTATIONTAB = 58;

  private static final int LAYOUT_FRAGMENTINVESTLEARNINGTAB = 59;

  private static final int LAYOUT_FRAGMENTMINE = 60;

  private static final int LAYOUT_FRAGMENTNEWS = 61;

  /**
   * Numbers follow the order in which the constants are declared, not any digit inside the name:
   * FRAGMENTNEWS is 61 and FRAGMENTNEWS2TAB is 62.
   */
  private static final int LAYOUT_FRAGMENTNEWS2TAB = 62;

  private static final int LAYOUT_FRAGMENTPENDING = 63;

  private static final int LAYOUT_FRAGMENTPRIVACY = 64;

  private static final int LAYOUT_FRAGMENTQUOTATION = 65;

  private static final int LAYOUT_FRAGMENTQUOTATIONDATA = 66;

  private static final int LAYOUT_FRAGMENTQUOTATIONDATATAB = 67;

  private static final int LAYOUT_FRAGMENTRVREFRESH = 68;

  private static final int LAYOUT_FRAGMENTSELFCHOOSE = 69;

  private static final int LAYOUT_FRAGMENTSTRATEGY = 70;

  private static final int LAYOUT_FRAGMENTTOUHANG = 71;

  private static final int LAYOUT_FRAGMENTTOUHANGHISTORY = 72;

  private static final int LAYOUT_FRAGMENTTOUHANGNOW = 73;

  private static final int LAYOUT_FRAGMENTTOUHANGSTATISTIC = 74;

  private static final int LAYOUT_FRAGMENTTRADE = 75;

  private static final int LAYOUT_FRAGMENTTRADEASSETS = 76;

  private static final int LAYOUT_FRAGMENTTRADECURRENTPRICE = 77;

  private static final int LAYOUT_FRAGMENTTRADEHISTORY = 78;

  private static final int LAYOUT_FRAGMENTTRADEHISTORYALL = 79;

  private static final int LAYOUT_FRAGMENTTRADEPENDING = 80;

  private static final int LAYOUT_FRAGMENTUPDATEBANKCARD = 81;

  private static final int LAYOUT_FRAGMENTUPLOADIDCARD = 82;

  private static final int LAYOUT_FRAGMENTVIDEOCENTER = 83;

  private static final int LAYOUT_FRAGMENTVIDEODATA = 84;

  /**
   * The two header layouts take the last numbers, 85 and 86, and are handled at the end of the
   * second helper.
   */
  private static final int LAYOUT_HEADERASSETS = 85;

  /**
   * 86 is the highest local number and equals the initial capacity given to both lookup tables. A
   * number above 100 would compute (n - 1) / 50 = 2, for example (101 - 1) / 50 = 2, which matches
   * no case in getDataBinder's switch, so that layout would get a null binding.
   */
  private static final int LAYOUT_HEADERHOME = 86;

  /**
   * Maps platform layout resource ids, which are arbitrary ints, to the small local numbers above.
   * SparseIntArray keeps its keys sorted, finds them by binary search, and returns 0 from get for
   * an absent key. A capacity of 86 holds every entry put below without growing.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(86);

  static {
    // The static block runs once, when the class is initialized, so the table is full before any
    // getDataBinder call can read it. A layout left out here counts as unknown and gets a null
    // result, even if a helper has a case for it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_account_analyse, LAYOUT_ACTIVITYACCOUNTANALYSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_account_safty, LAYOUT_ACTIVITYACCOUNTSAFTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_activities, LAYOUT_ACTIVITYACTIVITIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_self_choose_tab, LAYOUT_ACTIVITYADDSELFCHOOSETAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_announcement, LAYOUT_ACTIVITYANNOUNCEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_answer, LAYOUT_ACTIVITYANSWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_change_pwd, LAYOUT_ACTIVITYCHANGEPWD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_choose_withdraw_deposit, LAYOUT_ACTIVITYCHOOSEWITHDRAWDEPOSIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_deposit, LAYOUT_ACTIVITYDEPOSIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_deposit_native, LAYOUT_ACTIVITYDEPOSITNATIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_email_step1, LAYOUT_ACTIVITYEMAILSTEP1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_email_step2, LAYOUT_ACTIVITYEMAILSTEP2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_finger_login, LAYOUT_ACTIVITYFINGERLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_forget_pwd, LAYOUT_ACTIVITYFORGETPWD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_gesture_login, LAYOUT_ACTIVITYGESTURELOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_gesture_option, LAYOUT_ACTIVITYGESTUREOPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_gesture_set, LAYOUT_ACTIVITYGESTURESET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_guide, LAYOUT_ACTIVITYGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_h5, LAYOUT_ACTIVITYH5);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_help_center, LAYOUT_ACTIVITYHELPCENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_identification, LAYOUT_ACTIVITYIDENTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_identify_fail, LAYOUT_ACTIVITYIDENTIFYFAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_identify_success, LAYOUT_ACTIVITYIDENTIFYSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_invest_learning, LAYOUT_ACTIVITYINVESTLEARNING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_money_flow, LAYOUT_ACTIVITYMONEYFLOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_msg, LAYOUT_ACTIVITYMSG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_msg_list, LAYOUT_ACTIVITYMSGLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_news, LAYOUT_ACTIVITYNEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_news_detail, LAYOUT_ACTIVITYNEWSDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_open_pan, LAYOUT_ACTIVITYOPENPAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order_detail, LAYOUT_ACTIVITYORDERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_photo_preview, LAYOUT_ACTIVITYPHOTOPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_privacy, LAYOUT_ACTIVITYPRIVACY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_quotation_detail, LAYOUT_ACTIVITYQUOTATIONDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_register, LAYOUT_ACTIVITYREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_register_success, LAYOUT_ACTIVITYREGISTERSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_set_stop, LAYOUT_ACTIVITYSETSTOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_trade_guide, LAYOUT_ACTIVITYTRADEGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_trade_query, LAYOUT_ACTIVITYTRADEQUERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_trans_history, LAYOUT_ACTIVITYTRANSHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_update_bankcard, LAYOUT_ACTIVITYUPDATEBANKCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_update_mt4, LAYOUT_ACTIVITYUPDATEMT4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_update_phone, LAYOUT_ACTIVITYUPDATEPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_userinfo, LAYOUT_ACTIVITYUSERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_play, LAYOUT_ACTIVITYVIDEOPLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_wechat_qrcode, LAYOUT_ACTIVITYWECHATQRCODE);
    // From here on the local numbers exceed 50. The number paired with each layout in these puts
    // decides which helper handles it; the order of the lines does not.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_withdraw_native, LAYOUT_ACTIVITYWITHDRAWNATIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_self_choose_data, LAYOUT_FRAGMENTADDSELFCHOOSEDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_calendar, LAYOUT_FRAGMENTCALENDAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_data_center, LAYOUT_FRAGMENTDATACENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_fill_email, LAYOUT_FRAGMENTFILLEMAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_held, LAYOUT_FRAGMENTHELD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_new, LAYOUT_FRAGMENTHOMENEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_quotation_tab, LAYOUT_FRAGMENTHOMEQUOTATIONTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_invest_learning_tab, LAYOUT_FRAGMENTINVESTLEARNINGTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mine, LAYOUT_FRAGMENTMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_news, LAYOUT_FRAGMENTNEWS);
    // fragment_news and fragment_news_2_tab are registered as separate keys. Each resource id may
    // appear only once, because a second put for the same key replaces the local number stored
    // first.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_news_2_tab, LAYOUT_FRAGMENTNEWS2TAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pending, LAYOUT_FRAGMENTPENDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_privacy, LAYOUT_FRAGMENTPRIVACY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_quotation, LAYOUT_FRAGMENTQUOTATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_quotation_data, LAYOUT_FRAGMENTQUOTATIONDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_quotation_data_tab, LAYOUT_FRAGMENTQUOTATIONDATATAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_rv_refresh, LAYOUT_FRAGMENTRVREFRESH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_self_choose, LAYOUT_FRAGMENTSELFCHOOSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_strategy, LAYOUT_FRAGMENTSTRATEGY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_touhang, LAYOUT_FRAGMENTTOUHANG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_touhang_history, LAYOUT_FRAGMENTTOUHANGHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_touhang_now, LAYOUT_FRAGMENTTOUHANGNOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_touhang_statistic, LAYOUT_FRAGMENTTOUHANGSTATISTIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_trade, LAYOUT_FRAGMENTTRADE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_trade_assets, LAYOUT_FRAGMENTTRADEASSETS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_trade_current_price, LAYOUT_FRAGMENTTRADECURRENTPRICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_trade_history, LAYOUT_FRAGMENTTRADEHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_trade_history_all, LAYOUT_FRAGMENTTRADEHISTORYALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_trade_pending, LAYOUT_FRAGMENTTRADEPENDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_update_bankcard, LAYOUT_FRAGMENTUPDATEBANKCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_upload_idcard, LAYOUT_FRAGMENTUPLOADIDCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_video_center, LAYOUT_FRAGMENTVIDEOCENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_video_data, LAYOUT_FRAGMENTVIDEODATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.header_assets, LAYOUT_HEADERASSETS);
    // After this put the table holds 86 entries, one for each LAYOUT_ constant.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.header_home, LAYOUT_HEADERHOME);
  }

  /**
   * Builds the binding for local numbers 1 to 50. A case accepts the view only if its tag is
   * exactly "layout/" plus the layout name plus "_0", and then constructs the matching BindingImpl
   * from the given component and view. Any other tag makes the case throw IllegalArgumentException
   * naming the layout and the tag it received.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component,
      View view, int localizedLayoutId, Object tag) {
    // Expects localizedLayoutId to have been checked as positive and routed here by getDataBinder.
    // If called directly with a number from the second block, no case matches and the method
    // returns null.
    switch(localizedLayoutId) {
        // Local number 1. (1 - 1) / 50 = 0, so getDataBinder sends it here.
        case  LAYOUT_ACTIVITYACCOUNTANALYSE: {
          // Calling equals on the string literal, not on tag, lets a tag of any type be compared
          // without a cast. A non-String tag, or a String with another suffix such as "_1",
          // compares as false and reaches the throw below.
          if ("layout/activity_account_analyse_0".equals(tag)) {
            return new ActivityAccountAnalyseBindingImpl(component, view);
          }
          // The message includes the received tag, so a view inflated from another layout can be
          // identified from the stack trace. The exception is not caught in this class and leaves
          // getDataBinder to its caller.
          throw new IllegalArgumentException("The tag for activity_account_analyse is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYACCOUNTSAFTY: {
          if ("layout/activity_account_safty_0".equals(tag)) {
            return new ActivityAccountSaftyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_account_safty is invalid. Received: " + tag);
        }
        // Each case has its own braces, and both of its paths leave the method, one by return and
        // one by throw. Control therefore cannot fall through into the next case.
        case  LAYOUT_ACTIVITYACTIVITIES: {
          if ("layout/activity_activities_0".equals(tag)) {
            return new ActivityActivitiesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_activities is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADDSELFCHOOSETAB: {
          if ("layout/activity_add_self_choose_tab_0".equals(tag)) {
            return new ActivityAddSelfChooseTabBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_self_choose_tab is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYANNOUNCEMENT: {
          if ("layout/activity_announcement_0".equals(tag)) {
            return new ActivityAnnouncementBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_announcement is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYANSWER: {
          if ("layout/activity_answer_0".equals(tag)) {
            return new ActivityAnswerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_answer is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHANGEPWD: {
          if ("layout/activity_change_pwd_0".equals(tag)) {
            return new ActivityChangePwdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_change_pwd is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHOOSEWITHDRAWDEPOSIT: {
          if ("layout/activity_choose_withdraw_deposit_0".equals(tag)) {
            return new ActivityChooseWithdrawDepositBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_choose_withdraw_deposit is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDEPOSIT: {
          if ("layout/activity_deposit_0".equals(tag)) {
            return new ActivityDepositBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_deposit is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDEPOSITNATIVE: {
          if ("layout/activity_deposit_native_0".equals(tag)) {
            return new ActivityDepositNativeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_deposit_native is invalid. Received: " + tag);
        }
        // The tag "layout/activity_email_step1_0" keeps the underscores and digit of the layout
        // name, while LAYOUT_ACTIVITYEMAILSTEP1 drops the underscores. Changing the literal
        // without renaming the layout makes every inflation of it throw.
        case  LAYOUT_ACTIVITYEMAILSTEP1: {
          if ("layout/activity_email_step1_0".equals(tag)) {
            return new ActivityEmailStep1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_email_step1 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEMAILSTEP2: {
          if ("layout/activity_email_step2_0".equals(tag)) {
            return new ActivityEmailStep2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_email_step2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFINGERLOGIN: {
          if ("layout/activity_finger_login_0".equals(tag)) {
            return new ActivityFingerLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_finger_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFORGETPWD: {
          if ("layout/activity_forget_pwd_0".equals(tag)) {
            return new ActivityForgetPwdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_forget_pwd is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGESTURELOGIN: {
          if ("layout/activity_gesture_login_0".equals(tag)) {
            return new ActivityGestureLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_gesture_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGESTUREOPTION: {
          if ("layout/activity_gesture_option_0".equals(tag)) {
            return new ActivityGestureOptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_gesture_option is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGESTURESET: {
          if ("layout/activity_gesture_set_0".equals(tag)) {
            return new ActivityGestureSetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_gesture_set is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGUIDE: {
          if ("layout/activity_guide_0".equals(tag)) {
            return new ActivityGuideBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_guide is invalid. Received: " + tag);
        }
        // LAYOUT_ACTIVITYH5 is 19, and (19 - 1) / 50 = 0, so it belongs to this helper like every
        // number up to 50.
        case  LAYOUT_ACTIVITYH5: {
          if ("layout/activity_h5_0".equals(tag)) {
            return new ActivityH5BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_h5 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHELPCENTER: {
          if ("layout/activity_help_center_0".equals(tag)) {
            return new ActivityHelpCenterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_help_center is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYIDENTIFICATION: {
          if ("layout/activity_identification_0".equals(tag)) {
            return new ActivityIdentificationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_identification is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYIDENTIFYFAIL: {
          if ("layout/activity_identify_fail_0".equals(tag)) {
            return new ActivityIdentifyFailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_identify_fail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYIDENTIFYSUCCESS: {
          if ("layout/activity_identify_success_0".equals(tag)) {
            return new ActivityIdentifySuccessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_identify_success is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINVESTLEARNING: {
          if ("layout/activity_invest_learning_0".equals(tag)) {
            return new ActivityInvestLearningBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_invest_learning is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        // The literal checked here is the same string that InnerLayoutIdLookup maps back to
        // R.layout.activity_main. Keeping the two identical lets getLayoutId and this check agree
        // on the layout.
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMONEYFLOW: {
          if ("layout/activity_money_flow_0".equals(tag)) {
            return new ActivityMoneyFlowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_money_flow is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMSG: {
          if ("layout/activity_msg_0".equals(tag)) {
            return new ActivityMsgBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_msg is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMSGLIST: {
          if ("layout/activity_msg_list_0".equals(tag)) {
            return new ActivityMsgListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_msg_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNEWS: {
          if ("layout/activity_news_0".equals(tag)) {
            return new ActivityNewsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_news is invalid. Received: " + tag);
        }
        // activity_news_detail and activity_news are separate layouts with separate tags. A view
        // inflated from one but passed with the other's layout id fails this equals check and
        // throws.
        case  LAYOUT_ACTIVITYNEWSDETAIL: {
          if ("layout/activity_news_detail_0".equals(tag)) {
            return new ActivityNewsDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_news_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYOPENPAN: {
          if ("layout/activity_open_pan_0".equals(tag)) {
            return new ActivityOpenPanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_open_pan is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYORDERDETAIL: {
          if ("layout/activity_order_detail_0".equals(tag)) {
            return new ActivityOrderDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_order_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPHOTOPREVIEW: {
          if ("layout/activity_photo_preview_0".equals(tag)) {
            return new ActivityPhotoPreviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_photo_preview is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPRIVACY: {
          if ("layout/activity_privacy_0".equals(tag)) {
            return new ActivityPrivacyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_privacy is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYQUOTATIONDETAIL: {
          if ("layout/activity_quotation_detail_0".equals(tag)) {
            return new ActivityQuotationDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_quotation_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREGISTER: {
          if ("layout/activity_register_0".equals(tag)) {
            return new ActivityRegisterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_register is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREGISTERSUCCESS: {
          if ("layout/activity_register_success_0".equals(tag)) {
            return new ActivityRegisterSuccessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_register_success is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETSTOP: {
          if ("layout/activity_set_stop_0".equals(tag)) {
            return new ActivitySetStopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_set_stop is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTING: {
          if ("layout/activity_setting_0".equals(tag)) {
            return new ActivitySettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTRADEGUIDE: {
          if ("layout/activity_trade_guide_0".equals(tag)) {
            return new ActivityTradeGuideBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_trade_guide is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTRADEQUERY: {
          if ("layout/activity_trade_query_0".equals(tag)) {
            return new ActivityTradeQueryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_trade_query is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTRANSHISTORY: {
          if ("layout/activity_trans_history_0".equals(tag)) {
            return new ActivityTransHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_trans_history is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUPDATEBANKCARD: {
          if ("layout/activity_update_bankcard_0".equals(tag)) {
            return new ActivityUpdateBankcardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_update_bankcard is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUPDATEMT4: {
          if ("layout/activity_update_mt4_0".equals(tag)) {
            return new ActivityUpdateMt4BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_update_mt4 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUPDATEPHONE: {
          if ("layout/activity_update_phone_0".equals(tag)) {
            return new ActivityUpdatePhoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_update_phone is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSERINFO: {
          if ("layout/activity_userinfo_0".equals(tag)) {
            return new ActivityUserinfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_userinfo is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIDEOPLAY: {
          if ("layout/activity_video_play_0".equals(tag)) {
            return new ActivityVideoPlayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_video_play is invalid. Received: " + tag);
        }
        // Local number 50 is the last case in this helper: (50 - 1) / 50 = 0, whereas 51 computes
        // 1.
        case  LAYOUT_ACTIVITYWECHATQRCODE: {
          if ("layout/activity_wechat_qrcode_0".equals(tag)) {
            return new ActivityWechatQrcodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_wechat_qrcode is invalid. Received: " + tag);
        }
    }
    // Reached only when localizedLayoutId matches none of the cases above. Through getDataBinder,
    // every number from 1 to 50 has a case, so this happens only for a new constant added without
    // a case or for a direct call with a number from the other block.
    return null;
  }

  /**
   * Has the same contract as internalGetViewDataBinding0 for local numbers 51 to 86: check the
   * tag, then construct the binding or throw IllegalArgumentException. getDataBinder reaches this
   * helper whenever (n - 1) / 50 = 1, which covers 51 up to 100, so a layout numbered 87 to 100
   * would also get its case here.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component,
      View view, int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
        // First case of the second block: (51 - 1) / 50 = 1.
        case  LAYOUT_ACTIVITYWITHDRAWNATIVE: {
          if ("layout/activity_withdraw_native_0".equals(tag)) {
            return new ActivityWithdrawNativeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_withdraw_native is invalid. Received: " + tag);
        }
        // Local number 52, the first fragment layout. (52 - 1) / 50 = 1.
        case  LAYOUT_FRAGMENTADDSELFCHOOSEDATA: {
          if ("layout/fragment_add_self_choose_data_0".equals(tag)) {
            return new FragmentAddSelfChooseDataBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_add_self_choose_data is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCALENDAR: {
          if ("layout/fragment_calendar_0".equals(tag)) {
            return new FragmentCalendarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_calendar is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDATACENTER: {
          if ("layout/fragment_data_center_0".equals(tag)) {
            return new FragmentDataCenterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_data_center is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFILLEMAIL: {
          if ("layout/fragment_fill_email_0".equals(tag)) {
            return new FragmentFillEmailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_fill_email is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHELD: {
          if ("layout/fragment_held_0".equals(tag)) {
            return new FragmentHeldBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_held is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMENEW: {
          if ("layout/fragment_home_new_0".equals(tag)) {
            return new FragmentHomeNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_new is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMEQUOTATIONTAB: {
          if ("layout/fragment_home_quotation_tab_0".equals(tag)) {
            return new FragmentHomeQuotationTabBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_quotation_tab is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINVESTLEARNINGTAB: {
          if ("layout/fragment_invest_learning_tab_0".equals(tag)) {
            return new FragmentInvestLearningTabBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_invest_learning_tab is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMINE: {
          if ("layout/fragment_mine_0".equals(tag)) {
            return new FragmentMineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNEWS: {
          if ("layout/fragment_news_0".equals(tag)) {
            return new FragmentNewsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_news is invalid. Received: " + tag);
        }
        // The tag keeps the "_2_" part of the layout name fragment_news_2_tab and matches that
        // layout's key in InnerLayoutIdLookup. A view carrying fragment_news's tag therefore fails
        // this case even though the names share a prefix.
        case  LAYOUT_FRAGMENTNEWS2TAB: {
          if ("layout/fragment_news_2_tab_0".equals(tag)) {
            return new FragmentNews2TabBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_news_2_tab is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPENDING: {
          if ("layout/fragment_pending_0".equals(tag)) {
            return new FragmentPendingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_pending is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPRIVACY: {
          if ("layout/fragment_privacy_0".equals(tag)) {
            return new FragmentPrivacyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_privacy is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTQUOTATION: {
          if ("layout/fragment_quotation_0".equals(tag)) {
            return new FragmentQuotationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_quotation is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTQUOTATIONDATA: {
          if ("layout/fragment_quotation_data_0".equals(tag)) {
            return new FragmentQuotationDataBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_quotation_data is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTQUOTATIONDATATAB: {
          if ("layout/fragment_quotation_data_tab_0".equals(tag)) {
            return new FragmentQuotationDataTabBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_quotation_data_tab is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRVREFRESH: {
          if ("layout/fragment_rv_refresh_0".equals(tag)) {
            return new FragmentRvRefreshBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_rv_refresh is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSELFCHOOSE: {
          if ("layout/fragment_self_choose_0".equals(tag)) {
            return new FragmentSelfChooseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_self_choose is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSTRATEGY: {
          if ("layout/fragment_strategy_0".equals(tag)) {
            return new FragmentStrategyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_strategy is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTOUHANG: {
          if ("layout/fragment_touhang_0".equals(tag)) {
            return new FragmentTouhangBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_touhang is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTOUHANGHISTORY: {
          if ("layout/fragment_touhang_history_0".equals(tag)) {
            return new FragmentTouhangHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_touhang_history is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTOUHANGNOW: {
          if ("layout/fragment_touhang_now_0".equals(tag)) {
            return new FragmentTouhangNowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_touhang_now is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTOUHANGSTATISTIC: {
          if ("layout/fragment_touhang_statistic_0".equals(tag)) {
            return new FragmentTouhangStatisticBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_touhang_statistic is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTRADE: {
          if ("layout/fragment_trade_0".equals(tag)) {
            return new FragmentTradeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_trade is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTRADEASSETS: {
          if ("layout/fragment_trade_assets_0".equals(tag)) {
            return new FragmentTradeAssetsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_trade_assets is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTRADECURRENTPRICE: {
          if ("layout/fragment_trade_current_price_0".equals(tag)) {
            return new FragmentTradeCurrentPriceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_trade_current_price is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTRADEHISTORY: {
          if ("layout/fragment_trade_history_0".equals(tag)) {
            return new FragmentTradeHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_trade_history is invalid. Received: " + tag);
        }
        // FRAGMENTTRADEHISTORYALL is 79, one after FRAGMENTTRADEHISTORY at 78. Because the switch
        // matches by value, the cases need not be in numeric order, but each number may appear
        // only once; a duplicate case label would not compile.
        case  LAYOUT_FRAGMENTTRADEHISTORYALL: {
          if ("layout/fragment_trade_history_all_0".equals(tag)) {
            return new FragmentTradeHistoryAllBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_trade_history_all is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTRADEPENDING: {
          if ("layout/fragment_trade_pending_0".equals(tag)) {
            return new FragmentTradePendingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_trade_pending is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUPDATEBANKCARD: {
          if ("layout/fragment_update_bankcard_0".equals(tag)) {
            return new FragmentUpdateBankcardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_update_bankcard is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUPLOADIDCARD: {
          if ("layout/fragment_upload_idcard_0".equals(tag)) {
            return new FragmentUploadIdcardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_upload_idcard is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVIDEOCENTER: {
          if ("layout/fragment_video_center_0".equals(tag)) {
            return new FragmentVideoCenterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_video_center is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVIDEODATA: {
          if ("layout/fragment_video_data_0".equals(tag)) {
            return new FragmentVideoDataBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_video_data is invalid. Received: " + tag);
        }
        // Local number 85: (85 - 1) / 50 = 1. Header layouts follow the same tag rule as the
        // activity and fragment layouts.
        case  LAYOUT_HEADERASSETS: {
          if ("layout/header_assets_0".equals(tag)) {
            return new HeaderAssetsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for header_assets is invalid. Received: " + tag);
        }
        // Local number 86, the highest in use and the last case before this helper's null
        // fallback.
        case  LAYOUT_HEADERHOME: {
          if ("layout/header_home_0".equals(tag)) {
            return new HeaderHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for header_home is invalid. Received: " + tag);
        }
    }
    // Reached only for a number with no case in this switch, such as one from 1 to 50 passed here
    // directly. getDataBinder never sends those numbers here.
    return null;
  }

  /**
   * Entry point for a layout with a single inflated root view. It translates layoutId to a local
   * number and returns null for unknown ids. For a known id it requires a tag on the root view and
   * hands off to the helper that owns the number's block. The result is a new binding, null for an
   * unknown layout, or an exception for a missing or mismatched tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Any resource id that was not put into the static table, including 0, yields 0 here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A result of 0 means the layout is not one of the 86 known here. The method then skips the
    // tag check and returns null instead of throwing.
    if(localizedLayoutId > 0) {
      // The tag is read once and passed down, so the helper compares the same object that was
      // null-checked here.
      final Object tag = view.getTag();
      // A known layout whose root view has no tag is treated as an error, not as a miss, because
      // each helper case needs the tag to confirm which layout was inflated.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // layouts are handled in blocks of 50 per helper method
      int methodIndex = (localizedLayoutId - 1) / 50;
      // Only indices 0 and 1 have cases. Any other index skips the switch and falls through to the
      // null return.
      switch(methodIndex) {
        case 0: {
          // Index 0 covers local numbers 1 to 50.
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        case 1: {
          // Index 1 covers local numbers 51 to 100, of which 51 to 86 are in use.
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Null here covers both an unknown layout id and a methodIndex with no matching case.
    return null;
  }

  /**
   * Overload for a binding built from several root views. It reaches only the null returns shown.
   * Before returning, it checks the first view's tag, and only when layoutId is one this mapper
   * knows.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before views[0] is read, which avoids an index or null
    // dereference.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; the remaining views are not inspected.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // A known layout with an untagged first view throws, with the same message as the
        // single-view overload.
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a tag string, in the same form the helper cases check, to the platform
   * layout resource id. Returns 0 for null or for a string missing from InnerLayoutIdLookup.
   * Example: "layout/activity_login_0" returns R.layout.activity_login, while
   * "layout/activity_login_1" returns 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag is answered before InnerLayoutIdLookup is touched, so it does not trigger that
    // nested class's initialization.
    if (tag == null) {
      return 0;
    }
    // The first read of InnerLayoutIdLookup.sKeys runs that nested class's static block. The
    // 86-entry map is therefore built on the first call here, not when this mapper class loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check must come before unboxing: converting a null Integer to int for a missing key
    // would throw NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a binding-variable id to its name and returns null for any id without an entry. Only 0
   * and 1 are registered.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an absent key, and that null is passed straight back to the
    // caller.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the other mappers to consult besides this one; here that is a single mapper from the
   * data-binding library's baseAdapters package. Each call builds a new list holding a new mapper
   * instance.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single add below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder for the binding-variable name table. As a nested static class it is initialized on its
   * first use by convertBrIdToString, not together with the outer class.
   */
  private static class InnerBrLookup {
    /**
     * Sized 2 for the two entries put below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "context");
    }
  }

  /**
   * Holder for the tag-to-layout-id table used by getLayoutId, built on first access. Its keys are
   * the same tag strings the helper cases require, so a tag added to a helper case without a key
   * here makes getLayoutId return 0 for that tag.
   */
  private static class InnerLayoutIdLookup {
    /**
     * A HashMap created with capacity 86 gets a 128-slot table with a resize threshold of 0.75 ×
     * 128 = 96, so the 86 entries below fit without rehashing.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(86);

    static {
      // Every key has the form "layout/" plus the layout name plus "_0", and every value is that
      // same layout's R.layout id. A key sent through getLayoutId and then through
      // INTERNAL_LAYOUT_ID_LOOKUP therefore leads back to the helper case that checks the same
      // key.
      sKeys.put("layout/activity_account_analyse_0", R.layout.activity_account_analyse);
      sKeys.put("layout/activity_account_safty_0", R.layout.activity_account_safty);
      sKeys.put("layout/activity_activities_0", R.layout.activity_activities);
      sKeys.put("layout/activity_add_self_choose_tab_0", R.layout.activity_add_self_choose_tab);
      sKeys.put("layout/activity_announcement_0", R.layout.activity_announcement);
      sKeys.put("layout/activity_answer_0", R.layout.activity_answer);
      sKeys.put("layout/activity_change_pwd_0", R.layout.activity_change_pwd);
      sKeys.put("layout/activity_choose_withdraw_deposit_0", R.layout.activity_choose_withdraw_deposit);
      sKeys.put("layout/activity_deposit_0", R.layout.activity_deposit);
      sKeys.put("layout/activity_deposit_native_0", R.layout.activity_deposit_native);
      sKeys.put("layout/activity_email_step1_0", R.layout.activity_email_step1);
      sKeys.put("layout/activity_email_step2_0", R.layout.activity_email_step2);
      sKeys.put("layout/activity_finger_login_0", R.layout.activity_finger_login);
      sKeys.put("layout/activity_forget_pwd_0", R.layout.activity_forget_pwd);
      sKeys.put("layout/activity_gesture_login_0", R.layout.activity_gesture_login);
      sKeys.put("layout/activity_gesture_option_0", R.layout.activity_gesture_option);
      sKeys.put("layout/activity_gesture_set_0", R.layout.activity_gesture_set);
      sKeys.put("layout/activity_guide_0", R.layout.activity_guide);
      sKeys.put("layout/activity_h5_0", R.layout.activity_h5);
      sKeys.put("layout/activity_help_center_0", R.layout.activity_help_center);
      sKeys.put("layout/activity_identification_0", R.layout.activity_identification);
      sKeys.put("layout/activity_identify_fail_0", R.layout.activity_identify_fail);
      sKeys.put("layout/activity_identify_success_0", R.layout.activity_identify_success);
      sKeys.put("layout/activity_invest_learning_0", R.layout.activity_invest_learning);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_money_flow_0", R.layout.activity_money_flow);
      sKeys.put("layout/activity_msg_0", R.layout.activity_msg);
      sKeys.put("layout/activity_msg_list_0", R.layout.activity_msg_list);
      sKeys.put("layout/activity_news_0", R.layout.activity_news);
      sKeys.put("layout/activity_news_detail_0", R.layout.activity_news_detail);
      sKeys.put("layout/activity_open_pan_0", R.layout.activity_open_pan);
      sKeys.put("layout/activity_order_detail_0", R.layout.activity_order_detail);
      sKeys.put("layout/activity_photo_preview_0", R.layout.activity_photo_preview);
      sKeys.put("layout/activity_privacy_0", R.layout.activity_privacy);
      sKeys.put("layout/activity_quotation_detail_0", R.layout.activity_quotation_detail);
      sKeys.put("layout/activity_register_0", R.layout.activity_register);
      sKeys.put("layout/activity_register_success_0", R.layout.activity_register_success);
      sKeys.put("layout/activity_set_stop_0", R.layout.activity_set_stop);
      sKeys.put("layout/activity_setting_0", R.layout.activity_setting);
      sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
      sKeys.put("layout/activity_trade_guide_0", R.layout.activity_trade_guide);
      sKeys.put("layout/activity_trade_query_0", R.layout.activity_trade_query);
      sKeys.put("layout/activity_trans_history_0", R.layout.activity_trans_history);
      sKeys.put("layout/activity_update_bankcard_0", R.layout.activity_update_bankcard);
      sKeys.put("layout/activity_update_mt4_0", R.layout.activity_update_mt4);
      sKeys.put("layout/activity_update_phone_0", R.layout.activity_update_phone);
      sKeys.put("layout/activity_userinfo_0", R.layout.activity_userinfo);
      sKeys.put("layout/activity_video_play_0", R.layout.activity_video_play);
      sKeys.put("layout/activity_wechat_qrcode_0", R.layout.activity_wechat_qrcode);
      // From this entry on, the layouts belong to the second helper's block. The order of these
      // puts has no effect on HashMap lookups.
      sKeys.put("layout/activity_withdraw_native_0", R.layout.activity_withdraw_native);
      sKeys.put("layout/fragment_add_self_choose_data_0", R.layout.fragment_add_self_choose_data);
      sKeys.put("layout/fragment_calendar_0", R.layout.fragment_calendar);
      sKeys.put("layout/fragment_data_center_0", R.layout.fragment_data_center);
      sKeys.put("layout/fragment_fill_email_0", R.layout.fragment_fill_email);
      sKeys.put("layout/fragment_held_0", R.layout.fragment_held);
      sKeys.put("layout/fragment_home_new_0", R.layout.fragment_home_new);
      sKeys.put("layout/fragment_home_quotation_tab_0", R.layout.fragment_home_quotation_tab);
      sKeys.put("layout/fragment_invest_learning_tab_0", R.layout.fragment_invest_learning_tab);
      sKeys.put("layout/fragment_mine_0", R.layout.fragment_mine);
      sKeys.put("layout/fragment_news_0", R.layout.fragment_news);
      sKeys.put("layout/fragment_news_2_tab_0", R.layout.fragment_news_2_tab);
      sKeys.put("layout/fragment_pending_0", R.layout.fragment_pending);
      sKeys.put("layout/fragment_privacy_0", R.layout.fragment_privacy);
      sKeys.put("layout/fragment_quotation_0", R.layout.fragment_quotation);
      sKeys.put("layout/fragment_quotation_data_0", R.layout.fragment_quotation_data);
      sKeys.put("layout/fragment_quotation_data_tab_0", R.layout.fragment_quotation_data_tab);
      sKeys.put("layout/fragment_rv_refresh_0", R.layout.fragment_rv_refresh);
      sKeys.put("layout/fragment_self_choose_0", R.layout.fragment_self_choose);
      sKeys.put("layout/fragment_strategy_0", R.layout.fragment_strategy);
      sKeys.put("layout/fragment_touhang_0", R.layout.fragment_touhang);
      sKeys.put("layout/fragment_touhang_history_0", R.layout.fragment_touhang_history);
      sKeys.put("layout/fragment_touhang_now_0", R.layout.fragment_touhang_now);
      sKeys.put("layout/fragment_touhang_statistic_0", R.layout.fragment_touhang_statistic);
      sKeys.put("layout/fragment_trade_0", R.layout.fragment_trade);
      sKeys.put("layout/fragment_trade_assets_0", R.layout.fragment_trade_assets);
      sKeys.put("layout/fragment_trade_current_price_0", R.layout.fragment_trade_current_price);
      sKeys.put("layout/fragment_trade_history_0", R.layout.fragment_trade_history);
      sKeys.put("layout/fragment_trade_history_all_0", R.layout.fragment_trade_history_all);
      sKeys.put("layout/fragment_trade_pending_0", R.layout.fragment_trade_pending);
      sKeys.put("layout/fragment_update_bankcard_0", R.layout.fragment_update_bankcard);
      sKeys.put("layout/fragment_upload_idcard_0", R.layout.fragment_upload_idcard);
      sKeys.put("layout/fragment_video_center_0", R.layout.fragment_video_center);
      sKeys.put("layout/fragment_video_data_0", R.layout.fragment_video_data);
      sKeys.put("layout/header_assets_0", R.layout.header_assets);
      // Last of the 86 entries. Nothing in this class changes the map after this static block.
      sKeys.put("layout/header_home_0", R.layout.header_home);
    }
  }
}
