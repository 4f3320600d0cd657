/*
 * Runs the order checkout screen. It reads the service, vehicles, place, date and slot from the
 * launching intent, shows them in the bound layout, and hands pricing, cards, add-ons, promos and
 * loyalty to a CheckoutViewModel whose LiveData it observes. Fuel orders are priced through
 * requestPriceBreakdown and other services through submitCheckout. Both are wrapped in
 * runWhenReady and run again when the note keyboard closes, a card is chosen, a product changes or
 * a promo changes. Adding a card, verifying a card and placing the order each happen in another
 * activity, and each result comes back through onActivityResult under its own request code.
 * initialize reads the fields that readIntentExtras fills, so those fields must be set first.
 */
package com.dalrevel.feature.checkout;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.InputType;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.common.AppSettings;
import app.core.date.DateUtils2;
import app.external.analytics.BranchEvent;
import app.external.analytics.EventFactory;
import app.external.analytics.flags.ReminderFlagCheck;
import app.models.VehiclesWithOrderInfo;
import app.models.addons.AddonsDetailBM;
import app.models.addons.AddonsListBusinessModel;
import app.models.card.CardBusinessModel;
import app.models.carwash.products.CWProductBM;
import app.models.events.CheckoutInitiatedEvent;
import app.models.events.CheckoutSucceededEvent;
import app.models.loyalty.LoyaltyOrderPointsBM;
import app.models.loyalty.LoyaltyProfileBM;
import app.models.map.PlaceBM;
import app.models.offers.PuchasedOfferBM;
import app.models.order.GetAvailableTimesLotsBusinessModel;
import app.models.order.OrderPriceBreakdownBusinessModel;
import app.models.order.PriceBreakdownItem;
import app.models.order.PromotionBenefitType;
import app.models.payment.InstrumentStartBM;
import app.models.payment.PaymentTransactionType;
import app.models.regionConfig.FuelProduct;
import app.models.service.Service;
import app.models.service.Source;
import app.models.userdata.UserData;
import app.models.vehicle.VehicleBM;
import app.models.zone.MicroZoneItemBM;
import app.models.zone.MicroZonesBM;
import app.repo.country.AppConfig;
import app.repo.country.AppRepository;

import com.dalrevel.adapter.AddOnsAdapter;
import com.dalrevel.adapter.PriceBreakdownAdapter;
import com.dalrevel.adapter.SelectedVehicleAdapter;
import com.dalrevel.databinding.ContentBinding;
import com.dalrevel.dialog.AlertBottomDialogFragment;
import com.dalrevel.dialog.LoadingDialog;
import com.dalrevel.helper.AppUtils;
import com.dalrevel.helper.Event;
import com.dalrevel.helper.MicroZoneFinder;
import com.dalrevel.helper.SpanUtils;
import com.dalrevel.feature.checkout.addOns.AddonsDetailFragment;
import com.dalrevel.feature.checkout.dialogs.CWProductBottomSheetDialog;
import com.dalrevel.feature.checkout.dialogs.PaymentInfoBottomSheetDialog;
import com.dalrevel.feature.checkout.dialogs.VehicleOrderInfoFragment;
import com.dalrevel.feature.checkout.promoOffers.OfferSelectionListener;
import com.dalrevel.feature.checkout.promoOffers.PromoAndOffersFragment;
import com.dalrevel.feature.checkout.promoOffers.PromoOffersViewModel;
import com.dalrevel.feature.payments.AddPaymentActivity;
import com.dalrevel.feature.payments.Verify3DsecureWebViewActivity;
import com.dalrevel.feature.payments.methods.PaymentType;
import com.dalrevel.feature.rewards.fragment.RewardsIntroductionCheckoutFragment;
import com.dalrevel.structure.BaseActivity2;
import com.dalrevel.utility.plugin.PeekingLinearLayoutManager;
import com.google.android.gms.maps.model.LatLng;
import com.mena.customer.R;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.koin.androidx.viewmodel.compat.ViewModelCompat;

public class OrderCheckoutActivity extends BaseActivity2<ContentBinding, CheckoutViewModel> {

    /**
     * Flipped by the TOTAL_AMOUNT_INFO action and cleared by INFO_BACKGROUND. It is always changed
     * through setPriceExpanded, which keeps the overlay views in step with it.
     */
    private boolean isPriceExpanded = false;
    /**
     * Only checkAfterHours sets this, and only to true, for slots in the late-night or
     * early-morning windows. Nothing in this class sets it back to false.
     */
    private boolean isCallAnytime = false;
    /**
     * Tracks the call-any-time switch. buildLocationNote appends the call-any-time line only when
     * both this and isCallAnytime are true.
     */
    private boolean isAfterHoursChecked = false;
    /**
     * Last keyboard state seen by checkKeyboardVisibility. Only a change from open to closed
     * triggers submitOrder.
     */
    private boolean isKeyboardOpen = false;
    /**
     * Counts as an on-demand order only when realTimeSlot is also non-null. In that case the
     * schedule shows the on-demand label, and the summer and after-hours checks return early.
     */
    private boolean isRealTimeSelected;
    /**
     * True while the loyalty overlay views are shown. onBackPressed hides them instead of leaving
     * the screen.
     */
    private boolean isLoyaltyVisible;

    private String locationTitle;
    private String locationNote;
    /**
     * Expected in dd-MM-yyyy form. updateScheduleText, showSummerMessage and checkAfterHours all
     * parse it with that pattern.
     */
    private String date;
    /**
     * The start time is the part before " - " and must be an hh:mm value, a space and an AM/PM
     * marker. showSummerMessage and checkAfterHours split on that space, so a start with no marker
     * makes split()[1] throw.
     */
    private String timeSlot;

    private AppSettings settings;
    private List<VehicleBM> vehicles;
    private PlaceBM place;
    private Service service;
    private CWProductBM selectedProduct;
    private List<VehiclesWithOrderInfo> vehiclesWithOrderInfo;
    private Source source;
    private GetAvailableTimesLotsBusinessModel.RealTimeEtaBusinessModel realTimeSlot;
    private List<CWProductBM> cwProducts;
    private PriceBreakdownAdapter productAdapter;
    /**
     * The final row of the latest price list, shown as the total next to the confirm button and
     * sent to fetchDeals. It is kept when a later list arrives empty or null.
     */
    private PriceBreakdownItem lastPriceItem;
    /**
     * Latest breakdown from the view model, stored even when null. showHoldAmountDialog,
     * openOrderPlacing and sendCheckoutSucceededEvent all read it.
     */
    private OrderPriceBreakdownBusinessModel priceBreakdown;
    /**
     * Kept so that a card added through request 550 can be pushed into the dialog while it is
     * still visible.
     */
    private PaymentInfoBottomSheetDialog paymentInfoDialog;
    private List<AddonsDetailBM> addonsList;
    private AddOnsAdapter addonsAdapter;
    /**
     * Built by sendCheckoutSucceededEvent when a promo amount arrives and attached to the
     * order-placing bundle. clearPromo drops it, so an order placed after clearing carries no
     * promo event.
     */
    private CheckoutSucceededEvent checkoutSucceededEvent;
    /**
     * Null until micro zones load. While it is null, fuel schedules show the raw time slot instead
     * of the zone's hours.
     */
    private MicroZoneFinder microZoneLookup;
    private ReminderFlagCheck reminderFlagCheck;
    @NonNull
    private PromoOffersViewModel promoViewModel;
    /**
     * Both bounds default to 0L when the launching intent has no value. They are passed unchanged
     * to every submitCheckout call and to order placing.
     */
    private Long selectedBegin;
    private Long selectedEnd;

    @NonNull
    @Override
    protected Class<CheckoutViewModel> getViewModelClass() {
        return CheckoutViewModel.class;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_checkout;
    }

    @Override
    protected void initialize() {
        // The promo view model is fetched first because onNotesChanged, markCheckoutReady and
        // openPromoOffers write to its LiveData.
        promoViewModel = ViewModelCompat.getViewModel(OrderCheckoutActivity.this, PromoOffersViewModel.class);
        promoViewModel.onStart();
        settings = org.koin.java.KoinJavaComponent.get(AppSettings.class);
        reminderFlagCheck = org.koin.java.KoinJavaComponent.get(ReminderFlagCheck.class);
        // Vehicles go into the view model before setupUi starts the first price request that may
        // rely on them.
        getViewModel().setVehicles(vehicles);
        getViewModel().setVehiclesWithOrderInfo(vehiclesWithOrderInfo);
        registerKeyboardListener();
        // Observers are attached before setupUi sends the first price, add-on and zone requests.
        observeViewModel();
        observeOrderTotals();
        setupUi();
        // Runs last. For non-fuel services it reads selectedProduct's name, so that extra must be
        // present.
        sendCheckoutInitiatedEvent();
    }

    @Override
    protected void readIntentExtras(@Nullable Bundle savedInstanceState) {
        // Each key matches the one openOrderPlacing writes, so the same set of values is passed on
        // to the order-placing screen.
        userData = (UserData) getIntent().getSerializableExtra(UserData.class.getName());
        source = (Source) getIntent().getSerializableExtra(Source.class.getName());
        vehicles = (List<VehicleBM>) getIntent().getSerializableExtra(VehicleBM.class.getName());
        place = (PlaceBM) getIntent().getSerializableExtra("place");
        selectedProduct = (CWProductBM) getIntent().getSerializableExtra("cwProduct");
        vehiclesWithOrderInfo = (List<VehiclesWithOrderInfo>) getIntent().getSerializableExtra(VehiclesWithOrderInfo.class.getName());
        cwProducts = (List<CWProductBM>) getIntent().getSerializableExtra(CWProductBM.class.getName());
        realTimeSlot = (GetAvailableTimesLotsBusinessModel.RealTimeEtaBusinessModel) getIntent().getSerializableExtra("realTimeSlot");
        isRealTimeSelected = getIntent().getBooleanExtra("isRealTimeSelected", false);
        // A missing serviceId passes -1 to Service.get.
        service = Service.get(getIntent().getIntExtra("serviceId", -1));
        locationTitle = getIntent().getStringExtra("locationTitle");
        locationNote = getIntent().getStringExtra("locationNote");
        date = getIntent().getStringExtra("date");
        timeSlot = getIntent().getStringExtra("timeSlot");
        // Longs are boxed into the Long fields. A missing extra gives 0L, never null.
        selectedBegin = getIntent().getLongExtra("selectedBegin", 0L);
        selectedEnd = getIntent().getLongExtra("selectedEnd", 0L);
    }

    /**
     * The view event is logged whenever addon is non-null, even if no manager is given and nothing
     * is shown.
     */
    public void showAddonDetail(AddonsDetailBM addon, FragmentManager manager) {

        if (addon != null){
            getAnalytics().logBranchEvent(EventFactory.viewedAddonDetails(addon.getAddonName()));
        }

        if (manager == null) return;

        AddonsDetailFragment fragment = AddonsDetailFragment.newInstance(addon);
        // Adding from the detail screen goes through onAddonAdded, which marks the matching list
        // entry and recalculates totals.
        fragment.setListener(this::onAddonAdded);
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.replace(R.id.flContent, fragment);
        // Added to the back stack so that back returns to checkout instead of closing the
        // activity.
        transaction.addToBackStack("AddonsDetailFragment");
        transaction.commit();
    }

    public void showRewardsIntro(){
        FragmentManager fm = getSupportFragmentManager();
        RewardsIntroductionCheckoutFragment fragment = RewardsIntroductionCheckoutFragment.newInstance();
        FragmentTransaction transaction = fm.beginTransaction();
        transaction.replace(R.id.flContent, fragment);
        transaction.addToBackStack("RewardsIntroductionCheckoutFragment");
        transaction.commit();
    }

    @Override
    public void finish() {
        // Every finish gets the slide-down exit, including CLOSE and the finish after a successful
        // order.
        super.finish();
        overridePendingTransition(R.anim.stay, R.anim.slide_out_down);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request codes match their callers: 582 from startCardVerification, 569 from
        // openOrderPlacing and 550 from openAddPayment.
        switch (requestCode) {
            case 582:
                if (resultCode == Activity.RESULT_OK) {
                    final boolean isSuccess = data.getBooleanExtra("verification_success", false);
                    final String errorMessage = data.getStringExtra("verification_failure_message");

                    CardBusinessModel card = (CardBusinessModel) data.getSerializableExtra(CardBusinessModel.class.getName());

                    if (isSuccess) {
                        // After a successful verification the new card becomes the selection. That
                        // also fires showSelectedCard, which saves its id as the token.
                        getViewModel().selectedCard.setValue(card);

                        if (getViewModel().cards.getValue() != null) {
                            // Adding to the existing list changes it in place without setValue, so
                            // the cards observer does not run in this branch. Only the null case
                            // below emits a new list.
                            getViewModel().cards.getValue().add(card);
                        } else {
                            getViewModel().cards.setValue(new ArrayList<>(Collections.singletonList(card)));
                        }

                        // A verified card goes straight to order placing without pressing
                        // order-now again.
                        openOrderPlacing();
                    } else {
                        showVerificationFailed(errorMessage);
                    }
                }
                break;

            case 569:
                // If order creation success, create failure or change payment clicked
                if (resultCode == Activity.RESULT_OK && data != null) {
                    boolean orderCreationSuccess = data.getBooleanExtra("is_order_creation_success", false);
                    boolean changePayment = data.getBooleanExtra("is_change_payment_method", false);

                    if (orderCreationSuccess) {
                        // The placing screen's result data is passed up unchanged to whoever
                        // started checkout.
                        setResult(Activity.RESULT_OK, data);
                        finish();
                    } else { // if order creation failed

                        if (changePayment) {
                            // user select to change payment method
                            onPaymentClick();
                            return;
                        }

                        // error
                        Throwable error = (Throwable) data.getSerializableExtra(Throwable.class.getName());
                        // The error comes back as a serialized Throwable extra. If it is absent,
                        // handleError receives null.
                        handleError(error, true);
                    }
                }
                break;

            case 550:
                if (resultCode == RESULT_OK && data != null) {
                    CardBusinessModel card = (CardBusinessModel) data.getSerializableExtra(CardBusinessModel.class.getName());
                    getViewModel().selectedCard.setValue(card);

                    if (getViewModel().cards.getValue() != null) {
                        getViewModel().cards.getValue().add(card);
                    } else {
                        getViewModel().cards.setValue(new ArrayList<>(Collections.singletonList(card)));
                    }

                    // Set directly because adding to the existing list does not re-emit cards, so
                    // updatePaymentButton would not switch the label.
                    getBinding().includeItemTen.btnConfirm.setText(R.string.order_now);

                    // Only a dialog that is showing is refreshed. A dismissed one is rebuilt from
                    // the view model the next time showPaymentInfo runs.
                    if (paymentInfoDialog != null && paymentInfoDialog.isVisible()) {
                        paymentInfoDialog.setCards(getViewModel().cards.getValue());
                    }
                }
        }
    }

    @Override
    public void onBackPressed() {
        if (isLoyaltyVisible) {
            setLoyaltyVisible(false);
        } else {
            super.onBackPressed();
        }
    }

    private void placeFuelOrderAfterVehicle(String tokenId) {
        // Same request as placeFuelOrder. The third argument is false on every fuel path except
        // priceFuelEstimate, which passes true with an empty token.
        getViewModel().requestPriceBreakdown(date, timeSlot, false, isDieselVehicle(), isRealTimeSelected, realTimeSlot, getViewModel().promoCodeText.getValue(), tokenId, place);
    }

    private void onVehicleInfoConfirmed(SelectedVehicleAdapter adapter, String tokenId, VehiclesWithOrderInfo wo) {
        adapter.notifyDataSetChanged();
        // Re-prices with the token read when the editor opened, not one saved later.
        runWhenReady(() -> placeFuelOrderAfterVehicle(tokenId));
    }

    private void showVehicleOrderInfo(SelectedVehicleAdapter adapter) {

        // Read once when the editor opens. The lambdas below use this copy even if another card is
        // saved meanwhile.
        String tokenId = AppSettings.getTokenId(this);

        if (service == Service.FUEL) {

            // Edits only the first vehicle. setupUi attaches this click path for fuel only when
            // there is at most one vehicle.
            VehicleOrderInfoFragment fragment = VehicleOrderInfoFragment.newInstance(vehiclesWithOrderInfo.get(0));
            fragment.setListener(wo -> onVehicleInfoConfirmed(adapter, tokenId, wo));

            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.setCustomAnimations(R.anim.slide_in_up, R.anim.slide_out_down);
            transaction.replace(R.id.flContent, fragment);
            transaction.addToBackStack("VehicleOrderInfoFragment");
            transaction.commit();

        } else {

            // For non-fuel services a product picker opens instead, seeded with the intent's
            // product list and the current selection.
            CWProductBottomSheetDialog productFragment = CWProductBottomSheetDialog.newInstance(cwProducts, selectedProduct);
            productFragment.setCancelable(true);
            productFragment.setConfirmListener(cwProductBM -> onProductSelected(adapter, tokenId, cwProductBM));
            productFragment.show(getSupportFragmentManager(), "CWProductBottomSheetDialog");
        }
    }

    private void onProductSelected(SelectedVehicleAdapter adapter, String tokenId, CWProductBM cwProductBM) {
        // The field must change before re-pricing, because updateOrderWithNote sends
        // selectedProduct.
        selectedProduct = cwProductBM;
        adapter.setProduct(cwProductBM);
        setCarwashNote();
        runWhenReady(() -> updateOrderWithNote(tokenId));
    }


    private void onVehicleChosen(SelectedVehicleAdapter vm, VehicleBM vehiclesBM) {
        showVehicleOrderInfo(vm);
    }

    private void onOrderNowClick() {
        // No saved cards, or only the wallet entry, sends the user to add a card.
        // openAddPayment(0) passes a count of 1.
        if (getViewModel().cards.getValue() == null || getViewModel().cards.getValue().isEmpty()) {
            // no payment methods
            openAddPayment(0);
        } else if (getViewModel().cards.getValue().size() == 1 && getViewModel().cards.getValue().get(0).isWallet()) {
            // only has wallet
            openAddPayment(0);
        } else {
            // When fuel cap is set to closed in settings, fuel orders first show the warning. Its
            // primary button continues to proceedToPayment.
            if (service == Service.FUEL && settings.isFuelCapClosed()) {
                showFuelCapWarning();
            } else {
                proceedToPayment();
            }
        }
    }

    private void proceedToPayment() {
        // Requires a selected card, which onOrderNowClick only reaches when a real card exists.
        // The authorize path resolves through instrumentStart into startCardVerification and then
        // request 582. Otherwise order placing opens directly.
        if (PaymentType.ORDER.isAvailable(getViewModel().selectedCard.getValue().isVerified())) {
            getViewModel().authorizeInstrument();
        } else {
            openOrderPlacing();
        }
    }

    private void placeFuelOrder(String tokenId) {
        // Fuel re-price used by submitOrder when the note keyboard closes. It sends the current
        // promo and the saved card token.
        getViewModel().requestPriceBreakdown(date, timeSlot, false, isDieselVehicle(), isRealTimeSelected, realTimeSlot, getViewModel().promoCodeText.getValue(), tokenId, place);
    }

    private void updateOrderWithNote(String tokenId) {
        // Non-fuel re-price after a product change, carrying the current promo code and the token
        // captured when the picker opened.
        getViewModel().submitCheckout(vehicles, place, service.getEngineSize(), service.getTyre(), selectedProduct, locationTitle, locationNote, date, selectedBegin, selectedEnd, getViewModel().promoCodeText.getValue(), tokenId);
    }

    private void updateOrderNonFuel(String tokenId) {
        getViewModel().submitCheckout(vehicles, place, service.getEngineSize(), service.getTyre(), selectedProduct, locationTitle, locationNote, date, selectedBegin, selectedEnd, getViewModel().promoCodeText.getValue(), tokenId);
    }

    private void onMicroZonesLoaded(@Nullable MicroZonesBM microZonesBM) {
        // A null emission is ignored, so an earlier lookup is kept.
        if (microZonesBM == null) return;
        microZoneLookup = new MicroZoneFinder(microZonesBM);
        // Rebuilt here because, for fuel, zone hours can replace the raw slot text shown before
        // zones loaded.
        updateScheduleText();
    }

    private void onNotesChanged(String message) {
        // An error from an offer chosen in the offers list goes to the dialog message. An error
        // from a typed code goes to the inline promo error.
        if (getViewModel().isPromoExpanded.getValue()) {
            promoViewModel.dialogMessage.setValue(message);
        } else {
            promoViewModel.promoError.setValue(message);
        }
        getViewModel().promoApplied.setValue(false);
        // The rejected promo is dropped by pricing again with an empty promo code.
        submitPriceRequest();
    }

    private void onLoyaltyProfile(LoyaltyProfileBM loyaltyProfileBM) {
        if (loyaltyProfileBM != null) {
            refreshLoyalty();
        }
    }

    private void placeFuelOrderWithNote(String tokenId) {
        getViewModel().requestPriceBreakdown(date, timeSlot, false, isDieselVehicle(), isRealTimeSelected, realTimeSlot, getViewModel().promoCodeText.getValue(), tokenId, place);
    }

    private void priceFuelEstimate() {
        // First fuel price from setupUi. It has an empty token because no card is known yet, and
        // it is the only fuel request with true as the third argument.
        getViewModel().requestPriceBreakdown(date, timeSlot, true, isDieselVehicle(), isRealTimeSelected, realTimeSlot, getViewModel().promoCodeText.getValue(), "", place);
    }

    private void placeFuelOrderNoPromo() {
        // Sends empty promo and token, so a rejected or cleared promo stops affecting the shown
        // price.
        getViewModel().requestPriceBreakdown(date, timeSlot, false, isDieselVehicle(), isRealTimeSelected, realTimeSlot, "", "", place);
    }

    private void updatePriceCarwash() {
        // Initial non-fuel price. setupUi fills promoCodeText from the product's promotion before
        // this runs, so that code is included.
        getViewModel().submitCheckout(vehicles, place, service.getEngineSize(), service.getTyre(), selectedProduct, locationTitle, locationNote, date, selectedBegin, selectedEnd, getViewModel().promoCodeText.getValue(), "");
    }

    private void updatePriceNoNote() {
        // Empty promo and token, used when a promo is rejected or cleared for non-fuel services.
        getViewModel().submitCheckout(vehicles, place, service.getEngineSize(), service.getTyre(), selectedProduct, locationTitle, locationNote, date, selectedBegin, selectedEnd, "", "");
    }

    private void updatePriceNonFuel(String tokenId) {
        getViewModel().submitCheckout(vehicles, place, service.getEngineSize(), service.getTyre(), selectedProduct, locationTitle, locationNote, date, selectedBegin, selectedEnd, getViewModel().promoCodeText.getValue(), tokenId);
    }

    /**
     * Re-prices with no promo, through the fuel or non-fuel request as the service requires.
     */
    private void submitPriceRequest() {
        if (service == Service.FUEL) {
            runWhenReady(this::placeFuelOrderNoPromo);
        } else {
            runWhenReady(this::updatePriceNoNote);
        }
    }

    private void refreshPrice() {
        // Uses the token showSelectedCard last saved, so prices match the selected card.
        String tokenId = AppSettings.getTokenId(this);

        if (service == Service.FUEL) {
            runWhenReady(() -> placeFuelOrderWithNote(tokenId));
        } else {
            runWhenReady(() -> updatePriceNonFuel(tokenId));
        }

        // Focus moves to the body so the note field stops holding the keyboard.
        AppUtils.hideKeyboardFor(this, getBinding().tvSecondary);
        getBinding().tvSecondary.clearFocus();
        getBinding().clBody.requestFocus();
    }

    private void onPriceBreakdownChanged(OrderPriceBreakdownBusinessModel price) {
        // Stored before the null check, so a null emission clears the breakdown other methods
        // read.
        priceBreakdown = price;

        if (price == null) return;

        if (price.getReferralFraud()) {
            // The fraud alert appears on every breakdown that carries the flag, not just the
            // first.
            showReferralFraud();
        }

        // The banner shows for a hold amount above 0, matching what showHoldAmountDialog requires.
        if (price.getOrderHoldAmount() != null && price.getOrderHoldAmount() > 0) {
            // Only shows the banner. Nothing here hides it again when a later breakdown has no
            // hold.
            showHoldAmount(price.getOrderHoldAmount());
        }
    }

    private void onPromoAmountEntered(String promValue) {
        // A value such as "12.5" gives an event with 12.5. Null or non-numeric text throws inside
        // the try, and no event is built.
        try {
            sendCheckoutSucceededEvent(Double.parseDouble(promValue));
        } catch (Exception e) {
        }
    }

    private void openOrderPlacing() {
        Bundle bundle = new Bundle();

        bundle.putSerializable("card", getViewModel().selectedCard.getValue());
        bundle.putSerializable("place", place);
        bundle.putSerializable("cwProduct", selectedProduct);
        bundle.putSerializable(UserData.class.getName(), userData);
        bundle.putSerializable(VehicleBM.class.getName(), (Serializable) vehicles);
        bundle.putSerializable(VehiclesWithOrderInfo.class.getName(), (Serializable) vehiclesWithOrderInfo);
        bundle.putSerializable(AddonsDetailBM.class.getName(), (Serializable) getViewModel().getAddons());
        bundle.putSerializable("realTimeSlot", realTimeSlot);
        bundle.putBoolean("isRealTimeSelected", isRealTimeSelected);
        bundle.putInt("serviceId", service.getId());
        bundle.putString("locationTitle", locationTitle);
        // The note is rebuilt from the current field text, the call-any-time choice and parking
        // details, rather than the note received in the intent.
        bundle.putString("locationNote", buildLocationNote());
        bundle.putString("date", date);
        bundle.putString("timeSlot", timeSlot);
        bundle.putLong("selectedBegin", selectedBegin);
        bundle.putLong("selectedEnd", selectedEnd);
        bundle.putString("serviceNote", getViewModel().selectedSlot.getValue());

        if (service == Service.FUEL) {

            if (priceBreakdown != null) {
                // For fuel the promo label comes from the breakdown: its promo code if set, or
                // else a fixed string when the overall discount type equals the free-delivery id.
                if (priceBreakdown.getPromoDetails() != null && priceBreakdown.getPromoDetails().getPromoCode() != null) {
                    bundle.putString("promo", priceBreakdown.getPromoDetails().getPromoCode());
                } else if (priceBreakdown.getOverallDiscountType() == AppRepository.getFreeDeliveryOrderId()) {
                    bundle.putString("promo", getString(R.string.my_first_cafu));
                }
            }
        } else if (getViewModel().showCheckoutDialog.getValue()) {
            // For other services the typed code is passed only while showCheckoutDialog is true.
            bundle.putString("promo", getViewModel().promoCodeText.getValue());
        }

        if (checkoutSucceededEvent != null) {
            bundle.putSerializable(CheckoutSucceededEvent.class.getName(), checkoutSucceededEvent);
        }

        // Wallet id and balance are sent only when wallet credit is applied.
        if (getViewModel().walletCard.getValue() != null && getViewModel().walletCard.getValue().getWalletApplied()) {
            bundle.putString("walletId", getViewModel().walletCard.getValue().getCardId());
            bundle.putDouble("walletBalance", getViewModel().walletCard.getValue().getWalletCreditBalance());
        }

        if (getViewModel().loyaltyPoints.getValue() != null && getViewModel().loyaltyPoints.getValue().getPoints() != null){
            bundle.putInt("estimatedPoints",getViewModel().loyaltyPoints.getValue().getPoints());
        }

        if (getViewModel().loyaltyProfile.getValue() != null && getViewModel().loyaltyProfile.getValue().getCurrentTier() != null){
            bundle.putString("currentTier",getViewModel().loyaltyProfile.getValue().getCurrentTier().getName());
        }

        Intent intent = new Intent(this, OrderPlacingActivity.class);
        intent.putExtras(bundle);
        // The result returns to onActivityResult under 569.
        startActivityForResult(intent, 569);
        overridePendingTransition(R.anim.slide_in_up, R.anim.stay);
    }

    private void openAddPayment(int noCards) {
        getAnalytics().logBranchEvent(EventFactory.paymentAddTapped());
        Bundle bundle = new Bundle();
        bundle.putBoolean("ADD_PAYMENT_CARD_FROM_CREATE_ORDER", true);
        // The count is one more than the cards passed in. openAddPayment(0) gives 1, and opening
        // from the picker with two cards gives 3. Only -1 would reach the zero case, which also
        // maps to 1.
        bundle.putInt("count", (noCards + 1) == 0 ? 1 : noCards + 1);
        bundle.putString("source", "checkout");
        Intent intent = new Intent(this, AddPaymentActivity.class);
        intent.putExtras(bundle);
        startActivityForResult(intent, 550);
        overridePendingTransition(R.anim.right_in, R.anim.left_out);
    }

    private void showVerificationFailed(String errorMessage) {
        AlertBottomDialogFragment alertDialog = AlertBottomDialogFragment.newInstance();
        alertDialog.setIconResId(R.drawable.ic_fraud);
        alertDialog.setTitle(getString(R.string.verification_failed));
        // The message comes from the verification result and may be null when the extra was not
        // set.
        alertDialog.setDescription(errorMessage);
        alertDialog.setPrimaryText(getString(R.string.ok_text));
        alertDialog.setListener(new AlertBottomDialogFragment.AlertListener() {
            @Override
            public void onPrimaryClicked() {
                alertDialog.dismiss();
            }

            @Override
            public void onSecondaryClicked() {

            }
        });

        alertDialog.show(getSupportFragmentManager(), AlertBottomDialogFragment.class.getName());
    }

    private void startCardVerification(InstrumentStartBM instrumentStartBM) {
        Intent intent = new Intent(this, Verify3DsecureWebViewActivity.class);
        intent.putExtra("verification_start", instrumentStartBM);
        intent.putExtra("header_webview", "Verify card");
        intent.putExtra("payment_transaction_type", PaymentTransactionType.EXISTING_PAYMENT_METHOD);
        intent.putExtra("isTNC", false);
        intent.putExtra("source", "order");
        // Uses the same 582 code that onActivityResult treats as a card verification result.
        startActivityForResult(intent, 582);
    }

    private void sendCheckoutSucceededEvent(Double amount) {
        Integer benefitType;

        // For fuel this reads priceBreakdown, so a breakdown must have arrived before the promo
        // value. Other services use 0, which getPromoClass ignores.
        if (service == Service.FUEL) benefitType = priceBreakdown.getOverallDiscountType();
        else benefitType = 0;

        String promoClass = getPromoClass(benefitType);
        // The analytics event and the stored event use the same promo class, amount and currency.
        BranchEvent event = EventFactory.promocode(promoClass, amount, AppConfig.getConfig().getCurrencyCode(), service.getName());
        getAnalytics().logBranchEvent(event);

        checkoutSucceededEvent = new CheckoutSucceededEvent();
        checkoutSucceededEvent.setPromoClass(promoClass);
        checkoutSucceededEvent.setPromoDiscount(amount);
        checkoutSucceededEvent.setCurrency(AppConfig.getConfig().getCurrencyCode());
    }

    private String getPromoClass(Integer benefitType) {
        String promoClass = "";

        // A chosen offer sets isPromoExpanded to true, so it is classed as "deal" whatever the
        // benefit type. A typed code sets it to false.
        if (getViewModel().isPromoExpanded.getValue() != null && getViewModel().isPromoExpanded.getValue()) {
            promoClass = "deal";
        } else if (service == Service.FUEL) {
            // Only fuel maps benefit types. For example, a typed fuel code with REFERRAL_PROMO
            // gives "referral". Unlisted types and non-fuel services give an empty class.
            switch (PromotionBenefitType.get(benefitType)) {
                case FREE_DELIVERY_ORDER:
                    promoClass = "free_delivery";
                    break;

                case ORDER_PROMO:
                    promoClass = "order";
                    break;

                case REFERRAL_PROMO:
                    promoClass = "referral";
                    break;

                case CASH_PROMO:
                    promoClass = "cash";
                    break;
            }
        }

        return promoClass;
    }

    private void sendCheckoutInitiatedEvent() {
        CheckoutInitiatedEvent checkoutInitiatedEvent = new CheckoutInitiatedEvent();
        checkoutInitiatedEvent.setService(service.getName());

        if (service == Service.FUEL) {
            checkoutInitiatedEvent.setServiceType(buildFuelTypes());
        } else {
            // A product named "Premium Wash" gives "premium_wash".
            checkoutInitiatedEvent.setServiceType(selectedProduct.getName().toLowerCase().replace(' ', '_'));
        }

        checkoutInitiatedEvent.setSource(Source.getValue(source));
        getAnalytics().logBranchEvent(EventFactory.checkoutInitiated(checkoutInitiatedEvent));
    }

    private String buildFuelTypes() {
        // Vehicles whose fuel id has no configured product are skipped. Duplicates are kept, so
        // two vehicles on the same fuel list it twice.
        List<String> fuelTypes = new ArrayList<>(vehicles.size());
        boolean isPetrol = false;

        for (VehicleBM vehicle : vehicles) {
            FuelProduct fuelProduct = AppConfig.getConfig().getFuelProductById(vehicle.getFuelId());

            if (fuelProduct == null) {
                continue;
            }

            fuelTypes.add(fuelProduct.getFuelName().toLowerCase());
            isPetrol = isPetrol || fuelProduct.isPetrol();
        }

        // A single "petrol" tag is appended once if any listed product is petrol. For example, one
        // petrol product named "Super" gives "super,petrol".
        if (isPetrol) {
            fuelTypes.add("Petrol".toLowerCase());
        }

        return TextUtils.join(",", fuelTypes);
    }

    private void showReferralFraud() {
        AlertBottomDialogFragment alertDialog = AlertBottomDialogFragment.newInstance();
        alertDialog.setIconResId(R.drawable.ic_fraud);
        alertDialog.setTitle(getString(R.string.referral_fraud_title));
        // The description comes from settings rather than from a string resource.
        alertDialog.setDescription(settings.getReferralFraudMessage());
        alertDialog.setPrimaryText(getString(R.string.ok_text));
        alertDialog.setListener(new AlertBottomDialogFragment.AlertListener() {
            @Override
            public void onPrimaryClicked() {
                alertDialog.dismiss();
            }

            @Override
            public void onSecondaryClicked() {

            }
        });

        alertDialog.show(getSupportFragmentManager(), AlertBottomDialogFragment.class.getName());
    }

    private void showMinimumOrderDialog() {
        AlertBottomDialogFragment alertDialog = AlertBottomDialogFragment.newInstance();
        alertDialog.setIconResId(R.drawable.ic_info_3_bold);
        alertDialog.setTitle(getString(R.string.minimum_order_popup_title));
        alertDialog.setDescription(getString(R.string.minimum_order_popup_description));
        alertDialog.setPrimaryText(getString(R.string.got_it));
        alertDialog.setListener(new AlertBottomDialogFragment.AlertListener() {
            @Override
            public void onPrimaryClicked() {
                // Stops setupUi from showing the minimum-order banner on later visits. The banner
                // on screen now is only hidden by MINIMUM_ORDER_CLOSE.
                settings.setMinimumOrderBannerVisibility(false);
                alertDialog.dismiss();
            }

            @Override
            public void onSecondaryClicked() {

            }
        });

        alertDialog.show(getSupportFragmentManager(), AlertBottomDialogFragment.class.getName());
    }

    private void showHoldAmountDialog() {

        // Same condition as the banner in onPriceBreakdownChanged: the dialog needs a stored
        // breakdown with a hold amount above 0.
        if (priceBreakdown == null || priceBreakdown.getOrderHoldAmount() == null || priceBreakdown.getOrderHoldAmount() <= 0) {
            return;
        }

        AlertBottomDialogFragment alertDialog = AlertBottomDialogFragment.newInstance();
        alertDialog.setIconResId(R.drawable.ic_safety_48);
        alertDialog.setTitle(getString(R.string.safety_hold_popup_title, priceBreakdown.getOrderHoldAmount()));
        alertDialog.setDescription(getString(R.string.safety_hold_popup_description));
        alertDialog.setPrimaryText(getString(R.string.got_it));
        alertDialog.setListener(new AlertBottomDialogFragment.AlertListener() {
            @Override
            public void onPrimaryClicked() {
                alertDialog.dismiss();
            }

            @Override
            public void onSecondaryClicked() {

            }
        });

        alertDialog.show(getSupportFragmentManager(), AlertBottomDialogFragment.class.getName());
    }

    private void showFuelCapWarning() {
        // The analytics event carries the stored user email before the warning is shown.
        getAnalytics().logBranchEvent(EventFactory.fuelCapAbTest(AppRepository.userPrefs.getEmail()));

        AlertBottomDialogFragment alertDialog = AlertBottomDialogFragment.newInstance();
        alertDialog.setIconResId(R.drawable.ic_fuel_cap_open);
        alertDialog.setTitle(getString(R.string.fuel_cap_open_title));
        alertDialog.setDescription(getString(R.string.fuel_cap_open_message));
        alertDialog.setPrimaryText(getString(R.string.got_it));
        alertDialog.setListener(new AlertBottomDialogFragment.AlertListener() {
            @Override
            public void onPrimaryClicked() {
                alertDialog.dismiss();
                // Payment continues only from the primary button. Closing the dialog any other way
                // leaves the order unplaced.
                proceedToPayment();
            }

            @Override
            public void onSecondaryClicked() {

            }
        });

        alertDialog.show(getSupportFragmentManager(), AlertBottomDialogFragment.class.getName());
    }

    private void resetOrderState() {
        getViewModel().showCheckoutDialog.setValue(false);
        getViewModel().promoApplied.setValue(false);
        // Emptying this text also makes refreshIfNotePresent skip re-pricing when a card is picked
        // later.
        getBinding().tvSecondary.setText(null);
    }

    private void clearPromo() {
        // promoCodeText is left as it is. The re-price below sends an empty promo whatever it
        // holds.
        checkoutSucceededEvent = null;

        resetOrderState();

        submitPriceRequest();
    }

    private void hideServiceNote() {
        // The title is replaced before the slide so the container shows the reminder text while it
        // leaves.
        getBinding().includeItemEight.titleText.setText(R.string.please_remember);
        getBinding().includeItemEight.titleText.setGravity(Gravity.CENTER);

        final View serviceNoteContainer = getBinding().includeItemEight.container;

        // Slides down by its own height over 1200 ms and becomes GONE only at the end, so the
        // layout does not jump mid-animation.
        serviceNoteContainer.animate()
                .translationY(serviceNoteContainer.getHeight())
                .setDuration(1200)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        serviceNoteContainer.setVisibility(View.GONE);
                    }
                });
    }

    private void markCheckoutReady() {

        // Diesel orders whose promo code is hidden skip this; setupUi hides the promo row under the same
        // condition.
        if (isDieselVehicle() && !getViewModel().isDieselPromoCodeVisible()) {
            return;
        }

        int colorAquaMarine = ContextCompat.getColor(this, R.color.aquaMarine);
        getBinding().ivSecondary.setImageTintList(ColorStateList.valueOf(colorAquaMarine));
        // Marks the promo as applied and sets closeEvent, which the promo screen's view model
        // shares.
        getViewModel().promoApplied.setValue(true);
        promoViewModel.closeEvent.setValue(true);
    }

    private void onCheckoutReady(Boolean showCheckoutDialog) {
        // Only a true value marks checkout ready. False emissions, such as those from
        // resetOrderState, do nothing here.
        if (!showCheckoutDialog) return;
        markCheckoutReady();
    }

    private void setupUi() {
        // Currency and format are static on PriceBreakdownItem, so they must be set before any
        // price rows are shown.
        PriceBreakdownItem.setCurrency(AppConfig.getConfig().getCurrencyCode());
        PriceBreakdownItem.setFormat(AppConfig.getConfig().getMinimumAmount());

        setupAddons();

        if (service == Service.FUEL) {
            // Fuel starts loading and sends an estimate. The minimum-order banner follows the
            // saved setting.
            getViewModel().isLoading.setValue(true);
            getBinding().divider1.setVisibility(View.VISIBLE);
            getBinding().includeItemEight.titleText.setText(R.string.fuel_note);
            getBinding().tvTitle.setText(R.string.to_be_determined_info_fuel);

            if (settings.isMinimumOrderBannerVisibility()) {
                getBinding().includeItemTwo.sectionTwo.setVisibility(View.VISIBLE);
            } else {
                getBinding().includeItemTwo.sectionTwo.setVisibility(View.GONE);
            }

            // With the promo code hidden for diesel, the promo row and its divider are hidden.
            // markCheckoutReady skips under the same condition.
            if (isDieselVehicle() && !getViewModel().isDieselPromoCodeVisible()) {
                getBinding().divider1.setVisibility(View.GONE);
                getBinding().tvSecondary.setVisibility(View.GONE);
            }

            runWhenReady(this::priceFuelEstimate);
        } else if (service == Service.CAR_WASH || service == Service.OIL_CHANGE || service == Service.BATTERY_CHANGE || service == Service.TYRE_CHANGE) {
            getBinding().includeItemTwo.sectionTwo.setVisibility(View.GONE);
            getBinding().includeItemThree.clRoot.setVisibility(View.GONE);
            getBinding().divider3.setVisibility(View.GONE);

            if (service == Service.CAR_WASH) {
                getBinding().divider1.setVisibility(View.VISIBLE);
                getViewModel().isLoading.setValue(true);
                setCarwashNote();
                showSummerMessage();
            } else if (service == Service.OIL_CHANGE) {
                getBinding().divider1.setVisibility(View.GONE);
                getBinding().tvTitle.setText(R.string.to_be_determined_info_oilchange);
                getViewModel().isLoading.setValue(false);
                // Oil, battery and tyre services mark the promo as applied at once and start with
                // loading off.
                getViewModel().promoApplied.setValue(true);
                showOilChangeNote();
            } else if (service == Service.BATTERY_CHANGE) {
                getBinding().divider1.setVisibility(View.GONE);
                getViewModel().isLoading.setValue(false);
                getViewModel().promoApplied.setValue(true);
                showBatteryNoteText();
            } else if (service == Service.TYRE_CHANGE) {
                getBinding().divider1.setVisibility(View.GONE);
                getViewModel().isLoading.setValue(false);
                getViewModel().promoApplied.setValue(true);
                showBatteryServiceText();
            }

            getBinding().rvList.setLayoutManager(new LinearLayoutManager(this));
            // productAdapter may still be null here. setPriceBreakdown creates and attaches it
            // when the first price list arrives.
            getBinding().rvList.setAdapter(productAdapter);

            // Non-fuel checkout needs a selected product. Its promotion code is loaded before the
            // price request below so that the first price includes it.
            if (selectedProduct.getPromotion() != null) {
                getViewModel().promoCodeText.setValue(selectedProduct.getPromotion().getPromoCode());
            }

            runWhenReady(this::updatePriceCarwash);
        }

        getBinding().includeItemFive.labelText.setText(locationTitle);
        getBinding().includeItemFive.inputField.setImeOptions(EditorInfo.IME_ACTION_DONE);
        getBinding().includeItemFive.inputField.setRawInputType(InputType.TYPE_CLASS_TEXT);
        getBinding().includeItemFive.inputField.setOnEditorActionListener(this::onNoteEditorAction);

        // The schedule text is built here once and again when micro zones arrive. checkAfterHours
        // then decides whether the call-any-time row shows.
        updateScheduleText();
        checkAfterHours();
        getBinding().ivTertiary.setImageResource(service.getMiniIconResId());
        getBinding().tvAction.setText(service.getTitleResId());

        SelectedVehicleAdapter vm = new SelectedVehicleAdapter(vehicles, vehiclesWithOrderInfo, service.getEngineSize(), service.getTyre(), selectedProduct, service == Service.FUEL);

        // Editing vehicle details is offered for fuel with at most one vehicle, and the product
        // for a car wash.
        if (service == Service.FUEL ? vehicles.size() <= 1 : service == Service.CAR_WASH) {
            vm.setOnVehicleClickListener(it -> onVehicleChosen(vm, it));
        }

        getBinding().includeItemEleven.checkoutList.setLayoutManager(new LinearLayoutManager(this));
        getBinding().includeItemEleven.checkoutList.setAdapter(vm);
    }

    private void updateScheduleText() {
        String scheduleDate = "";
        String scheduleTime = "";

        try {
            // A date that parses to today shows the today label. Any other date shows as a
            // weekday, short month and day. A parse failure leaves it empty, giving text such as
            // ", 08:00 AM - 10:00 AM".
            SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
            if (DateUtils.isToday(sdf.parse(date).getTime())) {
                scheduleDate = getString(R.string.today);
            } else {
                SimpleDateFormat displayFormat = new SimpleDateFormat("EEE MMM dd", Locale.ENGLISH);
                scheduleDate = displayFormat.format(sdf.parse(date));
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }

        if (isRealTimeSelected && realTimeSlot != null) {
            scheduleTime = getString(R.string.on_demand);
        } else if (service == Service.FUEL && microZoneLookup != null && place != null) {
            LatLng latLng = place.getLatLng();
            MicroZoneItemBM zone = microZoneLookup.findZoneAt(latLng);

            // A zero bound counts as unset and falls back to the slot. A zone from 8 to 20 shows
            // "08:00 AM - 08:00 PM".
            if (zone != null && zone.getFrom() > 0 && zone.getTo() > 0) {
                SimpleDateFormat sdf24 = new SimpleDateFormat("HH", Locale.ENGLISH);
                SimpleDateFormat sdf12 = new SimpleDateFormat("hh:mm aa", Locale.ENGLISH);
                try {
                    scheduleTime = String.format("%s - %s", sdf12.format(sdf24.parse(String.valueOf(zone.getFrom()))), sdf12.format(sdf24.parse(String.valueOf(zone.getTo()))));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            } else {
                scheduleTime = timeSlot;
            }
        } else {
            scheduleTime = timeSlot;
        }

        getBinding().includeItemNine.textView.setText(String.format("%s, %s", scheduleDate, scheduleTime));
    }

    private String buildLocationNote() {
        // Starts from the typed note. With after-hours checked, the call-any-time line is added,
        // naming the pilot for fuel and the crew otherwise.
        String note = getBinding().includeItemFive.inputField.getText().toString();

        if (isCallAnytime && isAfterHoursChecked) {

            String callAnytimeText = String.format(
                    getResources().getString(R.string.call_any_time),
                    service == Service.FUEL ? getResources().getString(R.string.pilot) : getResources().getString(R.string.crew));

            note = note.isEmpty() ? callAnytimeText : note + "\n" + callAnytimeText;
        }

        // Places without meta info keep only the typed text and the call-any-time line.
        if (place.getMetaInfoPlace() == null) {
            return note;
        }

        // Parking types are compared, case-insensitively, with localized strings. For an indoor
        // place on street X the note ends with two newlines, then "Parking type: INDOOR", a
        // newline and X.
        if (place.getMetaInfoPlace().getParkingType().equalsIgnoreCase(getString(R.string.outdoors))) {
            note += "\n\nParking type: OUTDOOR\n" + (place.getMetaInfoPlace().getStreetAddress() != null ? place.getMetaInfoPlace().getStreetAddress() : "");
        } else if (place.getMetaInfoPlace().getParkingType().equalsIgnoreCase(getString(R.string.villa))) {
            // A villa adds the villa-number note if one is known, then a hyphen and the street.
            // The hyphen is added even when either part is empty.
            note += "\n\nParking type: VILLA\n" + (place.getMetaInfoPlace().getVillaNo() == null ? "" : getString(R.string.villa_no_note, place.getMetaInfoPlace().getVillaNo().toString())) + "-" + (place.getMetaInfoPlace().getStreetAddress() != null ? place.getMetaInfoPlace().getStreetAddress() : "");
        } else if (place.getMetaInfoPlace().getParkingType().equalsIgnoreCase(getString(R.string.indoors))) {
            note += "\n\nParking type: INDOOR\n" + (place.getMetaInfoPlace().getStreetAddress() != null ? place.getMetaInfoPlace().getStreetAddress() : "");
        } else {
            // An unrecognised parking type adds no parking details; the typed text and the
            // call-any-time line are kept.
        }

        return note;
    }

    private void setPriceBreakdown(@Nullable List<PriceBreakdownItem> data) {
        // The adapter is created on the first list and updated in place after that, so the
        // RecyclerView keeps one adapter.
        if (productAdapter == null) {
            productAdapter = new PriceBreakdownAdapter(data);
            getBinding().rvList.setLayoutManager(new LinearLayoutManager(this));
            getBinding().rvList.setAdapter(productAdapter);
        } else {
            productAdapter.setItems(data);
        }

        // The last row is taken as the total. A null or empty list keeps the earlier total shown.
        if (data != null && data.size() > 0) {
            lastPriceItem = data.get(data.size() - 1);
        }

        // This also triggers fetchDeals with the new total and makes the list visible again after
        // setPaymentLoading hid it.
        updatePriceBreakdownView();
        getBinding().rvList.setVisibility(View.VISIBLE);
    }

    private void setLoadingVisible(boolean isLoading) {
        if (isLoading) {
            getBinding().includeItemOne.shimmerLayout.setVisibility(View.VISIBLE);
            getBinding().includeItemOne.shimmerLayout.startShimmer();
        } else {
            getBinding().includeItemOne.shimmerLayout.stopShimmer();
            getBinding().includeItemOne.shimmerLayout.setVisibility(View.GONE);
        }
    }

    private void setPaymentLoading(boolean loading) {
        if (loading) {
            getBinding().shimmerLoading.setVisibility(View.VISIBLE);
            getBinding().shimmerLoading.startShimmer();
            getBinding().includeItemTen.shimmerBottom.setVisibility(View.VISIBLE);
            getBinding().includeItemTen.shimmerBottom.startShimmer();
            getBinding().includeItemTen.shimmerTop.setVisibility(View.VISIBLE);
            getBinding().includeItemTen.shimmerTop.startShimmer();

            // While loading, the price list, total and confirm button are hidden. Stopping does
            // not restore them. setPriceBreakdown and updatePriceBreakdownView do that.
            getBinding().rvList.setVisibility(View.GONE);
            getBinding().includeItemTen.tvLoading.setVisibility(View.GONE);
            getBinding().includeItemTen.btnConfirm.setVisibility(View.GONE);
        } else {
            getBinding().shimmerLoading.stopShimmer();
            getBinding().shimmerLoading.setVisibility(View.GONE);
            getBinding().includeItemTen.shimmerBottom.stopShimmer();
            getBinding().includeItemTen.shimmerBottom.setVisibility(View.GONE);
            getBinding().includeItemTen.shimmerTop.stopShimmer();
            getBinding().includeItemTen.shimmerTop.setVisibility(View.GONE);
        }
    }

    private void setWalletLoading(boolean isLoading) {
        if (isLoading) {
            getBinding().includeItemSix.shimmerLayout.setVisibility(View.VISIBLE);
            getBinding().includeItemSix.shimmerLayout.startShimmer();
        } else {
            getBinding().includeItemSix.shimmerLayout.stopShimmer();
            getBinding().includeItemSix.shimmerLayout.setVisibility(View.GONE);
        }
    }

    private void setLoyaltyVisible(boolean visible) {
        isLoyaltyVisible = visible;
        // All five loyalty overlay views are toggled together, and isLoyaltyVisible records the
        // state for onBackPressed.
        getBinding().viewShadow.setVisibility(visible ? View.VISIBLE : View.GONE);
        getBinding().tvSubtitle.setVisibility(visible ? View.VISIBLE : View.GONE);
        getBinding().clFooter.setVisibility(visible ? View.VISIBLE : View.GONE);
        getBinding().tvDescription.setVisibility(visible ? View.VISIBLE : View.GONE);
        getBinding().ivPrimary.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    private void setPromoLoading(boolean isLoading) {
        if (isLoading) {
            // Loading makes the loyalty row visible with its shimmer. Stopping only removes the
            // shimmer, and showLoyaltyPoints decides whether the row stays.
            getBinding().divider2.setVisibility(View.VISIBLE);
            getBinding().includeItemSeven.rootLayout.setVisibility(View.VISIBLE);
            getBinding().includeItemSeven.shimmerLayout.setVisibility(View.VISIBLE);
            getBinding().includeItemSeven.shimmerLayout.startShimmer();
            getBinding().includeItemSeven.loyaltyDivider.setVisibility(View.GONE);
            getBinding().includeItemSeven.tvMessage.setVisibility(View.GONE);
        } else {
            getBinding().includeItemSeven.shimmerLayout.stopShimmer();
            getBinding().includeItemSeven.shimmerLayout.setVisibility(View.GONE);
        }
    }

    private void setBlockingLoader(Boolean isLoading) {
        if (isLoading) {
            // Backs the instrumentLoading state while a card authorization is requested.
            LoadingDialog.show(this);
        } else {
            LoadingDialog.dismiss();
        }
    }

    private void setPriceExpanded(boolean isExpanded) {
        this.isPriceExpanded = isExpanded;

        getBinding().tvTitle.setVisibility(isExpanded ? View.VISIBLE : View.GONE);
        getBinding().viewOverlay.setVisibility(isExpanded ? View.VISIBLE : View.GONE);
        getBinding().viewBackground.setVisibility(isExpanded ? View.VISIBLE : View.GONE);
    }

    private void setCallAnytimeVisible(boolean isCallAnytime) {
        getBinding().divider4.setVisibility(isCallAnytime ? View.VISIBLE : View.GONE);
        getBinding().includeItemFour.rootLayout.setVisibility(isCallAnytime ? View.VISIBLE : View.GONE);

        // The switch listener is attached only while the row is visible, so isAfterHoursChecked
        // changes only while the option is offered.
        if (isCallAnytime) {
            getBinding().includeItemFour.switchControl.setOnCheckedChangeListener(this::onAfterHoursToggled);
        } else {
            getBinding().includeItemFour.switchControl.setOnCheckedChangeListener(null);
        }
    }

    private void onAfterHoursToggled(CompoundButton compoundButton, boolean b) {
        isAfterHoursChecked = b;
    }

    private boolean onNoteEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            // Once the keyboard closes, checkKeyboardVisibility sees the change and re-prices
            // through submitOrder.
            AppUtils.hideKeyboardFor(this, v);
            getBinding().includeItemFive.inputField.clearFocus();
            getBinding().clBody.requestFocus();
        }

        // Returning false leaves the default editor handling in place.
        return false;
    }

    private void setCarwashNote() {
        // A null product gets the interior note, the same as a product that is not exterior.
        if (selectedProduct != null && selectedProduct.isExterior()) {
            getBinding().includeItemEight.titleText.setText(R.string.carwash_note_exterior);
        } else {
            getBinding().includeItemEight.titleText.setText(R.string.carwash_note_interior);
        }
    }

    private void showSelectedCard(CardBusinessModel model) {
        // Every selected card's id is saved as the token id. Later price and order requests read
        // it back through AppSettings.getTokenId.
        AppSettings.saveTokenId(this, model.getCardId());

        getBinding().includeItemSix.sectionOne.setVisibility(View.GONE);
        getBinding().includeItemSix.sectionTwo.setVisibility(View.VISIBLE);

        String thinSpace = getResources().getString(R.string.thinSpace);
        String bullet = getResources().getString(R.string.bullet);

        // Five bullets, a thin space and the last four digits, for example five bullets then 4242.
        String hyphenCardNumber = String.format("%s%s%s%s%s", bullet, bullet, bullet, bullet, bullet);
        String cardNumber = hyphenCardNumber + thinSpace + model.getLast4Digits();

        getBinding().includeItemSix.titleText.setText(cardNumber);

        // Brand names are matched case-insensitively. An unknown brand keeps whatever icon was
        // shown before.
        if (model.getBrand().equalsIgnoreCase("Visa")) {
            getBinding().includeItemSix.iconOne.setImageResource(R.drawable.ic_visa);
            getBinding().includeItemSix.iconOne.invalidate();
        } else if (model.getBrand().equalsIgnoreCase("MasterCard")) {
            getBinding().includeItemSix.iconOne.setImageResource(R.drawable.ic_mastercard);
            getBinding().includeItemSix.iconOne.invalidate();
        } else if (model.getBrand().equalsIgnoreCase("Amex") || model.getBrand().equalsIgnoreCase("AMERICAN EXPRESS")) {
            getBinding().includeItemSix.iconOne.setImageResource(R.drawable.ic_amex);
            getBinding().includeItemSix.iconOne.invalidate();
        }

        // Re-prices with the new token only when the promo text field has content.
        refreshIfNotePresent();
    }

    private void showPaymentInfo() {
        paymentInfoDialog = PaymentInfoBottomSheetDialog.newInstance(getViewModel().cards.getValue(), getViewModel().selectedCard.getValue());
        paymentInfoDialog.setCancelable(true);
        paymentInfoDialog.setListener(new PaymentInfoBottomSheetDialog.PaymentInfoListener() {
            @Override
            public void onCardSelected(CardBusinessModel model) {
                // Setting the selection fires showSelectedCard, which saves the token and may
                // re-price.
                getViewModel().selectedCard.setValue(model);

                if (paymentInfoDialog != null) {
                    paymentInfoDialog.dismiss();
                }
            }

            @Override
            public void onCardDeleted(CardBusinessModel model) {
                getViewModel().walletCard.setValue(model);
            }

            @Override
            public void onAddCardRequested() {
                // Passes the current card count so openAddPayment sends that count plus one.
                openAddPayment(getViewModel().cards.getValue().size());
            }
        });

        paymentInfoDialog.show(getSupportFragmentManager(), "PaymentInfoBottomSheetDialog");
    }

    private void showHoldAmount(Integer orderHoldAmount) {
        // The hold amount fills both the banner and the note as HTML, and the note row and its
        // divider are shown together.
        getBinding().includeItemTwo.totalText.setText(AppUtils.fromHtml(getString(R.string.hold_amount_banner_description, orderHoldAmount)));
        getBinding().includeItemThree.tvText.setText(AppUtils.fromHtml(getString(R.string.amount_hold_note, orderHoldAmount)));

        getBinding().includeItemTwo.sectionOne.setVisibility(View.VISIBLE);
        getBinding().includeItemThree.clRoot.setVisibility(View.VISIBLE);
        getBinding().divider3.setVisibility(View.VISIBLE);
    }

    private void showLoyaltyPoints(LoyaltyOrderPointsBM points) {

        // Null hides the whole loyalty row. Otherwise the points fill both the lead-in and the
        // linked text.
        if (points == null){
            getBinding().divider2.setVisibility(View.GONE);
            getBinding().includeItemSeven.rootLayout.setVisibility(View.GONE);

        } else{
            String pretext = getString(R.string.checkout_points_estimate, points.getPoints());
            String linkText = getString(R.string.loyalty_side_menu_estimate_points, points.getPoints());
            SpanUtils spanUtils = new SpanUtils();

            SpannableString spannableString = spanUtils.createClickableText(pretext, linkText, view -> {

            });

            getBinding().includeItemSeven.tvMessage.setText(spannableString);
            getBinding().includeItemSeven.tvMessage.setMovementMethod(LinkMovementMethod.getInstance());
            // A transparent highlight and gold link colour style the clickable points text.
            // LinkMovementMethod makes the link respond.
            getBinding().includeItemSeven.tvMessage.setHighlightColor(Color.TRANSPARENT);
            getBinding().includeItemSeven.tvMessage.setLinkTextColor(ContextCompat.getColor(this, R.color.gold_text_color));


            getBinding().includeItemSeven.loyaltyDivider.setVisibility(View.VISIBLE);
            getBinding().includeItemSeven.tvMessage.setVisibility(View.VISIBLE);
            getBinding().divider2.setVisibility(View.VISIBLE);
            getBinding().includeItemSeven.rootLayout.setVisibility(View.VISIBLE);
        }
    }

    private void showWalletCredit(CardBusinessModel walletCard) {
        if (walletCard == null) return;

        // The balance line, made of the currency code, a space and the formatted balance, shows
        // only while wallet credit is applied.
        if (walletCard.getWalletApplied()) {
            String credit = String.format("%s %s", AppConfig.getConfig().getCurrencyCode(), AppUtils.formatNumber(walletCard.getWalletCreditBalance()));
            getBinding().includeItemSix.subtitleText.setText(String.format(getString(R.string.cafu_credit_remaining), credit));

            getBinding().includeItemSix.subtitleText.setVisibility(View.VISIBLE);
        } else {
            getBinding().includeItemSix.subtitleText.setVisibility(View.GONE);
        }
    }

    private void showSummerMessage() {

        // On-demand orders have no fixed start time, so no summer message is checked.
        if (isRealTimeSelected && realTimeSlot != null){
            return;
        }

        // midday slots show the summer message
        String selectedTime = timeSlot.split(" - ")[0];
        String selectedTimePart1 = selectedTime.split(" ")[0];
        String selectedTimePart2 = selectedTime.split(" ")[1];
        // Seconds are fixed at 30 so the window edges are clear. A start of "11:00 AM" becomes
        // 11:00:30, after 11:00:00, and shows the message. "05:00 PM" becomes 17:00:30, after
        // 04:59:59 PM, and does not.
        String selectedSlot = String.format("%s %s:30 %s", date, selectedTimePart1, selectedTimePart2);
        Date slotSelectedDate = DateUtils2.getInstance().parseWithPattern(selectedSlot, "dd-MM-yyyy hh:mm:ss aa");
        Date dangerStart = DateUtils2.getInstance().parseWithPattern(String.format("%s %s", date, "11:00:00 AM"), "dd-MM-yyyy hh:mm:ss aa");
        Date dangerEnd = DateUtils2.getInstance().parseWithPattern(String.format("%s %s", date, "04:59:59 PM"), "dd-MM-yyyy hh:mm:ss aa");

        // If any of the three times fails to parse, the message stays hidden.
        if (slotSelectedDate == null) return;

        if (dangerStart == null || dangerEnd == null) return;

        if (slotSelectedDate.after(dangerStart) && slotSelectedDate.before(dangerEnd)) {
            getBinding().includeItemTwo.sectionThree.setVisibility(View.VISIBLE);
        }
    }

    private void checkAfterHours() {

        if (isRealTimeSelected && realTimeSlot != null){
            return;
        }

        // late-night and early-morning slots offer the call-any-time option
        String selectedTime = timeSlot.split(" - ")[0];
        String selectedTimePart1 = selectedTime.split(" ")[0];
        String selectedTimePart2 = selectedTime.split(" ")[1];
        // The same 30-second offset applies. "06:30 AM" becomes 06:30:30, inside the early window
        // that ends at 06:59:59. "07:00 AM" falls outside it.
        Date slotSelectedDate = DateUtils2.getInstance().parseWithPattern(String.format("%s %s:30 %s", date, selectedTimePart1, selectedTimePart2), "dd-MM-yyyy hh:mm:ss aa");
        Date lateStart = DateUtils2.getInstance().parseWithPattern(String.format("%s %s", date, "10:00:00 PM"), "dd-MM-yyyy hh:mm:ss aa");
        Date lateEnd = DateUtils2.getInstance().parseWithPattern(String.format("%s %s", date, "11:59:59 PM"), "dd-MM-yyyy hh:mm:ss aa");
        Date earlyStart = DateUtils2.getInstance().parseWithPattern(String.format("%s %s", date, "12:00:00 AM"), "dd-MM-yyyy hh:mm:ss aa");
        Date earlyEnd = DateUtils2.getInstance().parseWithPattern(String.format("%s %s", date, "06:59:59 AM"), "dd-MM-yyyy hh:mm:ss aa");

        if (slotSelectedDate == null) return;

        // The early check is nested inside the late bounds' null check. The row's visibility is
        // set only when all four bounds parse.
        if (lateStart != null && lateEnd != null) {
            if (slotSelectedDate.after(lateStart) && slotSelectedDate.before(lateEnd)) {
                isCallAnytime = true;
                isAfterHoursChecked = false;
            }

            if (earlyStart != null && earlyEnd != null) {
                if (slotSelectedDate.after(earlyStart) && slotSelectedDate.before(earlyEnd)) {
                    isCallAnytime = true;
                    isAfterHoursChecked = false;
                }

                // Shows or hides the row and its listener from isCallAnytime, which stays false
                // for daytime slots.
                setCallAnytimeVisible(isCallAnytime);
            }
        }
    }

    private void showBatteryServiceText() {
        getBinding().includeItemEight.titleText.setText(R.string.battery_service_note);
    }

    private void showBatteryNoteText() {
        getBinding().includeItemEight.titleText.setText(R.string.battery_service_note);
    }

    private void showOilChangeNote() {
        getBinding().includeItemEight.titleText.setText(R.string.oilchange_note);
    }

    private void updatePaymentButton(List<CardBusinessModel> cards) {
        // Uses the same conditions as onOrderNowClick, so the label matches what order-now will
        // do. Showing a real card is left to showSelectedCard.
        if (cards == null || cards.isEmpty()) {
            getBinding().includeItemTen.btnConfirm.setText(R.string.add_a_payment_method);
            getBinding().includeItemSix.sectionOne.setVisibility(View.VISIBLE);
        } else if (cards.size() == 1 && cards.get(0).isWallet()) {
            getBinding().includeItemTen.btnConfirm.setText(R.string.add_a_payment_method);
            getBinding().includeItemSix.sectionOne.setVisibility(View.VISIBLE);
        } else {
            getBinding().includeItemTen.btnConfirm.setText(R.string.order_now);
        }
    }

    private boolean isDieselVehicle() {
        // Decided by the first vehicle only. A non-null but empty list would throw.
        return vehicles != null && vehicles.get(0).isDiesel();
    }

    private void updatePriceBreakdownView() {
        if (lastPriceItem == null) return;

        // The total's display amount goes on the label, and its showInfo flag controls the info
        // icon.
        getBinding().includeItemTen.tvLoading.setText(lastPriceItem.getAmount());
        getBinding().includeItemTen.ivStatus.setVisibility(lastPriceItem.showInfo() ? View.VISIBLE : View.GONE);
        getBinding().includeItemTen.tvLoading.setVisibility(View.VISIBLE);
        getBinding().includeItemTen.btnConfirm.setVisibility(View.VISIBLE);

        // Deals are requested again with every new total, together with the service and product.
        getViewModel().fetchDeals(service, lastPriceItem == null ? null : lastPriceItem.getAmountValue(), selectedProduct);
    }

    private void setupAddons() {
        // Add-ons are offered only for fuel with exactly one non-diesel vehicle, and only when
        // enabled in settings.
        if (service == Service.FUEL && !isDieselVehicle() && vehicles != null && vehicles.size() == 1) {

            if (!settings.isAddonVisibility()) {
                return;
            }

            addonsList = new ArrayList<>();
            // The adapter starts empty. showAddons fills it when the view model's add-on list
            // arrives.
            addonsAdapter = new AddOnsAdapter(addonsList);

            LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
            getBinding().includeItemOne.shimmerList.setHasFixedSize(true);
            getBinding().includeItemOne.shimmerList.setLayoutManager(layoutManager);
            getBinding().includeItemOne.shimmerList.setNestedScrollingEnabled(false);
            getBinding().includeItemOne.shimmerList.setAdapter(addonsAdapter);

            addonsAdapter.setListener(new AddOnsAdapter.AddOnListener() {
                @Override
                public void onAddClick(AddonsDetailBM addon) {
                    getViewModel().addAddon(addon);
                    // Totals are recalculated after every add or remove so the price reflects the
                    // cart. A removal takes the item straight out of the view model's list.
                    getViewModel().recalculateAddonTotals();
                }

                @Override
                public void onRemoveClick(AddonsDetailBM addon) {
                    getViewModel().getAddons().remove(addon);
                    getViewModel().recalculateAddonTotals();
                }

                @Override
                public void onIconClick(AddonsDetailBM addon, View... views) {
                    FragmentManager fm = getSupportFragmentManager();
                    showAddonDetail(addon, fm);
                }
            });

            getBinding().includeItemOne.shimmerContainer.setVisibility(View.VISIBLE);
            // Zone details are requested only on this path.
            getViewModel().fetchZoneDetails(place);
        }
    }

    private void showAddons(AddonsListBusinessModel addonsBM) {
        // Null or empty lists are ignored, so the shimmer list stays hidden. An emission here
        // needs the adapter that setupAddons created.
        if (addonsBM == null || addonsBM.getAddonsList() == null) return;

        if (addonsBM.getAddonsList().size() <= 0) {
            return;
        }

        addonsList = new ArrayList<>();
        addonsList.addAll(addonsBM.getAddonsList());

        LinearLayoutManager layoutManager;
        // More than one add-on uses a peeking layout. A single add-on uses a plain horizontal
        // list.
        if (addonsList.size() > 1) {
            layoutManager = new PeekingLinearLayoutManager(this);
            getBinding().includeItemOne.shimmerList.setLayoutManager(layoutManager);
        } else {
            layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
            getBinding().includeItemOne.shimmerList.setLayoutManager(layoutManager);
        }

        addonsAdapter.setAddons(addonsList);
        getBinding().includeItemOne.shimmerList.setVisibility(View.VISIBLE);
    }

    private void onAddonAdded(Integer addonId) {
        // Matches by boxed id with equals, and marks and adds every entry with that id. addonsList
        // must already be set by setupAddons or showAddons.
        for (AddonsDetailBM addon : addonsList) {
            if (addon.getAddonId().equals(addonId)) {
                addon.setAddedToCart(true);
                getViewModel().addAddon(addon);
            }
        }

        addonsAdapter.notifyDataSetChanged();
        getViewModel().recalculateAddonTotals();
    }

    private void registerKeyboardListener() {
        final View decorView = getWindow().getDecorView();
        // The check runs on every global layout of the window, not just on keyboard events.
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(() -> checkKeyboardVisibility(decorView));
    }

    private void checkKeyboardVisibility(View forDecorView) {
        Rect displayFrame = new Rect();
        forDecorView.getWindowVisibleDisplayFrame(displayFrame);
        // With a root height of 2000 and a visible bottom of 1200, the difference of 800 is above
        // 300, so the keyboard counts as open.
        int heightDiff = forDecorView.getRootView().getHeight() - displayFrame.bottom;
        int dh = forDecorView.getRootView().getHeight();

        // the keyboard counts as open when it covers more than 15% of the root view
        if (heightDiff > dh * 0.15) {
            if (!isKeyboardOpen) {
                isKeyboardOpen = true;
            }
        } else {
            // Only the change from open to closed re-prices. Opening the keyboard just records the
            // state.
            if (isKeyboardOpen) {
                isKeyboardOpen = false;
                submitOrder();
            }
        }
    }

    private void submitOrder() {

        // Re-requests the price with the saved card token. Fuel uses requestPriceBreakdown and
        // other services use submitCheckout.
        final String tokenId = AppSettings.getTokenId(this);

        if (service == Service.FUEL) {
            runWhenReady(() -> placeFuelOrder(tokenId));
        } else {
            runWhenReady(() -> updateOrderNonFuel(tokenId));
        }

        getBinding().tvSecondary.clearFocus();
        getBinding().clBody.requestFocus();
    }

    private void refreshLoyalty() {

        // Nothing changes unless loyalty is enabled in settings.
        if (!settings.isLoyaltyAvailability()) {
            return;
        }

        // Visibility follows the flag's state before toggle() runs.
        setLoyaltyVisible(reminderFlagCheck.isDisabled());
        reminderFlagCheck.toggle();
    }

    private void refreshIfNotePresent() {
        // An empty promo text field skips re-pricing on card changes.
        if (getBinding().tvSecondary.getText().length() <= 0) {
            return;
        }

        refreshPrice();
    }

    private void onError(Throwable throwable) {
        handleError(throwable, true);
    }

    private void onCheckoutAction(Event event) {
        if (event == null) return;
        // getContentIfNotHandled is reached only for unhandled events.
        if (event.isHandled()) return;

        CheckoutViewModel.ClickEvent clickEvent = (CheckoutViewModel.ClickEvent) event.getContentIfNotHandled();
        switch (clickEvent) {
            case CLOSE:
                finish();
                event.reset();
                break;

            case MINIMUM_ORDER_CLOSE:
                settings.setMinimumOrderBannerVisibility(false);
                getBinding().includeItemTwo.sectionTwo.setVisibility(View.GONE);
                event.reset();
                break;

            case MINIMUM_ORDER_LEARN_MORE:
                showMinimumOrderDialog();
                event.reset();
                break;

            case HOLD_AMOUNT_CLOSE:
                getBinding().includeItemTwo.sectionOne.setVisibility(View.GONE);
                event.reset();
                break;

            case HOLD_AMOUNT_LEARN_MORE:
                showHoldAmountDialog();
                event.reset();
                break;

            case SUMMER_MESSAGE_CLOSE:
                getBinding().includeItemTwo.sectionThree.setVisibility(View.GONE);
                event.reset();
                break;

            case INFO_BACKGROUND:
                setPriceExpanded(false);
                event.reset();
                break;

            case SELECT_PAYMENT:
                onPaymentClick();
                event.reset();
                break;

            case APPLY_PROMO:
                openPromoOffers();
                event.reset();
                break;

            case TOTAL_AMOUNT_INFO:
                setPriceExpanded(!this.isPriceExpanded);
                event.reset();
                break;

            case ORDER_NOW:
                onOrderNowClick();
                event.reset();
                break;

            case PROMO_CLEAR:
                clearPromo();
                event.reset();
                break;

            case SERVICE_NOTE_CLOSE:
                hideServiceNote();
                event.reset();
                break;

            // POINTS and LOYALTY_WELCOME leave the event without reset(), unlike every other case,
            // including the default.
            case POINTS:
                showRewardsIntro();
                break;

            case LOYALTY_WELCOME:
                setLoyaltyVisible(false);
                break;

            default:
                event.reset();

        }
    }

    private void openPromoOffers() {
        // Messages and closeEvent are cleared first so values from an earlier visit do not carry
        // into the new fragment.
        promoViewModel.dialogMessage.setValue("");
        promoViewModel.promoError.setValue("");
        promoViewModel.closeEvent.setValue(false);

        PromoAndOffersFragment fragment = PromoAndOffersFragment.newInstance();
        fragment.setListener(new OfferSelectionListener() {
            @Override
            public void onCodeSubmitted(String code) {
                getViewModel().promoCodeText.setValue(code);
                // A typed code sets isPromoExpanded to false, so getPromoClass classes it by
                // benefit type and errors go to promoError.
                getViewModel().isPromoExpanded.setValue(false);
                getViewModel().promoHint.setValue("");
                refreshPrice();
            }

            @Override
            public void onOfferApplied(PuchasedOfferBM offer) {
                getViewModel().promoHint.setValue(offer.getDeal().getSubtitle());
                // A chosen offer sets isPromoExpanded to true, sending its errors to the dialog
                // message and classing it as a deal.
                getViewModel().isPromoExpanded.setValue(true);
                getViewModel().promoCodeText.setValue(offer.getOffers().getPromotions().getCode());


                refreshPrice();
            }
        });

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.flContent, fragment);
        transaction.addToBackStack("PromoAndOffersBottomSheetDialog");
        transaction.commit();
    }

    private void observeOrderTotals() {
        // Every button and banner action arrives as one Event and is dispatched in
        // onCheckoutAction.
        getViewModel().clickEvents.observe(this, this::onCheckoutAction);
    }

    private void onPaymentClick() {
        // Uses the same card rules as onOrderNowClick, but a real card opens the picker instead of
        // going to payment.
        if (getViewModel().cards.getValue() == null || getViewModel().cards.getValue().isEmpty()) {
            openAddPayment(0);
        } else if (getViewModel().cards.getValue().size() == 1 && getViewModel().cards.getValue().get(0).isWallet()) {
            openAddPayment(0);
        } else {
            showPaymentInfo();
        }
    }

    private void observeViewModel() {
        getViewModel().cardsLoading.observe(this, this::setWalletLoading);
        getViewModel().priceLoading.observe(this, this::setPaymentLoading);
        getViewModel().addonsLoading.observe(this, this::setLoadingVisible);
        getViewModel().loyaltyPointsLoading.observe(this, this::setPromoLoading);
        getViewModel().errors.observe(this, this::onError);
        // Card selection saves the token and may re-price. instrumentStart leads into 3-D Secure
        // verification. errorMessage sends promo errors to onNotesChanged.
        getViewModel().selectedCard.observe(this, this::showSelectedCard);
        getViewModel().walletCard.observe(this, this::showWalletCredit);
        getViewModel().cards.observe(this, this::updatePaymentButton);
        getViewModel().errorMessage.observe(this, this::onNotesChanged);
        getViewModel().showCheckoutDialog.observe(this, this::onCheckoutReady);
        getViewModel().addonsList.observe(this, this::showAddons);
        // Breakdown, price rows and promo value each update stored fields that openOrderPlacing
        // later reads.
        getViewModel().priceBreakdown.observe(this, this::onPriceBreakdownChanged);
        getViewModel().promoValue.observe(this, this::onPromoAmountEntered);
        getViewModel().priceItems.observe(this, this::setPriceBreakdown);
        getViewModel().microZone.observe(this, this::onMicroZonesLoaded);
        getViewModel().instrumentLoading.observe(this, this::setBlockingLoader);
        getViewModel().instrumentStart.observe(this, this::startCardVerification);
        getViewModel().loyaltyPoints.observe(this, this::showLoyaltyPoints);
        getViewModel().loyaltyProfile.observe(this, this::onLoyaltyProfile);
    }
}
