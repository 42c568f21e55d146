package com.quadatia;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;

import com.quadatia.manager.MT4Service;
import com.quadatia.manager.QuotationManager;

import org.eclipse.paho.android.service.MqttService;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts MT4Service as the app does once signed in: market info, then MQTT to the stand-in broker
 * (paho's MqttService bound by hand, which Robolectric cannot do), quotes and account notices.
 */
public final class LiveQuotes {

    private LiveQuotes() {
    }

    public static void start() {
        Application app = RuntimeEnvironment.getApplication();
        MqttService service = Robolectric.setupService(MqttService.class);
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, MqttService.class), service.onBind(new Intent()));
        MT4Service.init(app);
        // The service is one per process; a later test reconnects it for its own user and app.
        if (QuotationManager.getTotalCategoryList() == null || QuotationManager.getTotalCategoryList().isEmpty()) {
            MT4Service.getInstance().startService();
        } else {
            MT4Service.getInstance().login();
        }
        Await.until(() -> QuotationManager.quotationInfoList != null && !QuotationManager.quotationInfoList.isEmpty());
    }
}
