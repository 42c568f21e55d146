package com.quadatia;

import android.app.Activity;
import android.widget.EditText;

import com.quadatia.app.R;

/** Fills in and sends a screen's form as a user would. */
public final class Forms {

    private Forms() {
    }

    public static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** Types the phone, asks for the SMS code, waits for the countdown and types the code. */
    public static void sendCode(Activity a, String phone) {
        type(a, R.id.et_phone, phone);
        a.findViewById(R.id.tv_get_phone_code).performClick();
        Await.until(() -> !a.findViewById(R.id.tv_get_phone_code).isEnabled());
        type(a, R.id.et_phone_code, SignIn.smsCode(phone));
    }

    /** Clicks the send button and waits for the screen to close. */
    public static void send(Activity a, int id) {
        a.findViewById(id).performClick();
        Await.until(a::isFinishing);
    }
}
