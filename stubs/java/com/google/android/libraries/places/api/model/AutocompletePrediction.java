// Stand-in for the Google Places SDK's AutocompletePrediction: a place proposed for a query, its
// texts marked where they match the query when a style is given.
package com.google.android.libraries.places.api.model;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.CharacterStyle;

import java.util.List;
import java.util.Locale;

public final class AutocompletePrediction {
    private final String placeId;
    private final String primaryText;
    private final String secondaryText;
    private final List<String> queryWords;

    public AutocompletePrediction(String placeId, String primaryText, String secondaryText, List<String> queryWords) {
        this.placeId = placeId;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.queryWords = queryWords;
    }

    public String getPlaceId() {
        return placeId;
    }

    public SpannableString getPrimaryText(CharacterStyle matchStyle) {
        return styled(primaryText, matchStyle);
    }

    public SpannableString getSecondaryText(CharacterStyle matchStyle) {
        return styled(secondaryText, matchStyle);
    }

    /**
     * This marks every place where a query word starts a word, worked out locally, while the real
     * SDK marks the ranges its server reports as matched.
     */
    private SpannableString styled(String text, CharacterStyle matchStyle) {
        SpannableString spannable = new SpannableString(text);
        if (matchStyle == null) return spannable;
        String lower = text.toLowerCase(Locale.ROOT);
        for (String word : queryWords) {
            for (int at = lower.indexOf(word); at >= 0; at = lower.indexOf(word, at + 1)) {
                if (at == 0 || !Character.isLetterOrDigit(lower.charAt(at - 1))) {
                    spannable.setSpan(CharacterStyle.wrap(matchStyle), at, at + word.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }
        return spannable;
    }
}
