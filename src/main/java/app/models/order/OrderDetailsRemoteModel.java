/*
 * Maps the JSON of one order onto Gson-annotated fields and turns them into an
 * OrderDetailsBusinessModel for the rest of the app. Gson fills the outer fields, turns each
 * element of the "items" array into a VehicleDetailsRemoteModel and each element of
 * "payment_methods" into a PaymentMethodsRM. toBusinessModel then passes a chosen subset of these
 * values, in order by position, to the business model constructor. Nested lists are converted
 * through parseListToBusinessModels, which the outer and the nested class both hand to
 * ModelListConverter with themselves as the first argument. Each call to toBusinessModel builds a
 * new business model from the current field values and leaves this object unchanged.
 */
package app.models.order;

import androidx.annotation.NonNull;

import app.core.BaseBusinessModel;
import app.core.BaseRemoteModel;
import app.core.BusinessModelConvertible;
import app.core.ModelListConverter;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Amounts are boxed Doubles and flags are boxed Integers, so any key missing from the JSON leaves
 * its field null rather than zero. The business model receives that null as is.
 */
public class OrderDetailsRemoteModel extends BaseRemoteModel<OrderDetailsBusinessModel> {

  @Expose @SerializedName("job_id") private Integer jobId;
  @Expose @SerializedName("payment_type") private String paymentType;
  @Expose @SerializedName("order_details_id") private Integer orderDetailsId;
  /**
   * The initial_* values and their final_* counterparts come in variants with and without discount
   * and with and without VAT. Each variant is filled from its own key, and none is computed from
   * another in this class.
   */
  @Expose @SerializedName("initial_total") private Double initialTotal;
  @Expose @SerializedName("initial_total_with_discount") private Double initialTotalWithDiscount;
  @Expose @SerializedName("final_total") private Double finalTotal;
  @Expose @SerializedName("final_total_with_discount") private Double finalTotalWithDiscount;
  @Expose @SerializedName("initial_subtotal_without_vat") private Double initialSubtotalWithoutVat;
  @Expose @SerializedName("initial_subtotal_without_vat_with_discount") private Double initialSubtotalWithoutVatWithDiscount;
  @Expose @SerializedName("vat_on_initial_subtotal") private Double vatOnInitialSubtotal;
  @Expose @SerializedName("vat_on_initial_subtotal_with_discount") private Double vatOnInitialSubtotalWithDiscount;
  @Expose @SerializedName("final_subtotal_without_vat") private Double finalSubtotalWithoutVat;
  @Expose @SerializedName("final_subtotal_without_vat_with_discount") private Double finalSubtotalWithoutVatWithDiscount;
  @Expose @SerializedName("vat_on_final_subtotal") private Double vatOnFinalSubtotal;
  @Expose @SerializedName("vat_on_final_subtotal_with_discount") private Double vatOnFinalSubtotalWithDiscount;
  @Expose @SerializedName("initial_subtotal") private Double initialSubtotal;
  @Expose @SerializedName("initial_vat_percentage") private Integer initialVatPercentage;
  @Expose @SerializedName("initial_vat_on_items") private Double initialVatOnItems;
  @Expose @SerializedName("final_subtotal") private Double finalSubtotal;
  @Expose @SerializedName("final_vat_percentage") private Integer finalVatPercentage;
  @Expose @SerializedName("final_vat_on_items") private Double finalVatOnItems;
  @Expose @SerializedName("initial_delivery_charge_without_vat") private Double initialDeliveryChargeWithoutVat;
  @Expose @SerializedName("final_delivery_charge_without_vat") private Double finalDeliveryChargeWithoutVat;
  @Expose @SerializedName("initial_delivery_charge") private Double initialDeliveryCharge;
  @Expose @SerializedName("final_delivery_charge") private Double finalDeliveryCharge;
  @Expose @SerializedName("vat_on_initial_delivery_charge") private Double vatOnInitialDeliveryCharge;
  @Expose @SerializedName("vat_on_final_delivery_charge") private Double vatOnFinalDeliveryCharge;
  @Expose @SerializedName("vat_on_final_total") private Double vatOnFinalTotal;
  @Expose @SerializedName("initial_total_without_vat") private Double initialTotalWithoutVat;
  @Expose @SerializedName("final_total_without_vat") private Double finalTotalWithoutVat;
  /**
   * is_paid_by and the other Integer flags keep the server's numeric codes as they arrive. Nothing
   * here maps them to booleans or enums.
   */
  @Expose @SerializedName("is_paid_by") private Integer isPaidBy;
  @Expose @SerializedName("checkout_card_id") private String checkoutCardId;
  @Expose @SerializedName("checkout_brand") private String checkoutBrand;
  @Expose @SerializedName("checkout_last4_digits") private String checkoutLast4Digits;
  @Expose @SerializedName("wallet_id") private String walletId;
  /**
   * This is the only primitive numeric field. When job_status is missing from the JSON it keeps
   * the Java default 0, so a missing status cannot be told apart from a status of 0.
   */
  @Expose @SerializedName("job_status") private int jobStatus;
  @Expose @SerializedName("tcs_final_subtotal") private Double tcsFinalSubtotal;
  @Expose @SerializedName("tcs_final_subtotal_without_vat") private Double tcsFinalSubtotalWithoutVat;
  @Expose @SerializedName("tcs_final_subtotal_without_vat_with_discount") private Double tcsFinalSubtotalWithoutVatWithDiscount;
  @Expose @SerializedName("tcs_final_delivery_charge") private Double tcsFinalDeliveryCharge;
  @Expose @SerializedName("tcs_final_delivery_charge_without_vat") private Double tcsFinalDeliveryChargeWithoutVat;
  @Expose @SerializedName("tcs_vat_on_final_delivery_charge") private Double tcsVatOnFinalDeliveryCharge;
  @Expose @SerializedName("tcs_vat_on_final_subtotal") private Double tcsVatOnFinalSubtotal;
  @Expose @SerializedName("tcs_vat_on_final_subtotal_with_discount") private Double tcsVatOnFinalSubtotalWithDiscount;
  @Expose @SerializedName("tcs_vat_on_final_total") private Double tcsVatOnFinalTotal;
  @Expose @SerializedName("tcs_final_total") private Double tcsFinalTotal;
  @Expose @SerializedName("tcs_final_total_with_discount") private Double tcsFinalTotalWithDiscount;
  @Expose @SerializedName("tcs_final_total_without_vat") private Double tcsFinalTotalWithoutVat;
  @Expose @SerializedName("tcs_final_promo_discount") private Double tcsFinalPromoDiscount;
  @Expose @SerializedName("final_promo_discount") private Double finalPromoDiscount;
  @Expose @SerializedName("initial_promo_discount") private Double initialPromoDiscount;
  @Expose @SerializedName("promo_code") private String promoCode;
  @Expose @SerializedName("overall_discount_type") private Integer overallDiscountType;
  @Expose @SerializedName("cancellation_reason") private String cancellationReason;
  @Expose @SerializedName("is_scheduled") private Integer isScheduled;
  @Expose @SerializedName("driver_eta") private String driverEta;
  /**
   * Each element of the "items" array becomes a VehicleDetailsRemoteModel. The explicit null
   * initializer matches the default, so an absent key still leaves the list null.
   */
  @Expose @SerializedName("items") private List<VehicleDetailsRemoteModel> vehicleDetailsList = null;
  @Expose @SerializedName("vat_on_final_cancellation_charge") private Double vatOnFinalCancellationCharge;
  @Expose @SerializedName("final_cancellation_charges") private Double finalCancellationCharges;
  @Expose @SerializedName("final_cancellation_charge_without_vat") private Double finalCancellationChargeWithoutVat;
  /**
   * payment_methods (a list) and payment_method (a single Double) are separate JSON keys. Renaming
   * either SerializedName string would stop that field from being filled.
   */
  @Expose @SerializedName("payment_methods") private List<PaymentMethodsRM> paymentMethods;
  @Expose @SerializedName("payment_method") private Double paymentMethod;

  @Expose @SerializedName("job_address") private String jobAddress;
  /**
   * Coordinates arrive as strings and are passed on unparsed, so any numeric handling belongs to
   * whoever reads the business model.
   */
  @Expose @SerializedName("job_longitude") private String jobLongitude;
  @Expose @SerializedName("job_latitude") private String jobLatitude;
  @Expose @SerializedName("job_pickup_datetime") private String jobPickupDatetime;
  @Expose @SerializedName("job_delivery_datetime") private String jobDeliveryDatetime;

  @Expose @SerializedName("job_description") private String jobDescription;
  @Expose @SerializedName("benefit_type") private Integer benefitType;

  @Expose @SerializedName("tcs_final_vat_on_items") private Double tcsFinalVatOnItems;
  @Expose @SerializedName("is_delivery_applied") private Integer isDeliveryApplied;
  @Expose @SerializedName("tcs_final_vat_percentage") private Integer tcsFinalVatPercentage;
  @Expose @SerializedName("vat_on_initial_total") private Double vatOnInitialTotal;
  /**
   * hold_amount is read as a whole-number Integer, unlike the Double amounts around it.
   */
  @Expose @SerializedName("hold_amount") private Integer holdAmount;
  @Expose @SerializedName("subscription_id") private String subscriptionId;
  @Expose @SerializedName("promo_value") private String promoValue;
  /**
   * This key is camelCase, unlike its snake_case neighbours. The SerializedName string must match
   * the JSON spelling exactly, or the field stays null.
   */
  @Expose @SerializedName("totalFuelQuantity") private String totalFuelQuantity;
  @Expose @SerializedName("validity_text") private String validityText;
  @Expose @SerializedName("promo_class") private Integer promoClass;
  @Expose @SerializedName("promo_category") private Integer promoCategory;

  @Override
  @NonNull
  public OrderDetailsBusinessModel toBusinessModel() {
    // Arguments are matched by position and many share the type Double, so swapping two of them
    // still compiles; keep this order in step with OrderDetailsBusinessModel's constructor.
    // paymentMethods is checked for null, so a response without payment_methods gives a null list,
    // while vehicleDetailsList goes to the converter as it is. Fields declared above but not
    // listed here are parsed but not carried into the business model.
    return new OrderDetailsBusinessModel(jobId, initialTotal, initialTotalWithDiscount, finalTotal,
        finalTotalWithDiscount, initialSubtotalWithoutVat, initialSubtotalWithoutVatWithDiscount,
        vatOnInitialSubtotal, vatOnInitialSubtotalWithDiscount, finalSubtotalWithoutVat,
        finalSubtotalWithoutVatWithDiscount, vatOnFinalSubtotal, vatOnFinalSubtotalWithDiscount,
        initialDeliveryChargeWithoutVat, finalDeliveryChargeWithoutVat, isPaidBy, tcsFinalSubtotalWithoutVat,
        tcsFinalSubtotalWithoutVatWithDiscount, tcsFinalTotal, tcsFinalTotalWithDiscount,
        tcsFinalDeliveryChargeWithoutVat, tcsVatOnFinalSubtotal, tcsVatOnFinalSubtotalWithDiscount,
        tcsFinalPromoDiscount, finalPromoDiscount, initialPromoDiscount, promoCode,
        overallDiscountType, promoValue, benefitType, parseListToBusinessModels(vehicleDetailsList), jobDeliveryDatetime,
        jobPickupDatetime, jobLatitude, jobLongitude, jobAddress, jobStatus, jobDescription, checkoutBrand, checkoutLast4Digits, walletId,
        cancellationReason,
        isScheduled, driverEta, paymentType, paymentMethods == null ? null : parseListToBusinessModels(paymentMethods),
        holdAmount);
  }

  /**
   * Holds one entry of the "items" array: a vehicle with its fuel, its quantities, unit prices and
   * amounts charged, in initial, final and tcs-prefixed variants.
   */
  public static class VehicleDetailsRemoteModel extends BaseRemoteModel<OrderDetailsBusinessModel.VehicleDetailsBusinessModel> {

    @Expose @SerializedName("vehicle_id") private Integer vehicleId;
    @Expose @SerializedName("vehicle_name") private String vehicleName;
    @Expose @SerializedName("is_full_tank") private Integer isFullTank;
    @Expose @SerializedName("vehicle_type") private Integer vehicleType;
    @Expose @SerializedName("vehicle_brand") private String vehicleBrand;
    @Expose @SerializedName("vehicle_model") private String vehicleModel;
    @Expose @SerializedName("brand_logo") private String brandLogo;
    @Expose @SerializedName("vehicle_emirates") private String vehicleEmirates;
    @Expose @SerializedName("vehicle_plate_no") private String vehiclePlateNo;
    @Expose @SerializedName("vehicle_plate_code") private String vehiclePlateCode;
    @Expose @SerializedName("vehicle_color") private String vehicleColor;
    @Expose @SerializedName("fuel_name") private String fuelName;
    @Expose @SerializedName("cart_id") private Integer cartId;
    @Expose @SerializedName("fuel_id") private Integer fuelId;
    /**
     * Per-unit fuel prices come in initial, final and tcs-prefixed versions, each with and without
     * VAT, and each filled from its own key.
     */
    @Expose @SerializedName("initial_fuel_per_unit_price_without_vat") private Double initialFuelPerUnitPriceWithoutVat;
    @Expose @SerializedName("final_fuel_per_unit_price_without_vat") private Double finalFuelPerUnitPriceWithoutVat;
    @Expose @SerializedName("tcs_final_fuel_per_unit_price_without_vat") private Double tcsFinalFuelPerUnitPriceWithoutVat;
    @Expose @SerializedName("initial_vat_on_fuel_per_unit_price") private Double initialVatOnFuelPerUnitPrice;
    @Expose @SerializedName("final_vat_on_fuel_per_unit_price") private Double finalVatOnFuelPerUnitPrice;
    @Expose @SerializedName("tcs_final_vat_on_fuel_per_unit_price") private Double tcsFinalVatOnFuelPerUnitPrice;
    @Expose @SerializedName("initial_fuel_per_unit_price") private Double initialFuelPerUnitPrice;
    @Expose @SerializedName("final_fuel_per_unit_price") private Double finalFuelPerUnitPrice;
    @Expose @SerializedName("tcs_final_fuel_per_unit_price") private Double tcsFinalFuelPerUnitPrice;
    @Expose @SerializedName("initial_order_quantity") private Double initialOrderQuantity;
    @Expose @SerializedName("final_order_quantity") private Double finalOrderQuantity;
    @Expose @SerializedName("tcs_final_order_quantity") private Double tcsFinalOrderQuantity;
    /**
     * The delivery and verification flags are boxed Integers holding the server's numeric codes.
     * They stay null when their keys are missing.
     */
    @Expose @SerializedName("is_fuel_delivered") private Integer isFuelDelivered;
    @Expose @SerializedName("tcs_is_fuel_delivered") private Integer tcsIsFuelDelivered;
    @Expose @SerializedName("tcs_verified") private Integer tcsVerified;
    @Expose @SerializedName("initial_amount_charged") private Double initialAmountCharged;
    @Expose @SerializedName("final_amount_charged") private Double finalAmountCharged;
    @Expose @SerializedName("tcs_final_amount_charged") private Double tcsFinalAmountCharged;
    @Expose @SerializedName("order_details_id") private Integer orderDetailsId;
    @Expose @SerializedName("fuel_image") private String fuelImage;
    @Expose @SerializedName("is_minimum_order_charged") private Integer isMinimumOrderCharged;
    @Expose @SerializedName("is_subscribed") private Integer isSubscribed;
    /**
     * These keys are camelCase, unlike the snake_case keys above, so the SerializedName strings
     * must match the JSON exactly.
     */
    @Expose @SerializedName("fuelQuantityDelivered") private Double fuelQuantityDelivered;
    @Expose @SerializedName("flowMeterId") private String flowMeterId;

    @NonNull
    @Override
    public OrderDetailsBusinessModel.VehicleDetailsBusinessModel toBusinessModel() {
      // Builds the vehicle business model from a subset of the fields, in order by position.
      // finalOrderQuantity comes last rather than next to initialOrderQuantity, so adding a
      // parameter needs care at both ends. Unit prices, per-unit VAT, cart and order-detail ids
      // and the delivery flags are parsed but not passed on.
      return new OrderDetailsBusinessModel.VehicleDetailsBusinessModel(vehicleId, vehicleName, isFullTank,
          vehicleType, vehicleBrand, vehicleModel, brandLogo, vehicleEmirates,
          vehiclePlateNo, vehiclePlateCode, vehicleColor, fuelName, fuelId, initialOrderQuantity,
          initialAmountCharged, finalAmountCharged, tcsFinalOrderQuantity, tcsFinalAmountCharged, isSubscribed, finalOrderQuantity);
    }

    /**
     * Hands list conversion to ModelListConverter with this instance as the first argument. The
     * type bounds require every element to be convertible to BM, so the element type, not this
     * class, decides the type of the resulting list.
     */
    @NonNull
    @Override public <BM extends BaseBusinessModel, RM extends BusinessModelConvertible<BM>> List<BM> parseListToBusinessModels(List<RM> data) {
      return ModelListConverter.toBusinessModels(this, data);
    }
  }

  /**
   * toBusinessModel uses this for both the items list and the payment_methods list. The generic
   * bounds let one method produce either vehicle or payment-method business models, depending on
   * the list passed in.
   */
  @NonNull
  @Override
  public <BM extends BaseBusinessModel, RM extends BusinessModelConvertible<BM>> List<BM> parseListToBusinessModels(List<RM> data) {
    return ModelListConverter.toBusinessModels(this, data);
  }

}
