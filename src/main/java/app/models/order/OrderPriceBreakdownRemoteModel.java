/*
 * Reads the JSON of an order price breakdown through Gson and turns it into an
 * OrderPriceBreakdownBusinessModel. The nested promo_details object becomes a
 * PromoDetailsRemoteModel, and each element of items becomes a VehicleRemoteModel. toBusinessModel
 * converts both, checking each for null, and passes a subset of the amounts through as strings.
 */
package app.models.order;

import androidx.annotation.NonNull;

import app.core.BaseBusinessModel;
import app.core.BaseRemoteModel;
import app.core.BusinessModelConvertible;
import app.core.ModelListConverter;
import app.models.vehicle.VehicleRemoteModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OrderPriceBreakdownRemoteModel extends BaseRemoteModel<OrderPriceBreakdownBusinessModel> {

  /**
   * Amounts are declared as String, so the server's text is kept exactly as sent.
   * vat_on_initial_total is the only amount read as a Double.
   */
  @Expose @SerializedName("initial_delivery_charge_without_vat") private String initialDeliveryChargeWithoutVat;
  @Expose @SerializedName("initial_subtotal") private String initialSubtotal;
  @Expose @SerializedName("initial_subtotal_without_vat") private String initialSubtotalWithoutVat;
  @Expose @SerializedName("vat_on_initial_delivery_charge") private String vatOnInitialDeliveryCharge;
  @Expose @SerializedName("vat_on_initial_subtotal") private String vatOnInitialSubtotal;
  @Expose @SerializedName("initial_total") private String initialTotal;
  @Expose @SerializedName("initial_total_without_vat") private String initialTotalWithoutVat;
  @Expose @SerializedName("initial_subtotal_without_vat_with_discount") private String initialSubtotalWithoutVatWithDiscount;
  @Expose @SerializedName("initial_total_with_discount") private String initialTotalWithDiscount;
  @Expose @SerializedName("initial_vat_on_items") private String initialVatOnItems;
  @Expose @SerializedName("vat_on_initial_subtotal_with_discount") private String vatOnInitialSubtotalWithDiscount;
  @Expose @SerializedName("initial_delivery_charge") private String initialDeliveryCharge;
  @Expose @SerializedName("vat_on_initial_total") private Double vatOnInitialTotal;
  @Expose @SerializedName("initial_promo_discount") private String initialPromoDiscount;
  /**
   * overall_discount_type appears both here and inside promo_details. Only this top-level value
   * reaches the business model.
   */
  @Expose @SerializedName("overall_discount_type") private Integer overallDiscountType;
  @Expose @SerializedName("promo_details") private PromoDetailsRemoteModel promoDetails;
  @Expose @SerializedName("is_delivery_applied") private Integer isDeliveryApplied;
  /**
   * Stays null when items is absent, and toBusinessModel then passes null instead of calling the
   * converter.
   */
  @Expose @SerializedName("items") private List<VehicleRemoteModel> vehicleList = null;
  @Expose @SerializedName("order_hold_amount") private Integer orderHoldAmount;
  @Expose @SerializedName("initial_total_after_discount") private String initialTotalAfterDiscount;
  @Expose @SerializedName("is_referral_fraud") private Boolean isReferralFraud;

  @Override
  @NonNull
  public OrderPriceBreakdownBusinessModel toBusinessModel() {
    // Arguments follow the order of the business model constructor. Because of the null checks, a
    // response without promo_details or items gives null for those instead of a converted value.
    // initialSubtotal, the delivery-charge VAT, the totals without VAT and the after-discount
    // total are parsed but not passed on.
    return new OrderPriceBreakdownBusinessModel(initialDeliveryChargeWithoutVat, initialSubtotalWithoutVatWithDiscount,
        initialSubtotalWithoutVat, vatOnInitialSubtotal, initialTotalWithDiscount, initialTotal,
        vatOnInitialSubtotalWithDiscount, promoDetails != null ? promoDetails.toBusinessModel() : null,
        overallDiscountType, isReferralFraud, orderHoldAmount, vehicleList != null ? parseListToBusinessModels(vehicleList) : null);
  }

  /**
   * Maps promo_details. Validity text, promo class, promo category and its own
   * overall_discount_type are read, but only the code, value and benefit type go to the business
   * model.
   */
  public static class PromoDetailsRemoteModel extends BaseRemoteModel<OrderPriceBreakdownBusinessModel.PromoDetailsBusinessModel> {

    @Expose @SerializedName("promo_code") private String promoCode;
    @Expose @SerializedName("promo_value") private String promoValue;
    @Expose @SerializedName("validity_text") private String validityText;
    @Expose @SerializedName("benefit_type") private Integer benefitType;
    @Expose @SerializedName("promo_class") private Integer promoClass;
    @Expose @SerializedName("promo_category") private Integer promoCategory;
    @Expose @SerializedName("overall_discount_type") private Integer overallDiscountType;

    @NonNull
    @Override public OrderPriceBreakdownBusinessModel.PromoDetailsBusinessModel toBusinessModel() {
      return new OrderPriceBreakdownBusinessModel.PromoDetailsBusinessModel(promoCode, promoValue,
          benefitType);
    }

    /**
     * Meets the base class contract by handing the list to ModelListConverter with this instance
     * as the first argument.
     */
    @NonNull
    @Override public <BM extends BaseBusinessModel, RM extends BusinessModelConvertible<BM>> List<BM> parseListToBusinessModels(
        List<RM> data) {
      return ModelListConverter.toBusinessModels(this, data);
    }
  }

  /**
   * Converts the items list for toBusinessModel. Each element must be convertible to BM, and here
   * that gives the VehicleBM entries the business model constructor expects.
   */
  @NonNull
  @Override public <BM extends BaseBusinessModel, RM extends BusinessModelConvertible<BM>> List<BM> parseListToBusinessModels(List<RM> data) {
    return ModelListConverter.toBusinessModels(this, data);
  }

}
