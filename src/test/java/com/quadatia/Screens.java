package com.quadatia;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

import androidx.fragment.app.Fragment;

/** Which screen a tap opened, and the pages a screen holds. */
public final class Screens {

    private Screens() {
    }

    /** The screen last started (the host's list of started screens is shared by all activities). */
    public static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    public static String screenOf(Intent intent) {
        return intent.getComponent().getClassName();
    }

    /** The colour a button is filled with. */
    public static int fill(View view) {
        return ((GradientDrawable) view.getBackground()).getColor().getDefaultColor();
    }

    /** The view of parent's child page of that type, once it is there. */
    public static View page(Fragment parent, Class<? extends Fragment> type) {
        Await.until(() -> parent.isAdded() && parent.getChildFragmentManager().getFragments().stream()
                .anyMatch(f -> type.isInstance(f) && f.getView() != null));
        return parent.getChildFragmentManager().getFragments().stream().filter(type::isInstance).findFirst().get().getView();
    }
}
