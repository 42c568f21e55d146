/*
 * Builds and posts a local notification from an incoming Firebase push, and records the push
 * token. onMessageReceived turns any data payload into a JSON string. When the message also has a
 * notification payload, createNotification posts a notification whose tap broadcasts that string
 * to NotificationClickReceiver. createNotificationChannel supplies the channel id that the builder
 * needs on newer Android versions.
 */
package com.quadatia.app.receiver;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import com.quadatia.app.R;
import com.quadatia.app.TheApplication;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import org.json.JSONObject;

public class MyFirebaseMessagingService extends FirebaseMessagingService {


    /**
     * 收到消息时触发，data部分作为extra传给通知
     */
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Log.i("MyLog", "onMessageReceived: ");
        Log.i("MyLog", "From: " + remoteMessage.getFrom());

        // Stays empty when the message has no data payload; NotificationClickReceiver then passes
        // "" on, and PushExtraUtil.processCustomMessage returns at once without opening anything.
        String extra = ""; // 扩展字段
        // Check if message contains a data payload.  如果传递额外data数据
        if (remoteMessage.getData() != null && remoteMessage.getData().size() > 0) {

            // 获取extra数据
            JSONObject param = new JSONObject(remoteMessage.getData());
            // The data map holds only strings, so every value is quoted in the JSON. For example,
            // {type=79, id=5} becomes {"type":"79","id":"5"}, and processCustomMessage's getInt
            // still reads "79" as the number 79.
            extra = param.toString();
            Log.i("MyLog", "Message data extra: " + extra);

        }

        // Check if message contains a notification payload.
        if (remoteMessage.getNotification() != null) {
            Log.i("MyLog", "标题: " + remoteMessage.getNotification().getTitle());
            Log.i("MyLog", "内容: " + remoteMessage.getNotification().getBody());
            createNotification(remoteMessage.getNotification().getTitle(), remoteMessage.getNotification().getBody(), extra);
        }
    }

    /**
     * 推送token更新时触发
     */
    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
        // The token is kept in the static TheApplication.FCM_TOKEN field, so any code reading it
        // sees the latest value once this callback has run.
        TheApplication.FCM_TOKEN = token;
        Log.i("MyLog", "onNewToken:应用首次安装注册推送token:" + token);
    }

//	在收到消息的时候调用的创建消息推送的方法
    private void createNotification(String title, String body, String extra) {

        // 点击后发送广播需要一个Intent，要传递的数据也放在这个Intent中
        Intent resultIntent = new Intent(this, NotificationClickReceiver.class);
        resultIntent.setAction("notification_clicked");  // 设置action

        // 传递自定义参数
        Bundle bundle = new Bundle();
        bundle.putString("extra", extra);

        // The key names "extraBundle" and "extra" must match what NotificationClickReceiver reads
        // back.
        resultIntent.putExtra("extraBundle", bundle);

        // 由于使用自定义点击广播，必须使用PendingIntent.getBroadcast以便响应点击事件
        PendingIntent resultPendingIntent = PendingIntent.getBroadcast(this, (int) (System.currentTimeMillis() / 1000), resultIntent, PendingIntent.FLAG_ONE_SHOT);

        // Creating a channel that already exists changes nothing, so it is safe to call this for
        // every message.
        String channel = createNotificationChannel("exchange", "exchange", NotificationManager.IMPORTANCE_HIGH);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, channel);
        builder.setAutoCancel(true)// 点击后让通知将消失，不设置则不会消失
                .setContentTitle(title).setContentText(body)
                .setWhen(System.currentTimeMillis()).setSmallIcon(R.mipmap.ic_launcher_trans)
                .setColor(ContextCompat.getColor(this,R.color.colorAccent))
                .setContentIntent(resultPendingIntent);

        // 获取NotificationManager实例
        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(this);
        // 发出通知
        Notification notification = builder.build();
        // The id is also the current second, so a notification posted within the same second as an
        // earlier one replaces it.
        notificationManager.notify((int) (System.currentTimeMillis() / 1000), notification);
    }

    private String createNotificationChannel(String channelId, String channelName, int importance) {
        String channelIds;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(channelId, channelName, importance);
            NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            manager.createNotificationChannel(channel);
            channelIds = channelId;
        } else {
            // Channels do not exist below Android O, and NotificationCompat ignores a null channel
            // id there.
            channelIds = null;
        }
        return channelIds;
    }

}
