/*
 * Shows one line of text in a full-width popup whose height follows its content, and setTip
 * replaces that text. The popup is focusable and has a transparent background, so it takes input
 * while shown without drawing a backdrop of its own.
 */
package com.quadatia.app.mine.pop;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.quadatia.app.R;

public class TipPop extends PopupWindow{
    TextView tv;
    View view;

    public TipPop(Context context) {
        super(context);
        view = LayoutInflater.from(context).inflate(R.layout.pop_tip, null);
        setContentView(view);
        tv = view.findViewById(R.id.tv);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public void setTip(String txt)
    {
        tv.setText(txt);
    }
}
