/*
 * Receives the notification-tap broadcast, reads the JSON extra stored by
 * MyFirebaseMessagingService, and hands it to PushExtraUtil.processCustomMessage.
 */
package com.quadatia.app.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

/**
 * 类名: NotificationClickReceiver.java<br>
 * 类描述: 处理点击事件的广播接收类<br>
 */
public class NotificationClickReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // Uses the same bundle and string keys that createNotification wrote.
        String extra = intent.getBundleExtra("extraBundle").getString("extra");
        Log.i("MyLog", "点击了extra=" + extra);
        PushExtraUtil.processCustomMessage(context,extra);
    }

}
