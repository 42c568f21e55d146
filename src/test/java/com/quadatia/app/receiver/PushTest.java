/*
 * Checks push handling. FCM messages are built by hand and fed to the messaging service, which
 * must post a notification only for messages that have a title. Tapping that notification goes
 * through the click receiver to the quote screen. JSON payloads passed to PushExtraUtil must open
 * the screen their type names and mark messages read. The extras of a cold launch of MainActivity
 * are routed the same way. Started activities are read from the application's shadow, because
 * pushes start screens from the app context.
 */
package com.quadatia.app.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.firebase.messaging.RemoteMessage;
import com.quadatia.Await;
import com.quadatia.SignIn;
import com.quadatia.app.base.H5Activity;
import com.quadatia.app.home.activity.MainActivity;
import com.quadatia.app.learning.activity.VideoPlayActivityForPush;
import com.quadatia.app.news.NewsDetailActivity;
import com.quadatia.app.quotation.activity.QuotationDetailActivity;
import com.quadatia.util.PreferenceUtil;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

/** J91/J92: a push shown as a notification, and its payload routed to the screen it names. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {

    /**
     * Screens started by push routing are recorded on the application shadow, so all lookups go
     * through this instance.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Builds an FCM message from a Bundle. A title adds the gcm.n.* notification keys with the
     * body "body of " plus the title. The data strings are read as key and value pairs, so an odd
     * count throws ArrayIndexOutOfBoundsException.
     */
    private static RemoteMessage message(String title, String... data) {
        Bundle b = new Bundle();
        b.putString("from", "sender");
        if (title != null) {
            b.putString("gcm.n.e", "1");
            b.putString("gcm.n.title", title);
            b.putString("gcm.n.body", "body of " + title);
        }
        for (int i = 0; i < data.length; i += 2) {
            b.putString(data[i], data[i + 1]);
        }
        return new RemoteMessage(b);
    }

    /** The next screen started from the app (push routes start with FLAG_ACTIVITY_NEW_TASK). */
    private Intent next() {
        // Waits for the routing to start a screen, then consumes it, so each call returns the next
        // screen in order.
        Await.until(() -> shadowOf(app).peekNextStartedActivity() != null);
        return shadowOf(app).getNextStartedActivity();
    }

    private void open(String payload) {
        PushExtraUtil.processCustomMessage(app, payload);
    }

    @Test
    public void aPushIsShownOnTheExchangeChannelAndItsTapOpensTheQuote() throws Exception {
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
        service.onMessageReceived(message("黄金突破", "type", "2", "action", "ui://1/45/47/70"));
        // A data-only message carries no title, so no notification is posted for it, and the count
        // below stays at one.
        service.onMessageReceived(message(null, "type", "79", "id", "5"));

        ShadowNotificationManager nm = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));
        assertEquals(1, nm.getAllNotifications().size());
        Notification n = nm.getAllNotifications().get(0);
        assertEquals("exchange", n.getChannelId());
        assertEquals("黄金突破", n.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("body of 黄金突破", n.extras.getString(Notification.EXTRA_TEXT));

        // The notification's content PendingIntent is unwrapped to its saved Intent and passed to
        // the receiver by hand, as a tap would deliver it.
        Intent tap = shadowOf(n.contentIntent).getSavedIntent();
        new NotificationClickReceiver().onReceive(app, tap);
        Intent quote = next();
        assertEquals(QuotationDetailActivity.class.getName(), quote.getComponent().getClassName());
        assertEquals("XAUUSD", quote.getStringExtra("code"));
    }

    @Test
    public void eachPayloadTypeOpensItsScreenAndMarksTheMessageRead() {
        open("{\"type\":79,\"id\":\"12\"}");
        Intent notice = next();
        assertEquals(NewsDetailActivity.class.getName(), notice.getComponent().getClassName());
        // A type 79 payload opens the news detail with an int type extra of 1 and the payload's id
        // passed through as a string.
        assertEquals(1, notice.getIntExtra("type", 0));
        assertEquals("12", notice.getStringExtra("id"));

        // The type is given here as a JSON string and next as a number; both must route.
        open("{\"type\":\"2\",\"action\":\"ui://1/30/50\"}");
        assertEquals("50", next().getStringExtra("catId"));
        open("{\"type\":2,\"action\":\"ui://1/9\"}");
        assertEquals(MainActivity.class.getName(), next().getComponent().getClassName());

        // Type 7 messages are opened only after sign-in, so a user is registered first.
        SignIn.register(SignIn.newPhone(), "abc12345");
        open("{\"type\":7,\"msgId\":\"m1001\"}");
        Intent page = next();
        assertEquals(H5Activity.class.getName(), page.getComponent().getClassName());
        assertEquals("https://h5.app.example/app/messages.html?msgId=m1001", page.getStringExtra("url"));
        assertEquals("账户安全提醒", page.getStringExtra("title"));
        // The read list is comma-delimited, and matching ",1," with its commas checks a whole id,
        // not a fragment of a longer one.
        assertTrue(PreferenceUtil.getReadMsgIds().contains(",1,"));

        open("{\"type\":3,\"id\":\"2\"}");
        Intent video = next();
        assertEquals(VideoPlayActivityForPush.class.getName(), video.getComponent().getClassName());
        assertEquals("1", video.getStringExtra("id"));
        open("{\"type\":3,\"id\":\"3\"}");
        assertEquals("EURUSD", next().getStringExtra("code"));
        assertTrue(PreferenceUtil.getReadMsgIds().contains(",3,"));

        // a payload without its key, and an unknown message, open nothing
        open("{\"type\":79}");
        // Neither of these payloads starts anything, so the next started screen comes from the id
        // 1 message, and nothing is queued after it.
        open("{\"type\":3,\"id\":\"999\"}");
        open("{\"type\":3,\"id\":\"1\"}");
        assertEquals("https://h5.app.example/app/message/1", next().getStringExtra("url"));
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void theLaunchExtrasOfAColdStartAreRoutedToo() {
        PreferenceUtil.setAgree(true);
        // The type and id arrive as launch extras of a cold start, with the type as a string.
        Intent launch = new Intent(app, MainActivity.class).putExtra("type", "79").putExtra("id", "8");
        MainActivity main = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        // The default EventBus is process-wide, so the activity is taken off it before the test
        // ends.
        EventBus.getDefault().unregister(main);
        Intent notice = shadowOf(main).getNextStartedActivity();
        assertEquals(NewsDetailActivity.class.getName(), notice.getComponent().getClassName());
        assertEquals("8", notice.getStringExtra("id"));
    }
}
