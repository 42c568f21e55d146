package com.quadatia;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;

import com.quadatia.app.TheApplication;

import org.eclipse.paho.android.service.MqttService;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;

/** The host's part for paho: Robolectric hands no binder to bindService, so MqttService's is given. */
public class TestApplication extends TheApplication {

    @Override
    public void onCreate() {
        super.onCreate();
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
}
