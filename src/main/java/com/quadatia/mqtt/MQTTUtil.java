/*
 * Maintains one MQTT connection to a fixed broker, subscribes to quotation and per-account topics,
 * and republishes incoming messages on the default EventBus. connection() first loads the locally
 * stored user through MineViewModel, then builds a new MqttAndroidClient whose client id depends
 * on whether a user is set. After the first connect the action listener subscribes; after an
 * automatic reconnect the callback subscribes again and posts Mt4Update. Quotation payloads are
 * parsed with Gson into Quotation events, while account and order topics only post Mt4Update.
 * reConnection disconnects a connected client before calling connection again.
 */
package com.quadatia.mqtt;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.quadatia.app.TheApplication;
import com.quadatia.app.mine.fragment.MineViewModel;
import com.quadatia.entity.event.Mt4Update;
import com.quadatia.entity.tradebean.Quotation;
import com.quadatia.util.AppUtil;
import com.quadatia.util.PreferenceUtil;
import com.google.gson.Gson;

import org.eclipse.paho.android.service.MqttAndroidClient;
import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.IMqttToken;
import org.eclipse.paho.client.mqttv3.MqttCallbackExtended;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.greenrobot.eventbus.EventBus;

public class MQTTUtil {
    private String TAG = "MQTT";
    private static MQTTUtil instance = null;
    private Context mContext;
    private String host = "tcp://mq.broker.example:11883";
    private String userName = "subscriber";
    private String passWord = "YOUR_MQTT_PASSWORD";
    private MqttAndroidClient client;
    private MqttConnectOptions conOpt;

    private MQTTUtil(Context mContext) {
        this.mContext = mContext;
        // These options are shared by every client that connection() builds. A clean session means
        // the broker keeps no subscriptions between sessions, which is why subscribeAll runs after
        // both the first connect and each automatic reconnect.
        conOpt = new MqttConnectOptions();
        // 清除缓存
        conOpt.setCleanSession(true);
        // 设置超时时间,单位：秒
        conOpt.setConnectionTimeout(10);
        // 心跳包发送间隔，单位：秒
        conOpt.setKeepAliveInterval(20);
        //设置自动重联
        conOpt.setAutomaticReconnect(true);

        // Credentials are set once, here, and reused for every later connect.
        conOpt.setUserName(userName);
        conOpt.setPassword(passWord.toCharArray());
    }

    /**
     * Returns the same object on every call, and a Context passed after the first call is ignored.
     */
    public static MQTTUtil getInstance(Context mContext) {
        if (instance == null) {
            instance = new MQTTUtil(mContext);
        }
        return instance;
    }


    /**
     * Passed to connect(). Success subscribes to the topics, while failure is only logged and
     * starts no retry from here.
     */
    private IMqttActionListener iMqttActionListener = new IMqttActionListener() {
        @Override
        public void onSuccess(IMqttToken iMqttToken) {
            Log.i(TAG, "连接成功 ");
            subscribeAll();
        }

        @Override
        public void onFailure(IMqttToken iMqttToken, Throwable throwable) {
            Log.i(TAG, "连接失败 ");
        }
    };

    /**
     * Installed as the client callback. connectComplete reports reconnect as true when automatic
     * reconnect restores the link.
     */
    private MqttCallbackExtended mqttReConnectCallback = new MqttCallbackExtended() {
        @Override
        public void connectComplete(boolean reconnect, String serverURI) {
            // The subscriptions are redone because of the clean session, and Mt4Update is posted
            // so subscribers can refresh account data after the gap.
            if (reconnect) {//重连成功
                Log.i(TAG, "重连成功: "+serverURI);
                subscribeAll();
                EventBus.getDefault().post(new Mt4Update());
            } else {
                Log.i(TAG, "connectComplete: "+serverURI);
            }
        }

        @Override
        public void connectionLost(Throwable cause) {
            Log.i(TAG, "连接中断了 ");

        }

        @Override
        public void messageArrived(String topic, MqttMessage message) throws Exception {
            // new String(byte[]) decodes the payload with the platform default charset.
            String msg = new String(message.getPayload());
            Log.i(TAG, topic + ":" + msg);
            // The checks use contains rather than equality and do not depend on each other. For
            // example "/quotation/CM-VIP" is parsed as a Quotation, and "/123/order" posts one
            // Mt4Update.
            if (!TextUtils.isEmpty(topic)) {
                if (topic.contains("quotation")){
                    Quotation quotation = new Gson().fromJson(msg,Quotation.class);
                    EventBus.getDefault().post(quotation);
                }
                if (topic.contains("account")){
                    EventBus.getDefault().post(new Mt4Update());
                }
                if (topic.contains("order")){
                    EventBus.getDefault().post(new Mt4Update());
                }
            }
        }
        @Override
        public void deliveryComplete(IMqttDeliveryToken token) {

        }

    };

    /**
     * A logged-in user gets tranAccount-Android-version-deviceToken, and anyone else gets
     * unlogin-Android-version-UUID. The UUID is stored on first use, so the two calls in
     * connection() return the same id.
     */
    private String getCientId(){
        if (TheApplication.user!=null){
            return TheApplication.user.getTranAccount()+"-Android-"+ AppUtil.getVersionName()+"-"+PreferenceUtil.getDeviceToken();
        }
        if (TextUtils.isEmpty(PreferenceUtil.getUUID())) {
            PreferenceUtil.setUUID();
        }
        return "unlogin-Android-"+AppUtil.getVersionName()+"-"+PreferenceUtil.getUUID();
    }

    /**
     * 连接mqtt
     */
    public void connection() {
        // The client is created only in the completion callback, after any stored user has been
        // assigned to TheApplication.user, so getCientId and subscribeAll both see that user.
        MineViewModel mineViewModel = new MineViewModel();
        mineViewModel.getUserInfoLocal().subscribe(userInfo -> {
            TheApplication.user = userInfo;
       },throwable -> {
       },()->{
            Log.i(TAG, getCientId());
                    // Releases the previous client's registered resources before the field is
                    // overwritten with a new client.
                    if (client != null) {
                        client.unregisterResources();
                    }
                    client = new MqttAndroidClient(mContext, host, getCientId());
                    client.setCallback(mqttReConnectCallback);
                    try {
                        // connect is asynchronous, and its outcome arrives in iMqttActionListener.
                        client.connect(conOpt, null, iMqttActionListener);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
        });
    }

    /**
     * 重新连接
     */
    public void reConnection() {
        // A connected client is disconnected first, and connection() runs from the success
        // callback, so the new client is built only after the old one has disconnected. If the
        // disconnect fails, it is logged and no new connection is made.
        if (client!=null&&client.isConnected()){
            try {
                client.disconnect(mContext, new IMqttActionListener() {
                    @Override
                    public void onSuccess(IMqttToken iMqttToken) {
                        Log.i(TAG, "退出连接成功 ");
                        connection();
                    }

                    @Override
                    public void onFailure(IMqttToken iMqttToken, Throwable throwable) {
                        Log.i(TAG, "退出连接失败 ");
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            connection();
        }
    }

    /**
     * 断开mqtt
     */
    public void disconnect(){
        try {
            // Any exception from disconnect is printed and swallowed.
            client.disconnect();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 订阅主题
     */
    private void subscribe(String topic) {
        try {
            // A null client or an empty topic is skipped. QoS 0 means at-most-once delivery.
            if (client!=null&&!TextUtils.isEmpty(topic)){
                client.subscribe(topic,0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 订阅所有需要的主题
     */
    private void subscribeAll(){
        // Group CM-VIP maps to /quotation/CM-VIP and CM-STD to /quotation/CM-STD; any other group,
        // an empty group, or no user maps to /quotation/CM-MIN. A user with account 123 also gets
        // "/123/account" and "/123/order".
        if (TheApplication.user!=null){
            if (!TextUtils.isEmpty(TheApplication.user.getAccountGroup())){
                if (TheApplication.user.getAccountGroup().equals("CM-VIP")){
                    subscribe("/quotation/CM-VIP");
                }else if (TheApplication.user.getAccountGroup().equals("CM-STD")){
                    subscribe("/quotation/CM-STD");
                }else {
                    subscribe("/quotation/CM-MIN");
                }
            }else {
                subscribe("/quotation/CM-MIN");
            }
            subscribe("/"+TheApplication.user.getTranAccount()+"/account");
            subscribe("/"+TheApplication.user.getTranAccount()+"/order");
        }else {
            subscribe("/quotation/CM-MIN");
        }
    }

}
