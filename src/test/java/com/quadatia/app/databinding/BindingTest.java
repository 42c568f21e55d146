/*
 * Checks the data-binding setup under Robolectric in two ways. First, each layout resource that
 * the generated mapper knows inflates into a binding class whose name follows from the layout
 * name, and that binding's root is attached to the given parent. Second, a binding built over the
 * privacy screen routes a tap on its left icon to the activity set as its context. The first test
 * walks the R.layout fields by reflection and asks the mapper about each name; the second builds
 * the binding by hand over an inflated root.
 */
package com.quadatia.app.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quadatia.app.DataBinderMapperImpl;
import com.quadatia.app.R;
import com.quadatia.app.login.PrivacyActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class BindingTest {

    @Test
    public void everyMappedLayoutInflatesIntoItsBinding() throws Exception {
        // The mapper answers 0 for a tag it does not know, which is how layouts without bindings
        // are skipped below.
        DataBinderMapper mapper = new DataBinderMapperImpl();
        // Wraps the application in the app theme so that layouts using theme attributes can
        // inflate.
        ContextThemeWrapper context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(context);
        int mapped = 0;
        for (Field field : R.layout.class.getFields()) {
            String name = field.getName();
            // Binding layouts are looked up by the tag "layout/<name>_0"; any other name is not
            // inflated and not counted.
            if (mapper.getLayoutId("layout/" + name + "_0") == 0) {
                continue;
            }
            FrameLayout parent = new FrameLayout(context);
            // field.getInt(null) reads the static resource id, and attachToParent true makes the
            // root the parent's first child, as checked below.
            ViewDataBinding binding = DataBindingUtil.inflate(inflater, field.getInt(null), parent, true);
            StringBuilder impl = new StringBuilder();
            // Builds the expected class name from the snake_case layout name: activity_privacy
            // gives ActivityPrivacy, and so ActivityPrivacyBindingImpl.
            for (String part : name.split("_")) {
                impl.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
            }
            // The layout name is the assertion message, so a failure names the layout that broke.
            assertEquals(name, impl + "BindingImpl", binding.getClass().getSimpleName());
            assertSame(name, parent.getChildAt(0), binding.getRoot());
            mapped++;
        }
        // Pins the number of bound layouts at 86, so adding or removing a binding layout means
        // changing this number too.
        assertEquals(86, mapped);
    }

    @Test
    public void aTapOnAWiredViewReachesTheContextsOnClick() {
        // get() without create() gives the activity instance without running its lifecycle, which
        // is enough to serve as a click target.
        PrivacyActivity activity = Robolectric.buildActivity(PrivacyActivity.class).get();
        View root = LayoutInflater.from(activity).inflate(R.layout.activity_privacy, null);
        ActivityPrivacyBinding binding = new ActivityPrivacyBindingImpl(null, root);
        binding.setContext(activity);
        // Setting a variable only schedules the rebind; the click listener reaches the views when
        // the pending bindings run here.
        binding.executePendingBindings();
        binding.ivLeft.performClick();
        // A finishing activity is the evidence that the tap reached it.
        assertTrue(activity.isFinishing());
    }
}
