package com.quadatia;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;

import com.quadatia.app.TheApplication;

import org.eclipse.paho.android.service.MqttService;
import org.robolectric.Robolectric;

/** The host's part for paho: Robolectric hands no binder to bindService, so MqttService's is given. */
public class TestApplication extends TheApplication {

    @Override
    public void onCreate() {
        super.onCreate();
        MqttService service = Robolectric.setupService(MqttService.class);
        shadowOf(this).setComponentNameAndServiceForBindService(
                new ComponentName(this, MqttService.class), service.onBind(new Intent(this, MqttService.class)));
    }
}
