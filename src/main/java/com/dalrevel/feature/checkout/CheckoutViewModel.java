/*
 * Drives a checkout screen: it loads payment cards, micro zones, add-ons and loyalty data, builds
 * the price breakdown rows, and submits the order, exposing every result through LiveData fields.
 * Each repository call returns LiveData of Resource, which is subscribed with observe and routed
 * to a handle*Result method that switches on LOADING, SUCCESS and ERROR to set loading flags, data
 * or errors. Prices come by two paths: requestPriceBreakdown builds a request, stores the returned
 * model and rebuilds rows locally in publishPriceBreakdown, while submitCheckout posts a checkout
 * and turns the server's rows into items in buildBreakdownItems. setVehicles and
 * setVehiclesWithOrderInfo must run before any locally built breakdown is published, because the
 * row builders read both lists and index 0 of the order-info list. Add-on sums live in three
 * fields that only recalculateAddonTotals refreshes, and that method needs addAddon to have
 * created the list first.
 */
package com.dalrevel.feature.checkout;

import android.os.Handler;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.common.AppSettings;
import app.common.resources.StringResourceProvider;
import app.core.date.DateUtils2;
import app.core.result.ErrorCodeException;
import app.core.result.Resource;
import app.external.analytics.EventFactory;
import app.models.VehiclesWithOrderInfo;
import app.models.addons.AddonsDetailBM;
import app.models.addons.AddonsListBusinessModel;
import app.models.card.CardBusinessModel;
import app.models.card.PaymentMethod;
import app.models.carwash.checkout.CWCheckoutBM;
import app.models.carwash.checkout.CWItemBM;
import app.models.carwash.checkout.network.CWCheckoutRequest;
import app.models.carwash.checkout.network.CWItemSimple;
import app.models.carwash.checkout.network.CWVehicleSimple;
import app.models.carwash.order.CWPriceBreakdownItemBM;
import app.models.carwash.order.create.CWAddress;
import app.models.carwash.order.create.CWCoords;
import app.models.carwash.order.create.CWInstruments;
import app.models.carwash.order.create.CWPaymentInfo;
import app.models.carwash.order.create.CWTimeSlot;
import app.models.carwash.products.CWProductBM;
import app.models.loyalty.LoyaltyOrderPointsBM;
import app.models.loyalty.LoyaltyProfileBM;
import app.models.map.PlaceBM;
import app.models.oilChange.engineSize.EngineSizeBM;
import app.models.order.CreatePriceRequestBreakdownRequest;
import app.models.order.GetAvailableTimesLotsBusinessModel;
import app.models.order.OrderPriceBreakdownBusinessModel;
import app.models.order.PriceBreakdownItem;
import app.models.payment.InstrumentStartBM;
import app.models.payment.request.InstrumentAuthRequest;
import app.models.service.Service;
import app.models.tyreChange.TyreBM;
import app.models.vehicle.VehicleBM;
import app.models.zone.MicroZonesBM;
import app.repo.AddonsRepository;
import app.repo.CarWashRepository;
import app.repo.CardRepository;
import app.repo.LoyaltyRepository;
import app.repo.OrderRepository;
import app.repo.ZoneRepository;
import app.repo.country.AppConfig;
import app.repo.country.AppRepository;

import com.dalrevel.feature.checkout.paymentmethods.PaymentMethodRequest;
import com.dalrevel.feature.checkout.paymentmethods.PaymentMethodsLoader;
import com.dalrevel.helper.AppUtils;
import com.dalrevel.helper.Event;
import com.dalrevel.structure.BaseViewModel;
import com.mena.customer.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

public class CheckoutViewModel extends BaseViewModel
{
    public final MutableLiveData<Boolean> isLoading = new MutableLiveData<>(false);
    /**
     * Set to true by publishPriceBreakdown when the returned breakdown carries a promo code, and
     * by createDeliveryItem on a free-delivery discount; no shown code sets it back to false.
     */
    public final MutableLiveData<Boolean> promoApplied = new MutableLiveData<>(false);
    public final MutableLiveData<String> promoCodeText = new MutableLiveData<>();

    public final MutableLiveData<String> promoHint = new MutableLiveData<>();
    /**
     * submitCheckout reads this value as the slot of the single checkout item it sends, so it
     * should be set before submitting.
     */
    public final MutableLiveData<String> selectedSlot = new MutableLiveData<>();
    public final MutableLiveData<MicroZonesBM> microZone = new MutableLiveData<>();

    public MutableLiveData<Boolean> isPromoExpanded = new MutableLiveData<>(false);

    /**
     * Each on*Click handler wraps one ClickEvent constant in a new Event here for the view layer
     * to react to.
     */
    final MutableLiveData<Event<ClickEvent>> clickEvents = new MutableLiveData<>();

    /**
     * Receives the Throwable of ordinary failures; when a failure happens on the promo or dialog
     * path, only its message goes to errorMessage and the dialog is hidden instead.
     */
    final MutableLiveData<Throwable> errors = new MutableLiveData<>();
    final MutableLiveData<Boolean> cardsLoading = new MutableLiveData<>();
    final MutableLiveData<Boolean> priceLoading = new MutableLiveData<>();
    final MutableLiveData<Boolean> addonsLoading = new MutableLiveData<>();
    final MutableLiveData<Boolean> loyaltyPointsLoading = new MutableLiveData<>();
    final MutableLiveData<String>  errorMessage = new MutableLiveData<>();

    final MutableLiveData<List<CardBusinessModel>> cards = new MutableLiveData<>();
    /**
     * Filled by handleCardsResult with a card whose isDefault is 1; authorizeInstrument
     * dereferences its value, so a default card must have arrived before that call.
     */
    final MutableLiveData<CardBusinessModel> selectedCard = new MutableLiveData<>();
    /**
     * Filled by handleCardsResult with a card whose isWallet() is true; submitCheckout adds it as
     * a second payment instrument while its wallet is not yet applied.
     */
    final MutableLiveData<CardBusinessModel> walletCard = new MutableLiveData<>();
    final MutableLiveData<AddonsListBusinessModel> addonsList = new MutableLiveData<>();

    final MutableLiveData<LoyaltyOrderPointsBM> loyaltyPoints = new MutableLiveData<>();
    final MutableLiveData<OrderPriceBreakdownBusinessModel> priceBreakdown = new MutableLiveData<>();
    final MutableLiveData<List<PriceBreakdownItem>> priceItems = new MutableLiveData<>();

    /**
     * Formatted absolute discount amount; createDeliveryItem, createPromoItem and
     * buildBreakdownItems all write it, so the row built last decides the shown value.
     */
    final MutableLiveData<String> promoValue = new MutableLiveData<>();
    /**
     * Set to true by the success paths that show the payment or promo dialog and to false when a
     * dialog-path request fails.
     */
    final MutableLiveData<Boolean> showCheckoutDialog = new MutableLiveData<>(false);

    final MutableLiveData<Boolean> instrumentLoading = new MutableLiveData<>(false);
    public final MutableLiveData<InstrumentStartBM> instrumentStart = new MutableLiveData<>();

    final MutableLiveData<LoyaltyProfileBM> loyaltyProfile = new MutableLiveData<>();
    /**
     * Supplied through setVehicles; createVehicleItems produces one breakdown row per entry, in
     * this list's order.
     */
    private List<VehicleBM> vehicles;
    /**
     * Supplied through setVehiclesWithOrderInfo and sent as-is in each price request; the
     * subtotal, VAT and total builders branch on its size and read element 0, so it must be
     * non-empty.
     */
    private List<VehiclesWithOrderInfo> vehiclesWithOrderInfo;
    /**
     * Sum of getAddonTotal() over all add-ons, rebuilt by recalculateAddonTotals and added to the
     * total row when above 0.1.
     */
    private Double addonTotal = 0.0;
    @NonNull private final StringResourceProvider resourceProvider;
    @NonNull private final PaymentMethodsLoader coordinator;
    @NonNull private final OrderRepository paymentRepo;
    @NonNull private final CarWashRepository checkoutRepo;
    @NonNull private final AddonsRepository addonsRepo;
    @NonNull private final LoyaltyRepository dealsRepo;
    @NonNull private final ZoneRepository microZoneRepo;
    @NonNull private final CardRepository instrumentRepo;
    @NonNull private final AppSettings session;
    private List<AddonsDetailBM> addons;
    /**
     * Sum of getAddonPrice() over all add-ons; added to the subtotal row when above 0.1, alongside
     * addonVat, which feeds the VAT row under the same threshold.
     */
    private Double addonPrice = 0.0;
    private Double addonVat = 0.0;

    public CheckoutViewModel(
            @NonNull StringResourceProvider resourceProvider,
            @NonNull PaymentMethodsLoader coordinator,
            @NonNull OrderRepository paymentRepo,
            @NonNull CarWashRepository checkoutRepo,
            @NonNull AddonsRepository addonsRepo,
            @NonNull LoyaltyRepository dealsRepo,
            @NonNull ZoneRepository microZoneRepo,
            @NonNull CardRepository instrumentRepo,
            @NonNull AppSettings session)
    {
        super(coordinator);
        this.resourceProvider = resourceProvider;
        this.coordinator = coordinator;
        this.paymentRepo = paymentRepo;
        this.checkoutRepo = checkoutRepo;
        this.addonsRepo = addonsRepo;
        this.dealsRepo = dealsRepo;
        this.microZoneRepo = microZoneRepo;
        this.instrumentRepo = instrumentRepo;
        this.session = session;
    }

    /**
     * Returns the bold subtotal row, or null when the wallet feature is off, when more than one
     * vehicle is ordered, or when the single vehicle is full tank. The amount is the subtotal
     * without VAT, using the discounted variant whenever promo details exist. Add-on prices are
     * folded in to give one subtotal: a formatted subtotal of "50" with addonPrice 15.0 becomes
     * formatNumber(65.0). The formatted string is parsed back with Double.valueOf, so
     * formatNumberString must produce a plain parseable number here.
     */
    @Nullable
    private PriceBreakdownItem createSubtotalItem(OrderPriceBreakdownBusinessModel priceBreakdown)
    {
        if (!AppConfig.getConfig().isWalletEnabled())
            return null;

        if (vehiclesWithOrderInfo.size() > 1)
            return null;

        Integer isFullTank = vehiclesWithOrderInfo.get(0).isFullTank;
        if (isFullTank != null && isFullTank == 1)
            return null;

        PriceBreakdownItem item = new PriceBreakdownItem();
        item.setTitle(resourceProvider.getString(R.string.subtotal));
        item.setShowBold(true);
        String discountSubtotal;
        if (priceBreakdown.getPromoDetails() == null)
            discountSubtotal = AppUtils.formatNumberString(priceBreakdown.getInitialSubtotalWithoutVat());
        else
            discountSubtotal = AppUtils.formatNumberString(priceBreakdown.getInitialSubtotalWithoutVatWithDiscount());

        // The 0.1 threshold treats a zero or near-zero add-on sum as no add-ons, leaving the
        // server's formatted subtotal untouched.
        if (addonPrice > 0.1)
            discountSubtotal = AppUtils.formatNumber(Double.valueOf(discountSubtotal)+addonPrice); //One subtotal including add-ons
        item.setAmount(discountSubtotal);
        return item;
    }

    /**
     * Always returns a row, so the total is the only price row that publishPriceBreakdown adds
     * unconditionally. With several vehicles, or a single full-tank vehicle, the amount is the
     * full-tank label text instead of a number. Otherwise it takes the initial total, or the
     * discounted total when promo details exist, adds addonTotal if above 0.1, and formats the
     * result: a total of "105" with addonTotal 15.75 gives 120.75.
     */
    @NonNull
    private PriceBreakdownItem createTotalItem(OrderPriceBreakdownBusinessModel priceBreakdown)
    {
        PriceBreakdownItem item = new PriceBreakdownItem();
        item.setTitle(resourceProvider.getString(R.string.total_amount));
        item.setShowBold(true);

        if(vehiclesWithOrderInfo.size() > 1)
        {
            item.setAmount(resourceProvider.getString(R.string.full_tank));
            return item;
        }
        Integer isFullTank = vehiclesWithOrderInfo.get(0).isFullTank;
        if (isFullTank != null && isFullTank == 1)
        {
            item.setAmount(resourceProvider.getString(R.string.full_tank));
            return item;
        }

        String discount;
        if (priceBreakdown.getPromoDetails() == null)
        {
            discount = priceBreakdown.getInitialTotal();
            if (addonTotal > 0.1)
                discount = AppUtils.formatNumber(Double.valueOf(discount) + addonTotal); //Add-on total
        }
        else
        {
            discount = priceBreakdown.getInitialTotalWithDiscount();
            if (addonTotal > 0.1)
                discount = AppUtils.formatNumber(Double.valueOf(discount) + addonTotal); //Add-on total
        }
        item.setAmount(AppUtils.formatNumberString(discount));
        return item;
    }

    /**
     * Returns null when the wallet feature is off; with several vehicles or a single full-tank
     * vehicle the amount is the on-total-bill label. The discounted VAT is used only when the
     * promo details and their promo value are both non-null, a stricter check than the subtotal
     * and total rows, which test the promo details alone. addonVat is then added when above 0.1.
     */
    @Nullable
    private PriceBreakdownItem createVatItem(OrderPriceBreakdownBusinessModel priceBreakdown)
    {
        if(!AppConfig.getConfig().isWalletEnabled())
            return null;

        PriceBreakdownItem item = new PriceBreakdownItem();
        item.setTitle(resourceProvider.getString(R.string.vat));

        if (vehiclesWithOrderInfo.size() > 1)
        {
            item.setAmount(resourceProvider.getString(R.string.on_total_bill));
            return item;
        }
        Integer isFullTank = vehiclesWithOrderInfo.get(0).isFullTank;
        if (isFullTank != null && isFullTank == 1)
        {
            item.setAmount(resourceProvider.getString(R.string.on_total_bill));
            return item;
        }

        String vat;
        if (priceBreakdown.getPromoDetails() != null
                && priceBreakdown.getPromoDetails().getPromoValue() != null)
        {
            vat = priceBreakdown.getVatOnInitialSubtotalWithDiscount();
        }
        else
        {
            vat = priceBreakdown.getVatOnInitialSubtotal();
        }
        if (addonVat > 0.1)
            vat = AppUtils.formatNumber(Double.valueOf(vat)+addonVat); //Add-on vat

        item.setAmount(AppUtils.formatNumberString(vat));

        return item;
    }

    /**
     * Builds one row per vehicle by finding its order info through indexOf on a probe built from
     * just the vehicle id; this finds an entry only when VehiclesWithOrderInfo equality accepts
     * that probe. A vehicle with no matching entry makes indexOf return -1 and get throw.
     * Full-tank vehicles show the literal "Full Tank" instead of their order amount, and the last
     * constructor argument is true when getIsSubscribed() returns 1.
     */
    @NonNull
    private List<PriceBreakdownItem> createVehicleItems()
    {
        List<PriceBreakdownItem> priceList = new ArrayList<>(vehicles.size());

        for (VehicleBM vehicle: vehicles)
        {
            PriceBreakdownItem item;
            VehiclesWithOrderInfo info = vehiclesWithOrderInfo.get(vehiclesWithOrderInfo.indexOf(new VehiclesWithOrderInfo(vehicle.getVehicleId())));
            boolean isFullTank = info.isFullTank != null && info.isFullTank == 1;
            item = new PriceBreakdownItem(vehicle.getTitle(),
                    isFullTank ? "Full Tank" : AppUtils.formatNumber(info.orderAmount),
                    null, false, vehicle.getIsSubscribed() == 1);
            priceList.add(item);
        }
        return priceList;
    }

    /**
     * An error clears loyaltyPoints to null so observers see no estimate rather than the previous
     * one; LOADING only raises the flag.
     */
    private void handleLoyaltyPointsResult(Resource resource)
    {
        switch (resource.getStatus())
        {
            case ERROR:
                this.loyaltyPointsLoading.setValue(false);
                loyaltyPoints.setValue(null);
                break;
            case SUCCESS:
                this.loyaltyPointsLoading.setValue(false);
                loyaltyPoints.setValue((LoyaltyOrderPointsBM)resource.getData());
                break;
            case LOADING:
                this.loyaltyPointsLoading.setValue(true);
                break;
        }
    }

    /**
     * An error, or a success with null data, only stops the loading flag, so any previously loaded
     * add-on list stays published.
     */
    private void handleAddonsResult(Resource resource)
    {
        switch (resource.getStatus())
        {
            case ERROR:
                this.addonsLoading.setValue(false);
                break;
            case SUCCESS:
                this.addonsLoading.setValue(false);
                if(resource.getData()!=null)
                    addonsList.setValue((AddonsListBusinessModel) resource.getData());
                break;
            case LOADING:
                this.addonsLoading.setValue(true);
                break;
        }
    }

    /**
     * isCheckoutDialog comes from submitCheckout and is true when notes were given. On error the
     * dialog path hides the dialog and posts only the message, while the other path posts the
     * Throwable. On success the rows are built before the dialog is shown, so the dialog opens
     * with the new priceItems already set.
     */
    private void handleCheckoutResult(boolean isCheckoutDialog, Resource resource)
    {
        switch (resource.getStatus())
        {
            case ERROR:
                this.priceLoading.setValue(false);
                if(isCheckoutDialog)
                {
                    showCheckoutDialog.setValue(false);
                    errorMessage.setValue(resource.getError().getMessage());
                }
                else
                    errors.setValue(resource.getError());
                break;
            case SUCCESS:
                this.priceLoading.setValue(false);
                buildBreakdownItems((CWCheckoutBM) resource.getData());
                if(isCheckoutDialog)
                    showPaymentDialog();
                break;
            case LOADING:
                this.priceLoading.setValue(true);
                break;
        }
    }

    /**
     * Both this and showPromoDialog only set showCheckoutDialog to true; they differ only in which
     * caller schedules them.
     */
    private void showPaymentDialog()
    {
        showCheckoutDialog.setValue(true);
    }

    /**
     * A request sent with applyPromo 1 is treated like the dialog path on error: the dialog is
     * closed and only the message is posted. On success the model must be stored before
     * publishPriceBreakdown runs, because that method reads it back from priceBreakdown.getValue()
     * and returns early on null.
     */
    private void handlePriceBreakdownResult(CreatePriceRequestBreakdownRequest requestBreakdownRequest,
                                            Resource resource)
    {
        switch (resource.getStatus())
        {
            case ERROR:
                this.priceLoading.setValue(false);
                if(requestBreakdownRequest.applyPromo==1)
                    {
                        showCheckoutDialog.setValue(false);
                        errorMessage.setValue(resource.getError().getMessage());
                    }
                    else errors.setValue(resource.getError());
                break;
            case SUCCESS:
                this.priceLoading.setValue(false);
                priceBreakdown.setValue((OrderPriceBreakdownBusinessModel) resource.getData());
                publishPriceBreakdown();
                break;
            case LOADING:
                this.priceLoading.setValue(true);
                break;
        }
    }

    /**
     * No loading flag exists for the profile, so LOADING falls through the switch and is ignored.
     */
    private void handleLoyaltyProfileResult(Resource resource)
    {
        switch (resource.getStatus())
        {
            case ERROR:
                loyaltyProfile.setValue(null);
                break;
            case SUCCESS:
                loyaltyProfile.setValue((LoyaltyProfileBM) resource.getData());
                break;
        }
    }

    /**
     * On error it posts the Throwable and an empty list, so observers of cards always receive a
     * list. On success every card is scanned: selectedCard is set for each card whose isDefault is
     * 1 and walletCard for each wallet card, so if several match, the last one in list order wins.
     * If no card is default, selectedCard keeps whatever value it had before.
     */
    private void handleCardsResult(Resource resource)
    {
        switch (resource.getStatus())
        {
            case ERROR:
                this.cardsLoading.setValue(false);
                errors.setValue(resource.getError());
                cards.setValue(new ArrayList<>());
                break;
            case SUCCESS:
                this.cardsLoading.setValue(false);
                if(resource.getData()==null || ((List<CardBusinessModel>) resource.getData()).isEmpty())
                    cards.setValue(new ArrayList<>());
                else
                {
                    cards.setValue((List<CardBusinessModel>) resource.getData());

                    for (CardBusinessModel card : (List<CardBusinessModel>) resource.getData())
                    {
                        if(card.getIsDefault() == 1)
                        {
                            selectedCard.setValue(card);
                        }
                        if (card.isWallet()) {
                            walletCard.setValue(card);
                        }
                    }
                }
                break;
            case LOADING:
                this.cardsLoading.setValue(true);
                break;
        }
    }

    /**
     * Only a successful result reaches the UI; errors and loading states are ignored, leaving
     * microZone unchanged.
     */
    private void handleMicroZonesResult(Resource resource)
    {
        switch (resource.getStatus())
        {
            case ERROR:
                break;
            case SUCCESS:
                microZone.setValue((MicroZonesBM) resource.getData());
                break;
            case LOADING:
                break;
        }
    }

    private void showPromoDialog()
    {
        showCheckoutDialog.setValue(true);
    }

    /**
     * On success the start data is published and a 3-D Secure analytics event is tracked as
     * successful with empty code and message. On error the Throwable is posted and
     * reportDealsError may track the failed event.
     */
    private void handleInstrumentAuthResult(Resource resource)
    {
        switch (resource.getStatus())
        {
            case ERROR:
                instrumentLoading.setValue(false);
                errors.setValue(resource.getError());
                reportDealsError(resource.getError());
                break;
            case SUCCESS:
                instrumentLoading.setValue(false);
                instrumentStart.setValue((InstrumentStartBM) resource.getData());
                getAnalytics().trackEvent(EventFactory.payment3dsSecureAuth("order", true, "", ""));
                break;
            case LOADING:
                instrumentLoading.setValue(true);
                break;
        }
    }

    /**
     * Only an ErrorCodeException produces a failure analytics event, carrying its code as text and
     * its message; any other Throwable reaches only the errors field through the caller.
     */
    private void reportDealsError(Throwable error)
    {
        if (!(error instanceof ErrorCodeException))
            return;

        ErrorCodeException exception = (ErrorCodeException) error;
        getAnalytics().trackEvent(EventFactory.payment3dsSecureAuth("order", false, String.valueOf(exception.getCode()), exception.getMessage()));
    }

    /**
     * Returns an empty list when no add-on was ever added; otherwise one row per add-on with its
     * name and formatted price, in insertion order, duplicates included.
     */
    @NonNull
    private List<PriceBreakdownItem> createAddonItems()
    {
        if(addons == null)
            return new ArrayList<>();
        List<PriceBreakdownItem> list = new ArrayList<>(addons.size());
        for (AddonsDetailBM addon: addons)
        {
           list.add(new PriceBreakdownItem(addon.getAddonName(), AppUtils.formatNumber(addon.getAddonPrice()), null, false, false));
        }
        return list;
    }

    /**
     * With wallet visibility on, the request asks for every method type, otherwise for cards only.
     * onStart subscribes to coordinator.getResult() before calling this, and the outcome arrives
     * in handleCardsResult.
     */
    private void openCheckoutCardPicker()
    {
        PaymentMethodRequest request;
        if(session.isWalletVisibility())
        {
            request = new PaymentMethodRequest(PaymentMethodRequest.MethodType.ALL);
        }
        else
        {
            request = new PaymentMethodRequest(PaymentMethodRequest.MethodType.CARDS);
        }
        coordinator.load(request);
    }

    /**
     * The initial delivery charge string is parsed first with parseDouble, so it must hold a
     * number here, or a NumberFormatException is thrown. Three cases follow, chosen by
     * overallDiscountType: free delivery, an order or referral promo, and no delivery discount.
     * The free-delivery and promo cases write promo LiveData as a side effect, so they repeat
     * every time rows are rebuilt, including after recalculateAddonTotals.
     */
    @NonNull
    private PriceBreakdownItem createDeliveryItem(OrderPriceBreakdownBusinessModel priceBreakdown)
    {
        PriceBreakdownItem item = new PriceBreakdownItem();
        item.setTitle(resourceProvider.getString(R.string.delivery_fee));

        double deliveryCharge = Double.parseDouble(priceBreakdown.getInitialDeliveryChargeWithoutVat());
        String discount = AppUtils.formatNumber(deliveryCharge);

        // Free delivery keeps the original charge as the old amount only when it is non-zero,
        // shows the free label, and marks the promo as applied with the free-delivery label as its
        // text. The dialog is posted after 100 ms on a new Handler, which binds to the calling
        // thread's Looper, the main thread where setValue already has to run.
        if(priceBreakdown.getOverallDiscountType()==AppRepository.getFreeDeliveryOrderId())
        {
            if (deliveryCharge != 0)
                item.setOld(discount);
            item.setAmount(resourceProvider.getString(R.string.free));
            promoApplied.setValue(true);
            promoCodeText.setValue(resourceProvider.getString(R.string.my_first_cafu));
            new Handler().postDelayed(() -> showPaymentDialog(), 100);
        }
        else if (priceBreakdown.getOverallDiscountType()==AppRepository.getOrderPromoId()
                || priceBreakdown.getOverallDiscountType()==AppRepository.getReferralPromoId())
        {
            Double initial = 0.0;
            Double value = 0.0;
            Double finalPrice= 0.0;
            initial= priceBreakdown.getInitialDeliveryChargeWithoutVat()!=null?Double.parseDouble(priceBreakdown.getInitialDeliveryChargeWithoutVat()):0.0;
            value=priceBreakdown.getPromoDetails().getPromoValue()!=null?Double.parseDouble(priceBreakdown.getPromoDetails().getPromoValue()):0.0;

            // Benefit type 1 takes the promo value as the discount itself; type 3 takes it as a
            // percentage of the initial charge, so an initial 20.0 with value 25 gives 5.0 and an
            // amount of 15.0. Any other type leaves the discount at 0.0, so the full charge is
            // shown.
            if(priceBreakdown.getPromoDetails().getBenefitType() == 1)
                finalPrice=value;
            else if(priceBreakdown.getPromoDetails().getBenefitType() == 3)
                finalPrice = (initial*value)/100;

            promoValue.setValue(AppUtils.formatNumber(finalPrice));

            if (deliveryCharge != 0.0)
            {
                item.setOld(AppUtils.formatNumber(initial));
            }

            item.setAmount(AppUtils.formatNumber(initial-finalPrice));
        }
        else
        {
            item.setAmount(discount);
        }

        return item;
    }

    /**
     * Makes two passes over the checkout response: first one row per ordered item, then one row
     * per server price-breakdown entry in server order. Amounts are always shown as absolute
     * values, so a negative entry is marked through the promo flag instead of a minus sign.
     * isEstimated and estimatedText carry over from the first pass into the second.
     */
    private void buildBreakdownItems(CWCheckoutBM data)
    {
        boolean isEstimated = false;
        String estimatedText = "";

        List<PriceBreakdownItem> list = new ArrayList<>();
        int priceSize = data.getPriceBreakdown().size();

        for (CWItemBM item: data.getItems())
        {
            PriceBreakdownItem priceItem = new PriceBreakdownItem();

            CWProductBM product = item.getProduct();
            List<TyreBM> tyres = product.getTyres();
            // For tyre products the title is the first tyre's brand with the tyre count, such as
            // "Brand (x4)", and the amount comes from the first server breakdown entry rather than
            // the item's own price, so that list must be non-empty whenever a tyre item is
            // present.
            if (tyres != null && tyres.size() > 0)
            {
                String title;
                CWPriceBreakdownItemBM priceBreakdownItem;

                title = String.format(Locale.ENGLISH, "%s (x%d)", tyres.get(0).getBrand(), tyres.size());
                priceBreakdownItem = data.getPriceBreakdown().get(0);
                priceItem.setTitle(title);
                priceItem.setAmount(AppUtils.formatNumber(Math.abs(priceBreakdownItem.getAmount())));
            }
            else
            {
                priceItem.setTitle(product.getName());
                if (item.getPrice().getEstimated())
                {
                    isEstimated = true;

                    // Estimated prices are rounded up to whole numbers: with currency code C, a
                    // min of 44.2 and a max of 60.0 give "C 45 - 60". Each estimated item
                    // overwrites estimatedText, so the last one supplies the text reused below.
                    int minimum = (int) Math.ceil(item.getPrice().getMin().getAmount());
                    int maximum = (int) Math.ceil(item.getPrice().getMax().getAmount());
                    estimatedText = String.format(Locale.ENGLISH, "%s %d - %d", AppConfig.getConfig().getCurrencyCode(), minimum, maximum);
                    priceItem.setAmount(estimatedText);
                }
                else
                {
                    priceItem.setAmount(AppUtils.formatNumber(item.getPrice().getOriginal().getAmount()));
                }
            }
            list.add(priceItem);
        }

        for (int i=0; i < priceSize; i++)
        {
            CWPriceBreakdownItemBM checkoutPriceItem = data.getPriceBreakdown().get(i);

            PriceBreakdownItem priceItem = new PriceBreakdownItem();
            priceItem.setTitle(checkoutPriceItem.getName());
            // When any item was estimated, the final breakdown row, normally the total, shows the
            // range text instead of a number.
            if (isEstimated && i == priceSize - 1)
                priceItem.setAmount(estimatedText);
            else
                priceItem.setAmount(AppUtils.formatNumber(Math.abs(checkoutPriceItem.getAmount())));

            // The last row and any row named "Subtotal" in any letter case are bold. A negative
            // amount or a row named "Discount" becomes a promo row and also updates promoValue
            // with its absolute amount.
            priceItem.setShowBold(i == priceSize - 1 || checkoutPriceItem.getName().equalsIgnoreCase("Subtotal"));
            if (checkoutPriceItem.getAmount() < 0.0 || checkoutPriceItem.getName().equalsIgnoreCase("Discount"))
            {
                priceItem.setPromo(true);
                promoValue.setValue(AppUtils.formatNumber(Math.abs(checkoutPriceItem.getAmount())));
            }

            list.add(priceItem);
        }
        priceItems.setValue(list);
    }

    /**
     * Rebuilds the locally computed rows from the stored breakdown and does nothing when none has
     * arrived yet. A returned promo code marks the promo as applied, copies the code into
     * promoCodeText and schedules the promo dialog after 100 ms. Rows are added in a fixed order:
     * vehicles, add-ons, delivery when its visibility setting is on, cash promo, subtotal and VAT
     * when their builders return non-null, and finally the total.
     */
    private void publishPriceBreakdown()
    {
        OrderPriceBreakdownBusinessModel breakdown = priceBreakdown.getValue();
        if (breakdown == null)
            return;

        if (breakdown.getPromoDetails() != null && breakdown.getPromoDetails().getPromoCode() != null)
        {
            promoApplied.setValue(true);
            promoCodeText.setValue(breakdown.getPromoDetails().getPromoCode()!=null? breakdown.getPromoDetails().getPromoCode():"");
            new Handler().postDelayed(() -> showPromoDialog(), 100);
        }

        List<PriceBreakdownItem> items = new ArrayList<>();

        items.addAll(createVehicleItems());
        items.addAll(createAddonItems());

        if(session.isDeliveryChargeVisibility() )
           items.add(createDeliveryItem(breakdown));

        PriceBreakdownItem promoItem = createPromoItem(breakdown);
        if (promoItem != null)
            items.add(promoItem);

        PriceBreakdownItem subtotalItem = createSubtotalItem(breakdown);
        if (subtotalItem != null)
            items.add(subtotalItem);

        PriceBreakdownItem vatItem = createVatItem(breakdown);
        if (vatItem != null)
            items.add(vatItem);

        items.add(createTotalItem(breakdown));

        priceItems.setValue(items);
    }
    /**
     * Returns null when the time slot text lacks a " - " separator, and requestPriceBreakdown then
     * sends nothing. The promo code is normalised first: a code equal to the free-delivery label
     * in any case is dropped and applyPromo is forced on. With hasDieselPromo set and the diesel
     * code not visible, the session's diesel code replaces the code. An empty code becomes null.
     * The ternary binds after the ||, so applyPromo is 1 when either the flag is set or a code
     * remains.
     */
    @Nullable
    private CreatePriceRequestBreakdownRequest buildPriceRequest(String date,
                                                                 String timeStamp,
                                                                 boolean applyPromo,
                                                                 boolean hasDieselPromo,
                                                                 boolean isNext44Slot,
                                                                 GetAvailableTimesLotsBusinessModel.RealTimeEtaBusinessModel realTimeEta,
                                                                 String promoCode,
                                                                 String checkoutCardId, PlaceBM place)
    {
        String myFirstCafu = resourceProvider.getString(R.string.my_first_cafu);
        if (promoCode!=null &&  promoCode.equalsIgnoreCase(myFirstCafu))
        {
            promoCode = null;
            applyPromo = true;
        }
        if (hasDieselPromo && !session.isDieselPromoCodeVisibility())
        {
            promoCode = session.getDieselPromoCode();
        }
        if(promoCode != null && promoCode.isEmpty())
            promoCode = null;
        CreatePriceRequestBreakdownRequest request = new CreatePriceRequestBreakdownRequest();
        request.appAccessToken = session.getAccessToken();
        request.appDeviceType = String.valueOf(AppSettings.getDefaultRetryCount());
        request.vehiclesWithOrderInfo = vehiclesWithOrderInfo;
        request.applyPromo = applyPromo || promoCode != null ? 1 : 0;
        request.promoCode = promoCode;

        // The date arrives as dd-MM-yyyy and is rewritten as yyyy-MM-dd; on a ParseException the
        // trace is printed and the date string is kept unchanged.
        try
        {
            SimpleDateFormat srcDateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
            SimpleDateFormat dstDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
            date = dstDateFormat.format(Objects.requireNonNull(srcDateFormat.parse(date)));
        }
        catch (ParseException e)
        {
            e.printStackTrace();
        }

        // With isNext44Slot and a real-time ETA, both times come straight from the ETA; this
        // branch leaves checkoutCardId and the coordinates unset on the request.
        if (isNext44Slot && realTimeEta != null)
        {
            request.jobPickupDatetime = realTimeEta.getPickupDateTime();
            request.jobDeliveryDatetime = realTimeEta.getDeliveryDateTime();
        }
        else
        {
            String startTime;
            String endTime;
            String[] split;

            // A slot such as "09:00 AM - 11:00 AM" is split into its two halves and converted to
            // 24-hour "09:00:00" and "11:00:00". If either half fails to parse, the raw halves are
            // used unchanged.
            try
            {
                SimpleDateFormat srcDateFormat = new SimpleDateFormat("hh:mm aa", Locale.ENGLISH);
                SimpleDateFormat dstDateFormat = new SimpleDateFormat("HH:mm:ss", Locale.ENGLISH);
                split = timeStamp.split(" - ");
                if (split.length < 2)
                    return null;
                startTime = dstDateFormat.format(Objects.requireNonNull(srcDateFormat.parse(split[0])));
                endTime = dstDateFormat.format(Objects.requireNonNull(srcDateFormat.parse(split[1])));
            }
            catch (Exception e)
            {
                /* If error occurs saving without conversion */
                split = timeStamp.split(" - ");
                if (split.length < 2)
                    return null;
                startTime = split[0];
                endTime = split[1];
                e.printStackTrace();
            }

            String pickupStartDateTime = date + " " + startTime;

            String pickupEndDateTime;

            // A slot ending at midnight belongs to the next day: "10:00 PM - 12:00 AM" converts
            // its end to "00:00:00", so the delivery date is the slot date plus one calendar day.
            if (endTime.equalsIgnoreCase("00:00:00"))
            {
                Date today = DateUtils2.getInstance().parseWithPattern(date, "yyyy-MM-dd");
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(today);
                calendar.add(Calendar.DATE, 1);
                Date tomorrow = calendar.getTime();

                SimpleDateFormat dstDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
                String tomorrowStr = dstDateFormat.format(tomorrow);
                pickupEndDateTime = tomorrowStr + " " + endTime;
            }
            else
                pickupEndDateTime = date + " " + endTime;

            // checkoutCardId must be non-null because equalsIgnoreCase is called on it; an empty
            // id leaves the request's card field unset.
            if(!checkoutCardId.equalsIgnoreCase(""))
            {
                request.checkoutCardId = checkoutCardId;
            }
            request.jobPickupDatetime = pickupStartDateTime;
            request.jobDeliveryDatetime = pickupEndDateTime;

            if (place != null && place.getLatitude() != null && place.getLongitude() != null)
            {
                request.latitude = String.valueOf(place.getLatitude());
                request.longitude = String.valueOf(place.getLongitude());
            }
        }
        return request;
    }

    /**
     * When loyalty is unavailable, null is published at once and the profile is never requested,
     * so observers still get a value.
     */
    private void loadLoyaltyProfile()
    {
        if (!session.isLoyaltyAvailability())
        {
            loyaltyProfile.setValue(null);
            return;
        }
        final LiveData<Resource<LoyaltyProfileBM>> source = dealsRepo.getProfile();
        observe(source, this::handleLoyaltyProfileResult);
    }

    /**
     * Adds a cash promo row only when card payment is enabled, a promo code is present and the
     * overall discount type is the cash promo id; otherwise it returns null and the row is
     * omitted. The discount is computed the same way as in createDeliveryItem, with the initial
     * delivery charge as the percentage base, and the row shows the discount itself rather than a
     * remaining charge.
     */
    @Nullable
    private PriceBreakdownItem createPromoItem(OrderPriceBreakdownBusinessModel priceBreakdown)
    {
        if (!AppConfig.getConfig().isCardPaymentEnabled())
            return null;

        if (priceBreakdown.getPromoDetails() == null || priceBreakdown.getPromoDetails().getPromoCode() == null)
            return null;

        if(priceBreakdown.getOverallDiscountType()!=AppRepository.getCashPromoId())
            return null;

        PriceBreakdownItem item = new PriceBreakdownItem();
        item.setTitle(resourceProvider.getString(R.string.cash_promo_code));
        item.setPromo(true);

        Double initial = 0.0;
        Double value = 0.0;
        Double finalPrice= 0.0;
        initial= priceBreakdown.getInitialDeliveryChargeWithoutVat()!=null?Double.parseDouble(priceBreakdown.getInitialDeliveryChargeWithoutVat()):0.0;
        value=priceBreakdown.getPromoDetails().getPromoValue()!=null?Double.parseDouble(priceBreakdown.getPromoDetails().getPromoValue()):0.0;

        if(priceBreakdown.getPromoDetails().getBenefitType() == 1)
            finalPrice=value;
        else if(priceBreakdown.getPromoDetails().getBenefitType() == 3)
            finalPrice= (initial*value)/100;

        promoValue.setValue(AppUtils.formatNumber(finalPrice));

        item.setAmount(AppUtils.formatNumber(finalPrice));

        return item;
    }
    /**
     * Returns the list held by this view model, or null before the first addAddon call.
     */
    List<AddonsDetailBM> getAddons()
    {
        return addons;
    }

    Boolean isDieselPromoCodeVisible()
    {
        return session.isDieselPromoCodeVisibility();
    }

    /**
     * Each on*Click handler ignores its View argument and only posts its matching ClickEvent
     * through clickEvents.
     */
    public void onApplyPromoClick(View view)
    {
        clickEvents.setValue(new Event<>(ClickEvent.APPLY_PROMO));
    }

    public void onCloseClick(View view)
    {
        clickEvents.setValue(new Event<>(ClickEvent.CLOSE));
    }

    public void onHoldAmountCloseClick(View view)
    {
        clickEvents.setValue(new Event<>(ClickEvent.HOLD_AMOUNT_CLOSE));
    }

    public void onHoldAmountLearnMoreClick(View view)
    {
        clickEvents.setValue(new Event<>(ClickEvent.HOLD_AMOUNT_LEARN_MORE));
    }

    public void onInfoBackgroundClick(View view)
    {
        clickEvents.setValue(new Event<>(ClickEvent.INFO_BACKGROUND));
    }

    public void onLoyaltyWelcomeClick(View view)
    {
        clickEvents.setValue(new Event<>(ClickEvent.LOYALTY_WELCOME));
    }

    public void onMinimumOrderCloseClick(View view)
    {
        clickEvents.setValue(new Event<>(ClickEvent.MINIMUM_ORDER_CLOSE));
    }

    public void onMinimumOrderLearnMoreClick(View view)
    {
        clickEvents.setValue(new Event<>(ClickEvent.MINIMUM_ORDER_LEARN_MORE));
    }

    public void onOrderNowClick(View view)
    {
        clickEvents.setValue(new Event<>(ClickEvent.ORDER_NOW));
    }

    public void onPointsClick(View view)
    {
        clickEvents.setValue(new Event<>(ClickEvent.POINTS));
    }

    public void onPromoClearClick(View view)
    {
        clickEvents.setValue(new Event<>(ClickEvent.PROMO_CLEAR));
    }

    public void onSelectPaymentClick(View view)
    {
        clickEvents.setValue(new Event<>(ClickEvent.SELECT_PAYMENT));
    }

    public void onServiceNoteCloseClick(View view)
    {
        clickEvents.setValue(new Event<>(ClickEvent.SERVICE_NOTE_CLOSE));
    }

    /**
     * The card-result subscription is set up before openCheckoutCardPicker starts loading, so
     * handleCardsResult receives that load's outcome; micro zones and the loyalty profile are
     * requested afterwards in the same call.
     */
    @Override
    public void onStart()
    {
        super.onStart();
        observe(coordinator.getResult(), this::handleCardsResult);
        openCheckoutCardPicker();
        final LiveData<Resource<MicroZonesBM>> source2 = microZoneRepo.getMicroZones(resourceProvider.getContext().getResources());
        observe(source2, this::handleMicroZonesResult);
        loadLoyaltyProfile();
    }

    public void onSummerMessageCloseClick(View view)
    {
        clickEvents.setValue(new Event<>(ClickEvent.SUMMER_MESSAGE_CLOSE));
    }

    /**
     * Estimates loyalty points only when loyalty is available and prices exist: fuel orders need
     * the stored breakdown, other services need published rows. The vehicle list comes from the
     * breakdown when present and is null otherwise, and the current add-on list, possibly null, is
     * passed along.
     */
    void fetchDeals(Service service, Double price, CWProductBM product)
    {
        if (!session.isLoyaltyAvailability())
            return;

        if (service == Service.FUEL && priceBreakdown.getValue() == null)
            return;

        if (service != Service.FUEL && priceItems.getValue() == null)
            return;

        List vehicles = priceBreakdown.getValue() == null ? null : priceBreakdown.getValue().getVehicleList();
        LiveData<Resource<LoyaltyOrderPointsBM>> source = dealsRepo.estimateOrderPoints(service, vehicles, product, price,addons);
        observe(source, this::handleLoyaltyPointsResult);
    }

    public void onTotalAmountInfoClick(View view)
    {
        clickEvents.setValue(new Event<>(ClickEvent.TOTAL_AMOUNT_INFO));
    }

    /**
     * Skipped entirely when add-ons are hidden; a null place requests the add-on list with a null
     * zone id.
     */
    void fetchZoneDetails(PlaceBM place)
    {
        if (!session.isAddonVisibility())
            return;
        final LiveData<Resource<AddonsListBusinessModel>> source = addonsRepo.getAddonsList(place == null ? null : place.getZoneId());
        observe(source, this::handleAddonsResult);
    }

    /**
     * Creates the list on first use and accepts duplicates; totals stay stale until
     * recalculateAddonTotals is called.
     */
    void addAddon(AddonsDetailBM addonsDetailBM)
    {
        if(addons==null)
            addons = new ArrayList<>();
        addons.add(addonsDetailBM);
    }

    void setVehicles(List<VehicleBM> vehicles) {
        this.vehicles = vehicles;
    }

    void setVehiclesWithOrderInfo(List<VehiclesWithOrderInfo> vehicles) {
        this.vehiclesWithOrderInfo = vehicles;
    }

    /**
     * Only the first vehicle, a single item and the slot from selectedSlot are sent, so vehicles
     * must be non-empty. The selected card is always the CARD instrument, and the wallet card is
     * added as a WALLET instrument only when known and not already applied. Non-empty notes switch
     * the result handling to the dialog path.
     */
    void submitCheckout(List<VehicleBM> vehicles,
                        PlaceBM place,
                        @Nullable EngineSizeBM engineSize,
                        @Nullable TyreBM tyre,
                        CWProductBM selectedProduct,
                        String address,
                        String address_code,
                        String selectedDate,
                        Long selectedTimeFromStart,
                        Long selectedTimeFromEnd,
                        String notes,
                        String selectedCardGUID)
    {
        String vehicleId = String.valueOf(vehicles.get(0).getVehicleId());

        String engineSizeId = engineSize == null ? null : engineSize.getId();
        List tyreIds = tyre == null ? null : tyre.getItemTyres();

        // CWCoords is built with longitude first, then latitude.
        CWCoords coords = new CWCoords(place.getLongitude(), place.getLatitude());
        CWAddress checkoutAddress = new CWAddress(address_code, address, place.getName(), coords);
        CWTimeSlot checkoutTimeSlot = new CWTimeSlot(selectedDate, selectedTimeFromStart, selectedTimeFromEnd);
        CWVehicleSimple checkoutVehicle = new CWVehicleSimple(vehicleId, engineSizeId);
        CWItemSimple checkoutItem = new CWItemSimple(selectedProduct.getId(), checkoutVehicle, selectedSlot.getValue(), tyreIds);
        List<CWInstruments> instruments = new ArrayList<>();
        instruments.add(new CWInstruments(selectedCardGUID, PaymentMethod.CARD.getName()));
        if(walletCard.getValue() != null && !walletCard.getValue().getWalletApplied())
        {
            instruments.add(new CWInstruments(walletCard.getValue().getCardId(), PaymentMethod.WALLET.getName()));
        }

        CWPaymentInfo paymentInfo = new CWPaymentInfo(instruments);

        boolean isCheckoutDialog = notes != null && !notes.isEmpty();
        CWCheckoutRequest request = new CWCheckoutRequest(Collections.singletonList(checkoutItem), checkoutAddress, checkoutTimeSlot, notes, paymentInfo);

        final LiveData<Resource<CWCheckoutBM>> source = checkoutRepo.checkout(request);
        observe(source, data -> handleCheckoutResult(isCheckoutDialog, data));
    }

    /**
     * Resets the three sums and adds each add-on's price, total and VAT, then republishes the
     * rows. Two add-ons priced 10.0 and 5.0 with VAT 0.5 and 0.25 and totals 10.5 and 5.25 give
     * addonPrice 15.0, addonVat 0.75 and addonTotal 15.75. addons must be non-null, so addAddon
     * has to run at least once first.
     */
    void recalculateAddonTotals()
    {
        addonTotal = 0.0;
        addonPrice = 0.0;
        addonVat = 0.0;
        for(AddonsDetailBM addon: addons)
        {
            addonPrice+=addon.getAddonPrice();
            addonTotal+=addon.getAddonTotal();
            addonVat+=addon.getAddonVat();
        }
        publishPriceBreakdown();
    }

    /**
     * Nothing is sent, and no loading flag changes, when buildPriceRequest returns null. The
     * request is captured in the observer so the error handler can read its applyPromo flag.
     */
    void requestPriceBreakdown(String date ,
                                                           String timeStamp,
                                                           boolean applyPromo,
                                                           boolean hasDieselPromo,
                                                           boolean isNext44Slot,
                                                           GetAvailableTimesLotsBusinessModel.RealTimeEtaBusinessModel realTimeEta,
                                                           String promoCode, String checkoutCardId, PlaceBM place)
    {
        CreatePriceRequestBreakdownRequest priceRequest = buildPriceRequest(date , timeStamp, applyPromo, hasDieselPromo, isNext44Slot, realTimeEta, promoCode, checkoutCardId, place);
        if (priceRequest == null)
            return;

        final LiveData<Resource<OrderPriceBreakdownBusinessModel>> source = paymentRepo.getPriceBreakdown(priceRequest);
        observe(source, data -> handlePriceBreakdownResult(priceRequest, data));
    }

    /**
     * Every constant is posted by exactly one on*Click handler in this class.
     */
    public enum ClickEvent
    {
        CLOSE, MINIMUM_ORDER_CLOSE, MINIMUM_ORDER_LEARN_MORE,
        HOLD_AMOUNT_CLOSE, HOLD_AMOUNT_LEARN_MORE, SUMMER_MESSAGE_CLOSE,
        INFO_BACKGROUND, SELECT_PAYMENT, APPLY_PROMO, TOTAL_AMOUNT_INFO,
        ORDER_NOW, PROMO_CLEAR, SERVICE_NOTE_CLOSE, POINTS, LOYALTY_WELCOME
    }

    /**
     * Needs selectedCard to hold a value, which handleCardsResult sets only for a default card;
     * the current user id is passed to the repository alongside the request holding that card's
     * id.
     */
    public void authorizeInstrument()
    {
        InstrumentAuthRequest request = new InstrumentAuthRequest();
        request.instrumentId = selectedCard.getValue().getCardId();
        String token = AppRepository.UserSession.getUserId();
        final LiveData<Resource<InstrumentStartBM>> source = instrumentRepo.authorizeInstrument(request, token);
        observe(source, data -> handleInstrumentAuthResult(data));
    }
}
