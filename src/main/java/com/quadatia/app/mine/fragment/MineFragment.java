package com.quadatia.app.mine.fragment;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quadatia.app.R;
import com.quadatia.app.TheApplication;
import com.quadatia.app.base.BaseFragment;
import com.quadatia.app.base.H5Activity;
import com.quadatia.app.base.H5ForServiceActivity;
import com.quadatia.app.base.HelpCenterActivity;
import com.quadatia.app.databinding.FragmentMineBinding;
import com.quadatia.app.home.activity.MainActivity;
import com.quadatia.app.login.LoginActivity;
import com.quadatia.app.login.OpenPanActivity;
import com.quadatia.app.mine.activity.AnnouncementActivity;
import com.quadatia.app.mine.activity.MsgActivity;
import com.quadatia.app.mine.activity.MsgViewModel;
import com.quadatia.app.mine.activity.SettingActivity;
import com.quadatia.app.mine.activity.UserinfoActivity;
import com.quadatia.app.mine.dialog.ExclusiveServiceDialog;
import com.quadatia.app.trade.activity.TradeQueryActivity;
import com.quadatia.app.trade.dialog.TipDialog;
import com.quadatia.app.trade.fragment.AssetsViewModel;
import com.quadatia.app.trade.fragment.MoneyFlowActivity;
import com.quadatia.entity.Msg;
import com.quadatia.entity.UserInfo;
import com.quadatia.entity.event.DepositEvent;
import com.quadatia.entity.event.LogOutEvent;
import com.quadatia.entity.tradebean.OrderData;
import com.quadatia.entity.tradebean.TradingAccountData;
import com.quadatia.manager.AccountManager;
import com.quadatia.manager.MT4Service;
import com.quadatia.util.Arith;
import com.quadatia.util.FloatUtils;
import com.quadatia.util.GlideUtil;
import com.quadatia.util.MobclickAgentUtil;
import com.quadatia.util.PreferenceUtil;
import com.quadatia.websocket.NetUtils;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The account tab: shows the user profile, the account's asset, usable-margin and floating-profit
 * figures, and an unread-message badge. It also reacts to logout, deposit and user-info events
 * posted on EventBus.
 */
public class MineFragment extends BaseFragment {

    private FragmentMineBinding binding;
    private MineViewModel mineViewModel;
    private AssetsViewModel assetsViewModel;
    private TradingAccountData tradingAccountData;
    private TipDialog tipDialog;
    private MsgViewModel msgViewModel;
    private int allCount;

    private List<String> mHeldCodeList = new ArrayList<>();
    private List<OrderData> mHeldList;

    @Override
    public ViewDataBinding dataBinding(LayoutInflater inflater, ViewGroup container) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_mine, container, false);
        binding.setContext(this);
        return binding;
    }

    @Override
    public void initView() {
        tipDialog = new TipDialog(getActivity());
        binding.ptr.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // With no network, the refresh ends at once so the spinner does not hang.
                // Otherwise getUserInfo ends it when its result arrives.
                if (!NetUtils.getNetWorkEnable(getActivity())) {
                    binding.ptr.refreshComplete();
                } else {
                    getUserInfo();
                }
            }

        });
        MobclickAgentUtil.onEvent(getActivity(), "50001");
    }


    @Override
    public void initData() {
        // Registration must come first, because the @Subscribe handlers below (LogOutEvent,
        // DepositEvent, UserInfo) receive nothing until it is done.
        EventBusReg();
        msgViewModel = new MsgViewModel();
        mineViewModel = new MineViewModel();
        assetsViewModel = new AssetsViewModel();
        getUserInfo();

        // Trading-account pushes are observed on the main thread because updateAccount writes to
        // views. bindToLifecycle ends the subscription with the fragment.
        MT4Service.getInstance().listenTradingAccountData()
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(tradingAccountData -> {
                    // Pushes that arrive while logged out are dropped, so a late update cannot
                    // refill figures that the logout handler zeroed.
                    if (AccountManager.isLogin()) {
                        this.tradingAccountData = tradingAccountData;
                        updateAccount(tradingAccountData.totalProfit);
                    }
                }, throwable -> {
                });
        // The account was pushed before this tab existed; ask again so the figures show at once.
        MT4Service.getInstance().refreshTradingData();

    }

    /**
     * Click handler wired from the layout through binding.setContext(this). Entries that need a
     * session check AccountManager.isLogin() and open LoginActivity when it is false.
     */
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_setting) {
            //设置
            startActivity(SettingActivity.class);
        } else if (id == R.id.iv_service) {
            H5ForServiceActivity.startActivity(getActivity(), getString(R.string.service_online), "https://service.example/chat");
            MobclickAgentUtil.onEvent(getActivity(), "80016");
        } else if (id == R.id.ll_info) {
            startActivity(UserinfoActivity.class);
        } else if (id == R.id.tv_login) {
            //去登录
            startActivity(LoginActivity.class);
        } else if (id == R.id.tv_open) {
            //账户无交易，开设交易账户
            startActivity(OpenPanActivity.class);
        } else if (id == R.id.tv_asset_question) {
            tipDialog.setTitle(getString(R.string.asset_detail_value1));
            tipDialog.setContent(getString(R.string.mine_net_tip));
            tipDialog.show();
        } else if (id == R.id.tv_advance_question) {
            tipDialog.setTitle(getString(R.string.asset_detail_usable2));
            tipDialog.setContent(getString(R.string.mine_promise_tip));
            tipDialog.show();
        } else if (id == R.id.tv_profit_question) {
            tipDialog.setTitle(getString(R.string.asset_detail_float));
            tipDialog.setContent(getString(R.string.mine_float_tip));
            tipDialog.show();
        } else if (id == R.id.tv_deposit) {
            if (AccountManager.isLogin()) {
                // The deposit button and iv_shiming both pass 2, and the withdraw button passes 1.
                AccountManager.getInstance().toChurujin(getActivity(), 2);
                MobclickAgentUtil.onEvent(getActivity(), "50002");
            } else {
                startActivity(LoginActivity.class);
            }
        } else if (id == R.id.tv_out_cash) {
            if (AccountManager.isLogin()) {
                AccountManager.getInstance().toChurujin(getActivity(), 1);
                MobclickAgentUtil.onEvent(getActivity(), "50003");
            } else {
                startActivity(LoginActivity.class);
            }
        } else if (id == R.id.tv_flow) {
            if (AccountManager.isLogin()) {
                startActivity(MoneyFlowActivity.class);
                MobclickAgentUtil.onEvent(getActivity(), "50004");
            } else {
                startActivity(LoginActivity.class);
            }
        } else if (id == R.id.tv_trade_query) {
            if (AccountManager.isLogin()) {
                startActivity(TradeQueryActivity.class);
                MobclickAgentUtil.onEvent(getActivity(), "50005");
            } else {
                startActivity(LoginActivity.class);
            }
        } else if (id == R.id.tv_logout) {
            // The session is cleared only after the push-registration removal emits a result, so
            // logout() is chained inside that subscriber.
            mineViewModel.deleteRegistrationId("your-push-app-id", TheApplication.FCM_TOKEN)
                    .compose(bindToLifecycle())
                    .subscribe(result -> logout());
            MobclickAgentUtil.onEvent(getActivity(), "80015");
        } else if (id == R.id.tv_invite) {
            H5Activity.startActivity(getActivity(), getString(R.string.mine_invite),
                    "https://h5.app.example/app/invit2.html", getString(R.string.my_reward));
            MobclickAgentUtil.onEvent(getActivity(), "80012");
        } else if (id == R.id.tv_point) {
            if (AccountManager.isLogin()) {
                H5Activity.startActivity(getActivity(), getString(R.string.my_point), "https://h5.app.example/app/integral.html");
                MobclickAgentUtil.onEvent(getActivity(), "80013");
            } else {
                startActivity(LoginActivity.class);
            }
        } else if (id == R.id.tv_announcement) {
            //公告
            startActivity(AnnouncementActivity.class);
            MobclickAgentUtil.onEvent(getActivity(), "70008");
        } else if (id == R.id.tv_about) {
            //关于我们
            startActivity(HelpCenterActivity.class);
            MobclickAgentUtil.onEvent(getContext(), "10005");
        } else if (id == R.id.tv_msg) {
            if (AccountManager.isLogin()) {
                //消息中心
                startActivity(MsgActivity.class);
            } else {
                startActivity(LoginActivity.class);
            }
        } else if (id == R.id.iv_shiming) {
            AccountManager.getInstance().toChurujin(getActivity(), 2);
        } else if (id == R.id.iv_exclusive_service) {
            new ExclusiveServiceDialog(getActivity()).show();
        }
    }

    /**
     * Re-reads the profile each time the fragment resumes. Unlike getUserInfo, a failure here
     * leaves the current layout as it is and does not touch pull-to-refresh.
     */
    @Override
    public void onResume() {
        super.onResume();
        mineViewModel.getUserInfo()
                .compose(bindToLifecycle())
                .subscribe(result -> {
                    if (result.isSuccess() && result.getValue() != null) {
                        updateUserInfoView(result.getValue());
                    }
                });
        getMsgBundle();
    }


    /**
     * Only a successful server logout posts LogOutEvent. The UI reset happens in the event
     * handler, so every other subscriber sees the same logout. On failure nothing changes.
     */
    private void logout() {
        mineViewModel.logout()
                .compose(bindToLifecycle())
                .subscribe(result -> {
                    if (result.isSuccess()) {
                        EventBus.getDefault().post(new LogOutEvent());
                    }
                });
    }

    /**
     * Resets to the logged-out state. tradingAccountData must be nulled before updateAccount(0),
     * so that updateAccount takes its null branch and shows $0.00 instead of recomputing from the
     * stale balance.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LogOutEvent data) {
        binding.llLogin.setVisibility(View.VISIBLE);
        binding.llInfo.setVisibility(View.GONE);
        binding.tvLogout.setVisibility(View.GONE);

        tradingAccountData = null;
        mHeldList = null;
        mHeldCodeList.clear();

        updateAccount(0);
        TheApplication.user = null;

        // The stored auth token is cleared last, after the in-memory user.
        PreferenceUtil.setAuthToken("");
    }


    /**
     * Any failure or null profile switches to the login layout. refreshComplete runs on both paths
     * to end a refresh started in onRefreshBegin.
     */
    private void getUserInfo() {
        mineViewModel.getUserInfo()
                .compose(bindToLifecycle())
                .subscribe(result -> {
                    if (result.isSuccess() && result.getValue() != null) {
                        updateUserInfoView(result.getValue());
                    } else {
                        binding.llLogin.setVisibility(View.VISIBLE);
                        binding.llInfo.setVisibility(View.GONE);
                        binding.tvLogout.setVisibility(View.GONE);
                    }
                    binding.ptr.refreshComplete();
                });

    }

    /**
     * assets = totalProfit + balance + credit, and usable = assets − margin. Example: profit −50,
     * balance 1000, credit 200 give assets 1150; with margin 300, usable is 850.
     */
    private void updateAccount(double totalProfit) {//更新帐户信息

        // The data is null before the first push and after logout, so all three fields show $0.00.
        if (tradingAccountData == null) {
            binding.tvAsset.setText("$0.00");
            binding.tvAdvance.setText("$0.00");
            binding.tvProfit.setText("$0.00");
            return;
        }

        try {
            double assets = Arith.add(Arith.add(totalProfit, tradingAccountData.balance), tradingAccountData.credit);
            double usableAdvance = Arith.sub(assets, tradingAccountData.margin);

            // Zero counts as non-negative and gets the explicit "+" as well. Negative values get
            // no "+" prefix.
            if (totalProfit >= 0) {
                binding.tvProfit.setText("$+" + FloatUtils.formatWithComma(totalProfit));
            } else {
                binding.tvProfit.setText("$" + FloatUtils.formatWithComma(totalProfit));
            }

            binding.tvAsset.setText("$" + FloatUtils.formatWithComma(assets));

            binding.tvAdvance.setText("$" + FloatUtils.formatWithComma(usableAdvance));
        } catch (Exception e) {
        }

    }

    /**
     * Switches to the logged-in layout and fills the profile. wechat() runs last, so its dialog
     * appears over an already populated view.
     */
    private void updateUserInfoView(UserInfo userInfo) {
        binding.llLogin.setVisibility(View.GONE);
        binding.llInfo.setVisibility(View.VISIBLE);
        //我的信息
        binding.tvNickname.setText(getString(R.string.nickname) + userInfo.getNickname());
        binding.tvType.setText(userInfo.getAccountLevel());
        // An empty or null phone hides the field entirely instead of showing "()".
        if (TextUtils.isEmpty(userInfo.getPhone())) {
            binding.tvPhone.setVisibility(View.GONE);
        } else {
            binding.tvPhone.setVisibility(View.VISIBLE);
            binding.tvPhone.setText("(" + userInfo.getPhone() + ")");
        }
        binding.tvMt4.setText(getString(R.string.mine_mt4_account) + userInfo.getTranAccount());
        GlideUtil.loadAvatar(getActivity(), binding.ivAvatar, userInfo.getAvatar());
        binding.tvLogout.setVisibility(View.VISIBLE);
        // Cert status 0 and −1 both show the shiming image. Every other value shows rujin.
        if (userInfo.getCertStatus() == 0 || userInfo.getCertStatus() == -1) {
            binding.ivShiming.setImageResource(R.drawable.shiming);
        } else {
            binding.ivShiming.setImageResource(R.drawable.rujin);
        }
        wechat();
    }

    /**
     * allCount is reset before the request and only read inside the subscriber, so each call
     * counts from zero.
     */
    private void getMsgBundle() {
        allCount = 0;
        msgViewModel.getMsgBundle()
                .compose(bindToLifecycle())
                .subscribe(msgBundle -> {
                    List<Msg> sysList = new ArrayList<>();
                    if (msgBundle.getActivityList() != null) {
                        sysList.addAll(msgBundle.getActivityList());
                    }
                    if (msgBundle.getSysYouhuiList() != null) {
                        sysList.addAll(msgBundle.getSysYouhuiList());
                    }

                    // A list is skipped when it is empty or its first element is null. Later null
                    // elements are not checked.
                    if (sysList == null || sysList.size() == 0 || sysList.get(0) == null) {

                    } else {
                        for (Msg msg : sysList) {
                            // A message is unread when ",<id>," is absent from the stored read-id
                            // string. The ids must therefore sit between commas, for example
                            // ",3,17,". The commas stop a search for ",1," from matching inside
                            // ",17,".
                            if (!PreferenceUtil.getReadMsgIds().contains("," + msg.getId() + ",")) {
                                allCount++;
                            }
                        }
                    }

                    List<Msg> tradeList = msgBundle.getTradeList();
                    if (tradeList == null || tradeList.size() == 0 || tradeList.get(0) == null) {

                    } else {
                        for (Msg msg : tradeList) {
                            if (!PreferenceUtil.getReadMsgIds().contains("," + msg.getId() + ",")) {
                                allCount++;
                            }
                        }

                    }

                    List<Msg> quoList = msgBundle.getQuoList();
                    if (quoList == null || quoList.size() == 0 || quoList.get(0) == null) {

                    } else {
                        for (Msg msg : quoList) {
                            if (!PreferenceUtil.getReadMsgIds().contains("," + msg.getId() + ",")) {
                                allCount++;
                            }
                        }

                    }

                    List<Msg> todayList = msgBundle.getTodayList();
                    if (todayList == null || todayList.size() == 0 || todayList.get(0) == null) {

                    } else {
                        for (Msg msg : todayList) {
                            if (!PreferenceUtil.getReadMsgIds().contains("," + msg.getId() + ",")) {
                                allCount++;
                            }
                        }

                    }

                    List<Msg> others = msgBundle.getSysList();
                    if (others == null || others.size() == 0 || others.get(0) == null) {

                    } else {
                        // Sorting does not change the count. It reorders the bundle's list in
                        // place and requires Msg to be Comparable.
                        Collections.sort(others);
                        for (Msg msg : others) {
                            if (!PreferenceUtil.getReadMsgIds().contains("," + msg.getId() + ",")) {
                                allCount++;
                            }
                        }
                    }

                    // Only the badge's visibility changes here. The count itself is not written to
                    // tvCountMsg.
                    if (allCount > 0) {
                        binding.tvCountMsg.setVisibility(View.VISIBLE);
                    } else {
                        binding.tvCountMsg.setVisibility(View.GONE);
                    }
                });
    }


    /**
     * After a deposit, this asks for fresh trading data. The result comes back through the
     * listenTradingAccountData subscription in initData.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRecv(DepositEvent data) {
        MT4Service.getInstance().refreshTradingData();
    }

    /**
     * A posted UserInfo triggers the same trading-data refresh.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserInfo userInfo) {
        MT4Service.getInstance().refreshTradingData();
    }


    /**
     * Shows the exclusive-service dialog at most once. It appears only on the first call that
     * finds the flag set, a session active, and tab position 4 selected. The host is cast to
     * MainActivity, so this fragment must live in one. The flag is cleared after showing, so later
     * calls return early.
     */
    public void wechat() {
        if (!PreferenceUtil.isFirstWechat() || !AccountManager.isLogin() || getActivity() == null || ((MainActivity) getActivity()).currentPosition != 4)
            return;
        new ExclusiveServiceDialog(getActivity()).show();
        PreferenceUtil.setIsNotFirstWechat();
    }
}
