/*
 * Aggregates what an order-tracking screen shows about one order: identifiers and job status,
 * payment card, address, time slot, vehicles, fuel and car wash products with add-ons, the price
 * breakdown, the receipt and a hold amount. It is a mutable holder with a getter and setter per
 * field and no logic of its own. The list setters store the caller's list reference as given, so
 * later changes to that list show through the getters. Because the class is Serializable, every
 * field value it holds must also be serializable for the object to pass through Java
 * serialization.
 */
package app.models.presentationModel.orderTracking;

import app.models.VehiclesWithOrderInfo;
import app.models.carwash.products.CWProductBM;
import app.models.order.PriceBreakdownItem;
import app.models.presentationModel.AddonsDetailPM;
import app.models.presentationModel.AddressPM;
import app.models.presentationModel.CWPriceBreakdownItemPM;
import app.models.presentationModel.CardPM;
import app.models.presentationModel.FuelProductPM;
import app.models.presentationModel.ReceiptPM;
import app.models.presentationModel.TimeSlotPM;
import app.models.presentationModel.VehiclePM;

import java.io.Serializable;
import java.util.List;

/**
 * This PresentationModel class is defined for passing order details to UI level
 **/
public class OrderDetailPM implements Serializable {

    private String orderId;
    private String jobId;
    /**
     * Kept as a raw string, and no status values are checked here.
     */
    private String jobStatus;
    private String cwNotes;
    private CardPM cardPM;
    private AddressPM addressPM;
    /**
     * Held as a string, so any ETA formatting happens before it is set.
     */
    private String driverEta;
    /**
     * Held as CWProductBM, unlike the PM-typed nested fields around it.
     */
    private CWProductBM cwProductBM;
    private String cancellationReason;
    private ReceiptPM receiptPM;

    /**
     * The three display flags default to false and change only through their setters.
     */
    private boolean isRealTimeSlot = false;
    private boolean isFullReceipt = false;
    private boolean isDelayed = false;


    private TimeSlotPM timeSlotPM;

    /**
     * Two vehicle lists are kept side by side, one of VehiclesWithOrderInfo and one of VehiclePM,
     * and nothing here keeps them in step.
     */
    private List<VehiclesWithOrderInfo> vehicleInfo;
    private List<VehiclePM> vehicleListPM;
    private List<FuelProductPM> fuelProductPM;
    /**
     * Holds AddonsDetailPM items.
     */
    private List<AddonsDetailPM> addonsDetailBMS;
    /**
     * The raw PriceBreakdownItem list is kept alongside the formatted receiptPM, and the two are
     * set independently.
     */
    private List<PriceBreakdownItem> receipt;
    /**
     * The car wash price range, held separately from the fuel lines and the receipt.
     */
    private CWPriceBreakdownItemPM cwPriceBreakdownItemPM;
    /**
     * A boxed Integer, so it is null when no hold amount was set, and unboxing that null would
     * throw.
     */
    private Integer holdAmount;


    public List<AddonsDetailPM> getAddonsDetailBMS() {
        return addonsDetailBMS;
    }

    public AddressPM getAddressPM() {
        return addressPM;
    }

    public String getCancellationReason() {
        return cancellationReason;
    }

    public CardPM getCardPM() {
        return cardPM;
    }

    public String getCwNotes() {
        return cwNotes;
    }

    public CWPriceBreakdownItemPM getCwPriceBreakdownItemPM() {
        return cwPriceBreakdownItemPM;
    }

    public CWProductBM getCwProductBM() {
        return cwProductBM;
    }

    public String getDriverEta() {
        return driverEta;
    }

    public List<FuelProductPM> getFuelProductPM() {
        return fuelProductPM;
    }

    public Integer getHoldAmount() {
        return holdAmount;
    }

    public String getJobId() {
        return jobId;
    }

    public String getJobStatus() {
        return jobStatus;
    }

    public String getOrderId() {
        return orderId;
    }

    public List<PriceBreakdownItem> getReceipt() {
        return receipt;
    }

    public ReceiptPM getReceiptPM() {
        return receiptPM;
    }

    public TimeSlotPM getTimeSlotPM() {
        return timeSlotPM;
    }


    public List<VehiclesWithOrderInfo> getVehicleInfo() {
        return vehicleInfo;
    }

    public List<VehiclePM> getVehicleListPM() {
        return vehicleListPM;
    }

    public boolean isDelayed() {
        return isDelayed;
    }

    public boolean isFullReceipt() {
        return isFullReceipt;
    }

    public boolean isRealTimeSlot() {
        return isRealTimeSlot;
    }

    public void setAddonsDetailBMS(List<AddonsDetailPM> addonsDetailBMS) {
        this.addonsDetailBMS = addonsDetailBMS;
    }

    public void setAddressPM(AddressPM addressPM) {
        this.addressPM = addressPM;
    }

    public void setCancellationReason(String cancellationReason) {
        this.cancellationReason = cancellationReason;
    }

    public void setCardPM(CardPM cardPM) {
        this.cardPM = cardPM;
    }

    public void setCwNotes(String cwNotes) {
        this.cwNotes = cwNotes;
    }

    public void setCwPriceBreakdownItemPM(CWPriceBreakdownItemPM cwPriceBreakdownItemPM) {
        this.cwPriceBreakdownItemPM = cwPriceBreakdownItemPM;
    }

    public void setCwProductBM(CWProductBM cwProductBM) {
        this.cwProductBM = cwProductBM;
    }

    public void setDelayed(boolean delayed) {
        isDelayed = delayed;
    }

    public void setDriverEta(String driverEta) {
        this.driverEta = driverEta;
    }

    public void setFuelProductPM(List<FuelProductPM> fuelProductPM) {
        this.fuelProductPM = fuelProductPM;
    }

    public void setFullReceipt(boolean fullReceipt) {
        isFullReceipt = fullReceipt;
    }

    public void setHoldAmount(Integer holdAmount) {
        this.holdAmount = holdAmount;
    }

    public void setJobId(String jobId) {
        this.jobId = jobId;
    }

    public void setJobStatus(String jobStatus) {
        this.jobStatus = jobStatus;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setRealTimeSlot(boolean realTimeSlot) {
        isRealTimeSlot = realTimeSlot;
    }

    public void setReceipt(List<PriceBreakdownItem> receipt) {
        this.receipt = receipt;
    }

    public void setReceiptPM(ReceiptPM receiptPM) {
        this.receiptPM = receiptPM;
    }

    public void setTimeSlotPM(TimeSlotPM timeSlotPM) {
        this.timeSlotPM = timeSlotPM;
    }


    public void setVehicleInfo(List<VehiclesWithOrderInfo> vehicleInfo) {
        this.vehicleInfo = vehicleInfo;
    }

    public void setVehicleListPM(List<VehiclePM> vehicleListPM) {
        this.vehicleListPM = vehicleListPM;
    }
}
