/*
 * Hosts the five bottom tabs of the main screen (home, quotation, trade, info, mine) and routes
 * every request to land on one of them. Each tab is a fragment in fragmentList, paired by index
 * with a TextView in textViewList and a tag in tags. switchFragment hides all tabs and shows one,
 * adding it on first use. Deep-link action strings and EventBus events end in switchFragment, and
 * the helpers for inner pages post the inner switch 200 ms later. At start it loads the stored
 * user and registers the push token; UserInfo and LogOutEvent events reload quotations and log the
 * MT4Service session in or out.
 */
package com.quadatia.app.home.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.appsflyer.AppsFlyerLib;
import com.quadatia.app.R;
import com.quadatia.app.TheApplication;
import com.quadatia.app.base.BaseActivity;
import com.quadatia.app.databinding.ActivityMainBinding;
import com.quadatia.app.home.fragment.HomeFragmentNew;
import com.quadatia.app.mine.fragment.MineFragment;
import com.quadatia.app.mine.fragment.MineViewModel;
import com.quadatia.app.news.fragment.NewsFragment;
import com.quadatia.app.quotation.fragment.QuotationFragment;
import com.quadatia.app.receiver.PushExtraUtil;
import com.quadatia.app.trade.activity.TradeGuideActivity;
import com.quadatia.app.trade.fragment.TradeFragment;
import com.quadatia.entity.UserInfo;
import com.quadatia.entity.event.LogOutEvent;
import com.quadatia.entity.event.MainFrag;
import com.quadatia.entity.event.ToAction;
import com.quadatia.entity.event.ToHold;
import com.quadatia.entity.event.ToPending;
import com.quadatia.manager.AccountManager;
import com.quadatia.manager.MT4Service;
import com.quadatia.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class MainActivity extends BaseActivity {

    /**
     * Index i of fragmentList, textViewList and tags names the same tab: 0 home, 1 quotation, 2
     * trade, 3 info, 4 mine; the switch helpers below cast list entries by these indexes.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    private List<TextView> textViewList = new ArrayList<>();
    private ActivityMainBinding binding;
    private FragmentManager fm;
    /**
     * Tags under which switchFragment adds each fragment, and by which before finds them again
     * after recreation.
     */
    private String[] tags = {"Home", "Quotation", "Trade", "Info", "Mine"};
    /**
     * Index of the tab last passed to switchFragment, readable from other classes.
     */
    public int currentPosition = 0;
    /**
     * Time of the last back press that showed the exit toast; 0 until the first press.
     */
    private long exitTime = 0;
    private MineViewModel mineViewModel;
    public static boolean isNewsTheme;
    /**
     * Read only in initView, so changing it later does not show or hide the trade tab of a running
     * activity; hiding the tab still leaves the trade fragment reachable through switchFragment(2)
     * from events.
     */
    public static boolean showTrade = true;

    /**
     * Restored from the FragmentManager in before, otherwise created in initView.
     */
    private Fragment homeFragment, quotationFragment;
    public Fragment infoFragment;
    private TradeFragment tradeFragment;
    private MineFragment mineFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void dataBinding() {
        // Inflates the layout and hands this activity to it as its context variable.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main);
        binding.setContext(this);
    }

    @Override
    public void before(Bundle savedInstanceState) {
        fm = getSupportFragmentManager();
        // After recreation the FragmentManager has already restored the fragments under their
        // tags; taking them here keeps initView from creating a second copy of a tab.
        if (savedInstanceState != null) {
            homeFragment = fm.findFragmentByTag(tags[0]);
            quotationFragment = fm.findFragmentByTag(tags[1]);
            tradeFragment = (TradeFragment) fm.findFragmentByTag(tags[2]);
            infoFragment = fm.findFragmentByTag(tags[3]);
            mineFragment = (MineFragment) fm.findFragmentByTag(tags[4]);
        }
        // Covers a cold start from a push, not a recreation with the same intent. onNewIntent
        // covers the case where the activity is already running.
        // Posted, so that a ToAction it sends finds the tabs and the subscription in place.
        if (savedInstanceState == null) {
            getWindow().getDecorView().post(() -> handlePush(getIntent()));
        }


    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handlePush(intent);
    }


    // Forwards the intent extras as a JSON string to the push handler
    private void handlePush(Intent intent) {
        try {
            // An intent without extras, as built by startMainActivity or startActivityForPush,
            // sends nothing; any exception while reading or serializing ends the call with no
            // effect.
            if (null != intent) {
                if (null != intent.getExtras()) {
                    Map<String, Object> map = new HashMap<>();
                    for (String key : intent.getExtras().keySet()) {
                        map.put(key, intent.getExtras().get(key));
                    }
                    String pushExtra = new JSONObject(map).toString();
                    Log.i("MyLog", "pushExtra=" + pushExtra);
                    PushExtraUtil.processCustomMessage(MainActivity.this, pushExtra);
                }


            }
        } catch (Exception e) {

        }
    }


    @Override
    public void initView() {
        setStatusBarTransparent();
        // A fragment is created only when before did not restore one, so the list holds the
        // instance the FragmentManager already knows.
        if (homeFragment == null) {
            homeFragment = getHomeFragment();
        }
        fragmentList.add(homeFragment);
        if (quotationFragment == null) {
            quotationFragment = getQuotationFragment();
        }
        fragmentList.add(quotationFragment);
        if (tradeFragment == null) {
            tradeFragment = new TradeFragment();
        }
        fragmentList.add(tradeFragment);
        if (infoFragment == null) {
            infoFragment = getNewFragment();
        }
        fragmentList.add(infoFragment);
        if (mineFragment == null) {
            mineFragment = getMineFragment();
        }
        fragmentList.add(mineFragment);


        // Same order as fragmentList, so the tab text at index i is selected when fragment i is
        // shown.
        textViewList.add(binding.tvHome);
        textViewList.add(binding.tvQuotation);
        textViewList.add(binding.tvTrade);
        textViewList.add(binding.tvNews);
        textViewList.add(binding.tvMine);

        // Home is the start tab; this runs after both lists are filled because switchFragment
        // indexes them.
        switchFragment(0);
        // The event handlers below index the lists too, so this comes after they are filled.
        EventBusReg();

        if (!showTrade) {
            binding.tvTrade.setVisibility(View.GONE);
        } else {
            binding.tvTrade.setVisibility(View.VISIBLE);
        }


    }

    /**
     * These factories are public and may be overridden, but the helpers cast index 1 to
     * QuotationFragment and index 3 to NewsFragment, so an override must return those types or the
     * cast throws ClassCastException.
     */
    public Fragment getHomeFragment() {
        return new HomeFragmentNew();
    }

    public MineFragment getMineFragment() {
        return new MineFragment();
    }

    public Fragment getNewFragment() {
        return new NewsFragment();
    }

    public Fragment getQuotationFragment() {
        return new QuotationFragment();
    }

    @Override
    public void initData() {
        mineViewModel = new MineViewModel();
        // The completion callback also registers for push, so registration happens whether or not
        // a stored user is emitted.
        mineViewModel.getUserInfoLocal().subscribe(loginRegisterEntityResult -> {
            // Stores the user globally before registering, and tags AppsFlyer events with its id.
            TheApplication.user = loginRegisterEntityResult;
            registrationJpush();
            AppsFlyerLib.getInstance().setCustomerUserId(TheApplication.user.getUserId());
        }, throwable -> {

        }, () -> {
            registrationJpush();
        });
    }

    private void registrationJpush() {
        // Sends the current FCM token with the app id; the result is not used, and bindToLifecycle
        // ties the request to this activity's lifecycle.
        mineViewModel.registrationJpush("your-push-app-id", TheApplication.FCM_TOKEN)
                .compose(bindToLifecycle())
                .subscribe(bindResult -> {

                });


    }

    /**
     * Tab bar taps, matched by view id.
     */
    public void onClick(View view) {
        int i = view.getId();
        if (i == R.id.tv_home) {
            switchFragment(0);

        } else if (i == R.id.tv_quotation) {
            switchFragment(1);

        } else if (i == R.id.tv_trade) {
            // Without login the trade tab is not shown; TradeGuideActivity opens instead and the
            // current tab stays selected.
            if (!AccountManager.isLogin()) {
                startActivity(TradeGuideActivity.class);
                return;
            }
            switchFragment(2);

        } else if (i == R.id.tv_news) {
            switchFragment(3);


        } else if (i == R.id.tv_mine) {
            switchFragment(4);

            if (mineFragment != null) {
                // Called on every tap of the mine tab, after switchFragment has queued its
                // transaction, which may not have run yet.
                mineFragment.wechat();
            }


        }
    }

    public void switchFragment(int position) {
        currentPosition = position;
        FragmentTransaction ft = fm.beginTransaction();
        // Flushes earlier commits first so that isAdded() and findFragmentByTag below see what
        // previous calls committed.
        fm.executePendingTransactions();
        for (Fragment fragment : fragmentList) {
            ft.hide(fragment);
        }
        for (TextView textView : textViewList) {
            textView.setSelected(false);
        }
        // Throws IndexOutOfBoundsException for a position outside 0..4, for example one carried by
        // a MainFrag event.
        textViewList.get(position).setSelected(true);
        Fragment fragment = fragmentList.get(position);
        // Adds on first show only; the tag check also skips a fragment the FragmentManager already
        // holds under that tag. Example: the first switchFragment(1) adds QuotationFragment as
        // "Quotation"; later calls only hide and show it.
        if (!fragment.isAdded() && fm.findFragmentByTag(tags[position]) == null) {
            ft.add(R.id.fl_container, fragment, tags[position]);
        }
        ft.show(fragment);
        // Commits asynchronously and does not throw when the state is already saved, so a switch
        // from an event after onSaveInstanceState still goes through but may not be restored.
        ft.commitAllowingStateLoss();
    }


    public void switchHot() {
        switchFragment(3);
        NewsFragment newsFragment = (NewsFragment) fragmentList.get(3);
        // The inner switch waits 200 ms on a view so the queued show transaction above has run
        // before the fragment is asked to change its own page; every helper below uses the same
        // delay.
        binding.tvNews.postDelayed(() -> {
            if (newsFragment != null) {
                newsFragment.toHot();
            }
        }, 200);

    }

    public void switchStrategy() {
        switchFragment(3);
        NewsFragment newsFragment = (NewsFragment) fragmentList.get(3);
        binding.tvNews.postDelayed(() -> {
            if (newsFragment != null) {
                newsFragment.toStrategy();
            }
        }, 200);

    }


    public void switchTouHang() {
        switchFragment(3);
        NewsFragment newsFragment = (NewsFragment) fragmentList.get(3);
        binding.tvNews.postDelayed(() -> {
            if (newsFragment != null) {
                newsFragment.toTouHang();
            }
        }, 200);

    }

    public void switchFragmentForInfoPosition(int position) {
        switchFragment(3);
        NewsFragment newsFragment = (NewsFragment) fragmentList.get(3);
        binding.tvNews.postDelayed(() -> {
            if (newsFragment != null) {
                newsFragment.switchFragment(position);
            }
        }, 200);

    }

    public void switchFragmentForPending() {
        ((TradeFragment) fragmentList.get(2)).currentPosition = 1;
        switchFragment(2);
        TradeFragment tradeFragment = (TradeFragment) fragmentList.get(2);
        // Posted on tvNews even though the trade tab is shown; any view of this window serves for
        // the delay.
        binding.tvNews.postDelayed(() -> {
            if (tradeFragment != null) {
                tradeFragment.switchFragment(1);
            }
        }, 200);

    }

    public void switchFragmentForCurrent() {
        switchFragment(2);
        TradeFragment tradeFragment = (TradeFragment) fragmentList.get(2);
        binding.tvNews.postDelayed(() -> {
            if (tradeFragment != null) {
                tradeFragment.switchFragment(0);
            }
        }, 200);

    }

    public void switchFragmentForHold() {
        switchFragment(2);
        TradeFragment tradeFragment = (TradeFragment) fragmentList.get(2);
        binding.tvNews.postDelayed(() -> {
            if (tradeFragment != null) {
                tradeFragment.switchHold();
            }
        }, 200);

    }

    public void switchFragmentForQuoTab(int position) {
        switchFragment(1);
        QuotationFragment quotationFragment = (QuotationFragment) fragmentList.get(1);
        binding.tvQuotation.postDelayed(() -> {
            if (quotationFragment != null) {
                quotationFragment.toTab(position);
            }
        }, 200);

    }


    public void switchStrategyWithPosition(int position) {
        switchFragment(3);
        NewsFragment newsFragment = (NewsFragment) fragmentList.get(3);
        binding.tvNews.postDelayed(() -> {
            if (newsFragment != null) {
                newsFragment.toStrategyWithPosition(position);
            }
        }, 200);
    }

    public void switchHotWithPosition(int position) {
        switchFragment(3);
        NewsFragment newsFragment = (NewsFragment) fragmentList.get(3);
        binding.tvNews.postDelayed(() -> {
            if (newsFragment != null) {
                newsFragment.toHotWithPosition(position);
            }
        }, 200);
    }

    public void switchCalendarWithPosition(int position) {
        switchFragment(3);
        NewsFragment newsFragment = (NewsFragment) fragmentList.get(3);
        binding.tvNews.postDelayed(() -> {
            if (newsFragment != null) {
                newsFragment.toCalendarWithPosition(position);
            }
        }, 200);
    }

    public void jumpByAction(String action) {
        switch (action) {
            case "ui://1/2":
                switchFragment(0);
                break;
            case "ui://1/3/4":
                switchStrategy();
                break;
            case "ui://1/3/5":
                switchHot();
                break;
            case "ui://1/3":
                switchFragment(3);
                break;
            case "ui://1/43":
                switchFragmentForInfoPosition(3);
                break;
            case "ui://1/44":
                switchFragmentForInfoPosition(0);
                break;
            case "ui://1/80":
                switchTouHang();
                break;
            case "ui://1/3/4/6":
                switchStrategyWithPosition(0);
                break;
            case "ui://1/3/4/8":
                switchStrategyWithPosition(1);
                break;
            case "ui://1/3/4/7":
                switchStrategyWithPosition(2);
                break;
            case "ui://1/3/4/9":
                switchStrategyWithPosition(3);
                break;
            case "ui://1/3/4/103":
                switchStrategyWithPosition(4);
                break;

            case "ui://1/3/5/10":
                switchHotWithPosition(0);
                break;
            case "ui://1/3/5/11":
                switchHotWithPosition(1);
                break;
            case "ui://1/3/5/12":
                switchHotWithPosition(2);
                break;
            case "ui://1/3/5/13":
                switchHotWithPosition(3);
                break;


            case "ui://1/45/46":
                switchFragmentForQuoTab(0);
                break;
            case "ui://1/45/47":
                switchFragmentForQuoTab(1);
                break;
            case "ui://1/45/48":
                switchFragmentForQuoTab(2);
                break;
            case "ui://1/45/49":
                switchFragmentForQuoTab(3);
                break;
            case "ui://1/45/98":
                switchFragmentForQuoTab(4);
                break;

            default:
                switchFragment(3);
                break;


        }
    }


    @Override
    public void onBackPressed() {
        // Two presses within 2000 ms exit: a press at t=0 shows the toast and stores t, one at
        // t=1500 finishes and ends the process, one at t=2500 shows the toast again. exitTime
        // starts at 0, so the first press shows the toast.
        if (System.currentTimeMillis() - exitTime > 2000) {
            ToastUtil.show(getString(R.string.main_exit));
            exitTime = System.currentTimeMillis();
        } else {
            finish();
            System.exit(0);
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRecv(MainFrag mainFrag) {
        switchFragment(mainFrag.getPosotion());

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRecv(ToPending toPending) {
        // Unlike the trade tap in onClick, the pending and hold handlers switch to the trade tab
        // without checking login.
        switchFragmentForPending();


    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRecv(ToHold toHold) {
        switchFragmentForHold();

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRecv(ToAction toAction) {
        jumpByAction(toAction.getAction());

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserInfo info) {
        // A UserInfo event is handled as a login: quotations reload, AppsFlyer and push are bound
        // to the new user id, and the MT4Service session logs in.
        if (quotationFragment != null) {
            ((QuotationFragment) quotationFragment).reloadQuotation();
        }
        AppsFlyerLib.getInstance().setCustomerUserId(info.getUserId());
        registrationJpush();
        MT4Service.getInstance().login();

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LogOutEvent msg) {
        // Reloads quotations as on login and ends the MT4Service session; the push registration
        // and AppsFlyer id are left as they were.
        if (quotationFragment != null) {
            ((QuotationFragment) quotationFragment).reloadQuotation();
        }
        MT4Service.getInstance().logout();

    }


    public static void startMainActivity(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        context.startActivity(intent);
    }


    public static void startActivityForPush(Context context) {
        Intent i = new Intent(context, MainActivity.class);
        // FLAG_ACTIVITY_NEW_TASK lets a caller that is not an activity, such as a receiver, start
        // this screen; Android refuses such a start from a non-activity context without it.
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(i);

    }


    /**
     * Hides or shows the whole bottom tab bar; the current fragment stays visible.
     */
    public void showTab(boolean show) {
        if (show) {
            binding.llTab.setVisibility(View.VISIBLE);
        } else {
            binding.llTab.setVisibility(View.GONE);
        }


    }
}
