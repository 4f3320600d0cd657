/*
 * Shows one offer and carries out its purchase. The offer comes in as a serializable intent extra
 * and is bound into the layout at once, and the view model then reloads it. The view model's
 * observable fields (loading, error, offer, cards, defaultCard, howItWorks, navigation,
 * instrumentStart, purchaseCompleted) push every later change back into the screen. Buy and
 * payment taps arrive as one-shot navigation events. With no saved card they open card entry
 * (request 550), and otherwise they lead through a confirmation dialog or card sheet to
 * purchaseOffer. That either authorizes the card through 3-D Secure verification (request 582) or
 * buys directly with the stored token id; completion shows a fragment and sets the result code.
 */
package com.dalrevel.feature.offers;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.common.AppSettings;
import app.external.analytics.EventFactory;
import app.models.card.CardBusinessModel;
import app.models.introduction.BenefitsIntroduction;
import app.models.offers.BenefitsItemBM;
import app.models.offers.HowItWorksOffer;
import app.models.offers.OfferBM;
import app.models.payment.InstrumentStartBM;
import app.models.payment.PaymentTransactionType;
import app.models.service.Service;
import app.repo.country.AppConfig;

import com.dalrevel.adapter.BenefitsAdapter;
import com.dalrevel.adapter.HowItWorksOfferAdapter;
import com.dalrevel.databinding.OfferDetailBase;
import com.dalrevel.dialog.AlertBottomDialogFragment;
import com.dalrevel.dialog.LoadingDialog;
import com.dalrevel.helper.AppUtils;
import com.dalrevel.helper.Event;
import com.dalrevel.feature.checkout.dialogs.PaymentInfoBottomSheetDialog;
import com.dalrevel.feature.offers.fragment.OfferPurchaseCompleteFragment;
import com.dalrevel.feature.payments.AddPaymentActivity;
import com.dalrevel.feature.payments.Verify3DsecureWebViewActivity;
import com.dalrevel.feature.payments.methods.PaymentType;
import com.dalrevel.structure.BaseActivity2;
import com.mena.customer.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class OfferCheckoutActivity extends BaseActivity2<OfferDetailBase, OfferPurchaseViewModel> {
    /**
     * Offer currently on screen; it starts as the intent extra and is replaced by each non-null
     * value the view model publishes, and bindOffer and startPurchase both read it.
     */
    private OfferBM offer;

    /**
     * Set only by finishAfterPurchase; onBackPressed turns it into RESULT_OK or RESULT_CANCELED
     * for the caller.
     */
    private boolean purchased = false;

    /**
     * Kept so that a card added through request 550 can be pushed into the sheet while it is still
     * visible.
     */
    private PaymentInfoBottomSheetDialog paymentInfoSheet;

    @Override
    protected void readIntentExtras(@Nullable Bundle savedInstanceState) {
        super.readIntentExtras(savedInstanceState);
        // The key is the OfferBM class name, the same key OffersActivity.openCheckout writes; a
        // missing extra leaves offer null.
        offer = (OfferBM) getIntent().getSerializableExtra(OfferBM.class.getName());
    }

    @NonNull
    @Override
    protected Class<OfferPurchaseViewModel> getViewModelClass() {
        return OfferPurchaseViewModel.class;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.offer_checkout_activity;
    }

    @Override
    protected void initialize() {
        super.initialize();

        // finish() only schedules closing, so the steps below still run; bindOffer returns early
        // on a null offer.
        if (offer == null) { finish(); }

        observeViewModel();
        setupToolbar();

        // Binding the intent's copy first fills the screen at once; loadOffer may then publish a
        // newer copy, which setOffer rebinds.
        bindOffer();

        getViewModel().loadOffer(offer);
    }

    // region VIEW MODEL BINDING

    private void observeViewModel() {
        getViewModel().loading.observe(this, (loading) -> setLoading(loading));
        getViewModel().error.observe(this, (error) -> showError(error));

        getViewModel().offer.observe(this, (offer) -> setOffer(offer));
        getViewModel().purchaseCompleted.observe(this, (completed) -> onPurchaseComplete(completed));

        getViewModel().navigation.observe(this, (event) -> handleCheckoutEvent(event));

        getViewModel().defaultCard.observe(this, (card) -> showCardInfo(card));
        getViewModel().cards.observe(this, (cards) -> updatePaymentButton(cards));
        getViewModel().howItWorks.observe(this, (howItWorks) -> onHowItWorksLoaded(howItWorks));

        // Emits after authorizeInstrument and opens 3-D Secure verification, whose result returns
        // on request 582.
        getViewModel().instrumentStart.observe(this, (this::startCardVerification));
    }

    private void setLoading(Boolean loading) {
        // LoadingDialog is shown and dismissed through static calls, so the single dialog follows
        // the view model's loading flag.
        if (loading) {
            LoadingDialog.show(this);
        } else {
            LoadingDialog.dismiss();
        }
    }

    private void showError(Throwable error) {
        handleError(error, true);
    }

    private void setOffer(OfferBM offer) {
        // Null emissions are ignored so the offer already bound stays on screen.
        if (offer == null) { return; }
        this.offer = offer;

        bindOffer();
    }

    private void onHowItWorksLoaded(List<HowItWorksOffer> howItWorks) {
        if (howItWorks == null) { return; }

        showHowItWorks(howItWorks);
    }

    private void onPurchaseComplete(Boolean completed) {
        // Only true opens the completion screen; false is ignored.
        if (!completed) { return; }

        showPurchaseComplete();
    }

    private void handleCheckoutEvent(Event<OfferPurchaseViewModel.PurchaseTarget> event) {
        // Already handled events are skipped, so a value delivered again to a new observer does
        // not repeat the tap.
        if (event == null || event.isHandled()) { return; }

        switch (event.getContentIfNotHandled()) {
            case BUY:
                onBuyClick();break;
            case PAYMENT:
                onPaymentClick();break;
        }
    }

    // endregion

    // region UI HOOKS

    private void setupToolbar() {
        // The back arrow goes through onBackPressed so that the result code is always set before
        // finishing.
        initToolbar("", false, this::onBackPressed);
        showBackButton(true);
        getBinding().appBar.setExpanded(true);
    }

    private void onPaymentClick() {
        // With no cards the tap goes straight to card entry; otherwise the sheet lets the user
        // pick among saved cards.
        if (getViewModel().cards.getValue() == null || getViewModel().cards.getValue().isEmpty()) {
            openAddPaymentCard(0);
        } else {
            showPaymentInfoSheet();
        }
    }

    private void onBuyClick() {
        // Buying also needs a default card, because purchaseOffer returns without acting when
        // defaultCard is null.
        if (getViewModel().cards.getValue() == null || getViewModel().cards.getValue().isEmpty() || getViewModel().defaultCard.getValue() == null) {
            openAddPaymentCard(0);
        } else {
            showConfirmPurchaseDialog();
        }
    }

    /**
     * The "count" extra is the existing card count plus one, for example 0 cards gives 1 and 2
     * cards give 3; the fallback to 1 applies only when cardCount is -1.
     */
    private void openAddPaymentCard(int cardCount) {
        getAnalytics().logBranchEvent(EventFactory.paymentAddTapped());
        Bundle bundle = new Bundle();
        bundle.putBoolean("ADD_PAYMENT_CARD_FROM_CREATE_ORDER", true);
        bundle.putInt("count", cardCount + 1 != 0 ? cardCount + 1 : 1);
        bundle.putString("source", "checkout");
        Intent intent = new Intent(this, AddPaymentActivity.class);
        intent.putExtras(bundle);
        // Request code 550 is matched in onActivityResult, which makes the returned card the
        // default.
        startActivityForResult(intent, 550);
        overridePendingTransition(R.anim.right_in, R.anim.left_out);
    }

    private void showPaymentInfoSheet() {
        // Picking a card sets defaultCard, whose observer showCardInfo redraws the card row and
        // stores its id as the token.
        paymentInfoSheet = PaymentInfoBottomSheetDialog.newInstance(getViewModel().cards.getValue(), getViewModel().defaultCard.getValue());
        paymentInfoSheet.setCancelable(true);
        paymentInfoSheet.setListener(new PaymentInfoBottomSheetDialog.PaymentInfoListener() {
            @Override
            public void onCardSelected(CardBusinessModel card) {
                getViewModel().defaultCard.setValue(card);
            }

            @Override
            public void onAddCardRequested() {
                // The sheet is opened only when cards holds a non-empty list, so its size gives
                // the current card count here.
                openAddPaymentCard(getViewModel().cards.getValue().size());
            }

            @Override
            public void onCardDeleted(CardBusinessModel card) {

            }
        });
        paymentInfoSheet.show(getSupportFragmentManager(), "PaymentInfoBottomSheetDialog");
    }

    // endregion

    // region ACTIVITY LIFECYCLE

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 582:
                // Request 582 returns from the 3-D Secure screen; the flag, message and card are
                // read from that screen's extras.
                if (resultCode == RESULT_OK && data != null) {

                    boolean success = data.getBooleanExtra("verification_success", false);
                    String errorMsg = data.getStringExtra("verification_failure_message");
                    CardBusinessModel card = (CardBusinessModel) data.getSerializableExtra(CardBusinessModel.class.getName());

                    if (success) {
                        // Making the verified card the default first means the purchaseOffer call
                        // below pays with it.
                        getViewModel().defaultCard.setValue(card);
                        if (getViewModel().cards.getValue() != null) {
                            // Adding to the existing list changes it in place and does not notify
                            // cards observers; only the null branch publishes a new list.
                            getViewModel().cards.getValue().add(card);
                        } else {
                            getViewModel().cards.setValue(new ArrayList<>(Collections.singletonList(card)));
                        }

                        // After successful verification the purchase is retried at once without
                        // another confirmation.
                        purchaseOffer();
                    } else {
                        showVerificationFailed(errorMsg);
                    }
                }
                break;
            case 550:
                if (resultCode == RESULT_OK && data != null) {

                    // Request 550 returns a newly added card, which becomes the default; the
                    // button text and payment row are set here directly because the in-place add
                    // does not trigger updatePaymentButton.
                    CardBusinessModel card = (CardBusinessModel) data.getSerializableExtra(CardBusinessModel.class.getName());
                    getViewModel().defaultCard.setValue(card);
                    if (getViewModel().cards.getValue() != null) {
                        getViewModel().cards.getValue().add(card);
                    } else {
                        getViewModel().cards.setValue(new ArrayList<>(Collections.singletonList(card)));
                    }

                    getBinding().buyButton.setText(R.string.buy_offer);
                    // An open sheet gets the updated list so the new card appears without
                    // reopening it.
                    if (paymentInfoSheet != null && paymentInfoSheet.isVisible()) {
                        paymentInfoSheet.setCards(getViewModel().cards.getValue());
                    }
                    getBinding().paymentMethodLayout.setVisibility(View.VISIBLE);

                }
                break;
            default:break;
        }
    }

    @Override
    public void onBackPressed() {
        // OffersActivity reloads deals and offers when it receives RESULT_OK for this screen.
        setResult(purchased ? RESULT_OK : RESULT_CANCELED);
        finish();
    }

    // endregion

    // region UI UPDATE

    private void bindOffer() {
        if (offer == null) { return; }

        // The service type is matched case-insensitively against the Service names and the literal
        // "Bundle"; any other type keeps the current banner image.
        if (offer.getServiceType().equalsIgnoreCase(Service.CAR_WASH.getName())) {
            getBinding().bannerImage.setImageResource(R.drawable.ic_car_wash_offer_banner);
        }else if (offer.getServiceType().equalsIgnoreCase(Service.FUEL.getName())) {
            getBinding().bannerImage.setImageResource(R.drawable.ic_fuel_offer_banner);
        }else if (offer.getServiceType().equalsIgnoreCase("Bundle")) {
            getBinding().bannerImage.setImageResource(R.drawable.ic_bundles_offer_banner);
        }

        getBinding().titleText.setText(offer.getTitle());
        getBinding().subtitleText.setText(offer.getSubtitle());
        // Shown only for one day or more; for example 30 is passed as the text "30", while 0 or
        // null hides the line.
        if (offer.getDaysValid() != null && offer.getDaysValid() >= 1) {
            getBinding().validityText.setText(getString(R.string.valid_for_days_purchase, String.valueOf(offer.getDaysValid())));
            getBinding().validityText.setVisibility(View.VISIBLE);
        } else {
            getBinding().validityText.setVisibility(View.GONE);
        }

        if (offer.getDiscountTag() != null && !offer.getDiscountTag().isEmpty()) {
            getBinding().discountTagText.setText(offer.getDiscountTag());
            getBinding().discountTagText.setVisibility(View.VISIBLE);
            getBinding().discountTagLayout.setVisibility(View.VISIBLE);
        } else {
            getBinding().discountTagText.setVisibility(View.GONE);
            getBinding().discountTagLayout.setVisibility(View.GONE);
        }

        // The original price appears only when it exists and differs from the total; for example
        // original 50 with total 40 shows both, while equal values hide the original.
        if (offer.getPrice().getOriginal() != null && !offer.getPrice().getTotal().equals(offer.getPrice().getOriginal())) {
            getBinding().originalPriceText.setText(String.format("%s %s", AppConfig.getConfig().getCurrencyCode(), AppUtils.formatNumber(offer.getPrice().getOriginal())));
            getBinding().originalPriceText.setVisibility(View.VISIBLE);
        } else {
            getBinding().originalPriceText.setVisibility(View.GONE);
        }

        // Both prices are prefixed with the currency code from AppConfig and formatted by
        // AppUtils.formatNumber.
        getBinding().totalPriceText.setText(String.format("%s %s", AppConfig.getConfig().getCurrencyCode(), AppUtils.formatNumber(offer.getPrice().getTotal())));

        // A count above zero shows the count text with its icon and separator; zero hides all
        // three.
        if (offer.getTotalPurchased() > 0) {
            getBinding().purchasedCountText.setText(getString(R.string.also_bought_this, offer.getTotalPurchased()));

            getBinding().purchasedCountIcon.setVisibility(View.VISIBLE);
            getBinding().purchasedCountSeparator.setVisibility(View.VISIBLE);
            getBinding().purchasedCountText.setVisibility(View.VISIBLE);
        } else {
            getBinding().purchasedCountIcon.setVisibility(View.GONE);
            getBinding().purchasedCountSeparator.setVisibility(View.GONE);
            getBinding().purchasedCountText.setVisibility(View.GONE);
        }

        // Without meta info the benefits section is hidden; with it, showBenefits decides based on
        // the list's contents.
        if (offer.getMetaInfo() != null) {
            showBenefits(offer.getMetaInfo().getBenefits());
        } else {
            setBenefitsVisible(false);
        }
    }

    /**
     * Runs on every cards emission; with no cards the same buy button reads as an add-payment
     * prompt, and onBuyClick then opens card entry.
     */
    private void updatePaymentButton(List<CardBusinessModel> cards) {
        if (cards == null || cards.isEmpty()) {
            getBinding().buyButton.setText(R.string.add_a_payment_method);
            getBinding().paymentMethodLayout.setVisibility(View.GONE);
        } else {
            getBinding().buyButton.setText(R.string.buy_offer);
            getBinding().paymentMethodLayout.setVisibility(View.VISIBLE);
        }
        getBinding().buyButton.setVisibility(View.VISIBLE);
    }

    private void showCardInfo(CardBusinessModel card) {
        // Saves the displayed card's id as the token id, so the card shown is the one
        // purchaseOffer later pays with on the direct path.
        AppSettings.saveTokenId(this, card.getCardId());
        getBinding().cardInfoLayout.setVisibility(View.VISIBLE);
        String thinSpace = getResources().getString(R.string.thinSpace);
        String bullet = getResources().getString(R.string.bullet);

        // Builds five bullets, a thin space and the last four digits, for example bullets followed
        // by 4242.
        String maskedCardNumber = String.format("%s%s%s%s%s", new Object[] { bullet, bullet, bullet, bullet, bullet }) + thinSpace + card.getLast4Digits();

        getBinding().cardNumberText.setText(maskedCardNumber);

        // Brands are matched case-insensitively; an unrecognised brand leaves the previous image
        // in place.
        if (card.getBrand().equalsIgnoreCase("Visa")) {
            getBinding().cardBrandImage.setImageResource(R.drawable.ic_visa);
            getBinding().cardBrandImage.invalidate();
        } else if (card.getBrand().equalsIgnoreCase("MasterCard")) {
            getBinding().cardBrandImage.setImageResource(R.drawable.ic_mastercard);
            getBinding().cardBrandImage.invalidate();
        } else if (card.getBrand().equalsIgnoreCase("Amex") || card.getBrand().equalsIgnoreCase("AMERICAN EXPRESS")) {
            getBinding().cardBrandImage.setImageResource(R.drawable.ic_amex);
            getBinding().cardBrandImage.invalidate();
        }
    }

    private void setBenefitsVisible(boolean visible) {
        getBinding().benefitsTitle.setVisibility(visible ? View.VISIBLE : View.GONE);
        getBinding().benefitsList.setVisibility(visible ? View.VISIBLE : View.GONE);

        getBinding().benefitsDivider.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    private void showBenefits(@NonNull List<BenefitsItemBM> benefits) {
        // An empty list hides the title, list and divider instead of showing an empty section.
        if (benefits.isEmpty()) {
            setBenefitsVisible(false);
            return;
        }
        List<BenefitsIntroduction> introductions = toBenefitIntroductions(benefits);
        BenefitsAdapter adapter = new BenefitsAdapter(introductions);
        getBinding().benefitsList.setLayoutManager(new LinearLayoutManager(this));
        getBinding().benefitsList.setAdapter(adapter);

        setBenefitsVisible(true);
    }

    private void showHowItWorks(List<HowItWorksOffer> howItWorks) {
        HowItWorksOfferAdapter adapter = new HowItWorksOfferAdapter(howItWorks);
        getBinding().howItWorksList.setLayoutManager(new LinearLayoutManager(this));
        getBinding().howItWorksList.setAdapter(adapter);
    }

    @NonNull
    private List<BenefitsIntroduction> toBenefitIntroductions(@NonNull List<BenefitsItemBM> benefits) {
        final List<BenefitsIntroduction> introductions = new ArrayList<>(benefits.size());
        for (BenefitsItemBM item : benefits) {
            // Tags outside the five cases keep icon at 0, which is not a valid drawable id, so
            // that row has no icon resource.
            @DrawableRes int icon = 0;
            switch (item.getTag()) {
                case "car":
                    icon = R.drawable.ic_benefit_car; break;
                case "truck":
                    icon = R.drawable.ic_benefit_truck; break;
                case "money":
                    icon = R.drawable.ic_benefit_money; break;
                case "wallet":
                    icon = R.drawable.ic_benefit_wallet; break;
                case "clock":
                    icon = R.drawable.ic_benefit_clock; break;
            }
            introductions.add(new BenefitsIntroduction(icon, item.getDescription()));
        }
        return introductions;
    }

    private void showConfirmPurchaseDialog() {
        AlertBottomDialogFragment dialog = AlertBottomDialogFragment.newInstance();
        dialog.setIconResId(R.drawable.ic_offer_32dp);
        dialog.setTitle(getString(R.string.buy_offer_confirm_title));
        dialog.setDescription(getString(R.string.buy_offer_confirm_desc));
        dialog.setPrimaryText(getString(R.string.confirm_purchase));
        dialog.setSecondaryText(getString(R.string.cancel));
        dialog.setListener(new AlertBottomDialogFragment.AlertListener() {
            @Override
            public void onPrimaryClicked() {
                dialog.dismiss();

                // Only the primary button buys; the secondary one just closes the dialog.
                purchaseOffer();
            }

            @Override
            public void onSecondaryClicked() {
                dialog.dismiss();
            }
        });
        dialog.show(getSupportFragmentManager(), AlertBottomDialogFragment.class.getName());
    }

    private void showPurchaseComplete() {
        // Analytics failures are caught and dropped so they cannot stop the completion screen from
        // opening.
        try {
            getAnalytics().logBranchEvent(EventFactory.offerPurchased("CARD", offer.getTitle(), offer.getPrice().getTotal()));
        }
        catch (Exception ignore) {}
        FragmentManager fragmentManager = getSupportFragmentManager();
        OfferPurchaseCompleteFragment fragment = OfferPurchaseCompleteFragment.newInstance();
        // The fragment's listener calls finishAfterPurchase, which marks the purchase and closes
        // with RESULT_OK.
        fragment.setListener(this::finishAfterPurchase);
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Replaces the flContent container and records the change on the back stack under its own
        // name.
        transaction.replace(R.id.flContent, fragment);
        transaction.addToBackStack("OfferPurchaseCompleteFragment");
        transaction.commit();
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

    // endregion

    // region NAVIGATION

    private void purchaseOffer() {
        CardBusinessModel card = getViewModel().defaultCard.getValue();

        if (card == null) { return; }

        // The default card's verified flag goes to PaymentType.DEALS.isAvailable; true starts
        // authorization, which leads through instrumentStart and request 582 back to this method.
        if (PaymentType.DEALS.isAvailable(getViewModel().defaultCard.getValue().isVerified())) {
            getViewModel().authorizeInstrument();
        } else {
            // Reads the token that showCardInfo saved for the default card.
            String tokenId = AppSettings.getTokenId(this);
            // The purchase call is deferred through runWhenReady.
            runWhenReady(() -> startPurchase(tokenId));
        }
    }

    private void startPurchase(String token) {
        // The payment request is built from the token and sent together with the current offer's
        // id.
        getViewModel().purchaseOffer(getViewModel().buildPaymentRequest(token), offer.getId());
    }

    private void startCardVerification(@NonNull InstrumentStartBM instrumentStartBM) {
        Intent intent = new Intent(this, Verify3DsecureWebViewActivity.class);
        // These extras configure the verification screen for an existing payment method; its
        // result comes back on request 582.
        intent.putExtra("verification_start", instrumentStartBM);
        intent.putExtra("header_webview", "Verify card");
        intent.putExtra("payment_transaction_type", PaymentTransactionType.EXISTING_PAYMENT_METHOD);
        intent.putExtra("isTNC", false);
        intent.putExtra("source", "deals");
        startActivityForResult(intent, 582);
    }

    private void finishAfterPurchase() {
        // Set before onBackPressed so the caller receives RESULT_OK.
        purchased = true;
        onBackPressed();
    }

    // endregion
}
