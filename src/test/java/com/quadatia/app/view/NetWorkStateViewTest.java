/*
 * Opens the EURUSD quote detail after the application's initSDK and follows its offline banner
 * while Robolectric's active network switches between disconnected and connected Wi-Fi. The banner
 * starts hidden, shows after the disconnect and hides again after the reconnect. Each change is
 * awaited, because the banner reacts to a connectivity broadcast, not to the setter.
 */
package com.quadatia.app.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import com.quadatia.Await;
import com.quadatia.app.R;
import com.quadatia.app.TheApplication;
import com.quadatia.app.quotation.activity.QuotationDetailActivity;
import com.quadatia.manager.LiveQuotes;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class NetWorkStateViewTest {

    /**
     * Stops any live quote feed the screen or the SDK setup started, so it does not run into the
     * next test.
     */
    @After
    public void stop() {
        LiveQuotes.stop();
    }

    @Test
    public void theOfflineBannerFollowsTheNetwork() {
        TheApplication app = TheApplication.instance;
        app.initSDK();
        QuotationDetailActivity detail = Robolectric.buildActivity(QuotationDetailActivity.class,
                new Intent(app, QuotationDetailActivity.class).putExtra("code", "EURUSD")).setup().get();
        View banner = detail.findViewById(R.id.netView);
        assertEquals(View.GONE, banner.getVisibility());

        setConnected(app, false);
        Await.until(() -> banner.getVisibility() == View.VISIBLE);
        setConnected(app, true);
        Await.until(() -> banner.getVisibility() == View.GONE);
    }

    private static void setConnected(Context context, boolean connected) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Replaces the active network info with a Wi-Fi network in the requested state. The
        // CONNECTIVITY_ACTION broadcast then tells registered receivers to look at it again.
        shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                connected ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, connected ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED));
        context.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
    }
}
