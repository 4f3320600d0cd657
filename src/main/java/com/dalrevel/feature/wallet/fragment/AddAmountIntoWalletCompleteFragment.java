/*
 * Shows the confirmation after a wallet top-up: the credited amount, the masked card that paid,
 * the current time, and a continue button that reports to an OnDoneListener. The amount string and
 * card come in through newInstance arguments and are read when the view is first created.
 * populateViews then fills the cached view once, and it also logs the top-up success event to
 * analytics.
 */
package com.dalrevel.feature.wallet.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.core.date.DateUtils2;
import app.external.analytics.EventFactory;
import app.models.card.CardBusinessModel;

import com.dalrevel.databinding.WalletPurchaseCompleteFragmentBinding;
import com.dalrevel.structure.BaseFragment;
import com.mena.customer.R;

import java.util.Objects;

public class AddAmountIntoWalletCompleteFragment extends BaseFragment {

    @NonNull
    private WalletPurchaseCompleteFragmentBinding binding;
    private OnDoneListener listener;
    private CardBusinessModel card;
    private String topupAmount;
    private boolean initialized = false;
    private View cachedView;

    /**
     * Logged inside the once-only setup, so the success event is sent once per fragment instance
     * even if the view is shown again.
     */
    private void populateViews() {
        getAnalytics().logBranchEvent(EventFactory.walletTopupSucceeded());

        // A null amount leaves the message text as the layout defines it.
        if (topupAmount != null) {
            binding.messageText.setText(String.format(getString(R.string.top_up_credit), topupAmount));
        }

        if (card != null) {
            String thinSpace = getResources().getString(R.string.thinSpace);
            String bullet = getResources().getString(R.string.bullet);

            // Last digits 4242 are shown as five bullets, a thin space, then 4242.
            String ctnNumber = String.format("%s%s%s%s%s", bullet, bullet, bullet, bullet, bullet) + thinSpace + card.getLast4Digits();
            binding.titleText.setText(ctnNumber);

            if (card.getBrand().equalsIgnoreCase("Visa")) {
                binding.statusIcon.setImageResource(R.drawable.ic_visa);
                binding.statusIcon.invalidate();
            } else if (card.getBrand().equalsIgnoreCase("MasterCard")) {
                binding.statusIcon.setImageResource(R.drawable.ic_mastercard);
                binding.statusIcon.invalidate();
            } else if (card.getBrand().equalsIgnoreCase("Amex")
                    || card.getBrand().equalsIgnoreCase("AMERICAN EXPRESS")) {
                binding.statusIcon.setImageResource(R.drawable.ic_amex);
                binding.statusIcon.invalidate();
            }
        }

        // amountText receives the current time as day name, day, month, hours, minutes and an
        // AM/PM marker; the credited amount goes into messageText above.
        binding.amountText.setText(DateUtils2.getInstance().formatNow("EEE dd MMM, hh:mm aa"));
    }

    private void onDoneClick(View view) {
        // Without a listener the click is ignored.
        if (listener == null) {
            return;
        }
        listener.onDone();
    }

    public static AddAmountIntoWalletCompleteFragment newInstance(String topupAmount, CardBusinessModel card) {
        Bundle args = new Bundle();
        // The card is stored under its class name and the amount under "topupAmount"; onCreateView
        // reads both keys back, so they must stay in step.
        args.putSerializable(CardBusinessModel.class.getName(), card);
        args.putString("topupAmount", topupAmount);
        AddAmountIntoWalletCompleteFragment fragment = new AddAmountIntoWalletCompleteFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void setupListeners() {
        binding.continueButton.setOnClickListener(this::onDoneClick);
    }

    public void setListener(OnDoneListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (cachedView != null) return cachedView;
        binding = WalletPurchaseCompleteFragmentBinding.inflate(inflater, container, false);
        binding.setLifecycleOwner(this);
        if (getArguments() != null) {
            topupAmount = getArguments().getString("topupAmount");
            // When arguments exist, a bundle without the card throws here; populateViews only sees
            // a null card if the fragment was created without arguments.
            card = (CardBusinessModel) Objects.requireNonNull((getArguments().getSerializable(CardBusinessModel.class.getName())));
        }
        cachedView = binding.getRoot();
        return cachedView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The view is cached, so listeners and content are set only the first time and analytics
        // is not logged twice.
        if (initialized) {
            return;
        }

        setupListeners();
        populateViews();

        initialized = true;
    }

    public interface OnDoneListener {
        void onDone();
    }
}
