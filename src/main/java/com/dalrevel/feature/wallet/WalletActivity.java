/*
 * Shows the wallet screen (balance, transactions, reward banner and payment row), fed by LiveData
 * from three view models. WalletViewModel supplies account, transactions, benefit and redeem
 * state, plus actions such as close, top-up and redeem. WalletFundViewModel supplies cards, the
 * add-card flag and 3-D Secure start data. WalletNavigationViewModel swaps fragments into
 * flContent and reports card picks. A WalletViewModel action is re-posted as a navigation event,
 * which handleScreen turns into a fragment transaction. Card and 3-D Secure screens are started
 * for a result with request codes 550, 551 and 582, and onActivityResult feeds their outcomes back
 * into WalletFundViewModel.
 */
package com.dalrevel.feature.wallet;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.core.date.DateUtils2;
import app.external.analytics.BranchEvent;
import app.external.analytics.EventFactory;
import app.models.card.CardBusinessModel;
import app.models.loyalty.LoyaltyRedeemRewardTransactionBM;
import app.models.loyalty.LoyaltyRewardWalletBenefitBM;
import app.models.payment.InstrumentStartBM;
import app.models.payment.PaymentTransactionType;
import app.models.userdata.UserData;
import app.models.wallet.WalletAccountBM;
import app.models.wallet.WalletFundBM;
import app.models.wallet.WalletTransactionBM;
import app.models.wallet.WalletTransactionListBM;
import app.repo.country.AppConfig;

import butterknife.OnClick;

import com.dalrevel.adapter.WalletTransactionAdapter;
import com.dalrevel.databinding.WalletActivityBinding;
import com.dalrevel.dialog.AlertBottomDialogFragment;
import com.dalrevel.dialog.LoadingDialog;
import com.dalrevel.helper.AppUtils;
import com.dalrevel.helper.Event;
import com.dalrevel.feature.checkout.dialogs.PaymentInfoBottomSheetDialog;
import com.dalrevel.feature.payments.AddPaymentActivity;
import com.dalrevel.feature.payments.PaymentsActivity;
import com.dalrevel.feature.payments.Verify3DsecureWebViewActivity;
import com.dalrevel.feature.wallet.fragment.AddAmountInWalletFragment;
import com.dalrevel.feature.wallet.fragment.AddAmountIntoWalletCompleteFragment;
import com.dalrevel.feature.wallet.fragment.SuccessRedeemRewardDialogFragment;
import com.dalrevel.feature.wallet.fragment.WalletFundViewModel;
import com.dalrevel.structure.BaseActivity2;
import com.google.android.material.appbar.AppBarLayout;
import com.mena.customer.R;

import java.util.List;
import java.util.Locale;

import org.koin.androidx.viewmodel.compat.ViewModelCompat;

/**
 * Also acts as the TopUpListener given to AddAmountInWalletFragment, so a finished top-up comes
 * back through onTopUpSuccess.
 */
public class WalletActivity extends BaseActivity2<WalletActivityBinding, WalletViewModel> implements AddAmountInWalletFragment.TopUpListener {

    /**
     * Set on the first non-null account, so the walletInitiated analytics event fires once per
     * activity instance while later account updates only refresh the text.
     */
    private boolean balanceShown = false;
    /**
     * Read from the launch Intent's "source" extra and stays empty when there are no extras; it is
     * only passed into the walletInitiated event.
     */
    private String source = "";
    /**
     * The redeem result already handled, so the value LiveData replays after recreation is skipped.
     */
    private LoyaltyRedeemRewardTransactionBM handledRedeem;

    /**
     * Both view-model fields are assigned in initViewModels, so no observer or click handler may
     * use them before initialize has made that call.
     */
    @NonNull
    private WalletFundViewModel walletDataViewModel;
    @NonNull
    private WalletNavigationViewModel navigationViewModel;

    @NonNull
    @Override
    protected Class<WalletViewModel> getViewModelClass() {
        return WalletViewModel.class;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.wallet_activity;
    }

    @Override
    public void onTopUpSuccess() {
        // Reloads the account so walletAccount emits again and updateBalance shows the balance
        // after the top-up.
        getViewModel().loadAccount();
    }

    @Override
    protected void initialize() {
        super.initialize();
        if(getIntent() != null && getIntent().getExtras() != null){
            this.source = getIntent().getExtras().getString("source", "");
        }
        // Must run before observeWalletData and observeNavigation, which subscribe through
        // walletDataViewModel and navigationViewModel.
        initViewModels();
        observeWalletData();
        setupToolbar();
        observeNavigation();
    }

    private void showTransactions(List<WalletTransactionBM> transactions) {
        // A new adapter and layout manager are built on every emission; item taps are ignored.
        WalletTransactionAdapter adapter = new WalletTransactionAdapter(transactions, item -> {});
        getBinding().rvTransactions.setLayoutManager(new LinearLayoutManager(this));
        getBinding().rvTransactions.setAdapter(adapter);
        getBinding().rvTransactions.setVisibility(View.VISIBLE);
        // Hides the empty view that updateTransactions or showEmptyTransactions may have shown
        // earlier.
        getBinding().layoutEmptyTransactions.rootLayout.setVisibility(View.GONE);
    }

    private void observeWalletData() {

        // accountLoading and redeemLoading drive the same LoadingDialog, so a false from either
        // one dismisses it.
        getViewModel().accountLoading.observe(this, this::updateLoading);
        getViewModel().benefitLoading.observe(this, this::toggleLoadingAnimation);
        getViewModel().redeemLoading.observe(this, this::updateProcessing);
        getViewModel().redeemError.observe(this, this::showError);
        // A failed benefit load hides the whole reward banner; the error itself is not shown to
        // the user.
        getViewModel().benefitError.observe(this, this::hideRewardBanner);
        getViewModel().walletAccount.observe(this, this::updateBalance);
        getViewModel().transactions.observe(this, this::updateTransactions);
        getViewModel().transactionsError.observe(this, this::showEmptyTransactions);
        getViewModel().transactionsLoading.observe(this, this::setSpinnerVisible);
        getViewModel().benefit.observe(this, this::updateRewardBenefit);
        // Read before the observer is registered, so the value LiveData delivers on subscription
        // is the same object and onRedeemComplete skips it.
        handledRedeem = getViewModel().redeemResult.getValue();
        getViewModel().redeemResult.observe(this, this::onRedeemComplete);

        walletDataViewModel.cardList.observe(this, this::updateEmptyState);
        walletDataViewModel.verifying.observe(this, this::onAddCardRequested);
        walletDataViewModel.instrumentStart.observe(this, this::onInstrumentStarted);

        // paymentAdded starts as false, so its first delivery to onTopUpRequested returns without
        // opening anything.
        navigationViewModel.paymentAdded.observe(this, this::onTopUpRequested);
        navigationViewModel.selectedCard.observe(this, this::onCardSelected);
    }

    private void observeNavigation() {
        // WalletViewModel actions arrive in handleNavigation, which may post a NavigationEvent
        // that handleScreen then carries out as a fragment change.
        getViewModel().navigationEvent.observe(this, this::handleNavigation);
        navigationViewModel.navigationEvents.observe(this, this::handleScreen);
    }

    private void setupToolbar() {
        initToolbar("", false, this::onBackPressed);
        showBackButton(true);
        // The back icon is tinted white to match the white title set on the toolbar.
        Drawable drawableImage = getResources().getDrawable(R.drawable.ic_back);
        drawableImage.setTint(getResources().getColor(R.color.white));
        getBinding().toolbar.setNavigationIcon(drawableImage);
        getBinding().toolbar.setTitleTextColor(Color.WHITE);
        getBinding().appBarLayout.setExpanded(true);
        // The listener sets or clears the toolbar title as the app bar collapses and expands.
        getBinding().appBarLayout.addOnOffsetChangedListener(this::onAppBarOffsetChanged);
    }

    private void initViewModels() {
        // Koin resolves both view models against this activity's ViewModelStore, so they survive
        // configuration changes along with the activity.
        walletDataViewModel = ViewModelCompat.getViewModel(this, WalletFundViewModel.class);
        walletDataViewModel.onStart();

        navigationViewModel = ViewModelCompat.getViewModel(this, WalletNavigationViewModel.class);
        navigationViewModel.onStart();
    }

    private void updateLoading(Boolean loading) {
        if(loading){
            LoadingDialog.show(this);
        }else{
            LoadingDialog.dismiss();
        }
    }

    private void updateProcessing(Boolean processing) {
        if(processing){
            LoadingDialog.show(this);
        }else{
            LoadingDialog.dismiss();
        }
    }

    /**
     * Does nothing while accountVisible is false. Otherwise it switches between the saved-card row
     * and the add-payment row. If PaymentInfoFragment is the one in flContent, it also gets the
     * cards so an open picker stays in step.
     */
    private void updateEmptyState(List<CardBusinessModel> cards) {
        // Only an explicit false skips the update; a null accountVisible still updates the rows.
        if(getViewModel().accountVisible.getValue() != null && !getViewModel().accountVisible.getValue()){
            return;
        }
        if(cards.size() > 0){
            getBinding().layoutPaymentCard.setVisibility(View.VISIBLE);
            getBinding().layoutAddPayment.setVisibility(View.GONE);
        }else{
            getBinding().layoutPaymentCard.setVisibility(View.GONE);
            getBinding().layoutAddPayment.setVisibility(View.VISIBLE);
        }
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.flContent);
        if(fragment instanceof PaymentInfoBottomSheetDialog){
            ((PaymentInfoBottomSheetDialog) fragment).setCards(walletDataViewModel.cardList.getValue());
        }
    }

    /**
     * Triggered by the verifying flag; only true opens add payment, with count 0, so the count
     * extra sent is 1.
     */
    private void onAddCardRequested(Boolean aBoolean) {
        if(!aBoolean){
            return;
        }
        openAddPayment(0);
    }

    private void onInstrumentStarted(InstrumentStartBM instrumentStartBM) {
        // The null check matters because onActivityResult sets instrumentStart to null after
        // request 582; that emission must not start verification again.
        if(instrumentStartBM == null){
            return;
        }
        start3DSVerification(instrumentStartBM);
    }

    private void onTopUpRequested(Boolean aBoolean) {
        if(!aBoolean){
            return;
        }
        // Passes the current card count, so the count extra sent to add payment is one more than
        // the cards held; for example, 2 cards give 3.
        openAddPayment(walletDataViewModel.cardList.getValue().size());
    }

    private void onCardSelected(CardBusinessModel cardBM) {
        if(cardBM == null){
            return;
        }
        // A card picked in the payment picker becomes defaultCard, which is later passed to the
        // picker and to the completion screen.
        walletDataViewModel.defaultCard.setValue(cardBM);
    }

    private void showError(Throwable throwable) {
        handleError(throwable, true);
    }

    private void hideRewardBanner(Throwable throwable) {
        getBinding().clRewardBanner.setVisibility(View.GONE);
    }

    private void updateBalance(WalletAccountBM accountBM) {
        if(accountBM == null){
            return;
        }
        // Builds the currency code, a space and the balance as formatted by AppUtils.formatNumber;
        // onAppBarOffsetChanged builds the same string for the collapsed title.
        String amount = String.format(Locale.ENGLISH, "%s %s",
                AppConfig.getConfig().getCurrencyCode(),
                AppUtils.formatNumber(accountBM.getAvailableBalance()));

        getBinding().tvBalance.setText(amount);
        if(!balanceShown){
            balanceShown = true;
            getAnalytics().trackEvent(EventFactory.walletInitiated(source, AppConfig.getConfig().getCurrencyCode(), accountBM.getAvailableBalance()));
        }
    }

    private void updateTransactions(WalletTransactionListBM transactions) {
        if(transactions == null){
            return;
        }
        // A null item list is treated the same as an empty one.
        if(transactions.getItems() != null && transactions.getItems().size() > 0){
            // show list of transactions
            showTransactions(transactions.getItems());
        }else {
            // show empty view
            getBinding().layoutEmptyTransactions.rootLayout.setVisibility(View.VISIBLE);
        }
    }

    private void showEmptyTransactions(Boolean aBoolean) {
        // Shows the empty view only while rvTransactions is still GONE, so a list already on
        // screen stays visible when a later load fails.
        if(aBoolean && getBinding().rvTransactions.getVisibility() == View.GONE){
            getBinding().layoutEmptyTransactions.rootLayout.setVisibility(View.VISIBLE);
        }
    }

    private void setSpinnerVisible(Boolean visible) {
        if(visible){
            getBinding().layoutTransactionsLoading.shimmerLayout.setVisibility(View.VISIBLE);
        }else{
            getBinding().layoutTransactionsLoading.shimmerLayout.setVisibility(View.GONE);
        }
    }

    private void updateRewardBenefit(LoyaltyRewardWalletBenefitBM benefit) {
        if(benefit == null){
            getBinding().clRewardBanner.setVisibility(View.GONE);
            return;
        }
        // rewardContent is shown again here because toggleLoadingAnimation hides it when loading
        // starts and does not restore it when loading stops.
        getBinding().rewardContent.setVisibility(View.VISIBLE);
        getBinding().clRewardBanner.setVisibility(View.VISIBLE);
    }

    private void onRedeemComplete(LoyaltyRedeemRewardTransactionBM redeemRewardTransactionBM) {
        // Compares by reference, so only a new result object counts; the held object, if
        // re-delivered after a lifecycle restart, is ignored.
        if(redeemRewardTransactionBM == null || redeemRewardTransactionBM == handledRedeem){
            return;
        }
        handledRedeem = redeemRewardTransactionBM;
        // Tracking and the success dialog read the benefit before loadBenefit is called, so they
        // use the figures from before the redeem.
        trackRedeemEvent();
        showRedeemSuccess(redeemRewardTransactionBM.getCreatedAt());
        getViewModel().loadAccount();
        getViewModel().loadBenefit();
    }

    private void handleNavigation(Event event) {
        // Already consumed events are skipped, so a re-delivered event does not close the screen
        // or reopen dialogs.
        if(event == null || event.isHandled()){
            return;
        }
        switch ((WalletViewModel.WalletAction) event.getContentIfNotHandled()){
            case CLOSE -> this.finish();
            case TOPUP_WALLET -> {
                getAnalytics().trackEvent(EventFactory.walletTopupTapped());
                // Forwarded as a navigation event; handleScreen resets the fund view model and
                // opens the amount screen.
                navigationViewModel.navigationEvents.setValue(new WalletNavigationViewModel.NavigationEvent(WalletNavigationViewModel.NavigationTarget.TOPUP_WALLET));
                event.reset();
            }
            case REDEEM -> showRedeemPointsDialog();
        }
    }

    private void showRedeemPointsDialog() {
        // The tap is tracked with source "wallet" before the dialog appears, so this event counts
        // taps, not confirmations.
        BranchEvent earnPointsTappedEvent = EventFactory.rewardsRedeemCreditsTapped("wallet");
        getAnalytics().trackEvent(earnPointsTappedEvent);

        AlertBottomDialogFragment dialog = AlertBottomDialogFragment.newInstance();

        dialog.setIconResId(R.drawable.ic_points_36);
        dialog.setTitle(getString(R.string.redeem_your_points));
        dialog.setDescription(getString(R.string.redeem_your_points_desc));
        dialog.setPrimaryText(getString(R.string.confirm));

        dialog.setListener(new AlertBottomDialogFragment.AlertListener() {
            @Override
            public void onPrimaryClicked() {
                dialog.dismiss();
                // The redeem request starts only from the primary button; the secondary action
                // does nothing.
                getViewModel().loadRedeemReward();
            }

            @Override
            public void onSecondaryClicked() {

            }
        });

        dialog.show(getSupportFragmentManager(), AlertBottomDialogFragment.class.getName());
    }

    private void handleScreen(WalletNavigationViewModel.NavigationEvent event) {
        if(event == null){
            return;
        }
        FragmentManager fragmentManager = getSupportFragmentManager();
        // The array is empty when the event was built without views, so no shared elements are
        // added.
        View[] views = event.getViews();
        switch (event.getTarget()){
            // BACK follows a card pick in the picker and goes through onBackPressed, so the
            // completion-screen rule there still applies.
            case BACK -> onBackPressed();
            // Pops from back-stack entry 0 inclusive, emptying the fragment stack and leaving the
            // wallet layout itself.
            case CLOSE -> navigationViewModel.popBackStackTo(fragmentManager, 0);
            case TOPUP_WALLET -> {
                // Clears the fund view model before opening the amount screen, with this activity
                // as its TopUpListener.
                walletDataViewModel.reset();
                navigationViewModel.showAddAmountInWallet(this, fragmentManager, views);
            }
            case CHOOSE_PAYMENT_METHOD -> navigationViewModel.showPaymentInfo(fragmentManager, walletDataViewModel.cardList.getValue(), walletDataViewModel.defaultCard.getValue(), true, views);
            case TOPUP_SUCCESS -> navigationViewModel.showTopUpComplete(fragmentManager, walletDataViewModel.selectedCardId.getValue(), walletDataViewModel.defaultCard.getValue(), true, views);
            case CLEAR_BACK_STACK -> clearBackStack();
        }
    }

    private void onAppBarOffsetChanged(AppBarLayout appBarLayout, int verticalOffset){
        // delta is 0 only when the bar is fully collapsed. With a scroll range of 300, offset -300
        // gives 0 and the balance title; offset -150 gives -150 and clears the title; offset -250
        // gives -50 and leaves the title unchanged.
        int delta = Math.abs(verticalOffset) - appBarLayout.getTotalScrollRange();
        if (delta == 0) {
            WalletAccountBM accountBM = getViewModel().walletAccount.getValue();
            if(accountBM != null){
                String amount = String.format(Locale.ENGLISH, "%s %s",
                        AppConfig.getConfig().getCurrencyCode(),
                        AppUtils.formatNumber(accountBM.getAvailableBalance()));
                getBinding().toolbar.setTitle(amount);
            }else{
                getBinding().toolbar.setTitle("");
            }
        } else if(delta < -100) {
            getBinding().toolbar.setTitle("");
        }else if(verticalOffset == 0){
            getBinding().toolbar.setTitle("");
        }
    }

    private void clearBackStack() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        // Pops from the first entry inclusive, the same result as popBackStackTo with index 0; an
        // empty stack is left as it is.
        if (fragmentManager.getBackStackEntryCount() > 0) {
            FragmentManager.BackStackEntry first = fragmentManager.getBackStackEntryAt(0);
            fragmentManager.popBackStackImmediate(first.getId(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode){
            case 550 -> {
                // Add-payment result: cards are reloaded only for RESULT_OK with data, and the
                // list shown comes from loadCards.
                if(resultCode == RESULT_OK && data != null){
                    CardBusinessModel cardBusinessModel = (CardBusinessModel) data.getSerializableExtra(CardBusinessModel.class.getName());
                    walletDataViewModel.loadCards();
                }
            }
            // Payments-screen result: cards are reloaded for any result code.
            case 551 -> walletDataViewModel.loadCards();

            case 582 -> {
                // Cleared before the result is read, so re-delivering the old start data cannot
                // launch verification again.
                walletDataViewModel.instrumentStart.setValue(null);
                if(resultCode == RESULT_OK){
                    boolean isSuccessVerification = data.getBooleanExtra("verification_success", false);
                    String message = data.getStringExtra("verification_failure_message");
                    if(isSuccessVerification){
                        WalletFundBM walletFundBM = (WalletFundBM) data.getSerializableExtra(WalletFundBM.class.getName());
                        // Success is reported to observers of fundSuccess.
                        walletDataViewModel.fundSuccess.setValue(true);
                    }else{
                        // Shows the failure message returned by the verification screen; a result
                        // other than RESULT_OK shows nothing.
                        showVerificationFailed(message);
                    }
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.flContent);
        // On the completion screen, back ends the whole top-up flow through a CLOSE event instead
        // of stepping back one fragment.
        if(fragment instanceof AddAmountIntoWalletCompleteFragment){
            navigationViewModel.navigationEvents.setValue(new WalletNavigationViewModel.NavigationEvent(WalletNavigationViewModel.NavigationTarget.CLOSE));
            return;
        }
        super.onBackPressed();
    }

    @OnClick
    void onPaymentClick(){
        if(walletDataViewModel.cardList.getValue() != null && !walletDataViewModel.cardList.getValue().isEmpty()){
            // open payment info
            openPayments();
        }else{
            // open add payment
            openAddPayment(0);
        }
    }

    private void showVerificationFailed(String message) {
        AlertBottomDialogFragment dialog = AlertBottomDialogFragment.newInstance();

        dialog.setIconResId(R.drawable.ic_fraud);
        dialog.setTitle(getString(R.string.verification_failed));
        dialog.setDescription(message);
        dialog.setPrimaryText(getString(R.string.ok_text));

        dialog.setListener(new AlertBottomDialogFragment.AlertListener() {
            @Override
            public void onPrimaryClicked() {
                dialog.dismiss();
            }

            @Override
            public void onSecondaryClicked() {

            }
        });

        dialog.show(getSupportFragmentManager(), AlertBottomDialogFragment.class.getName());
    }

    private void trackRedeemEvent() {
        if(getViewModel().benefit.getValue() == null){
            return;
        }
        LoyaltyRewardWalletBenefitBM benefitWallet = getViewModel().benefit.getValue();

        // Sends source "wallet", the current-period points, the available points in two argument
        // slots, and the benefit amount.
        BranchEvent earnPointsTappedEvent = EventFactory.rewardsRedeemCreditsConfirmed(
                "wallet",
                benefitWallet.getCurrentPeriodPoints(),
                benefitWallet.getAvailablePoints(),
                benefitWallet.getAvailablePoints(),
                benefitWallet.getBenefitAmount());
        getAnalytics().trackEvent(earnPointsTappedEvent);
    }

    /**
     * createdAt is epoch seconds, shown as weekday, day, short month and 12-hour time with an
     * AM/PM marker. The amount comes from the rewardBenefit still held from before the redeem;
     * with none held, no dialog is shown.
     */
    private void showRedeemSuccess(Integer createdAt) {
        if(getViewModel().benefit.getValue() == null){
            return;
        }
        SuccessRedeemRewardDialogFragment fragment = SuccessRedeemRewardDialogFragment.newInstance();
        // The dialog's own listener just dismisses it.
        fragment.setListener(fragment::dismiss);
        fragment.setTime(DateUtils2.getInstance().formatEpochSeconds(createdAt.intValue(), "EEE dd MMM, hh:mm aa"));
        fragment.setAmount(String.format(Locale.ENGLISH, "%s %s", AppConfig.getConfig().getCurrencyCode(),
                AppUtils.formatNumber(getViewModel().benefit.getValue().getBenefitAmount())));
        fragment.show(getSupportFragmentManager(), SuccessRedeemRewardDialogFragment.class.getName());
    }

    private void start3DSVerification(InstrumentStartBM startBM) {
        Intent i = new Intent(this, Verify3DsecureWebViewActivity.class);
        // The verification screen gets the start data, the WALLET transaction type, its header
        // text, no terms view and source "wallet"; its result returns as request 582.
        i.putExtra("verification_start", startBM);
        i.putExtra("payment_transaction_type", PaymentTransactionType.WALLET);
        i.putExtra("header_webview", getString(R.string.verify_card));
        i.putExtra("isTNC", false);
        i.putExtra("source", "wallet");
        startActivityForResult(i, 582);
    }

    private void openPayments(){
        Bundle bundle = new Bundle();
        // Sends the activity's userData and the source "slide_menu"; the result, request 551,
        // triggers a card reload.
        bundle.putSerializable(UserData.class.getName(), this.userData);
        bundle.putSerializable("source", "slide_menu");
        Intent paintIntent = new Intent(this, PaymentsActivity.class);
        paintIntent.putExtras(bundle);
        startActivityForResult(paintIntent, 551);
    }

    private void openAddPayment(int count){
        getAnalytics().trackEvent(EventFactory.paymentAddTapped());
        Bundle bundle = new Bundle();
        bundle.putBoolean("ADD_PAYMENT_CARD_FROM_CREATE_ORDER", true);
        // count becomes the card count plus one; the zero check only matters for an input of -1.
        // For example, 0 gives 1, 2 gives 3 and -1 gives 1.
        count++;
        bundle.putInt("count" ,count == 0 ? 1 : count);
        bundle.putString("source", "checkout");
        Intent paintIntent = new Intent(this, AddPaymentActivity.class);
        paintIntent.putExtras(bundle);
        startActivityForResult(paintIntent, 550);
        // Slide animation for the add-payment screen, applied right after starting it.
        overridePendingTransition(R.anim.right_in, R.anim.left_out);
    }

    private void toggleLoadingAnimation(boolean isAnimate){
        if(isAnimate){
            getBinding().rewardLoadingView.setVisibility(View.VISIBLE);
            getBinding().rewardLoadingView.startShimmer();
            getBinding().rewardContent.setVisibility(View.GONE);
        }else{
            // Stopping the shimmer does not show rewardContent again; updateRewardBenefit does
            // that when a benefit arrives.
            getBinding().rewardLoadingView.stopShimmer();
            getBinding().rewardLoadingView.setVisibility(View.GONE);
        }
    }
}
