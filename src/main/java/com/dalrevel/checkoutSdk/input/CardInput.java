/*
 * An edit text for card numbers that reformats its own text on each change, writes the text into
 * the shared CardSettings singleton and reports to an optional CardListener. Each change first
 * sends onFocused. If the text is not yet formatted, afterTextChanged replaces it, which fires the
 * watcher again from inside that call. The inner pass finds the text already formatted and runs
 * notifyIfComplete. Losing focus with a number CardFormatter rejects sends onFocusLostInvalid.
 */
package com.dalrevel.checkoutSdk.input;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;

import com.dalrevel.checkoutSdk.settings.CardSettings;
import com.dalrevel.checkoutSdk.utils.CardFormatter;

public class CardInput extends AppCompatEditText {

    CardSettings settings;
    @Nullable
    private CardListener cardListener;

    public CardInput(Context context, AttributeSet attrs) {
        super(context, attrs);
        settings = CardSettings.getInstance();
        setupListeners();
    }


    private void setupListeners() {
        this.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (cardListener != null) {
                    // Called on every text change, not only when the field gains focus.
                    cardListener.onFocused();
                }
                String rawCardNumber = digitsOnly(s.toString());
                // Stores the text as shown, with any formatting characters, not rawCardNumber.
                // onFocusChanged later validates this stored value.
                settings.setCardNumber(s.toString());
                String formattedCardNumber = CardFormatter.formatNumber(rawCardNumber);
                CardFormatter.CardType cardType = CardFormatter.detectCardType(rawCardNumber);
                // make sure we're not refreshing the screen/cursor on the same input
                if (!s.toString().equals(formattedCardNumber)) {
                    // replace fires afterTextChanged again with the formatted text, and that inner
                    // pass runs notifyIfComplete. The return stops this outer pass from running it
                    // a second time.
                    s.replace(0, s.toString().length(), formattedCardNumber);
                    return;
                }
                notifyIfComplete(rawCardNumber, cardType);
            }
        });
        this.setOnFocusChangeListener((v, hasFocus) -> {
            onFocusChanged(v, hasFocus);
        });
    }

    private void onFocusChanged(View v, boolean hasFocus) {
        if (hasFocus) {
            if (cardListener != null) {
                cardListener.onFocused();
            }
        } else {
            if (cardListener != null) {
                // Only the invalid case is reported; leaving the field with a valid number sends
                // nothing.
                if (!CardFormatter.isValid(settings.getCardNumber())) {
                    cardListener.onFocusLostInvalid();
                }
            }
        }
    }

    /**
     * Removes every non-digit, so "4111 1111" becomes "41111111".
     */
    public static String digitsOnly(String text) {
        return text.replaceAll("\\D", "");
    }

    /**
     * The number counts as complete only when its length equals one of type.validLengths and
     * CardFormatter.isValid accepts it. For example, if validLengths holds only 16, a 15-digit
     * number never notifies, even if it passes isValid. maxCardLength in CardSettings is updated
     * only on this success path.
     */
    public void notifyIfComplete(String value, CardFormatter.CardType type) {
        boolean hasRightLength = false;
        for (final int length : type.validLengths) { // Iterate over each valid length
            if (length == value.length()) {
                hasRightLength = true;
                break;
            }
        }
        if (CardFormatter.isValid(value) && hasRightLength) {
            if (cardListener != null) {
                cardListener.onCardNumberValid(digitsOnly(value));
            }
            settings.setMaxCardLength(type.maxLength);
        }
    }

    public void setCardListener(CardListener listener) {
        cardListener = listener;
    }


    public interface CardListener {
        void onCardNumberValid(String value);

        void onFocusLostInvalid();

        void onFocused();
    }
}
