/*
 * Validates one form field per call and keeps no state besides the activity it uses to look up
 * messages. Each validator reads the field's text, tests its rules in order and stops at the first
 * rule that fails; fail then puts that rule's message on the layout. When every rule passes, pass
 * clears any earlier error. The result is returned, so a caller can check several fields and
 * combine the answers.
 */
package com.dalrevel.helper;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Patterns;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;
import com.mena.customer.R;

/**
 * Checks one form field at a time. A failing field gets its message as the TextInputLayout's
 * error and false is returned; a passing field has its error cleared.
 */
public class FormValidator {

    /**
     * Compared with the untrimmed password, so spaces count: "  ab  " has length 6 and passes.
     */
    private static final int MIN_PASSWORD_LENGTH = 6;

    private final Activity activity;

    public FormValidator(Activity activity) {
        this.activity = activity;
    }

    /**
     * Required, digits only.
     */
    public boolean validateMobileNumber(EditText field, TextInputLayout layout) {
        // Trimmed first, so a field of only spaces gets the required message rather than the
        // invalid one.
        String number = textOf(field);
        if (number.isEmpty()) return fail(layout, activity.getString(R.string.phone_field_required));
        // A leading plus sign or an inner space makes the number invalid.
        if (!TextUtils.isDigitsOnly(number)) return fail(layout, activity.getString(R.string.phone_field_invalid));
        return pass(layout);
    }

    /**
     * Required, at least six characters.
     */
    public boolean validatePassword(EditText field, TextInputLayout layout, String requiredMessage, String invalidMessage) {
        // Unlike textOf this does not trim, so leading and trailing spaces are part of the
        // password and count toward its length.
        String password = field.getText() == null ? "" : field.getText().toString();
        if (password.isEmpty()) return fail(layout, requiredMessage);
        if (password.length() < MIN_PASSWORD_LENGTH) return fail(layout, invalidMessage);
        return pass(layout);
    }

    public boolean validateName(EditText field, TextInputLayout layout) {
        if (textOf(field).isEmpty()) return fail(layout, activity.getString(R.string.first_name_field_required));
        return pass(layout);
    }

    public boolean validateEmail(EditText field, TextInputLayout layout) {
        String email = textOf(field);
        if (email.isEmpty()) return fail(layout, activity.getString(R.string.email_field_required));
        // The whole trimmed text must match the pattern, not just part of it.
        if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) return fail(layout, activity.getString(R.string.email_field_invalid));
        return pass(layout);
    }

    private String textOf(EditText field) {
        return field.getText() == null ? "" : field.getText().toString().trim();
    }

    private boolean fail(TextInputLayout layout, String message) {
        layout.setError(message);
        return false;
    }

    private boolean pass(TextInputLayout layout) {
        layout.setError(null);
        return true;
    }
}
