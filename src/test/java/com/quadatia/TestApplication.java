package com.quadatia;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;

import com.quadatia.app.TheApplication;
import com.quadatia.manager.AccountManager;

import java.lang.reflect.Field;

import org.eclipse.paho.android.service.MqttService;
import org.robolectric.Robolectric;

/** The host's part for paho: Robolectric hands no binder to bindService, so MqttService's is given. */
public class TestApplication extends TheApplication {

    @Override
    public void onCreate() {
        super.onCreate();
        // Each test's application stands for a new process: AccountManager (one per process, holding
        // the database of the application that made it) is made again for this one.
        try {
            Field instance = AccountManager.class.getDeclaredField("sInstance");
            instance.setAccessible(true);
            instance.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        MqttService service = Robolectric.setupService(MqttService.class);
        shadowOf(this).setComponentNameAndServiceForBindService(
                new ComponentName(this, MqttService.class), service.onBind(new Intent(this, MqttService.class)));
    }
}
