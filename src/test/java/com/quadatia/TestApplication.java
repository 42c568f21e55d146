package com.quadatia;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;

import com.quadatia.app.TheApplication;
import com.quadatia.manager.AccountManager;
import com.quadatia.manager.MT4Service;

import java.lang.reflect.Field;

import org.eclipse.paho.android.service.MqttAndroidClient;
import org.eclipse.paho.android.service.MqttService;
import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;

/** The host's part for paho: Robolectric hands no binder to bindService, so MqttService's is given. */
public class TestApplication extends TheApplication {

    @Override
    public void onCreate() {
        super.onCreate();
        freshProcess();
        ServiceController<MqttService> controller = Robolectric.buildService(MqttService.class);
        try {
            controller.create();
        } catch (NullPointerException staleClient) {
            // a client that an earlier test left retrying asked for the binder before it was given
        }
        MqttService service = controller.get();
        shadowOf(this).setComponentNameAndServiceForBindService(
                new ComponentName(this, MqttService.class), service.onBind(new Intent(this, MqttService.class)));
    }

    /**
     * Each test is a new process for the app, but the JVM keeps the app's singletons: an earlier
     * test's quote stream, managers and event subscribers are let go.
     */
    private static void freshProcess() {
        try {
            Field mt4 = MT4Service.class.getDeclaredField("sInstance");
            mt4.setAccessible(true);
            Object old = mt4.get(null);
            Field client = MT4Service.class.getDeclaredField("mqttClient");
            client.setAccessible(true);
            if (old != null && client.get(old) != null) {
                ((MqttAndroidClient) client.get(old)).setCallback(null);
                ((MqttAndroidClient) client.get(old)).unregisterResources();
            }
            mt4.set(null, null);
            Field accounts = AccountManager.class.getDeclaredField("sInstance");
            accounts.setAccessible(true);
            accounts.set(null, null);
            Field bus = EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            bus.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
