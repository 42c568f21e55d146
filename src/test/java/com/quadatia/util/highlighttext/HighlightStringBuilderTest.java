/*
 * Runs HighlightStringBuilder under Robolectric, which supplies a real Context and TextView, with
 * one clickable span registered for a bracketed phrase. It checks that the sentence reaches the
 * view unchanged and that exactly that span covers only the phrase. It also checks that the view
 * is given LinkMovementMethod so it can react to clicks.
 */
package com.quadatia.util.highlighttext;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import com.quadatia.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HighlightStringBuilderTest {

    @Test
    public void theSpanCoversOnlyTheHighlightedWords() {
        Context context = RuntimeEnvironment.getApplication();
        TextView textView = new TextView(context);
        // onClick is empty because the test checks only where the span is placed, not what a click
        // does.
        MyClickableSpan span = new MyClickableSpan(context, R.color.colorPrimary) {
            @Override
            public void onClick(View widget) {
            }
        };
        String content = "請閱讀（隱私條例）後再開戶";
        // The assertions read the result back from the TextView, not from the builder, so create()
        // must have put the spanned text into the view.
        new HighlightStringBuilder(context)
                .setHighlightContent("（隱私條例）", span)
                .setContent(content)
                .setTextView(textView)
                .create();

        Spanned text = (Spanned) textView.getText();
        assertEquals(content, text.toString());
        // Only one MyClickableSpan should be attached over the whole text, the instance passed in
        // above.
        assertEquals(1, text.getSpans(0, text.length(), MyClickableSpan.class).length);
        // The phrase comes after three characters and is six characters long, counting its
        // full-width brackets. Each character is one UTF-16 unit, so the span runs from offset 3
        // to offset 9, with the end exclusive.
        assertEquals(3, text.getSpanStart(span));
        assertEquals(9, text.getSpanEnd(span));
        // A TextView passes touches to its ClickableSpans only through LinkMovementMethod; without
        // it the span would be drawn but would not respond to taps.
        assertTrue(textView.getMovementMethod() instanceof LinkMovementMethod);
    }
}
