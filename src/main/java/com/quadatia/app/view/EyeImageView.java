/*
 * An image view toggles the bound EditText between masked and plain text and swaps between the
 * eye_close and eye_open icons to match. It starts with eye_close and ignores clicks until
 * bindEditText supplies a field.
 */
package com.quadatia.app.view;

import android.content.Context;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatImageView;

import com.quadatia.app.R;

public class EyeImageView extends AppCompatImageView {

    private EditText editText;

    private boolean pwdVisible;

    public EyeImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setImageResource(R.drawable.eye_close);

        setOnClickListener(view -> {
            if (editText == null) {
                return;
            }

            // pwdVisible flips only after the switch, so it always names the state just applied.
            // Moving the cursor to the end keeps typing at the end after the transformation
            // changes.
            if (pwdVisible) {
                setImageResource(R.drawable.eye_close);
                editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
            } else {
                setImageResource(R.drawable.eye_open);
                editText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            }
            editText.setSelection(editText.length());
            pwdVisible = !pwdVisible;
        });
    }

    public void bindEditText(EditText editText) {
        this.editText = editText;
    }
}
