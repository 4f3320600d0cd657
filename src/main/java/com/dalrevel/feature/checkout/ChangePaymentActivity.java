/*
 * Shows the choice offered after a failed payment and reports it to the activity that started this
 * one for a result. A non-empty "message" extra replaces the subtitle, and the view model's
 * actionEvent decides the outcome. RETRY and CHANGE_PAYMENT both return RESULT_OK with a
 * "change_payment" flag of false or true, while CANCEL returns RESULT_CANCELED. Every branch then
 * finishes with a slide-down exit.
 */
package com.dalrevel.feature.checkout;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalrevel.databinding.CheckoutBinding;
import com.dalrevel.helper.Event;
import com.dalrevel.structure.BaseActivity2;
import com.mena.customer.R;

public class ChangePaymentActivity extends BaseActivity2<CheckoutBinding, PaymentRetryViewModel> {

    @NonNull
    @Override
    protected Class<PaymentRetryViewModel> getViewModelClass() {
        return PaymentRetryViewModel.class;
    }

    @Override
    protected void initialize() {
        observeResult();
    }

    @Override
    protected void readIntentExtras(@Nullable Bundle intentExtras) {
        super.readIntentExtras(intentExtras);
        String message = getIntent().getStringExtra("message");
        // A null or empty message keeps the subtitle the layout already has.
        if (message != null && !message.isEmpty())
            getBinding().subtitleText.setText(message);
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.stay, R.anim.slide_out_down);
    }

    private void observeResult() {
        getViewModel().actionEvent.observe(this, this::onPaymentResult);
    }

    private void onPaymentResult(Event result) {
        // LiveData gives its latest value to each new observer, so an event that was already
        // consumed is skipped here and does not set a result or finish a second time.
        if (result == null || result.isHandled()) return;
        Intent intent = new Intent();

        switch ((PaymentRetryViewModel.PaymentAction) result.getContentIfNotHandled()) {
            case RETRY:
                intent.putExtra("change_payment", false);
                setResult(RESULT_OK, intent);
                finish();
                break;
            case CHANGE_PAYMENT:
                intent.putExtra("change_payment", true);
                setResult(RESULT_OK, intent);
                finish();
                break;
            case CANCEL:
                setResult(RESULT_CANCELED);
                finish();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_payment;
    }
}
