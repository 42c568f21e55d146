/*
 * Builder whose setters store the full text, the substring to highlight with its span, and the
 * target TextView, returning this for chaining; create() then applies them in one step. content,
 * highlightContent and textView are all used by create, so each must be set first.
 */
package com.quadatia.util.highlighttext;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

/**
 * 一段文字中的某一处高亮可点：setContent 全文，setHighlightContent 其中要高亮的文字（首次出现处）及点击，
 * setTextView 目标控件，create 显示
 */
public class HighlightStringBuilder {

    private String content;
    private String highlightContent;
    private MyClickableSpan span;
    private TextView textView;

    public HighlightStringBuilder(Context context) {
    }

    public HighlightStringBuilder setContent(String content) {
        this.content = content;
        return this;
    }

    public HighlightStringBuilder setHighlightContent(String highlightContent, MyClickableSpan span) {
        this.highlightContent = highlightContent;
        this.span = span;
        return this;
    }

    public HighlightStringBuilder setTextView(TextView textView) {
        this.textView = textView;
        return this;
    }

    public void create() {
        SpannableString text = new SpannableString(content);
        // Only the first occurrence is linked; when highlightContent is absent, indexOf gives -1
        // and the text shows without a link. For "Read the terms" with "terms", the span covers 9
        // to 14.
        int start = content.indexOf(highlightContent);
        if (start >= 0) {
            text.setSpan(span, start, start + highlightContent.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        textView.setText(text);
        // LinkMovementMethod routes touches to the ClickableSpan; without it the span is drawn but
        // does not respond.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        // A transparent highlight hides the background flash shown on tap.
        textView.setHighlightColor(Color.TRANSPARENT);
    }
}
