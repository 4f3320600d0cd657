/*
 * Turns a car-wash order fetched by job id into the order-detail model that the tracking screen
 * shows. fetchData observes the repository call and passes each Resource to onOrderResult. That
 * method republishes loading and error states as they arrive and, on success, runs mapOrder.
 * mapOrder builds the vehicle, address, price range, time slot, card, receipt totals and itemised
 * breakdown from the order data, with buildVehicles, buildPriceBreakdown and isDelayed as helpers.
 * The published pair always carries a null vehicle in its second slot.
 */
package com.dalrevel.feature.tracking.detail2;

import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import app.common.resources.StringResourceProvider;
import app.core.BaseRequestHandler;
import app.core.date.DateUtils2;
import app.core.result.Resource;
import app.models.CWTaskStatus;
import app.models.carwash.checkout.CWItemBM;
import app.models.carwash.order.CWDataBM;
import app.models.carwash.order.CWOrderBM;
import app.models.carwash.order.CWPaymentInstrumentBM;
import app.models.carwash.order.CWPriceBreakdownItemBM;
import app.models.carwash.order.CWTimeSlotBM;
import app.models.carwash.order.CWVehicleBM;
import app.models.order.PriceBreakdownItem;
import app.models.presentationModel.AddressPM;
import app.models.presentationModel.CWPriceBreakdownItemPM;
import app.models.presentationModel.CardPM;
import app.models.presentationModel.ReceiptPM;
import app.models.presentationModel.TimeSlotPM;
import app.models.presentationModel.VehiclePM;
import app.models.presentationModel.orderTracking.OrderDetailPM;
import app.models.vehicle.VehicleBM;
import app.repo.CarWashRepository;
import app.repo.country.AppConfig;

import com.dalrevel.helper.AppUtils;
import com.mena.customer.R;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;

/**
 * The result type pairs the order detail with a VehicleBM, but this loader leaves the VehicleBM
 * null.
 */
public class CarWashOrderLoader extends BaseRequestHandler<TrackingRequest, Pair<OrderDetailPM, VehicleBM>> {
    @NonNull
    private final CarWashRepository repository;
    @NonNull
    private final StringResourceProvider stringProvider;

    public CarWashOrderLoader(@NonNull CarWashRepository repository, @NonNull StringResourceProvider stringProvider) {
        this.repository = repository;
        this.stringProvider = stringProvider;
    }

    /**
     * Builds one receipt row per price-breakdown entry, in the order the order data lists them;
     * isToBeDetermined is the item price's estimated flag passed in by mapOrder.
     */
    private List<PriceBreakdownItem> buildPriceBreakdown(CWDataBM cwData, Boolean isToBeDetermined) {
        List<PriceBreakdownItem> receiptItems = new ArrayList<>();
        int size = cwData.getPriceBreakdown().size();
        for (int i = 0; i < size; i++) {
            CWPriceBreakdownItemBM item = (CWPriceBreakdownItemBM) cwData.getPriceBreakdown().get(i);
            PriceBreakdownItem receiptItem = new PriceBreakdownItem();
            receiptItem.setTitle(item.getName());
            // The last row is treated as the total line, so it is bold; any row named "Subtotal",
            // ignoring case, is bold as well.
            boolean showBold = i == size - 1;
            showBold = showBold == true ? true : item.getName().equalsIgnoreCase("Subtotal");
            receiptItem.setShowBold(showBold);
            // A row is a promo when its amount is negative or its name is "Discount"; e.g. an
            // amount of -5.0 is flagged as a promo and then shown as 5.0, because the sign is
            // dropped below.
            boolean isPromo = item.getAmount() < 0.0;
            isPromo = isPromo == true?true : item.getName().equalsIgnoreCase("Discount");
            receiptItem.setPromo(isPromo);
            // For an estimated price the final row shows the to-be-determined text instead of a
            // number; every other row shows the absolute amount through AppUtils.formatNumber.
            if (isToBeDetermined && i == size - 1) {
                receiptItem.setAmount(stringProvider.getString(R.string.to_be_determined));
            } else {
                receiptItem.setAmount(AppUtils.formatNumber(Math.abs(item.getAmount().doubleValue())));
            }
            receiptItems.add(receiptItem);
        }
        return receiptItems;
    }

    /**
     * Wraps the order item's single vehicle in a one-element list, titled "make model"; the engine
     * size is set only when the order carries one.
     */
    private List<VehiclePM> buildVehicles(CWVehicleBM vehicle) {
        List<VehiclePM> vehicles = new ArrayList<>();
        VehiclePM vehiclePM = new VehiclePM();
        vehiclePM.setId(vehicle.getId());
        vehiclePM.setTitle(String.format("%s %s", vehicle.getMake(), vehicle.getModel()));
        vehiclePM.setPlateDetail(vehicle.getRegistration());
        if (vehicle.getEngineSizeBM() != null) {
            vehiclePM.setEngineSize(vehicle.getEngineSizeBM().getName());
        }
        vehicles.add(vehiclePM);
        return vehicles;
    }

    /**
     * Joins the slot's date with its end time and parses the result with the dd-MM-yyyy HH:mm
     * pattern; the order counts as delayed once the current time is on or after that end.
     */
    private boolean isDelayed(CWTimeSlotBM cwTimeSlotBM) {
        String str = String.format("%s %s", cwTimeSlotBM.getDate(), cwTimeSlotBM.getEndsAt().getText());
        Date endDate = DateUtils2.getInstance().parseWithPattern(str, "dd-MM-yyyy HH:mm");
        Date currentDate = new Date();
        return DateUtils2.getInstance().isOnOrAfter(currentDate, endDate);
    }

    /**
     * LOADING and ERROR are passed on as new Resources; only SUCCESS is mapped.
     */
    private void onOrderResult(MutableLiveData data, Resource<?> response) {
        switch (response.getStatus()) {
            case SUCCESS:
                CWOrderBM cwOrderBM = (CWOrderBM) (response.getData());
                // A successful response without data throws a NullPointerException here instead of
                // publishing an empty detail.
                Objects.requireNonNull(cwOrderBM);
                data.setValue(Resource.success(mapOrder(cwOrderBM.getData())));
                break;
            case ERROR:
                data.setValue(Resource.error(response.getError()));
                break;
            case LOADING:
                data.setValue(Resource.loading());
                break;
        }
    }

    /**
     * Maps the order data field by field; none of the nested objects read here (items, address,
     * price, time slot, payment info, price breakdown) is null-checked, so each must be present.
     */
    private Pair<OrderDetailPM, VehicleBM> mapOrder(CWDataBM cwData) {
        OrderDetailPM orderDetailPM = new OrderDetailPM();
        orderDetailPM.setJobId(cwData.getSerialNumber());
        orderDetailPM.setOrderId(cwData.getId());
        orderDetailPM.setJobStatus(cwData.getStatus());
        orderDetailPM.setCancellationReason(cwData.getCancellationReason());

        // Only the first order item supplies vehicle, product, price and notes, so the items list
        // must not be empty.
        CWItemBM cwItemBM = (CWItemBM) cwData.getItems().get(0);
        List<VehiclePM> vehicles = buildVehicles(cwItemBM.getVehicle());

        AddressPM addressPM = new AddressPM();
        addressPM.setAddress(cwData.getAddress().getName());
        addressPM.setNotes(cwData.getAddress().getNotes());
        // Coordinates are copied only as a pair; if either one is missing, both stay unset.
        if (cwData.getAddress().getLat() != null && cwData.getAddress().getLng() != null) {
            addressPM.setLat(cwData.getAddress().getLat());
            addressPM.setLng(cwData.getAddress().getLng());
        }

        CWPriceBreakdownItemPM cwPriceBreakdownItemPM = new CWPriceBreakdownItemPM();
        cwPriceBreakdownItemPM.setEstimated(cwItemBM.getPrice().getEstimated());
        // Estimated prices fill a min/max range; fixed prices reuse the same two fields, with the
        // discounted amount as min and the original amount as max.
        if (cwItemBM.getPrice().getEstimated()) {
            cwPriceBreakdownItemPM.setMinPrice(cwItemBM.getPrice().getMin().getAmount());
            cwPriceBreakdownItemPM.setMaxPrice(cwItemBM.getPrice().getMax().getAmount());
        } else {
            cwPriceBreakdownItemPM.setMinPrice(cwItemBM.getPrice().getDiscounted().getAmount());
            cwPriceBreakdownItemPM.setMaxPrice(cwItemBM.getPrice().getOriginal().getAmount());
        }

        TimeSlotPM timeSlotPM = new TimeSlotPM();
        // Start and end each join the slot's date with its begin or end time, parsed with the same
        // pattern that isDelayed uses.
        timeSlotPM.setStartTime(DateUtils2.getInstance().parseWithPattern(String.format("%s %s", cwData.getTimeSlot().getDate(), cwData.getTimeSlot().getBeginsAt().getText()), "dd-MM-yyyy HH:mm"));
        timeSlotPM.setEndTime(DateUtils2.getInstance().parseWithPattern(String.format("%s %s", cwData.getTimeSlot().getDate(), cwData.getTimeSlot().getEndsAt().getText()), "dd-MM-yyyy HH:mm"));

        CardPM cardPM = new CardPM();
        // Card details come from the first payment instrument only; with no instruments the card
        // model stays empty, though the wallet id below may still be set.
        if (cwData.getPaymentInfo().getInstrument().size() > 0) {
            cardPM.setCardType(((CWPaymentInstrumentBM) cwData.getPaymentInfo().getInstrument().get(0)).getProperties().getScheme());
            cardPM.setLast4(((CWPaymentInstrumentBM) cwData.getPaymentInfo().getInstrument().get(0)).getProperties().getLast4());
            cardPM.setMethod(((CWPaymentInstrumentBM) cwData.getPaymentInfo().getInstrument().get(0)).getMethod());
        }
        if (cwData.walletApplied()) cardPM.setWalletId(cwData.getWalletId());

        ReceiptPM receiptPM = new ReceiptPM();
        // The displayed total is the first price-breakdown entry, written as the configured
        // currency code, a space, then the formatted amount.
        receiptPM.setTotal(String.format("%s %s", AppConfig.getConfig().getCurrencyCode(), AppUtils.formatNumber(((CWPriceBreakdownItemBM) cwData.getPriceBreakdown().get(0)).getAmount())));
        // A cancelled order shows refunded amounts and any other status shows charged amounts;
        // each line appears only when the order reports that wallet or card movement, and its
        // value comes from the matching transaction.
        if (cwData.getStatus().equalsIgnoreCase(CWTaskStatus.CANCELLED.getStatus())) {
            if (cwData.isWalletRefunded()) receiptPM.setAmountRefundToWallet(String.format("%s %s", AppConfig.getConfig().getCurrencyCode(), AppUtils.formatNumber(cwData.getWalletTransaction().getValue())));
            if (cwData.isCardRefunded()) receiptPM.setAmountRefundToCard(String.format("%s %s", AppConfig.getConfig().getCurrencyCode(), AppUtils.formatNumber(cwData.getCardTransaction().getValue())));
        } else {
            if (cwData.isWalletCharged()) receiptPM.setAmountPaidByWallet(String.format("%s %s", AppConfig.getConfig().getCurrencyCode(), AppUtils.formatNumber(cwData.getWalletTransaction().getValue())));
            if (cwData.isCardCharged()) receiptPM.setAmountPaidByCard(String.format("%s %s", AppConfig.getConfig().getCurrencyCode(), AppUtils.formatNumber(cwData.getCardTransaction().getValue())));

        }

        // The estimated flag decides whether the last breakdown row is replaced by the
        // to-be-determined text.
        List<PriceBreakdownItem> receiptItems = buildPriceBreakdown(cwData, cwItemBM.getPrice().getEstimated());

        orderDetailPM.setVehicleListPM(vehicles);
        orderDetailPM.setCwProductBM(cwItemBM.getProduct());
        orderDetailPM.setCwPriceBreakdownItemPM(cwPriceBreakdownItemPM);
        // Missing notes become an empty string, so the model never holds null notes.
        orderDetailPM.setCwNotes(cwItemBM.getNotes() == null ? "" : cwItemBM.getNotes());
        orderDetailPM.setAddressPM(addressPM);
        orderDetailPM.setTimeSlotPM(timeSlotPM);
        // isDelayed reads the clock at mapping time, so the flag reflects when the response
        // arrived and is not updated afterwards.
        orderDetailPM.setDelayed(isDelayed(cwData.getTimeSlot()));
        orderDetailPM.setCardPM(cardPM);
        orderDetailPM.setReceiptPM(receiptPM);
        orderDetailPM.setReceipt(receiptItems);

        return new Pair<>(orderDetailPM, null);
    }

    /**
     * Starts the order fetch by job id; every status the repository emits is passed through
     * onOrderResult into result.
     */
    @Override
    protected void fetchData(TrackingRequest request, MutableLiveData<Resource<Pair<OrderDetailPM, VehicleBM>>> result) {
        observe(repository.getOrder(request.getJobId()), response -> onOrderResult(result, response));
    }
}
