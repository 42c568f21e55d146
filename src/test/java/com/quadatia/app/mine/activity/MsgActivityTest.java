package com.quadatia.app.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quadatia.Await;
import com.quadatia.SignIn;
import com.quadatia.app.R;
import com.quadatia.app.base.H5Activity;
import com.quadatia.app.mine.adapter.MsgAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MsgActivityTest {

    @Test
    public void systemMessagesAreCountedListedAndReadOnTap() {
        SignIn.register(SignIn.newPhone(), "abc12345");
        ActivityController<MsgActivity> centre = Robolectric.buildActivity(MsgActivity.class).setup();
        TextView sysNum = centre.get().findViewById(R.id.tv_sys_num);
        Await.until(() -> sysNum.getVisibility() == View.VISIBLE);
        int unread = Integer.parseInt(sysNum.getText().toString());

        centre.get().findViewById(R.id.ll_sys).performClick();
        Intent open = shadowOf(centre.get()).getNextStartedActivity();
        assertEquals(MsgViewModel.TYPE_SYS, open.getIntExtra("type", -1));
        MsgListActivity list = Robolectric.buildActivity(MsgListActivity.class, open).setup().get();
        RecyclerView rv = list.findViewById(R.id.rv);
        Await.until(() -> ((MsgAdapter) rv.getAdapter()).getData().size() == unread);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        rv.getChildAt(0).performClick();
        assertEquals(H5Activity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());

        centre.pause().resume();
        Await.until(() -> sysNum.getText().toString().equals(String.valueOf(unread - 1)));
    }
}
