package com.quadatia.manager;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.google.gson.Gson;
import com.quadatia.Await;
import com.quadatia.entity.tradebean.Quotation;

import org.eclipse.paho.android.service.MqttAndroidClient;
import org.eclipse.paho.client.mqttv3.MqttMessage;

import org.robolectric.RuntimeEnvironment;

/**
 * Runs MT4Service as the app does once signed in: market info, then MQTT to the stand-in broker
 * (paho's MqttService bound by TestApplication), quotes and account notices.
 * MT4Service is one per process, so each test connects it for its own user and stops it after.
 */
public final class LiveQuotes {

    private LiveQuotes() {
    }

    public static void start() {
        Application app = RuntimeEnvironment.getApplication();
        MT4Service.init(app);
        if (QuotationManager.getTotalCategoryList().isEmpty() || MT4Service.getInstance().mqttClient == null) {
            MT4Service.getInstance().startService();
        } else {
            MT4Service.getInstance().login();
        }
        Await.until(() -> QuotationManager.quotationInfoList != null && MT4Service.getInstance().mqttClient != null
                && MT4Service.getInstance().mqttClient.isConnected());
    }

    /** The client id MT4Service's MQTT connection is open under, or null. */
    public static String connectedAs() {
        MqttAndroidClient c = MT4Service.getInstance().mqttClient;
        return c != null && c.isConnected() ? c.getClientId() : null;
    }

    /** Waits for the connection the app starts itself (TheApplication.initSDK, MainActivity on sign-in). */
    public static void awaitConnected() {
        Await.until(() -> MT4Service.getInstance().mqttClient != null && MT4Service.getInstance().mqttClient.isConnected());
    }

    public static void stopWhenConnected() {
        awaitConnected();
        stop();
    }

    /**
     * For a test that ran the app's own start and sign-in: waits until the connection attempts under
     * way (each retried every 2 s) have ended, so that none binds MqttService after the test, then stops.
     */
    public static void settle() {
        MT4Service mt4 = MT4Service.getInstance();
        Await.until(() -> mt4.mqttClient != null && mt4.mqttClient.isConnected());
        for (long end = System.currentTimeMillis() + 3000; System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        stop();
    }

    /** Hands MT4Service this quote as the broker sends one, and none of the broker's from then on. */
    public static void tickAlone(Quotation quotation) throws Exception {
        awaitConnected();
        MT4Service mt4 = MT4Service.getInstance();
        mt4.mqttClient.setCallback(null);
        mt4.mqttCallback.messageArrived("/quotation/1", new MqttMessage(new Gson().toJson(quotation).getBytes()));
    }

    public static void stop() {
        MT4Service mt4 = MT4Service.getInstance();
        if (mt4.mqttClient != null) {
            mt4.mqttClient.setCallback(null);
            try {
                mt4.mqttClient.disconnect();
            } catch (Exception ignored) {
            }
            mt4.mqttClient.unregisterResources();
            mt4.mqttClient = null;
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
