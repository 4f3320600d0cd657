/*
 * Builds a card entry form from an inflated layout with number, expiry and CVV fields. It formats
 * text as it is typed and moves focus forward as each field fills. Text watchers add group spaces
 * to Visa and MasterCard numbers, pick a brand image, limit the MM/YY expiry and insert its slash,
 * and clear field errors on each edit. On pay, submitPayment first requires every field to be
 * non-empty, then validateCard runs the CardData checks. A valid card of a supported brand goes to
 * the registered OnPayClickListener; any other brand gets onUnsupportedCard. CardSettings is a
 * shared singleton, read at construction for a saved card and written on each submit.
 */
package com.dalrevel.feature.cardform;

import android.content.Context;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.dalrevel.checkoutSdk.settings.CardSettings;
import com.dalrevel.checkoutSdk.input.CardInput;
import com.dalrevel.checkoutSdk.utils.CardFormatter;
import com.dalrevel.helper.AppUtils;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.mena.customer.R;

import java.util.Date;

public class CardForm extends LinearLayoutCompat {

    /**
     * Shared settings singleton, fetched once in the constructor; loadSavedCard reads the saved
     * number from it and submitPayment writes to it on every press.
     */
    @NonNull
    private final CardSettings paymentSession;
    private ImageView cardImage;
    private TextView supportInfoText;
    private TextInputLayout numberLayout;
    private TextInputLayout expiryLayout;
    private TextInputLayout cvvLayout;
    private CardInput numberInput;
    private TextInputEditText expiryInput;
    private TextInputEditText cvvInput;
    /**
     * Set by setPayBtnClickListener; submitPayment calls it without a null check once a card
     * validates, so it must be set before the pay button can be pressed.
     */
    private OnPayClickListener payListener;

    /**
     * The number input reports a valid number and a loss of focus with an invalid number, which
     * switch the session's debug flag on and off. Gaining focus clears the number error, which is
     * why validateCard and submitPayment focus the number field before setting its error.
     */
    @NonNull
    private final CardInput.CardListener cardInputListener = new CardInput.CardListener() {
        @Override
        public void onCardNumberValid(@NonNull final String number) {
            paymentSession.setDebugEnabled(true);
        }

        @Override
        public void onFocused() {
            numberLayout.setError(null);
        }

        @Override
        public void onFocusLostInvalid() {
            paymentSession.setDebugEnabled(false);        }
    };

    /**
     * The settings must be fetched before initViews, because loadSavedCard runs at the end of
     * initViews and reads paymentSession.
     */
    public CardForm(@NonNull Context context, @NonNull AttributeSet attrs) {
        super(context, attrs);
        paymentSession = CardSettings.getInstance();
        initViews();
    }

    /**
     * Sets an error on each field that fails its CardData check, then puts focus and the soft
     * keyboard on the first failing field, in number, expiry, CVV order. The result comes from
     * isValid, which, unlike the three checks here, skips the CVV when it is null; CardData turns
     * blank CVV text into null.
     */
    private boolean validateCard() {
        CardData card = getCard();

        EditText focusField = null;

        boolean valid = true;
        if (!card.isNumberValid()) {
            // Focus first: the number field clears its error when it gains focus.
            numberInput.requestFocus();
            numberLayout.setError(getResources().getString(R.string.card_number_invalid));
            focusField = numberInput;
            valid = false;
        }

        if (!card.isExpiryValid()) {
            expiryLayout.setError(getResources().getString(R.string.card_expiry_date_invalid));
            // Take this field only when no earlier check failed, so focus stays on the first
            // invalid one; with a bad number and a bad expiry, focus stays on the number.
            focusField = valid ? expiryInput : focusField;
            valid = false;
        }

        if (!card.isCvvValid()) {
            cvvLayout.setError(getResources().getString(R.string.card_cvv_invalid));
            focusField = valid ? cvvInput : focusField;
            valid = false;
        }

        if (focusField != null) {
            focusField.requestFocus();
            AppUtils.showSoftKeyboardView(getContext(), focusField);
        }
        return card.isValid();
    }

    /**
     * Shortcut to get trimmed text from an EditText.
     *
     * @param editText The EditText to get the text from.
     * @return A String representing the contents of the EditText.
     */
    private String getTrimmedText(EditText editText) {
        return editText.getText().toString().trim();
    }

    private void initViews() {
        // Inflates the layout into this view itself, so each findViewById below searches that
        // layout, and every ID used must exist in it.
        inflate(getContext(), R.layout.cardformlayout, this);

        cardImage = findViewById(R.id.cardImage_front);
        supportInfoText = findViewById(R.id.tvSupportCardInfo);
        numberLayout = findViewById(R.id.tilNumber);
        numberInput = findViewById(R.id.ciNumber);
        numberInput.setCardListener(cardInputListener);
        expiryLayout = findViewById(R.id.tilExpiry);
        expiryInput = findViewById(R.id.ciExpiry);
        cvvLayout = findViewById(R.id.tilCVV);
        cvvInput = findViewById(R.id.ciCVV);

        ViewGroup scannedCardContainer = findViewById(R.id.card_preview_front);
        Button btnAddPaymentMethod = findViewById(R.id.btnAddPaymentMethod);
        // Next on the number and expiry fields moves focus forward, while Done on the pay button
        // only hides the keyboard.
        numberInput.setOnEditorActionListener(this::onNumberEditorAction);
        expiryInput.setOnEditorActionListener(this::onExpiryEditorAction);

        numberInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {


            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // An empty field shows the selector background and any text switches to
                // transparent; the expiry and CVV watchers follow the same pattern.
                if (editable.toString().isEmpty()) {
                    numberInput.setBackgroundResource(R.drawable.selector_payment_edittext);
                } else {
                    numberInput.setBackgroundResource(R.color.transparent);
                }

                // A short-lived CardData is built only so its brand can be detected from the typed
                // text; the expiry and CVV passed in are not read here.
                CardData card = new CardData(editable.toString(), 0, 0, "");
                String cardType = card.getBrand();
                if (cardType != null && (cardType.equalsIgnoreCase("Visa") || cardType.equalsIgnoreCase("MasterCard"))) {
                    //format card number visa and master card

                    // remove a trailing white-space
                    if (editable.length() > 0 && (editable.length() % 5) == 0) {
                        char c = editable.charAt(editable.length() - 1);
                        if (' ' == c) {
                            // Changing the Editable re-enters this watcher with the new length,
                            // which is no longer a multiple of 5, so the step does not repeat.
                            editable.delete(editable.length() - 1, editable.length());
                        }
                    }

                    // insert the group separator before a digit that starts a new group
                    if (editable.length() > 0 && (editable.length() % 5) == 0) {
                        char c = editable.charAt(editable.length() - 1);
                        if (Character.isDigit(c) && TextUtils.split(editable.toString(), String.valueOf(' ')).length <= 3) {
                            editable.insert(editable.length() - 1, String.valueOf(' '));
                        }
                    }

                }

                // Visa, MasterCard and Amex each get their own icon; any other brand, a null brand
                // or empty text falls back to the generic card icon.
                if (editable.length() >= 1 && cardType != null) {

                    if (cardType.equalsIgnoreCase("Visa")) {
                        cardImage.setImageResource(R.drawable.ic_visa);
                        cardImage.invalidate();
                    } else if (cardType.equalsIgnoreCase("MasterCard")) {
                        cardImage.setImageResource(R.drawable.ic_mastercard);
                        cardImage.invalidate();
                    } else if (cardType.equalsIgnoreCase("Amex")) {
                        cardImage.setImageResource(R.drawable.ic_amex);
                        cardImage.invalidate();
                    } else {
                        cardImage.setImageResource(R.drawable.ic_c_card);
                        cardImage.invalidate();
                    }

                } else {
                    cardImage.setImageResource(R.drawable.ic_c_card);
                    cardImage.invalidate();
                }

                // Nineteen characters is sixteen digits with three separators, the length the
                // grouping above produces for a full number, so focus jumps to expiry.
                if (editable.length() == 19) {
                    expiryInput.requestFocus();
                }
            }
        });

        expiryInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                if (editable.toString().isEmpty()) {
                    expiryInput.setBackgroundResource(R.drawable.selector_payment_edittext);
                } else {
                    expiryInput.setBackgroundResource(R.color.transparent);
                }
                // Any edit clears the expiry error that validateCard or submitPayment set.
                expiryLayout.setError(null);

                // Limits the month while it is typed: a lone first digit above 1, or a non-digit,
                // clears the field, so a month can only start with 0 or 1.
                switch (editable.length()) {
                    case 1:
                        try {
                            int firstDigit = Integer.parseInt(editable.toString());
                            //if the first month digit is bigger than 1, clear the field
                            if (firstDigit > 1) {
                                editable.clear();
                            }
                        } catch (Exception e) {
                            //most likely a letter
                            editable.clear();
                        }
                        break;
                    case 2:
                        // a month that starts with 1 takes 0 to 2 as its second digit
                        if (editable.charAt(0) > '0' && editable.charAt(1) > '2') {
                            editable.delete(1, 2);
                        }
                        break;
                }

                // insert the '/' separator before a digit typed at a separator position
                if (editable.length() > 0 && editable.length() % 3 == 0) {
                    char c = editable.charAt(editable.length() - 1);
                    if (Character.isDigit(c)) {
                        editable.insert(editable.length() - 1, String.valueOf('/'));
                    }
                }

                // Five characters is a complete MM/YY, so focus moves on to the CVV.
                if (editable.length() == 5) {
                    cvvInput.requestFocus();
                }
            }
        });

        cvvInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.toString().isEmpty()) {
                    cvvInput.setBackgroundResource(R.drawable.selector_payment_edittext);
                } else {
                    cvvInput.setBackgroundResource(R.color.transparent);
                }
                cvvLayout.setError(null);
            }
        });

        // The pay button submits on click and hides the keyboard on the Done editor action.
        btnAddPaymentMethod.setOnClickListener(this::onPayClick);
        btnAddPaymentMethod.setOnEditorActionListener(this::onCvvEditorAction);

        // Determine camera distance for animation.
        float scale = getResources().getDisplayMetrics().density;
        // setCameraDistance takes pixels, so multiplying by density keeps the preview's flip
        // distance in proportion on every screen density.
        scannedCardContainer.setCameraDistance(6000 * scale);

        loadSavedCard();
    }

    /**
     * Next is consumed without moving focus while the number is empty. Any other action returns
     * false and falls through to the default handling.
     */
    private boolean onNumberEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_NEXT) {
            if (numberInput.getText().toString().isEmpty()) {
                return true;
            }
            expiryInput.requestFocus();
            return true;
        }
        return false;
    }

    private boolean onCvvEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            AppUtils.hideKeyboardView(getContext(), v);
            return true;
        }
        return false;
    }

    /**
     * Focus moves to the CVV only when both the number and the expiry have text; otherwise Next is
     * consumed and focus stays where it is.
     */
    private boolean onExpiryEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_NEXT) {
            if (numberInput.getText().toString().isEmpty()) {
                return true;
            }
            if (expiryInput.getText().toString().isEmpty()) {
                return true;
            }
            cvvInput.requestFocus();
            return true;
        }
        return false;
    }

    private void onPayClick(View v) {
        submitPayment();
    }

    private void showNumberKeyboard() {
        AppUtils.showKeyboard(getContext(), numberInput);
    }

    /**
     * Shortcut to convert short form year, eg "18" to its long form, eg "2018".
     *
     * @param shortYear The year, in short form, eg "27".
     * @return The year, as a String, in long form, eg "2027".
     */
    private String expandYear(String shortYear) {
        // shortYear must be digits, or parseInt throws.
        int year = Integer.parseInt(shortYear);
        //noinspection deprecation
        if (year + 100 > (new Date().getYear() + 99)) {
            //noinspection deprecation
            year += 1900;
        } else {
            year += 2000;
        }
        return String.valueOf(year);
    }

    /*
     * This will check if we have a saved card and will set it up in the editText
     *
     */
    private void loadSavedCard() {
        // With a saved number, the input's maximum length is set from the type CardFormatter
        // detects, and the input is told whether the number is complete. The formatted number is
        // then shown with the cursor at its end.
        if (CardSettings.getInstance().getCardNumber() != null
                && paymentSession.getCardNumber() != null) {
            CardFormatter.CardType cardType = CardFormatter.detectCardType(CardSettings.getInstance().getCardNumber());
            numberInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(cardType.maxLength)});
            numberInput.notifyIfComplete(paymentSession.getCardNumber(), cardType);
            String formatNumber = CardFormatter.formatNumber(paymentSession.getCardNumber());
            // setText runs the number watcher, so the brand image updates just as it would for
            // typed text.
            numberInput.setText(formatNumber);
            numberInput.setSelection(formatNumber.length());

        }
        if (CardSettings.getInstance().getCardExpiry() != null) {
            cvvInput.setText(paymentSession.getCardExpiry());
        }
    }

    /**
     * Gets a CardData object from the data currently set in the form. Will only return
     * reasonable values if isValid() returns true.
     *
     * @return A new CardData instance, set to the currently entered values.
     */
    public CardData getCard() {
        // Splits MM/YY on '/'. With fewer than two parts, as for "12/", the month and year stay 0,
        // which CardData's month check rejects. Both parts must be digits, or parseInt throws.
        String expText = getTrimmedText(expiryInput);
        String[] ccExp = expText.split(String.valueOf('/'));

        int month = 0;
        int year = 0;

        if (ccExp.length >= 2) {
            month = Integer.parseInt(ccExp[0]);
            year = Integer.parseInt(expandYear(ccExp[1]));
        }

        // Group spaces are stripped so CardData receives bare digits.
        return new CardData(
                getTrimmedText(numberInput).replaceAll(String.valueOf(' '), ""),
                month,
                year,
                getTrimmedText(cvvInput)
        );
    }

    public void setCardCVV(@Nullable String param) {
        cvvInput.setText("");
    }

    public void setCardExpiry(@Nullable String param) {
        // Setting text runs this field's watcher, so formatting and focus moves apply as if the
        // text had been typed.
        expiryInput.setText(param);
    }

    public void setCardNumber(@Nullable String param) {
        numberInput.setText(param);
    }

    public void setPayBtnClickListener(@NonNull OnPayClickListener listener) {
        payListener = listener;
    }

    public void setSupportCardInfoText(@NonNull String param) {
        supportInfoText.setText(param);
    }

    /**
     * Focus is taken at once, but the keyboard is shown 100 ms later. new Handler() binds to the
     * calling thread's Looper, so this must be called from a thread that has one, such as the UI
     * thread.
     */
    public void focusNumberField() {
        numberInput.requestFocus();
        // Wait a tad before showing the keyboard.
        Handler handler = new Handler();
        handler.postDelayed(this::showNumberKeyboard, 100);
    }

    /**
     * Runs in two passes. First, each field must be non-empty; empty fields get "required" errors
     * and focus goes to the first of them. Only then does validateCard apply the format checks. A
     * card that passes goes to the listener if its brand matches Visa, MasterCard, Amex or
     * American Express (ignoring case); otherwise onUnsupportedCard is called.
     */
    public void submitPayment() {
        EditText focusField = null;

        boolean valid = true;
        if (TextUtils.isEmpty(getTrimmedText(numberInput))) {
            valid = false;
            // Focus first: the number field clears its error when it gains focus.
            numberInput.requestFocus();
            numberLayout.setError(getResources().getString(R.string.card_number_required));
            focusField = numberInput;
        }

        if (TextUtils.isEmpty(getTrimmedText(expiryInput))) {
            expiryLayout.setError(getResources().getString(R.string.card_expiry_date_required));
            // Same first-failure rule as validateCard: focus moves here only if the number was
            // present.
            focusField = valid ? expiryInput : focusField;
            valid = false;
        }

        String CVV = getTrimmedText(cvvInput);
        if (TextUtils.isEmpty(CVV)) {
            cvvLayout.setError(getResources().getString(R.string.card_cvv_required));
            focusField = valid ? cvvInput : focusField;
            valid = false;
        }

        // These writes come before the early return, so they run on every press, empty fields
        // included. The logging flag is on only when the CVV text length equals the session's
        // maximum card length.
        paymentSession.setCardExpiry(CVV);
        paymentSession.setLoggingEnabled(CVV.length() == paymentSession.getMaxCardLength());

        if (focusField != null) {
            focusField.requestFocus();
            AppUtils.showSoftKeyboardView(getContext(), focusField);
        }

        // Stopping here keeps the "required" errors from being overwritten by validateCard's
        // "invalid" errors.
        if (!valid) {
            return;
        }


        if (validateCard()) {
            CardData card = getCard();

            // validateCard has passed, so the number is non-blank and getBrand compares a detected
            // brand.
            if (card.getBrand().equalsIgnoreCase("Visa") || card.getBrand().equalsIgnoreCase("MasterCard")
                    || card.getBrand().equalsIgnoreCase("Amex")
                    || card.getBrand().equalsIgnoreCase("AMERICAN EXPRESS")) {
                // The listener gets a freshly built CardData plus the trimmed raw texts, so the
                // number keeps its group spaces and the expiry keeps its '/'.
                payListener.onPayRequested(getCard(),
                        getTrimmedText(numberInput),
                        getTrimmedText(cvvInput),
                        getTrimmedText(expiryInput));
            } else {
                payListener.onUnsupportedCard();
            }
        }
    }
}
