/*
 * Lets the user type or pick a top-up amount, shows the default card, and submits the top-up
 * through a WalletFundViewModel shared with the host activity, while a shared
 * WalletNavigationViewModel carries requests to choose a payment method or show the success
 * screen. A text watcher parses every edit into the amount field, and preset taps go through
 * setAmount, which raises suppressTextWatcher so that one edit keeps the adapter's selection.
 * Navigation events from the fund view model trigger submission or closing, and a global layout
 * listener on the window's decor view swaps parts of the layout while the soft keyboard is open.
 * The view is cached and setup runs once per instance, guarded by initialized.
 */
package com.dalrevel.feature.wallet.fragment;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import app.common.AppSettings;
import app.external.analytics.EventFactory;
import app.models.card.CardBusinessModel;
import app.repo.country.AppConfig;

import com.dalrevel.adapter.WalletAmountAdapter;
import com.dalrevel.databinding.AddAmountInWalletFragmentBinding;
import com.dalrevel.dialog.LoadingDialog;
import com.dalrevel.feature.wallet.WalletNavigationViewModel;
import com.dalrevel.helper.AppUtils;
import com.dalrevel.helper.Event;
import com.dalrevel.structure.BaseActivity;
import com.dalrevel.structure.BaseFragment;
import com.dalrevel.utility.plugin.SimpleTextWatcher;
import com.mena.customer.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class AddAmountInWalletFragment extends BaseFragment {

    /**
     * Obtained with Koin's getSharedViewModel in onCreateView, so the payment-method and success
     * screens of the same activity see the same cards, amounts and loading state.
     */
    @NonNull
    private WalletFundViewModel topUpViewModel;
    @NonNull
    private WalletNavigationViewModel walletViewModel;
    @NonNull
    private AddAmountInWalletFragmentBinding binding;
    private WalletAmountAdapter amountAdapter;
    private boolean initialized = false;
    private boolean keyboardVisible = false;
    /**
     * True only between setAmount writing the text and the next afterTextChanged call, which
     * resets it to false.
     */
    private boolean suppressTextWatcher = false;
    private TopUpListener listener;
    /**
     * Last parsed amount: 0 when the field is empty or not a number; submitTopUp compares it with
     * the minimum of 10 and sends it.
     */
    private Double amount = 0d;
    private View cachedView;
    private View keyboardRootView;
    private ViewTreeObserver.OnGlobalLayoutListener keyboardLayoutListener;

    /**
     * true hides the preset list, content block, divider and payment-method row; false shows all
     * four again.
     */
    private void setKeyboardVisibleLayout(boolean visibility) {
        binding.rvItems.setVisibility(visibility ? View.GONE : View.VISIBLE);
        binding.rlContent.setVisibility(visibility ? View.GONE : View.VISIBLE);
        binding.divider.setVisibility(visibility ? View.GONE : View.VISIBLE);
        binding.amountLayout.setVisibility(!visibility ? View.VISIBLE : View.GONE);
    }

    private void onPaymentMethodClick(View view) {
        walletViewModel.navigationEvents.setValue(new WalletNavigationViewModel.NavigationEvent(WalletNavigationViewModel.NavigationTarget.CHOOSE_PAYMENT_METHOD, binding.containerLayout));
    }

    /**
     * Null events and events already handled are skipped; TOPUP submits and then calls reset on
     * the event, while CLOSE leaves through the activity's back handling.
     */
    private void onNavigationEvent(Event<WalletFundViewModel.Choice> event) {
        if (event == null || event.isHandled()) return;
        WalletFundViewModel.Choice choice = event.getContentIfNotHandled();
        switch (choice) {
            case TOPUP:
                submitTopUp();
                event.reset();
                break;
            case CLOSE:
                close();
                break;
        }
    }

    public static AddAmountInWalletFragment newInstance() {
        Bundle args = new Bundle();
        AddAmountInWalletFragment fragment = new AddAmountInWalletFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Three outcomes: with no cards loaded it only sets verifying to true; an amount of 10 or more
     * is submitted and logged to analytics; below 10, e.g. 5, nothing is sent and the hint shows
     * 10 formatted after the currency code.
     */
    private void submitTopUp() {
        List<?> cardList = topUpViewModel.cardList.getValue();
        if (cardList != null && !cardList.isEmpty()) {
            if (amount >= 10) {
                topUpViewModel.selectedCardId.setValue(String.format("%s %s", AppConfig.getConfig().getCurrencyCode(), AppUtils.formatPrice(amount)));
                topUpViewModel.topUp(amount);
                getAnalytics().logBranchEvent(EventFactory.walletTopupConfirmTapped(AppConfig.getConfig().getCurrencyCode(), "CARD", amount));
            } else {
                String minimumAmount = String.format("%s %s", AppConfig.getConfig().getCurrencyCode(), AppUtils.formatPrice(10d));
                binding.tvHint.setText(String.format(getString(R.string.minimum_topup_balance), minimumAmount));
                binding.tvHint.setVisibility(View.VISIBLE);
            }
        } else {
            topUpViewModel.verifying.setValue(true);
        }
    }

    private void setAmount(Double amount) {
        // Raised before setText because setText runs afterTextChanged right away; the watcher sees
        // the flag, keeps the preset selection and lowers the flag again.
        suppressTextWatcher = true;
        binding.amountInput.setText(AppUtils.formatPrice(amount));
        Editable text = binding.amountInput.getText();
        Objects.requireNonNull(text);
        // Puts the cursor after the new text; requireNonNull turns a null Editable into an
        // immediate exception instead of a later failure.
        binding.amountInput.setSelection(text.length());
        // Assigned after setText, so the exact preset value replaces whatever the watcher parsed
        // from the formatted text.
        this.amount = amount;
    }

    /**
     * Starts the card and preset-amount loads and routes each LiveData to its handler; the
     * fragment itself is the lifecycle owner, which fits with this running only once per instance.
     */
    private void observeViewModel() {
        topUpViewModel.loadCards();
        topUpViewModel.fundLoading.observe(this, this::onLoadingChanged);
        topUpViewModel.cardList.observe(this, this::onPaymentMethodsChanged);
        topUpViewModel.error.observe(this, this::onError);
        topUpViewModel.defaultCard.observe(this, this::showCard);
        topUpViewModel.loadAmounts();
        topUpViewModel.amounts.observe(this, this::updateAdapter);
        topUpViewModel.fundSuccess.observe(this, this::onTopUpResult);
    }

    private void bindActions() {
        binding.amountLayout.setOnClickListener(this::onPaymentMethodClick);
        topUpViewModel.navigationEvent.observe(this, this::onNavigationEvent);
    }

    private void setupAmountInput() {
        binding.tvTitle.setText(AppConfig.getConfig().getCurrencyCode());

        binding.amountInput.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // The currency title is grey while the field is empty and takes the accent colour
                // once it has text.
                if (s.toString().length() == 0) {
                    binding.tvTitle.setTextColor(getResources().getColor(R.color.light_grey_blue));
                } else {
                    binding.tvTitle.setTextColor(getResources().getColor(R.color.colorAccent));
                }

                // text set from a preset amount keeps the adapter's selection
                if (!suppressTextWatcher) {
                    // A typed edit means the value no longer comes from a preset, so the
                    // highlighted preset is cleared.
                    amountAdapter.clearSelection();
                } else {
                    suppressTextWatcher = false;
                }

                // Example: "12.5" parses to 12.5 and hides the minimum hint; "." cannot be parsed,
                // so the amount becomes 0 and the hint keeps its state; an empty field also gives
                // 0.
                if (binding.amountInput.getText().toString().length() > 0) {
                    try {
                        amount = Double.parseDouble(binding.amountInput.getText().toString());
                        binding.tvHint.setVisibility(View.GONE);
                    } catch (NumberFormatException e) {
                        amount = 0d;
                    }
                } else {
                    amount = 0d;
                }
            }
        });

        // Each preset tap goes through setAmount, so the text, cursor and amount change together.
        amountAdapter = new WalletAmountAdapter(new ArrayList<>(), amount -> setAmount(amount));
        binding.rvItems.setAdapter(amountAdapter);
    }

    private void close(){
        final FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        activity.onBackPressed();
    }

    private void registerKeyboardListener() {
        // Uses the activity's decor view, so the fragment must be attached to an activity when
        // onViewCreated calls this.
        final View rootView = getActivity().getWindow().getDecorView();
        keyboardRootView = rootView;
        keyboardLayoutListener = () -> {
            checkKeyboardVisibility(rootView);
        };
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(keyboardLayoutListener);
    }

    private void checkKeyboardVisibility(View rootView ){
        Rect r = new Rect();
        rootView.getWindowVisibleDisplayFrame(r);
        int screenHeight = rootView.getRootView().getHeight();
        // The keyboard height is the screen height minus the bottom of the visible window frame;
        // e.g. a 2000 px screen with the frame ending at 1200 gives 800, above the 300 px
        // threshold, so the keyboard counts as shown.
        int keypadHeight = screenHeight - r.bottom;
        // the keyboard counts as shown once it covers more than 15% of the screen
        if (keypadHeight > screenHeight * 0.15) {
            // The layout is only changed when the state flips, so repeated layout passes in the
            // same state do no work.
            if(!keyboardVisible) {
                keyboardVisible = true;
                setKeyboardVisibleLayout(true);
            }
        }
        else {
            if(keyboardVisible) {
                keyboardVisible = false;
                setKeyboardVisibleLayout(false);
            }
        }
    }

    private void onLoadingChanged(Boolean isLoading) {
        // isLoading is unboxed here, so the loading LiveData must never hold null.
        if (isLoading) {
            LoadingDialog.show(getActivity());
        } else {
            LoadingDialog.dismiss();
        }
    }

    private void onPaymentMethodsChanged(List<?> cards) {

        // With no cards the button offers to add a payment method and the card block is hidden;
        // showCard makes the block visible again when a default card arrives.
        if (cards == null || cards.isEmpty()) {
            binding.confirmButton.setText(R.string.add_a_payment_method);
            binding.llContent.setVisibility(View.GONE);
        } else {
            binding.confirmButton.setText(R.string.top_up);
        }
    }

    private void onError(Throwable throwable) {
        final FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        ((BaseActivity) activity).handleError(throwable, true);
    }

    private void showCard(CardBusinessModel card) {
        // The card id is saved as the token id before the view shows five bullets, a thin space
        // and the last four digits, e.g. bullets followed by 4242.
        AppSettings.saveTokenId(getActivity(), card.getCardId());
        binding.llContent.setVisibility(View.VISIBLE);

        String thinSpace = getResources().getString(R.string.thinSpace);
        String bullet = getResources().getString(R.string.bullet);

        String ctnNumber = String.format("%s%s%s%s%s", bullet, bullet, bullet, bullet, bullet) + thinSpace + card.getLast4Digits();
        binding.tvSubtitle.setText(ctnNumber);

        // Brands are compared without regard to case; any other brand leaves the current icon
        // unchanged.
        if (card.getBrand().equalsIgnoreCase("Visa")) {
            binding.iconImage.setImageResource(R.drawable.ic_visa);
            binding.iconImage.invalidate();
        } else if (card.getBrand().equalsIgnoreCase("MasterCard")) {
            binding.iconImage.setImageResource(R.drawable.ic_mastercard);
            binding.iconImage.invalidate();
        } else if (card.getBrand().equalsIgnoreCase("Amex")
                || card.getBrand().equalsIgnoreCase("AMERICAN EXPRESS")) {
            binding.iconImage.setImageResource(R.drawable.ic_amex);
            binding.iconImage.invalidate();
        }
    }

    private void updateAdapter(List<Double> amounts) {
        amountAdapter.setAmounts(amounts);
    }

    private void onTopUpResult(Boolean result) {
        // A false result or a missing listener does nothing; otherwise the success target is
        // posted on the shared navigation model before the listener is told.
        if (result && listener != null) {
            topUpViewModel.selectedCardId.setValue(String.format("%s %s", AppConfig.getConfig().getCurrencyCode(), AppUtils.formatPrice(amount)));
            walletViewModel.navigationEvents.setValue(new WalletNavigationViewModel.NavigationEvent(WalletNavigationViewModel.NavigationTarget.TOPUP_SUCCESS, binding.containerLayout));
            listener.onTopUpSuccess();
        }
    }

    public void setListener(TopUpListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A later call returns the same view and binding, so the entered amount and view state
        // survive the view being shown again.
        if (cachedView != null) return cachedView;
        binding = AddAmountInWalletFragmentBinding.inflate(inflater, container, false);
        binding.setLifecycleOwner(this);
        topUpViewModel = org.koin.androidx.viewmodel.compat.SharedViewModelCompat.getSharedViewModel(this, WalletFundViewModel.class);
        walletViewModel = org.koin.androidx.viewmodel.compat.SharedViewModelCompat.getSharedViewModel(this, WalletNavigationViewModel.class);
        binding.setViewModel(topUpViewModel);
        cachedView = binding.getRoot();
        return cachedView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Because the view is reused, watchers, observers and the keyboard listener are attached
        // only the first time; running this again would add a second copy of each.
        if (initialized) {
            return;
        }

        setupAmountInput();
        observeViewModel();
        bindActions();
        registerKeyboardListener();

        initialized = true;
    }

    @Override
    public void onDestroy() {
        // The keyboard listener lives as long as the fragment instance, matching the cached view,
        // so it is removed here rather than when the view is detached.
        if (keyboardRootView != null && keyboardLayoutListener != null) {
            keyboardRootView.getViewTreeObserver().removeOnGlobalLayoutListener(keyboardLayoutListener);
            keyboardLayoutListener = null;
            keyboardRootView = null;
        }
        super.onDestroy();
    }

    public interface TopUpListener {
        void onTopUpSuccess();
    }
}
