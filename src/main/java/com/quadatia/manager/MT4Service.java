/*
 * Keeps one shared in-memory picture of market quotes, the trading account, and the open and
 * pending orders. HTTP queries load the data, and an MQTT push connection keeps it current.
 * startService fetches the categories, retrying until it succeeds, and then connects over MQTT;
 * each connect re-subscribes the topics and reloads the quotes, plus the account and both order
 * lists when a user is stored. Quote pushes reprice the orders for that symbol and recompute the
 * account totals, while account and order pushes trigger fresh HTTP queries. Every change fans out
 * to listener lists, which the listen* methods wrap as Flowables. init must run before the first
 * connection, because each MQTT client is built from the stored context.
 */
package com.quadatia.manager;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.quadatia.dagger.DaggerViewModelComponent;
import com.quadatia.datasource.dao.UserDao;
import com.quadatia.datasource.http.QuotationHttpService;
import com.quadatia.datasource.http.TradeHttpService;
import com.quadatia.entity.CategoryInfo;
import com.quadatia.entity.CategoryInfos;
import com.quadatia.entity.QuotationInfo;
import com.quadatia.entity.Result;
import com.quadatia.entity.UserInfo;
import com.quadatia.entity.tradebean.OrderData;
import com.quadatia.entity.tradebean.Quotation;
import com.quadatia.entity.tradebean.TradingAccountData;
import com.quadatia.util.AppUtil;
import com.quadatia.util.Arith;
import com.quadatia.util.PreferenceUtil;
import com.google.gson.Gson;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.eclipse.paho.android.service.MqttAndroidClient;
import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.IMqttToken;
import org.eclipse.paho.client.mqttv3.MqttCallbackExtended;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttMessage;

/**
 * Single shared instance: every screen reads and listens to the same quote map, account object and
 * order lists held here.
 */
public class MT4Service {
    /**
     * Broker login used for every connection, whether or not a user is logged in; it goes into
     * mqttOpt in the constructor.
     */
    private static final String userName = "subscriber";
    private static final String passWord = "YOUR_MQTT_PASSWORD";
    /**
     * Set only by init and passed to every new MqttAndroidClient, so it is null if init has not
     * run.
     */
    private static Context sContext;
    private static MT4Service sInstance;

    /**
     * Current client; startMqtt replaces it on each attempt, and login/logout disconnect it and
     * set it to null before building a new one.
     */
    MqttAndroidClient mqttClient;

    private String host = "tcp://mq.trading.example:11883";
    /**
     * Filled by queryMarketInfo; queryQuotationByGroup builds its symbol list from it, so while it
     * is still empty that query sends nothing.
     */
    private List<CategoryInfos> categoryInfos = new ArrayList<>();
    /**
     * Snapshot of the last HTTP quote-group result, cleared and refilled as a whole on each
     * successful query.
     */
    private final List<QuotationInfo> mQuotationInfos = new ArrayList<>();
    /**
     * Latest quote per symbol code; pushed quotes overwrite entries, HTTP results only fill codes
     * that are missing, and each reconnect clears the map.
     */
    private final Map<String, Quotation> mQuotationList = new HashMap<>();

    /**
     * Called synchronously for every quote, whether pushed or loaded by HTTP for a new code.
     */
    final List<QuotationListener> mQuotationListeners = new ArrayList<>();

    /**
     * Replaced by each account query; profit, equity and free margin are then overwritten locally
     * by updateTradingAccountData.
     */
    private TradingAccountData mTradingAccount = new TradingAccountData();

    final List<TradingAccountListener> mTradingAccountListeners = new ArrayList<>();

    /**
     * Open orders reconciled by ticket against the server and re-sorted by ascending ticket
     * whenever membership changes.
     */
    private final List<OrderData> mOpenOrderList = new ArrayList<>();

    final List<OrderListener> mOpenOrderListeners = new ArrayList<>();

    /**
     * Pending orders, kept with the same ticket-based reconciliation and ordering as the open
     * list.
     */
    private final List<OrderData> mLimitOrderList = new ArrayList<>();

    final List<OrderListener> mLimitOrderListeners = new ArrayList<>();

    @Inject
    QuotationHttpService quotationService;

    @Inject
    TradeHttpService tradeService;

    @Inject
    UserDao userDao;

    /**
     * One options object shared by every client that startMqtt creates.
     */
    private final MqttConnectOptions mqttOpt;

    /**
     * Attached to a client only inside the connect success callback in startMqtt.
     */
    final MqttCallbackExtended mqttCallback = new MqttCallbackExtended() {


        @Override
        public void connectComplete(boolean b, String s) {

            Log.d("=====test======", "connectComplete  reconnect" + b);

            // Runs on an io thread because it reads the user from the DAO. Topics are subscribed
            // before the map is cleared, so pushes that arrive meanwhile land in the fresh map.
            // Clearing lets the HTTP snapshot refill every symbol, since queryQuotationByGroup
            // only adds codes that are absent.
            Observable.create(emitter -> {
                MT4Service.this.subscribeMqttAllTopic();
                mQuotationList.clear();
                queryQuotationByGroup();
                // Account and order data belong to a logged-in user, so without a stored user only
                // quotes are reloaded.
                if (userDao.findUserInfo() != null) {
                    queryTradingAccount();
                    queryOpenOrderList();
                    queryLimitOrderList();
                }
            }).subscribeOn(Schedulers.io()).subscribe();

        }

        @Override
        public void connectionLost(Throwable cause) {
            Log.d("=====test======", "connectionLost");
            // with automatic reconnect the same client connects again itself (connectComplete)
            if (!mqttOpt.isAutomaticReconnect()) {
                // startMqtt builds a new client and retries every 2 seconds until a connect
                // succeeds.
                startMqtt();
            }
        }

        @Override
        public void messageArrived(String topic, MqttMessage message) throws Exception {
            // Payload bytes are decoded with the platform default charset.
            String messageBody = new String(message.getPayload());
            Log.d("=====test======", topic + "=" + messageBody);
            if (TextUtils.isEmpty(topic)) {
                return;
            }


            // Dispatch is by substring and in this order. Quote topics look like
            // "/quotation/<group>", while account and order topics look like
            // "/<tranAccount>/account" and "/<tranAccount>/order", so "/123/order" reaches the
            // last branch.
            if (topic.contains("quotation")) {
                Quotation quotation = new Gson().fromJson(messageBody, Quotation.class);
                // The newest push replaces the stored quote for its code, and listeners see it
                // before the orders are repriced.
                mQuotationList.put(quotation.code, quotation);

                for (QuotationListener l : mQuotationListeners) {
                    l.onQuotationChange(quotation);
                }
                // Both updates are evaluated into separate variables before the ||, so open and
                // pending orders are both repriced. Totals are recomputed only when at least one
                // order holds this symbol.
                boolean openIsChange = updateOpenOrderList(quotation);
                boolean limitIsChange = updateLimitOrderList(quotation);
                if (openIsChange || limitIsChange) {
                    Log.d("test", topic + "," + messageBody);
                    updateTradingAccountData();
                }

            } else if (topic.contains("account")) {
                // Account pushes carry no data used here; they only trigger an HTTP re-fetch of
                // the account.
                queryTradingAccount();
            } else if (topic.contains("order")) {
                // An order push may change open orders, pending orders and margin, so all three
                // are re-queried.
                queryOpenOrderList();
                queryTradingAccount();
                queryLimitOrderList();
            }
        }

        @Override
        public void deliveryComplete(IMqttDeliveryToken token) {

        }
    };

    /**
     * Must be called before startService, because startMqtt passes sContext to the MQTT client.
     */
    public static void init(Context context) {
        sContext = context;
    }

    /**
     * Creates the instance on the first call; every later call returns the same object.
     */
    public static MT4Service getInstance() {
        if (sInstance == null) {
            sInstance = new MT4Service();
        }
        return sInstance;
    }


    /**
     * Dagger fills the three injected fields. Clean session means the broker keeps no
     * subscriptions across connects, which is why connectComplete subscribes again. The timeout is
     * 10 s and the keep-alive is 20 s.
     */
    private MT4Service() {
        DaggerViewModelComponent.create().inject(this);
        mqttOpt = new MqttConnectOptions();
        mqttOpt.setAutomaticReconnect(true);
        mqttOpt.setCleanSession(true);
        mqttOpt.setConnectionTimeout(10);
        mqttOpt.setKeepAliveInterval(20);
        mqttOpt.setUserName(userName);
        mqttOpt.setPassword(passWord.toCharArray());
    }

    public TradingAccountData getTradingAccount() {
        return mTradingAccount;
    }


    /**
     * The getters return the live collections themselves, so callers see later in-place updates
     * and must not keep them as snapshots.
     */
    public Map<String, Quotation> getQuotationList() {
        return mQuotationList;
    }

    public List<QuotationInfo> getQuotationArrayList() {
        return mQuotationInfos;
    }

    public List<OrderData> getOpenOrderList() {
        return mOpenOrderList;
    }

    public List<OrderData> getLimitOrderList() {
        return mLimitOrderList;
    }


    public void addQuotationListener(QuotationListener listener) {
        mQuotationListeners.add(listener);
    }


    public void removeQuotationListener(QuotationListener listener) {
        mQuotationListeners.remove(listener);
    }


    public void addTradingAccountListener(TradingAccountListener listener) {
        mTradingAccountListeners.add(listener);
    }


    public void removeTradingAccountListener(TradingAccountListener listener) {
        mTradingAccountListeners.remove(listener);
    }


    public void addOpenOrderListener(OrderListener listener) {
        mOpenOrderListeners.add(listener);
    }


    public void removeOpenOrderListener(OrderListener listener) {
        mOpenOrderListeners.remove(listener);

    }


    public void addLimitOrderListener(OrderListener listener) {
        mLimitOrderListeners.add(listener);
    }


    public void removeLimitOrderListener(OrderListener listener) {
        mLimitOrderListeners.remove(listener);
    }

    /**
     * A logged-in user gets "<tranAccount>-Android-<version>-<deviceToken>". Otherwise the id is
     * "unlogin-Android-<version>-<uuid>", and the UUID is generated once and stored in preferences
     * so it stays stable across starts. The id depends on login state, which is why login and
     * logout rebuild the client.
     */
    private String getMqttClientId() {
        UserInfo userInfo = userDao.findUserInfo();
        if (userInfo != null) {
            return userInfo.getTranAccount() + "-Android-" + AppUtil.getVersionName() + "-" + PreferenceUtil.getDeviceToken();
        } else {
            if (TextUtils.isEmpty(PreferenceUtil.getUUID())) {
                PreferenceUtil.setUUID();
            }
            return "unlogin" + "-Android-" + AppUtil.getVersionName() + "-" + PreferenceUtil.getUUID();
        }
    }

    /**
     * Entry point: MQTT is started only after the categories arrive, by queryMarketInfo.
     */
    public void startService() {
        queryMarketInfo();
    }


    /**
     * On any error it waits 2 seconds and subscribes again, with no limit. Success stores the
     * categories, hands them to QuotationManager and only then opens the MQTT connection.
     */
    private void queryMarketInfo() {
        quotationService.getCategory("hb")
                .map(Result::getValue)
                .retryWhen(flowable -> flowable.flatMap(throwable ->
                        Flowable.timer(2, TimeUnit.SECONDS)))
                .subscribeOn(Schedulers.io())
                .subscribe(categoryInfos -> {
                    this.categoryInfos = categoryInfos;
                    QuotationManager.setCategoryInfo(categoryInfos);
                    startMqtt();
                });

    }

    private void queryQuotationByGroup() {

        // Joins every symbol code across all categories with commas; codes A and B in one category
        // and C in another give "A,B,C". If there are no codes, the builder stays null and nothing
        // is requested.
        StringBuilder builder = null;
        for (CategoryInfos item : this.categoryInfos) {
            for (CategoryInfo subItem : item.tradeInfoList) {
                if (builder == null) {
                    builder = new StringBuilder();
                    builder.append(subItem.code);
                    continue;
                }
                builder.append(",");
                builder.append(subItem.code);
            }
        }

        if (builder == null) {
            return;
        }
        // Logged out gives "default". A logged-in user with an empty group gives "CM-MIN". A group
        // containing "VIP" gives "CM-VIP", so "X-VIP-2" maps there; a group containing "STD" gives
        // "CM-STD"; anything else gives "CM-MIN".
        String group = "default";
        UserInfo userInfo = userDao.findUserInfo();
        if (userInfo != null) {
            if (TextUtils.isEmpty(userInfo.getAccountGroup())) {
                group = "CM-MIN";
            } else if (userInfo.getAccountGroup().contains("VIP")) {
                group = "CM-VIP";
            } else if (userInfo.getAccountGroup().contains("STD")) {
                group = "CM-STD";
            } else {
                group = "CM-MIN";
            }

        }


        // Results are handled on the main thread; errors reach an empty handler and leave the
        // existing data as it is.
        quotationService.getQuotationGroup(builder.toString(), group)
                .map(Result::getValue)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(quotationInfoList -> {
                    QuotationManager.quotationInfoList = quotationInfoList;
                    mQuotationInfos.clear();
                    mQuotationInfos.addAll(quotationInfoList);
                    for (QuotationInfo quotationInfo : quotationInfoList) {
                        // A code that already holds a pushed quote is skipped, so HTTP values
                        // never overwrite a newer push. The string fields are parsed with valueOf;
                        // a field that does not parse throws inside this handler, which routes it
                        // to the empty error handler and stops the loop for the rest of the batch.
                        if (!mQuotationList.containsKey(quotationInfo.code)) {
                            Quotation quotation = new Quotation();
                            quotation.code = quotationInfo.code;
                            quotation.name = quotationInfo.name;
                            quotation.excode = quotationInfo.excode;
                            quotation.exname = quotationInfo.exname;
                            quotation.buy = Float.valueOf(quotationInfo.buy);
                            quotation.sell = Float.valueOf(quotationInfo.sell);
                            quotation.high = Float.valueOf(quotationInfo.high);
                            quotation.last = Float.valueOf(quotationInfo.last);
                            quotation.lastClose = Float.valueOf(quotationInfo.lastclose);
                            quotation.low = Float.valueOf(quotationInfo.low);
                            quotation.open = Float.valueOf(quotationInfo.open);
                            quotation.quoteTime = Long.valueOf(quotationInfo.quoteTime);
                            quotation.spread = Float.valueOf(quotationInfo.spread);
                            quotation.status = Integer.valueOf(quotationInfo.status);
                            mQuotationList.put(quotationInfo.code, quotation);
                            for (QuotationListener l : mQuotationListeners) {
                                l.onQuotationChange(quotation);
                            }
                            // The new quote prices any orders already loaded for this code. Their
                            // return values are ignored because totals are recomputed once below.
                            updateOpenOrderList(quotation);
                            updateLimitOrderList(quotation);
                        }

                    }
                    // Runs once after the whole batch, even if no code was new.
                    updateTradingAccountData();
                }, throwable -> {

                });
    }


    /**
     * The lambda parameter has the same name as the field, so "this." is what stores the result.
     * Totals are recomputed right away because the server object does not carry the locally
     * computed profit.
     */
    private void queryTradingAccount() {
        tradeService.getAccount().map(Result::getValue)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mTradingAccount -> {
                    this.mTradingAccount = mTradingAccount;
                    updateTradingAccountData();
                }, throwable -> {

                });
    }

    private void queryOpenOrderList() {
        // Page 0 with size 10000 over a fixed date range fetches the whole list in one call.
        tradeService.getMyHold(0, 10000, "2010-01-01", "2030-01-01")
                .map(Result::getValue)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(orderArrays -> {

                    // Reconciles by ticket. With local tickets {1,2,3} and server tickets {2,3,4},
                    // ticket 1 is removed and ticket 4 is added, giving {2,3,4}. Tickets already
                    // held keep their local objects, and the server copies for them are not used.
                    List<OrderData> deleteOrder = new ArrayList<>();
                    for (OrderData orderData1 : mOpenOrderList) {
                        boolean isDelete = true;
                        for (OrderData orderData2 : orderArrays) {
                            if (orderData1.ticket == orderData2.ticket) {
                                isDelete = false;
                                break;
                            }
                        }
                        if (isDelete) {
                            deleteOrder.add(orderData1);
                        }
                    }
                    if (!deleteOrder.isEmpty()) {
                        mOpenOrderList.removeAll(deleteOrder);
                    }


                    List<OrderData> addOrder = new ArrayList<>();
                    for (OrderData orderData2 : orderArrays) {
                        boolean exists = false;
                        for (OrderData orderData1 : mOpenOrderList) {
                            if (orderData2.ticket == orderData1.ticket) {
                                exists = true;
                                break;
                            }
                        }
                        if (!exists) {
                            addOrder.add(orderData2);
                        }
                    }
                    if (!addOrder.isEmpty()) {
                        for (OrderData orderData : addOrder) {
                            // New orders are priced from the stored quote before they are
                            // inserted, so listeners never see them without a price when a quote
                            // exists.
                            computedOpenOrder(orderData);
                        }
                        mOpenOrderList.addAll(addOrder);
                    }


                    if (!deleteOrder.isEmpty() || !addOrder.isEmpty()) {


                        // Sorted ascending by ticket. Listeners receive the live list itself, and
                        // only when an order was added or removed.
                        Collections.sort(mOpenOrderList, (o1, o2) -> o1.ticket - o2.ticket);

                        for (OrderListener l : mOpenOrderListeners) {
                            l.onOrderListChange(mOpenOrderList);
                        }
                        updateTradingAccountData();
                    }


                }, throwable -> {

                });
    }

    /**
     * Same reconciliation as queryOpenOrderList, applied to the pending list and its listeners.
     */
    private void queryLimitOrderList() {
        tradeService.getMyPending(0, 10000, "2010-01-01", "2030-01-01")
                .map(Result::getValue)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(orderArrays -> {

                    List<OrderData> deleteOrder = new ArrayList<>();
                    for (OrderData orderData1 : mLimitOrderList) {
                        boolean isDelete = true;
                        for (OrderData orderData2 : orderArrays) {
                            if (orderData1.ticket == orderData2.ticket) {
                                isDelete = false;
                                break;
                            }
                        }
                        if (isDelete) {
                            deleteOrder.add(orderData1);
                        }
                    }
                    if (!deleteOrder.isEmpty()) {
                        mLimitOrderList.removeAll(deleteOrder);
                    }


                    List<OrderData> addOrder = new ArrayList<>();
                    for (OrderData orderData2 : orderArrays) {
                        boolean exists = false;
                        for (OrderData orderData1 : mLimitOrderList) {
                            if (orderData2.ticket == orderData1.ticket) {
                                exists = true;
                                break;
                            }
                        }
                        if (!exists) {
                            addOrder.add(orderData2);
                        }
                    }

                    if (!addOrder.isEmpty()) {

                        for (OrderData orderData : addOrder) {
                            // New pending orders are priced through computedOpenOrder, while later
                            // quote pushes for them go through computedLimitOrder.
                            computedOpenOrder(orderData);
                        }

                        mLimitOrderList.addAll(addOrder);
                    }


                    if (!deleteOrder.isEmpty() || !addOrder.isEmpty()) {
                        Collections.sort(mLimitOrderList, (o1, o2) -> o1.ticket - o2.ticket);
                        for (OrderListener l : mLimitOrderListeners) {
                            l.onOrderListChange(mLimitOrderList);
                        }
                        updateTradingAccountData();
                    }


                }, throwable -> {

                });
    }


    /**
     * Profit comes only from the open orders. Equity is profit + balance + credit, and free margin
     * is equity minus margin. For example, profit -20, balance 1000, credit 50 and margin 200 give
     * equity 1030 and free margin 830.
     */
    private void updateTradingAccountData() {
        if (mTradingAccount != null) {
            mTradingAccount.totalProfit = QuotationManager.calculateAllProfit(mOpenOrderList);
            mTradingAccount.totalEquity = Arith.add(Arith.add(mTradingAccount.totalProfit, mTradingAccount.balance), mTradingAccount.credit);
            mTradingAccount.totalFreeMargin = Arith.sub(mTradingAccount.totalEquity, mTradingAccount.margin);
            for (TradingAccountListener l : mTradingAccountListeners) {
                l.onAccountChange(mTradingAccount);
            }
        }


    }


    /**
     * Reprices every open order whose symbol equals the quote code, notifying listeners for each
     * one. Returns true if at least one order matched.
     */
    private boolean updateOpenOrderList(Quotation quotationData) {
        boolean isChange = false;
        for (OrderData orderData : mOpenOrderList) {
            if (quotationData.code.equals(orderData.symbol)) {
                QuotationManager.changeOrder(quotationData, orderData);
                for (OrderListener l : mOpenOrderListeners) {
                    l.onOrderChange(orderData);
                }
                isChange = true;
            }
        }
        return isChange;
    }

    /**
     * Leaves the order unpriced when no quote is stored yet; the next push for its symbol prices
     * it through updateOpenOrderList.
     */
    private void computedOpenOrder(OrderData orderData) {

        Quotation quotationData = mQuotationList.get(orderData.symbol);
        if (quotationData != null) {
            QuotationManager.changeOrder(quotationData, orderData);
        }

    }


    /**
     * Returns true if any pending order uses this symbol. Each match is repriced from the map,
     * which the caller has already updated with this quote.
     */
    private boolean updateLimitOrderList(Quotation quotationData) {
        boolean isChange = false;
        for (OrderData orderData : mLimitOrderList) {
            if (quotationData.code.equals(orderData.symbol)) {
                computedLimitOrder(orderData);
                for (OrderListener l : mLimitOrderListeners) {
                    l.onOrderChange(orderData);
                }
                isChange = true;
            }
        }
        return isChange;
    }


    /**
     * cmd values 2 and 4 take the quote's sell price, and all others take the buy price. With buy
     * 1.10 and sell 1.12, cmd 4 gets 1.12 and cmd 3 gets 1.10. Without a stored quote, closePrice
     * is left unchanged.
     */
    private void computedLimitOrder(OrderData orderData) {
        Quotation quotationData = mQuotationList.get(orderData.symbol);
        if (quotationData != null) {
            if (orderData.cmd == 2 || orderData.cmd == 4) {
                orderData.closePrice = quotationData.sell;
            } else {
                orderData.closePrice = quotationData.buy;
            }
        }
    }


    /**
     * Each subscriber registers its own listener, and disposing removes it again. BUFFER queues
     * quotes the consumer has not yet taken, and only quotes that arrive after subscribing are
     * emitted.
     */
    public Flowable<Quotation> listenQuotationData() {
        return Flowable.create(emitter -> {
            QuotationListener l = new QuotationListener() {
                @Override
                public void onQuotationChange(Quotation quotationData) {
                    emitter.onNext(quotationData);
                }
            };
            MT4Service.this.addQuotationListener(l);
            emitter.setDisposable(new Disposable() {
                @Override
                public void dispose() {
                    MT4Service.this.removeQuotationListener(l);
                }

                @Override
                public boolean isDisposed() {
                    return !mQuotationListeners.contains(l);
                }
            });
        }, BackpressureStrategy.BUFFER);

    }

    /**
     * Besides the later changes, emits the current account once, right after registering, so a new
     * subscriber does not wait for the next update.
     */
    public Flowable<TradingAccountData> listenTradingAccountData() {
        return Flowable.create(emitter -> {
            TradingAccountListener l = new TradingAccountListener() {
                @Override
                public void onAccountChange(TradingAccountData tradingAccountData) {
                    emitter.onNext(tradingAccountData);
                }
            };
            MT4Service.this.addTradingAccountListener(l);
            emitter.setDisposable(new Disposable() {
                @Override
                public void dispose() {
                    MT4Service.this.removeTradingAccountListener(l);
                }

                @Override
                public boolean isDisposed() {
                    return !mTradingAccountListeners.contains(l);
                }
            });
            if (mTradingAccount != null){
                emitter.onNext(mTradingAccount);
            }
        }, BackpressureStrategy.BUFFER);

    }


    /**
     * Reacts only to membership changes. It emits the current live list once on subscribe, and the
     * same list object again on each change.
     */
    public Flowable<List<OrderData>> listenOpenOrderList() {
        return Flowable.create(emitter -> {
            OrderListener listener = new OrderListener() {
                @Override
                public void onOrderChange(OrderData orderData) {
                }

                @Override
                public void onOrderListChange(List<OrderData> orderDataList) {
                    emitter.onNext(orderDataList);
                }
            };
            MT4Service.this.addOpenOrderListener(listener);

            emitter.setDisposable(new Disposable() {
                @Override
                public void dispose() {
                    MT4Service.this.removeOpenOrderListener(listener);
                }

                @Override
                public boolean isDisposed() {
                    return !mOpenOrderListeners.contains(listener);
                }
            });
            emitter.onNext(mOpenOrderList);
        }, BackpressureStrategy.BUFFER);

    }


    /**
     * Emits single open orders as quotes reprice them, with no initial value and no list-level
     * changes.
     */
    public Flowable<OrderData> listenOpenOrder() {
        return Flowable.create(emitter -> {
            OrderListener listener = new OrderListener() {
                @Override
                public void onOrderChange(OrderData orderData) {
                    emitter.onNext(orderData);
                }

                @Override
                public void onOrderListChange(List<OrderData> orderDataList) {

                }
            };
            MT4Service.this.addOpenOrderListener(listener);
            emitter.setDisposable(new Disposable() {
                @Override
                public void dispose() {
                    MT4Service.this.removeOpenOrderListener(listener);
                }

                @Override
                public boolean isDisposed() {
                    return !mOpenOrderListeners.contains(listener);
                }
            });
        }, BackpressureStrategy.BUFFER);
    }


    /**
     * Pending-list counterpart of listenOpenOrderList: emits the live list on subscribe and after
     * every add or remove.
     */
    public Flowable<List<OrderData>> listenLimitOrderList() {
        return Flowable.create(emitter -> {
            OrderListener listener = new OrderListener() {
                @Override
                public void onOrderChange(OrderData orderData) {
                }

                @Override
                public void onOrderListChange(List<OrderData> orderDataList) {
                    emitter.onNext(orderDataList);
                }
            };
            MT4Service.this.addLimitOrderListener(listener);

            emitter.setDisposable(new Disposable() {
                @Override
                public void dispose() {
                    MT4Service.this.removeLimitOrderListener(listener);
                }

                @Override
                public boolean isDisposed() {
                    return !mLimitOrderListeners.contains(listener);
                }
            });
            emitter.onNext(mLimitOrderList);
        }, BackpressureStrategy.BUFFER);
    }


    /**
     * Emits single pending orders as quotes reprice them; nothing is emitted on subscribe.
     */
    public Flowable<OrderData> listenLimitOrder() {
        return Flowable.create(emitter -> {
            OrderListener listener = new OrderListener() {
                @Override
                public void onOrderChange(OrderData orderData) {
                    emitter.onNext(orderData);
                }

                @Override
                public void onOrderListChange(List<OrderData> orderDataList) {

                }
            };
            MT4Service.this.addLimitOrderListener(listener);
            emitter.setDisposable(new Disposable() {
                @Override
                public void dispose() {
                    MT4Service.this.removeLimitOrderListener(listener);
                }

                @Override
                public boolean isDisposed() {
                    return !mLimitOrderListeners.contains(listener);
                }
            });
        }, BackpressureStrategy.BUFFER);

    }

    /**
     * The three queries run independently and their results arrive on the main thread in whatever
     * order the server answers.
     */
    public void refreshTradingData() {
        queryOpenOrderList();
        queryTradingAccount();
        queryLimitOrderList();
    }

    /**
     * Runs on an io thread. An exception from the teardown is printed, and startMqtt still runs,
     * creating a client whose id and topics reflect the user now stored.
     */
    public void login() {

        Observable.create(emitter -> {
            try {
                if (null != mqttClient) {
                    mqttClient.disconnect();
                    mqttClient.setCallback(null);
                    mqttClient.unregisterResources();
                    mqttClient = null;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            startMqtt();

        }).subscribeOn(Schedulers.io()).subscribe();


    }

    /**
     * Uses the same teardown-and-reconnect sequence as login; the new client id and topic set
     * follow from the user that is now stored.
     */
    public void logout() {

        Observable.create(emitter -> {
            try {
                if (null != mqttClient) {
                    mqttClient.disconnect();
                    mqttClient.setCallback(null);
                    mqttClient.unregisterResources();
                    mqttClient = null;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            startMqtt();
        }).subscribeOn(Schedulers.io()).subscribe();


    }


    /**
     * Each attempt releases the previous client and builds a new one with the current client id.
     * The callback is attached only after a connect succeeds. A failure ends the attempt with
     * tryOnError, and retryWhen starts a new one 2 seconds later, repeating until a connect
     * succeeds.
     */
    private void startMqtt() {
        Observable.create(emitter -> {
            Log.d("=====test======", "startMqtt");
            if (mqttClient != null) {
                mqttClient.unregisterResources();
            }
            // The field is assigned before connecting, so subscribe calls and login/logout act on
            // the newest client even while it is still connecting.
            MqttAndroidClient client = mqttClient = new MqttAndroidClient(sContext, host, getMqttClientId());
            client.connect(mqttOpt, null, new IMqttActionListener() {
                @Override
                public void onSuccess(IMqttToken asyncActionToken) {
                    client.setCallback(mqttCallback);
                    emitter.onNext(asyncActionToken);
                }

                @Override
                public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
                    exception.printStackTrace();
                    emitter.tryOnError(exception);
                }
            });
        }).retryWhen(observable -> observable.flatMap(throwable -> Observable.timer(2, TimeUnit.SECONDS)))
                .subscribeOn(Schedulers.io())
                .subscribe(o -> {

                });

    }


    /**
     * QoS 0 subscription. It does nothing when there is no client, and errors are only printed.
     */
    private void subscribeMqttTopic(String topic) {
        try {
            if (null != mqttClient) {
                mqttClient.subscribe(topic, 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Quote topics match the group exactly: "CM-VIP" and "CM-STD" get their own topics, and any
     * other or empty group gets "/quotation/CM-MIN". A logged-in user with tranAccount 123 also
     * gets "/123/account" and "/123/order", which messageArrived routes by substring. A logged-out
     * client receives only "/quotation/default".
     */
    private void subscribeMqttAllTopic() {
        UserInfo userInfo = userDao.findUserInfo();
        if (userInfo != null) {
            if (!TextUtils.isEmpty(userInfo.getAccountGroup())) {
                if (userInfo.getAccountGroup().equals("CM-VIP")) {
                    subscribeMqttTopic("/quotation/CM-VIP");
                } else if (userInfo.getAccountGroup().equals("CM-STD")) {
                    subscribeMqttTopic("/quotation/CM-STD");
                } else {
                    subscribeMqttTopic("/quotation/CM-MIN");
                }
            } else {
                subscribeMqttTopic("/quotation/CM-MIN");
            }

            subscribeMqttTopic("/" + userInfo.getTranAccount() + "/account");
            subscribeMqttTopic("/" + userInfo.getTranAccount() + "/order");
        } else {
            subscribeMqttTopic("/quotation/default");
        }
    }


    /**
     * Used by both order lists: onOrderChange fires on quote repricing, and onOrderListChange
     * fires only when reconciliation adds or removes tickets.
     */
    public interface OrderListener {
        void onOrderChange(OrderData orderData);//单个订单更新

        void onOrderListChange(List<OrderData> orderDataList);//整个订单列表更新
    }


    /**
     * Called for each pushed quote and for each new code loaded by queryQuotationByGroup.
     */
    public interface QuotationListener {
        void onQuotationChange(Quotation quotationData);//行情更新
    }


    /**
     * Called after every recomputation of the account totals, with the same shared account object.
     */
    public interface TradingAccountListener {
        void onAccountChange(TradingAccountData tradingAccountData);//交易账号更新
    }


}
