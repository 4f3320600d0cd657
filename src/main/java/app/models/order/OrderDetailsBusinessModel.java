/*
 * Holds one order's money figures, job details, payment details and a list of per-vehicle entries,
 * all set once through a single positional constructor. Most getters return the stored field
 * unchanged, but a few replace null with a default: getPaymentType gives an empty string,
 * isScheduled gives 1, and in the nested vehicle class getIsSubscribed gives 0 and getVehicleModel
 * gives an empty string. getVehicleInfo turns each stored vehicle entry into a
 * VehiclesWithOrderInfo. driverEta is the only field that has a setter, so it is the only value
 * that can change after construction.
 */
package app.models.order;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.core.BaseBusinessModel;
import app.models.VehiclesWithOrderInfo;

import java.util.ArrayList;
import java.util.List;

import lombok.Getter;

public class OrderDetailsBusinessModel extends BaseBusinessModel {
    /**
     * Amounts and codes are boxed types, so any of them can be null. Callers that unbox them into
     * double or int get a NullPointerException in that case, because the constructor stores
     * whatever it is given without checking.
     */
    private Integer jobId;
    private Double initialTotal;
    private Double initialTotalWithDiscount;
    private Double finalTotal;
    private Double finalTotalWithDiscount;
    private Double initialSubtotalWithoutVat;
    private Double initialSubtotalWithoutVatWithDiscount;
    private Double vatOnInitialSubtotal;
    private Double vatOnInitialSubtotalWithDiscount;
    private Double finalSubtotalWithoutVat;
    private Double finalSubtotalWithoutVatWithDiscount;
    private Double vatOnFinalSubtotal;
    private Double vatOnFinalSubtotalWithDiscount;
    private Double initialDeliveryChargeWithoutVat;
    private Double finalDeliveryChargeWithoutVat;
    /**
     * An Integer code kept and returned as is. Nothing in this class reads or interprets its
     * values.
     */
    private Integer isPaidBy;
    private Double tcsFinalSubtotalWithoutVat;
    private Double tcsFinalSubtotalWithoutVatWithDiscount;
    private Double tcsFinalTotal;
    private Double tcsFinalTotalWithDiscount;
    private Double tcsFinalDeliveryChargeWithoutVat;
    private Double tcsVatOnFinalSubtotal;
    private Double tcsVatOnFinalSubtotalWithDiscount;
    private Double tcsFinalPromoDiscount;
    private Double finalPromoDiscount;
    private Double initialPromoDiscount;
    private String promoCode;
    private Integer overallDiscountType;
    private String promoValue;
    private Integer benefitType;
    /**
     * The list passed to the constructor is kept by reference, and null is allowed. getVehicleInfo
     * tolerates null, but getVehicleDetailsList returns it unchanged.
     */
    private List<VehicleDetailsBusinessModel> vehicleDetailsList;
    private String jobDeliveryDatetime;
    private String jobPickupDatetime;
    private String jobLatitude;
    private String jobLongitude;
    private String jobAddress;
    /**
     * jobStatus is a primitive int, unlike the other codes here. It can never be null, and it
     * reads as 0 if a caller passes 0.
     */
    private int jobStatus;
    private String jobDescription;
    private String checkoutBrand;
    private String checkoutLast4Digits;
    private String walletId;
    private String cancellationReason;
    /**
     * Read through isScheduled(), not a get-prefixed getter. That method maps null to 1, so stored
     * null and stored 1 look the same to callers.
     */
    private Integer isScheduled;
    /**
     * Lombok generates getDriverEta for this field. The value can be replaced later through
     * setDriverEta, so two reads may differ if something updates the ETA in between.
     */
    @Getter
    private String driverEta;
    private String paymentType;
    /**
     * Lombok generates getPaymentMethods, which returns the same list reference the constructor
     * received. Changes the caller makes to that list after construction are visible through this
     * getter.
     */
    @Getter
    private List<PaymentMethodsBM> paymentMethods;
    /**
     * Unlike the other money values, which are Double, holdAmount is an Integer. Lombok's getter
     * returns it as stored, including null.
     */
    @Getter
    private Integer holdAmount;

    /**
     * Takes 47 positional arguments in the same order as the field declarations. Many neighbouring
     * parameters share the type Double or String, so swapping two of them still compiles and
     * silently stores the values in the wrong fields. Any new field must be added both to the
     * parameter list and to the assignments below, in matching position.
     */
    public OrderDetailsBusinessModel(Integer jobId, Double initialTotal, Double initialTotalWithDiscount, Double finalTotal, Double finalTotalWithDiscount,
                                     Double initialSubtotalWithoutVat, Double initialSubtotalWithoutVatWithDiscount, Double vatOnInitialSubtotal, Double vatOnInitialSubtotalWithDiscount, 
                                     Double finalSubtotalWithoutVat, Double finalSubtotalWithoutVatWithDiscount, Double vatOnFinalSubtotal, Double vatOnFinalSubtotalWithDiscount, 
                                     Double initialDeliveryChargeWithoutVat, Double finalDeliveryChargeWithoutVat, Integer isPaidBy,
                                     Double tcsFinalSubtotalWithoutVat, Double tcsFinalSubtotalWithoutVatWithDiscount, Double tcsFinalTotal, Double tcsFinalTotalWithDiscount, 
                                     Double tcsFinalDeliveryChargeWithoutVat, Double tcsVatOnFinalSubtotal, Double tcsVatOnFinalSubtotalWithDiscount, Double tcsFinalPromoDiscount, 
                                     Double finalPromoDiscount, Double initialPromoDiscount, String promoCode, Integer overallDiscountType, String promoValue, Integer benefitType, List<VehicleDetailsBusinessModel> vehicleDetailsList,
                                     String jobDeliveryDatetime, String jobPickupDatetime, String jobLatitude, String jobLongitude, String jobAddress,
                                     int jobStatus, String jobDescription, String checkoutBrand, String checkoutLast4Digits, String walletId,
                                     String cancellationReason, Integer isScheduled, String driverEta
                                     , String paymentType, List<PaymentMethodsBM> paymentMethods, Integer holdAmount) {
        this.jobId = jobId;
        this.initialTotal = initialTotal;
        this.initialTotalWithDiscount = initialTotalWithDiscount;
        this.finalTotal = finalTotal;
        this.finalTotalWithDiscount = finalTotalWithDiscount;
        this.initialSubtotalWithoutVat = initialSubtotalWithoutVat;
        this.initialSubtotalWithoutVatWithDiscount = initialSubtotalWithoutVatWithDiscount;
        this.vatOnInitialSubtotal = vatOnInitialSubtotal;
        this.vatOnInitialSubtotalWithDiscount = vatOnInitialSubtotalWithDiscount;
        this.finalSubtotalWithoutVat = finalSubtotalWithoutVat;
        this.finalSubtotalWithoutVatWithDiscount = finalSubtotalWithoutVatWithDiscount;
        this.vatOnFinalSubtotal = vatOnFinalSubtotal;
        this.vatOnFinalSubtotalWithDiscount = vatOnFinalSubtotalWithDiscount;
        this.initialDeliveryChargeWithoutVat = initialDeliveryChargeWithoutVat;
        this.finalDeliveryChargeWithoutVat = finalDeliveryChargeWithoutVat;
        this.isPaidBy = isPaidBy;
        this.tcsFinalSubtotalWithoutVat = tcsFinalSubtotalWithoutVat;
        this.tcsFinalSubtotalWithoutVatWithDiscount = tcsFinalSubtotalWithoutVatWithDiscount;
        this.tcsFinalTotal = tcsFinalTotal;
        this.tcsFinalTotalWithDiscount = tcsFinalTotalWithDiscount;
        this.tcsFinalDeliveryChargeWithoutVat = tcsFinalDeliveryChargeWithoutVat;
        this.tcsVatOnFinalSubtotal = tcsVatOnFinalSubtotal;
        this.tcsVatOnFinalSubtotalWithDiscount = tcsVatOnFinalSubtotalWithDiscount;
        this.tcsFinalPromoDiscount = tcsFinalPromoDiscount;
        this.finalPromoDiscount = finalPromoDiscount;
        this.initialPromoDiscount = initialPromoDiscount;
        this.promoCode = promoCode;
        this.overallDiscountType = overallDiscountType;
        this.promoValue = promoValue;
        this.benefitType = benefitType;
        // Stored by reference, not copied, so the caller and this object share one list.
        this.vehicleDetailsList = vehicleDetailsList;
        this.jobDeliveryDatetime = jobDeliveryDatetime;
        this.jobPickupDatetime = jobPickupDatetime;
        this.jobLatitude = jobLatitude;
        this.jobLongitude = jobLongitude;
        this.jobAddress = jobAddress;
        this.jobStatus = jobStatus;
        this.jobDescription = jobDescription;
        this.checkoutBrand = checkoutBrand;
        this.checkoutLast4Digits = checkoutLast4Digits;
        this.walletId = walletId;
        this.cancellationReason = cancellationReason;
        this.isScheduled = isScheduled;
        this.driverEta = driverEta;
            this.paymentType = paymentType;
            this.paymentMethods = paymentMethods;
            this.holdAmount = holdAmount;
    }

    public Integer getBenefitType() {
        return this.benefitType;
    }

    public String getCancellationReason() {
        return this.cancellationReason;
    }

    public String getCheckoutBrand() {
        return this.checkoutBrand;
    }

    public String getCheckoutLast4Digits() {
        return this.checkoutLast4Digits;
    }

    public Double getFinalDeliveryChargeWithoutVat() {
        return this.finalDeliveryChargeWithoutVat;
    }

    public Double getFinalPromoDiscount() {
        return this.finalPromoDiscount;
    }

    public Double getFinalSubtotalWithoutVat() {
        return this.finalSubtotalWithoutVat;
    }

    public Double getFinalSubtotalWithoutVatWithDiscount() {
        return this.finalSubtotalWithoutVatWithDiscount;
    }

    public Double getFinalTotal() {
        return this.finalTotal;
    }

    public Double getFinalTotalWithDiscount() {
        return this.finalTotalWithDiscount;
    }

    public Double getInitialDeliveryChargeWithoutVat() {
        return this.initialDeliveryChargeWithoutVat;
    }

    public Double getInitialPromoDiscount() {
        return this.initialPromoDiscount;
    }

    public Double getInitialSubtotalWithoutVat() {
        return this.initialSubtotalWithoutVat;
    }

    public Double getInitialSubtotalWithoutVatWithDiscount() {
        return this.initialSubtotalWithoutVatWithDiscount;
    }

    public Double getInitialTotal() {
        return this.initialTotal;
    }

    public Double getInitialTotalWithDiscount() {
        return this.initialTotalWithDiscount;
    }

    public Integer getIsPaidBy() {
        return this.isPaidBy;
    }

    public String getJobAddress() {
        return this.jobAddress;
    }

    public String getJobDeliveryDatetime() {
        return this.jobDeliveryDatetime;
    }

    public String getJobDescription() {
        return this.jobDescription;
    }

    public Integer getJobId() {
        return this.jobId;
    }

    public String getJobLatitude() {
        return this.jobLatitude;
    }

    public String getJobLongitude() {
        return this.jobLongitude;
    }

    public String getJobPickupDatetime() {
        return this.jobPickupDatetime;
    }

    public int getJobStatus() {
        return this.jobStatus;
    }

    public Integer getOverallDiscountType() {
        return this.overallDiscountType;
    }

    @NonNull
    public String getPaymentType() {
        // Maps a null payment type to an empty string to honour the NonNull contract. Callers can
        // compare or check isEmpty without a null check, but they cannot tell null apart from a
        // real empty value.
        return this.paymentType == null ? "" : this.paymentType;
    }

    public String getPromoCode() {
        return this.promoCode;
    }

    public String getPromoValue() {
        return this.promoValue;
    }

    public Double getTcsFinalDeliveryChargeWithoutVat() {
        return this.tcsFinalDeliveryChargeWithoutVat;
    }

    public Double getTcsFinalPromoDiscount() {
        return this.tcsFinalPromoDiscount;
    }

    public Double getTcsFinalSubtotalWithoutVat() {
        return this.tcsFinalSubtotalWithoutVat;
    }

    public Double getTcsFinalSubtotalWithoutVatWithDiscount() {
        return this.tcsFinalSubtotalWithoutVatWithDiscount;
    }

    public Double getTcsFinalTotal() {
        return this.tcsFinalTotal;
    }

    public Double getTcsFinalTotalWithDiscount() {
        return this.tcsFinalTotalWithDiscount;
    }

    public Double getTcsVatOnFinalSubtotal() {
        return this.tcsVatOnFinalSubtotal;
    }

    public Double getTcsVatOnFinalSubtotalWithDiscount() {
        return this.tcsVatOnFinalSubtotalWithDiscount;
    }

    public Double getVatOnFinalSubtotal() {
        return this.vatOnFinalSubtotal;
    }

    public Double getVatOnFinalSubtotalWithDiscount() {
        return this.vatOnFinalSubtotalWithDiscount;
    }

    public Double getVatOnInitialSubtotal() {
        return this.vatOnInitialSubtotal;
    }

    public Double getVatOnInitialSubtotalWithDiscount() {
        return this.vatOnInitialSubtotalWithDiscount;
    }

    public List<VehicleDetailsBusinessModel> getVehicleDetailsList() {
        return this.vehicleDetailsList;
    }

    @NonNull
    public List<VehiclesWithOrderInfo> getVehicleInfo() {
        // A null vehicle list yields a new empty list instead of null, which keeps the NonNull
        // promise.
        if (this.vehicleDetailsList == null) {
            return new ArrayList<>(0);
        }

        // The result is sized to the source list and rebuilt on every call, so each call returns a
        // fresh list. Modifying it does not affect vehicleDetailsList.
        List<VehiclesWithOrderInfo> result = new ArrayList<>(this.vehicleDetailsList.size());
        // Keeps the source order, one wrapper per entry. For example, two stored vehicles give a
        // two-element result whose first wrapper is built from the first vehicle.
        for (VehicleDetailsBusinessModel model : this.vehicleDetailsList) {
            result.add(new VehiclesWithOrderInfo(model));
        }

        return result;
    }

    public String getWalletId() {
        return this.walletId;
    }

    /**
     * Returns 1 when the stored value is null, so an order built with null isScheduled reads the
     * same as one built with 1. Any other stored value, including 0, is returned unchanged.
     */
    public Integer isScheduled() {
        if (this.isScheduled == null) {
            return 1;
        }
        return this.isScheduled;
    }

    /**
     * The only mutator in the class. Every other field keeps its constructor value for the life of
     * the object.
     */
    public void setDriverEta(String driverEta) {
        this.driverEta = driverEta;
    }

    /**
     * A static nested class, so each instance holds only one vehicle's data and no reference to an
     * enclosing order. The outer class keeps a list of these and exposes them directly or wrapped
     * by getVehicleInfo.
     */
    public static class VehicleDetailsBusinessModel extends BaseBusinessModel {
        private String brandLogo;
        private Double finalAmountCharged;
        private Double finalOrderQuantity;
        private Integer fuelId;
        private String fuelName;
        private Double initialAmountCharged;
        private Double initialOrderQuantity;
        private Integer isFullTank;
        private Integer isSubscribed;
        private Double tcsFinalAmountCharged;
        private Double tcsFinalOrderQuantity;
        private String vehicleBrand;
        private String vehicleColor;
        private String vehicleEmirates;
        private Integer vehicleId;
        /**
         * May be null in storage, but getVehicleModel converts null to an empty string. Code
         * inside this class that reads the field directly does not get that default.
         */
        @Nullable
        private String vehicleModel;
        private String vehicleName;
        private String vehiclePlateCode;
        private String vehiclePlateNo;
        private Integer vehicleType;

        /**
         * Parameter order differs from the field declaration order. For example,
         * finalOrderQuantity comes last instead of next to finalAmountCharged. Callers must follow
         * this signature, not the field list, and adjacent Double parameters can be swapped
         * without a compile error.
         */
        public VehicleDetailsBusinessModel(Integer vehicleId, String vehicleName, Integer isFullTank, Integer vehicleType, String vehicleBrand, String vehicleModel,
                                           String brandLogo, String vehicleEmirates, String vehiclePlateNo,
                                           String vehiclePlateCode, String vehicleColor, String fuelName, Integer fuelId,
                                           Double initialOrderQuantity, Double initialAmountCharged,
                                           Double finalAmountCharged, Double tcsFinalOrderQuantity,
                                           Double tcsFinalAmountCharged, Integer isSubscribed, Double finalOrderQuantity) {
            this.vehicleId = vehicleId;
            this.vehicleName = vehicleName;
            this.isFullTank = isFullTank;
            this.vehicleType = vehicleType;
            this.vehicleBrand = vehicleBrand;
            this.vehicleModel = vehicleModel;

            this.brandLogo = brandLogo;
            this.vehicleEmirates = vehicleEmirates;
            this.vehiclePlateNo = vehiclePlateNo;
            this.vehiclePlateCode = vehiclePlateCode;
            this.vehicleColor = vehicleColor;

            this.fuelName = fuelName;
            this.fuelId = fuelId;
            this.initialOrderQuantity = initialOrderQuantity;
            this.initialAmountCharged = initialAmountCharged;
            this.finalAmountCharged = finalAmountCharged;

            this.tcsFinalOrderQuantity = tcsFinalOrderQuantity;
            this.tcsFinalAmountCharged = tcsFinalAmountCharged;
            this.isSubscribed = isSubscribed;
            this.finalOrderQuantity = finalOrderQuantity;
        }

        public String getBrandLogo() {
            return this.brandLogo;
        }

        public Double getFinalAmountCharged() {
            return this.finalAmountCharged;
        }

        public Double getFinalOrderQuantity() {
            return this.finalOrderQuantity;
        }

        public Integer getFuelId() {
            return this.fuelId;
        }

        public String getFuelName() {
            return this.fuelName;
        }

        public Double getInitialAmountCharged() {
            return this.initialAmountCharged;
        }

        public Double getInitialOrderQuantity() {
            return this.initialOrderQuantity;
        }

        public Integer getIsFullTank() {
            return this.isFullTank;
        }

        public Integer getIsSubscribed() {
            // Returns 0 for a null subscription flag, so callers can unbox the result without a
            // null check.
            if (this.isSubscribed == null) {
                return 0;
            }
            return this.isSubscribed;
        }

        public Double getTcsFinalAmountCharged() {
            return this.tcsFinalAmountCharged;
        }

        public Double getTcsFinalOrderQuantity() {
            return this.tcsFinalOrderQuantity;
        }

        // The title layout depends on the vehicle type code
        @NonNull
        public String getTitle() {
            // The switch below unboxes the Integer, so this null check must come first. Without
            // it, a null vehicle type would throw a NullPointerException instead of returning an
            // empty title.
            if (this.getVehicleType() == null) {
                return "";
            }

            switch (this.getVehicleType()) {
                case 4:
                    // Code 4 shows the brand alone, with no model or name.
                    return this.getVehicleBrand();

                case 3:
                    // getVehicleModel never returns null, so model is always a string. With brand
                    // "Alpha" and an empty model, the format gives "Alpha " with a trailing space.
                    String model = this.getVehicleModel().isEmpty() ? "" : this.getVehicleModel();
                    return String.format("%s %s", this.getVehicleBrand(), model);

                case 2:
                    // Code 2 puts the name before the brand. getVehicleName is not defaulted, and
                    // String.format writes null as the text "null", so a null name with brand
                    // "Beta" gives "null Beta".
                    return String.format("%s %s", this.getVehicleName(), this.getVehicleBrand());

                case 1:
                    // Code 1 is brand then model. The model is already defaulted to an empty
                    // string, so brand "Gamma" with no model gives "Gamma ".
                    return String.format("%s %s", this.getVehicleBrand(), this.getVehicleModel());
            }

            // Codes without a case, such as 0 or 5, fall through the switch to an empty title.
            return "";
        }

        public String getVehicleBrand() {
            return this.vehicleBrand;
        }

        public String getVehicleColor() {
            return this.vehicleColor;
        }

        public String getVehicleEmirates() {
            return this.vehicleEmirates;
        }

        public Integer getVehicleId() {
            return this.vehicleId;
        }

        public String getVehicleModel() {
            // Converts a null model to an empty string, which is what getTitle relies on when it
            // calls isEmpty on the result.
            return this.vehicleModel == null ? "" : this.vehicleModel;
        }

        @Nullable
        public String getVehicleName() {
            // Not defaulted, unlike getVehicleModel, so callers must handle null themselves.
            return this.vehicleName;
        }

        public String getVehiclePlateCode() {
            return this.vehiclePlateCode;
        }

        public String getVehiclePlateNo() {
            return this.vehiclePlateNo;
        }

        public Integer getVehicleType() {
            return this.vehicleType;
        }
    }
}
