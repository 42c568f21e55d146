/*
 * Drives the security screens under Robolectric: the settings screen's fingerprint switch,
 * setting, switching and changing a gesture pattern, the gesture unlock with its count of misses,
 * and the lock offer after a first login. Most tests register an account through SignIn, build the
 * first activity, and follow each screen it starts with next, which builds the activity from the
 * intent just started. Patterns are entered by draw, which turns a digit string into touch events
 * on the pattern view. Results are read from toasts, the tip text, the stored preferences and
 * which activity comes next.
 */
package com.quadatia.app.mine.activity;

import static com.quadatia.Forms.send;
import static com.quadatia.Forms.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.quadatia.Await;
import com.quadatia.SignIn;
import com.quadatia.app.R;
import com.quadatia.app.login.LoginActivity;
import com.quadatia.app.mine.dialog.VerifyFingerDialog;
import com.quadatia.util.PreferenceUtil;
import com.wei.android.lib.fingerprintidentify.FingerprintIdentify;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Fingerprint and gesture locks as the settings screen sets them, the gesture unlock, and the prompt after a first login. */
@RunWith(RobolectricTestRunner.class)
public class SecurityScreensTest {

    /**
     * Builds the activity the given one last started and runs it to resumed, using that intent so
     * its extras arrive. getNextStartedActivity also takes the intent off the queue, so a second
     * call for the same start finds nothing.
     */
    private static <A extends Activity> A next(Activity from, Class<A> type) {
        return Robolectric.buildActivity(type, shadowOf(from).getNextStartedActivity()).setup().get();
    }

    /**
     * Reads the tv_tip text, where the gesture screens put the prompt for the current step and the
     * tries left.
     */
    private static String tip(Activity a) {
        return ((TextView) a.findViewById(R.id.tv_tip)).getText().toString();
    }

    /** Draws the points (0 top left to 8 bottom right) on the screen's 3×3 pattern, sliding over the gaps. */
    private static void draw(Activity a, String points) {
        View glv = a.findViewById(R.id.glv);
        // The grid is three cells a side, fitted to the view's shorter side and centred on the
        // longer one. For a 900×1200 view, cell is 300 and the grid starts 150 down.
        float cell = Math.min(glv.getWidth(), glv.getHeight()) / 3f;
        float[] prev = null;
        for (int i = 0; i < points.length(); i++) {
            // Each character must be a digit from 0 to 8. Point 5, for example, is column 5 % 3 =
            // 2 and row 5 / 3 = 1, so its centre in the 900×1200 view is (750, 600).
            int p = points.charAt(i) - '0';
            float[] at = {(glv.getWidth() - 3 * cell) / 2 + (p % 3 + 0.5f) * cell, (glv.getHeight() - 3 * cell) / 2 + (p / 3 + 0.5f) * cell};
            if (prev != null) {
                // A move to the midpoint between two consecutive points is sent first, so the
                // finger slides across the gap instead of jumping from centre to centre.
                glv.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, (prev[0] + at[0]) / 2, (prev[1] + at[1]) / 2, 0));
            }
            // Only the first point is a down; each later one is a move onto that point's centre.
            // Every event has time 0.
            glv.dispatchTouchEvent(MotionEvent.obtain(0, 0, i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, at[0], at[1], 0));
            prev = at;
        }
        // Lifts at the last point to end the pattern. points must not be empty, since prev would
        // still be null here.
        glv.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, prev[0], prev[1], 0));
    }

    @Test
    public void theFingerprintSwitchFlipsOnlyAfterAMatchingFinger() {
        SignIn.register(SignIn.newPhone(), "abc12345");
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        View finger = settings.findViewById(R.id.iv_fingerprint);

        // Queues two scans, a mismatch and then a match. A single open of the dialog therefore
        // shows the retry toast and then succeeds, and the dialog closes on its own after the
        // match.
        FingerprintIdentify.setScans(false, true);
        finger.performClick();
        Dialog verify = ShadowDialog.getLatestDialog();
        assertTrue(verify instanceof VerifyFingerDialog);
        // Scanning goes on after the click returns, so the test polls until the dialog is gone
        // before it reads the toasts and the switch.
        Await.until(() -> !verify.isShowing());
        assertTrue(ShadowToast.showedToast("指纹不匹配，请重试"));
        assertEquals("指纹验证成功", ShadowToast.getTextOfLatestToast());
        assertTrue(finger.isSelected());
        assertTrue(PreferenceUtil.isFingerLogin());

        // With no scans queued the dialog stays open, and cancelling it must leave finger login
        // on.
        FingerprintIdentify.setScans();
        finger.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel).performClick();
        assertTrue(PreferenceUtil.isFingerLogin());

        // One matching scan while the switch is on turns finger login off. The preference is
        // awaited because the result arrives later.
        FingerprintIdentify.setScans(true);
        finger.performClick();
        Await.until(() -> !PreferenceUtil.isFingerLogin());
        assertFalse(finger.isSelected());
    }

    @Test
    public void aGestureDrawnTwiceIsStoredAndTheOptionsOpen() {
        SignIn.register(SignIn.newPhone(), "abc12345");
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.findViewById(R.id.ll_gesture).performClick();
        GestureSetActivity set = next(settings, GestureSetActivity.class);

        // Three points are refused with the minimum-points toast, and the screen stays on its
        // first step. The five-point draw that follows is taken as the first pattern.
        draw(set, "012");
        assertEquals("至少连接4个点", ShadowToast.getTextOfLatestToast());
        draw(set, "01258");
        assertEquals("请再次绘制以确认", tip(set));
        // After this mismatch, a single draw of 01258 completes the setting. So the first pattern
        // is kept and only the confirmation is asked for again.
        draw(set, "01254");
        assertEquals("两次绘制不一致，请重新绘制", ShadowToast.getTextOfLatestToast());
        draw(set, "01258");
        assertEquals("手势密码设置成功", ShadowToast.getTextOfLatestToast());
        // The pattern is stored as the digits of its points in drawing order.
        assertEquals("01258", PreferenceUtil.getGesturePwd());
        assertTrue(PreferenceUtil.isGestureLogin());
        assertTrue(set.isFinishing());
        // Success both finishes the setting screen and starts the options screen.
        assertEquals(GestureOptionActivity.class.getName(), shadowOf(set).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theOptionsSwitchTheLockAndTheChangeChecksTheOldPatternFirst() {
        SignIn.register(SignIn.newPhone(), "abc12345");
        // A stored pattern with the lock on makes the settings row open the options screen instead
        // of the setting screen.
        PreferenceUtil.setGesturePwd("0124");
        PreferenceUtil.setGestureLogin(true);
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.findViewById(R.id.ll_gesture).performClick();
        GestureOptionActivity options = next(settings, GestureOptionActivity.class);
        View lock = options.findViewById(R.id.iv_open_fingerprint);
        // The switch starts selected because the lock was turned on above.
        assertTrue(lock.isSelected());
        lock.performClick();
        assertFalse(lock.isSelected());
        assertFalse(PreferenceUtil.isGestureLogin());
        // The current path setting is read first and only its flip is checked, so the test holds
        // whatever the stored default is.
        boolean path = PreferenceUtil.isShowGesturePath();
        options.findViewById(R.id.iv_show_path).performClick();
        assertEquals(!path, PreferenceUtil.isShowGesturePath());

        options.findViewById(R.id.ll_change_gesture).performClick();
        GestureChangeActivity change = next(options, GestureChangeActivity.class);
        // A wrong old pattern keeps the screen on its first step. Only the stored 0124 moves on to
        // ask for a new pattern, which is then drawn twice to confirm.
        draw(change, "0125");
        assertEquals("手势密码错误", ShadowToast.getTextOfLatestToast());
        draw(change, "0124");
        assertEquals("请绘制新手势密码", tip(change));
        draw(change, "3678");
        draw(change, "3678");
        assertEquals("手势密码修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals("3678", PreferenceUtil.getGesturePwd());
        assertTrue(change.isFinishing());
    }

    @Test
    public void theGestureUnlockOpensWithThePatternAndFallsBackToLoginAfterFiveMisses() {
        PreferenceUtil.setGesturePwd("0124");
        GestureLoginActivity ok = Robolectric.buildActivity(GestureLoginActivity.class).setup().get();
        // Back is swallowed while the screen is locked, so the screen cannot be left without the
        // pattern.
        ok.onBackPressed();
        assertFalse(ok.isFinishing());
        draw(ok, "0124");
        assertEquals("手势解锁成功", ShadowToast.getTextOfLatestToast());
        assertTrue(ok.isFinishing());
        // A correct pattern only finishes the screen and starts no other.
        assertNull(shadowOf(ok).getNextStartedActivity());

        GestureLoginActivity locked = Robolectric.buildActivity(GestureLoginActivity.class).setup().get();
        // Four misses count the tip down from 4 to 1. The fifth miss finishes the screen and opens
        // login.
        for (int i = 4; i > 0; i--) {
            draw(locked, "0125");
            assertEquals("手势密码错误，还可尝试" + i + "次", tip(locked));
        }
        assertFalse(locked.isFinishing());
        draw(locked, "0125");
        assertTrue(locked.isFinishing());
        assertEquals(LoginActivity.class.getName(), shadowOf(locked).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theFirstLoginOfAnAccountOffersTheLocksOnce() {
        String phone = SignIn.newPhone();
        SignIn.register(phone, "abc12345");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.et_phone, phone);
        type(login, R.id.et_pwd, "abc12345");
        send(login, R.id.tv_login);
        // The first login of the account opens the lock prompt. Back does not dismiss it, and
        // choosing the gesture closes it and opens settings.
        AccountSaftyActivity prompt = next(login, AccountSaftyActivity.class);
        prompt.onBackPressed();
        assertFalse(prompt.isFinishing());
        prompt.findViewById(R.id.tv_set_gesture).performClick();
        assertTrue(prompt.isFinishing());
        assertEquals(SettingActivity.class.getName(), shadowOf(prompt).getNextStartedActivity().getComponent().getClassName());

        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(again, R.id.et_phone, phone);
        type(again, R.id.et_pwd, "abc12345");
        send(again, R.id.tv_login);
        // A second login of the same account starts no screen, so the prompt is not offered again.
        assertNull(shadowOf(again).getNextStartedActivity());
    }
}
