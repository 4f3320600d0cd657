/*
 * Builds a SpannableString in which the last occurrence of a substring is clickable and passes
 * taps to a listener.
 */
package com.dalrevel.helper;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

public class SpanUtils {
    public SpannableString createClickableText(String text, String clickableText, View.OnClickListener onClickListener) {
        SpannableString spannableString = new SpannableString(text);

        // This is the start index of the last match; clickableText must occur in text, or -1
        // reaches setSpan.
        int endIndexOfLinkText = text.lastIndexOf(clickableText);

        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                onClickListener.onClick(view);
            }
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // The super call keeps the link colour; only the underline is removed.
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
            }
        };
        spannableString.setSpan(clickableSpan, endIndexOfLinkText, endIndexOfLinkText + clickableText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }
}
