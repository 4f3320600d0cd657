/*
 * Business model for one service order that also serves as an OrdersItem in order lists. The
 * constructor stores the server data, then finds the card and wallet transactions from the payment
 * transactions, the status and the first item's service. Display helpers build icons, titles, tags
 * and time strings from the first item and the time slot, whose date is read as dd-MM-yyyy and
 * times as HH:mm. Sorting and the today checks both depend on the pickup time parsed from the
 * slot's date and start time.
 */
package app.models.carwash.order;

import android.content.Context;
import android.text.format.DateUtils;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import app.core.BaseBusinessModel;
import app.core.date.DateUtils2;
import app.models.CWTaskStatus;
import com.mena.customer.R;
import app.models.card.PaymentMethod;
import app.models.carwash.checkout.CWItemBM;
import app.models.order.OrdersItem;
import app.models.service.Service;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

public class CWDataBM extends BaseBusinessModel implements OrdersItem  {

    private String id;

    private String serialNumber;

    private String status;

    private String cancellationReason;

    private CWAddressBM address;

    private CWTimeSlotBM timeSlot;

    private CWPaymentInfoBM paymentInfo;

    /**
     * Not set by the constructor; it stays null until walletApplied() finds a wallet instrument.
     */
    private String walletId;

    private CWPriceBreakdownItemBM totalPrice;

    private List<CWItemBM> items;

    private List<CWPriceBreakdownItemBM> priceBreakdown;

    private CWFeedbackBM feedback;

    /**
     * Both are found by setChargeOrRefund rather than passed in, and stay null when no transaction
     * matches.
     */
    private CWTransactionsBM cardTransaction;
    private CWTransactionsBM walletTransaction;

    public CWDataBM(String id, String serialNumber, String status, String cancellationReason, CWAddressBM address,
                    CWTimeSlotBM timeSlot, CWPaymentInfoBM paymentInfo, CWPriceBreakdownItemBM totalPrice,
                    List<CWItemBM> items,
                    List<CWPriceBreakdownItemBM> priceBreakdown, CWFeedbackBM feedback) {
        this.id = id;
        this.serialNumber = serialNumber;
        this.status = status;
        this.cancellationReason = cancellationReason;
        this.address = address;
        this.timeSlot = timeSlot;
        this.paymentInfo = paymentInfo;
        this.totalPrice = totalPrice;
        this.items = items;
        this.priceBreakdown = priceBreakdown;
        this.feedback = feedback;
        // Must run last, because it reads status, paymentInfo and items (through getService). A
        // null status, paymentInfo or transactions list, or an empty items list, makes
        // construction throw.
        setChargeOrRefund();
    }

    /**
     * Picks the wallet transaction whose type is "Charge", or "Refund" for a cancelled order.
     * Picks the non-wallet transaction whose type is "Refund" if cancelled, "Capture" for oil
     * change, else "Charge". If several match, the last one in the list wins. Example: a cancelled
     * order with transactions [wallet Charge, wallet Refund, card Refund] gives walletTransaction
     * = wallet Refund and cardTransaction = card Refund.
     */
    private void setChargeOrRefund() {
        String walletTransactionStatus = "Charge";
        String paymentTransactionStatus = "Charge";

        if (getStatus().equalsIgnoreCase(CWTaskStatus.CANCELLED.getStatus())) {
            walletTransactionStatus = "Refund";
        }

        for (CWTransactionsBM instrument : getPaymentInfo().getTransactions()) {
            if (instrument.getPaymentMethod().equalsIgnoreCase(PaymentMethod.WALLET.getName()) &&
                    instrument.getType().equalsIgnoreCase(walletTransactionStatus)) {
                walletTransaction = instrument;
            }
        }

        if (getStatus().equalsIgnoreCase(CWTaskStatus.CANCELLED.getStatus())) {
            paymentTransactionStatus = "Refund";
        } else if (getService() != null && getService().getCode().equals(Service.OIL_CHANGE.getCode())) {
            paymentTransactionStatus = "Capture";
        }

        // Walks the same transaction list a second time; every transaction whose method is not the
        // wallet counts as the card side.
        for (CWTransactionsBM instrument : getPaymentInfo().getTransactions()) {
            if (!instrument.getPaymentMethod().equalsIgnoreCase(PaymentMethod.WALLET.getName()) &&
                    instrument.getType().equalsIgnoreCase(paymentTransactionStatus)) {
                cardTransaction = instrument;
            }
        }
    }

    public CWAddressBM getAddress() {
        return address;
    }

    public String getCancellationReason() {
        return cancellationReason;
    }

    public CWTransactionsBM getCardTransaction() {
        return cardTransaction;
    }


    @Override
    public Date getDeliveryTime() {
        String pattern = "dd-MM-yyyy HH:mm";
        // The slot's date and end time are joined by a space to fit "dd-MM-yyyy HH:mm", so the
        // slot must use exactly those formats for the parse to match.
        String datetime = String.format("%s %s", getTimeSlot().getDate(), getTimeSlot().getEndsAt().getText());
        return DateUtils2.getInstance().parseWithPattern(datetime, pattern);
    }

    @Override
    public @DrawableRes int getIconResource() {
        // Only the first item's service code is compared, ignoring case; an unknown code returns 0
        // (no drawable), and an empty items list throws IndexOutOfBoundsException.
        if(items.get(0).getService().getCode().equalsIgnoreCase(Service.CAR_WASH.getCode()))
            return R.drawable.ic_car_wash_24dp_with_padding;
        else if(items.get(0).getService().getCode().equalsIgnoreCase(Service.OIL_CHANGE.getCode()))
            return R.drawable.ic_oil_change_24dp_with_padding;
        else if(items.get(0).getService().getCode().equalsIgnoreCase(Service.BATTERY_CHANGE.getCode()))
            return R.drawable.ic_battery_service_24dp_with_padding;
        else if(items.get(0).getService().getCode().equalsIgnoreCase(Service.TYRE_CHANGE.getCode()))
            return R.drawable.ic_tyre_change_24dp_with_padding;
        else
            return 0;
    }

    @Override
    public String getId() {
        return id;
    }

    public List<CWItemBM> getItems() {
        return items;
    }

    @Override
    public String getOrderStatus(Context context) {
        return CWTaskStatus.getTaskStatusByValue(this.status).getDescription(context);
    }

    public CWPaymentInfoBM getPaymentInfo() {
        return paymentInfo;
    }

    @Override
    public Date getPickupTime() {
        String pattern = "dd-MM-yyyy HH:mm";
        // Same joining as getDeliveryTime but with the start time; isToday and compareTo both rely
        // on this value.
        String datetime = String.format("%s %s", getTimeSlot().getDate(), getTimeSlot().getBeginsAt().getText());
        return DateUtils2.getInstance().parseWithPattern(datetime, pattern);
    }

    public List<CWPriceBreakdownItemBM> getPriceBreakdown() {
        return priceBreakdown;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    @Override
    public Service getService() {
        // Uses the same first-item rule as getIconResource, but returns null for an unknown code,
        // which setChargeOrRefund checks for.
        if(items.get(0).getService().getCode().equalsIgnoreCase(Service.CAR_WASH.getCode()))
            return Service.CAR_WASH;
        else if(items.get(0).getService().getCode().equalsIgnoreCase(Service.OIL_CHANGE.getCode()))
            return Service.OIL_CHANGE;
        else if(items.get(0).getService().getCode().equalsIgnoreCase(Service.BATTERY_CHANGE.getCode()))
            return Service.BATTERY_CHANGE;
        else if(items.get(0).getService().getCode().equalsIgnoreCase(Service.TYRE_CHANGE.getCode()))
            return Service.TYRE_CHANGE;
        else
            return null;
    }

    @Override
    public @StringRes int getServiceTitleResource() {
        // Returns 0 when the first item's code matches none of the four services.
        if(items.get(0).getService().getCode().equalsIgnoreCase(Service.CAR_WASH.getCode()))
            return Service.CAR_WASH.getTitleResId();
        else if(items.get(0).getService().getCode().equalsIgnoreCase(Service.OIL_CHANGE.getCode()))
            return Service.OIL_CHANGE.getTitleResId();
        else if(items.get(0).getService().getCode().equalsIgnoreCase(Service.BATTERY_CHANGE.getCode()))
            return Service.BATTERY_CHANGE.getTitleResId();
        else if(items.get(0).getService().getCode().equalsIgnoreCase(Service.TYRE_CHANGE.getCode()))
            return Service.TYRE_CHANGE.getTitleResId();
        else
            return 0;
    }

    @Override
    public String getStatus() {
        return status;
    }

    /**
     * Changing the status does not redo setChargeOrRefund, so the wallet and card transactions
     * keep reflecting the status at construction.
     */
    public void setStatus(String status) {
        this.status = status;
    }

    @Override
    public TagType getTagType() {
        // The four in-progress statuses share AQUA, SUCCESSFUL is GREEN, CANCELLED is RED, and
        // every other status falls to GRAY.
        CWTaskStatus taskStatus = CWTaskStatus.getTaskStatusByValue(status);
        if(taskStatus == CWTaskStatus.ACCEPTED ||
                taskStatus == CWTaskStatus.STARTED ||
                taskStatus == CWTaskStatus.ARRIVED ||
                taskStatus == CWTaskStatus.IN_PROGRESS)
            return TagType.AQUA;
        else if(taskStatus == CWTaskStatus.SUCCESSFUL)
            return TagType.GREEN;
        else if(taskStatus == CWTaskStatus.CANCELLED)
            return TagType.RED;
        else
            return TagType.GRAY;
    }

    @Override
    public String getTime(boolean shouldIncludeToday) {
        // Locale.ENGLISH keeps month names and AM/PM in English whatever the device locale; the
        // formatters are local, so no instance is shared between calls.
        final SimpleDateFormat simpleDateFormatParserDate = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
        final SimpleDateFormat simpleDateFormatFormatterDate = new SimpleDateFormat("dd MMMM", Locale.ENGLISH);
        final SimpleDateFormat simpleDateFormatParserTime = new SimpleDateFormat("HH:mm", Locale.ENGLISH);
        final SimpleDateFormat simpleDateFormatFormatterTime = new SimpleDateFormat("hh:mm aa", Locale.ENGLISH);
        String date = timeSlot.getDate();
        String beginsAt = timeSlot.getBeginsAt().getText();
        String endsAt = timeSlot.getEndsAt().getText();
        // Rewrites each part in turn: the date becomes day plus full month name, and times go from
        // 24-hour to 12-hour, e.g. "14:30" to "02:30 PM".
        try {
            Date d = simpleDateFormatParserDate.parse(date);
            date = simpleDateFormatFormatterDate.format(Objects.requireNonNull(d));
            d = simpleDateFormatParserTime.parse(beginsAt);
            beginsAt = simpleDateFormatFormatterTime.format(Objects.requireNonNull(d));
            d = simpleDateFormatParserTime.parse(endsAt);
            endsAt = simpleDateFormatFormatterTime.format(Objects.requireNonNull(d));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // For a pickup today, shouldIncludeToday gives "Today, 09:00 AM - 11:00 AM" and otherwise
        // "09:00 AM - 11:00 AM"; other days start with the formatted date.
        if (isToday()) {
            if (shouldIncludeToday) {
                return String.format("%s, %s - %s", "Today", beginsAt, endsAt);
            } else {
                return String.format("%s - %s", beginsAt, endsAt);
            }
        } else {
            return String.format("%s, %s - %s", date, beginsAt, endsAt);
        }
    }

    public CWTimeSlotBM getTimeSlot() {
        return timeSlot;
    }

    @Override
    public String getTitle() {
        if (items.size() > 1)// nếu có 1 order với nhiều item
            return String.format(Locale.ENGLISH, "%d Vehicles", items.size());
        else {
            // Reached for zero items as well as one, so an empty list throws
            // IndexOutOfBoundsException here.
            CWVehicleBM vehicle = items.get(0).getVehicle();
            return String.format("%s %s", vehicle.getMake(), vehicle.getModel());
        }
    }

    public CWPriceBreakdownItemBM getTotalPrice() {
        return totalPrice;
    }




    @Override
    public Type getType() {
        return Type.ORDER;
    }

    public String getWalletId() {
        return walletId;
    }

    public CWTransactionsBM getWalletTransaction() {
        return walletTransaction;
    }

    @Override
    public boolean isActive() {
        return CWTaskStatus.isActive(this.status);
    }

    /**
     * True when setChargeOrRefund found a matching card transaction; for an order cancelled at
     * construction that is a refund, otherwise a charge or capture.
     */
    public Boolean isCardCharged() {
        return cardTransaction != null;
    }

    /**
     * Same test as isCardCharged; the type looked for depended on whether the status was CANCELLED
     * at construction.
     */
    public Boolean isCardRefunded() {
        return cardTransaction != null;
    }

    @Override
    public boolean isCompleted() {
        return CWTaskStatus.isCompleted(this.status);
    }

    @Override
    public boolean isScheduled() {
        // An order with pickup today is never scheduled; on other days only the four in-progress
        // statuses count.
        if (isToday()) return false;
        CWTaskStatus taskStatus = CWTaskStatus.getTaskStatusByValue(status);
        if(taskStatus == CWTaskStatus.ACCEPTED ||
                taskStatus == CWTaskStatus.STARTED ||
                taskStatus == CWTaskStatus.ARRIVED ||
                taskStatus == CWTaskStatus.IN_PROGRESS)
            return true;
        return false;
    }

    @Override
    public boolean isSuccessfullyCompleted() {
        return CWTaskStatus.isSuccessfullyCompleted(this.status);
    }

    @Override
    public boolean isToday() {
        // DateUtils.isToday checks the pickup instant against the current day in the device's time
        // zone.
        return DateUtils.isToday(getPickupTime().getTime());
    }

    /**
     * True when a wallet transaction of the expected type ("Refund" if cancelled at construction,
     * else "Charge") was found.
     */
    public Boolean isWalletCharged() {
        return walletTransaction != null;
    }

    /**
     * Same test as isWalletCharged; the refund or charge meaning comes from the status at
     * construction.
     */
    public Boolean isWalletRefunded() {
        return walletTransaction != null;
    }

    @Override
    public boolean needsFeedback() {
        // Any feedback object counts as given; its rating is not checked.
        return feedback == null;
    }

    public Boolean walletApplied() {
        // Returns at the first wallet-method instrument and stores its id in walletId as a side
        // effect, so getWalletId() only has a value after this has returned true.
        for (CWPaymentInstrumentBM instrument : paymentInfo.getInstrument()) {
            if (instrument.getMethod().equalsIgnoreCase(app.models.card.PaymentMethod.WALLET.getName())) {
                walletId = instrument.getId();
                return true;
            }
        }
        return false;
    }

    @Override
    public int compareTo(@NonNull OrdersItem ordersItem) {
        // Compares the other item's pickup time with this one's, so sorting puts later pickups
        // first; e.g. this at 10:00 and the other at 12:00 gives a positive result, placing this
        // after the other.
        return ordersItem.getPickupTime().compareTo(getPickupTime());
    }

}
