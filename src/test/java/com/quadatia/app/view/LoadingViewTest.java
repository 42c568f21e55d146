/*
 * Inflates the self-choose screen with the app theme and walks its LoadingView through each state.
 * It starts loading with the network banner hidden, and an error hides the spinner. Tapping the
 * error text calls the refresh listener once and shows the spinner again. Content hides the view.
 * No-data shows it again, but tapping it does not refresh.
 */
package com.quadatia.app.view;

import static org.junit.Assert.assertEquals;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.view.ContextThemeWrapper;

import com.quadatia.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LoadingViewTest {

    @Test
    public void aScreenStartsLoadingOnlineAndRetriesAfterAnError() {
        // The layout is inflated through a theme wrapper with AppTheme and a detached FrameLayout
        // parent, as a screen would inflate it.
        ContextThemeWrapper context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        View screen = LayoutInflater.from(context).inflate(R.layout.fragment_self_choose, new FrameLayout(context), false);
        LoadingView loadingView = screen.findViewById(R.id.loadingview);
        // A one-element array lets the lambda increment a count that the assertions then read.
        int[] refreshes = {0};
        loadingView.setOnRefreshListener(() -> refreshes[0]++);

        assertEquals(View.GONE, screen.findViewById(R.id.netView).getVisibility());
        assertEquals(View.VISIBLE, loadingView.getVisibility());
        assertEquals(View.VISIBLE, loadingView.findViewById(R.id.pb_loading).getVisibility());

        loadingView.showError();
        assertEquals(View.GONE, loadingView.findViewById(R.id.pb_loading).getVisibility());
        loadingView.findViewById(R.id.tv_error).performClick();
        assertEquals(1, refreshes[0]);
        assertEquals(View.VISIBLE, loadingView.findViewById(R.id.pb_loading).getVisibility());
        assertEquals(View.GONE, loadingView.findViewById(R.id.tv_error).getVisibility());

        loadingView.showContent();
        assertEquals(View.GONE, loadingView.getVisibility());

        loadingView.showNoData();
        assertEquals(View.VISIBLE, loadingView.getVisibility());
        assertEquals(View.VISIBLE, loadingView.findViewById(R.id.tv_no_data).getVisibility());
        loadingView.performClick();
        // Still 1: a tap on the no-data view does not call the refresh listener.
        assertEquals(1, refreshes[0]);
    }
}
