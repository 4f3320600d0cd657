/*
 * Holds a price quote for an order: amounts as strings, promo details, a discount type, a
 * referral-fraud flag, a hold amount and a vehicle list. OrderPriceBreakdownRemoteModel builds it
 * through the constructor, and after that it is only read through getters. Two of the getters
 * replace null with a default, so callers need not check those values.
 */
package app.models.order;

import androidx.annotation.NonNull;

import app.core.BaseBusinessModel;
import app.models.vehicle.VehicleBM;

import java.util.List;

public class OrderPriceBreakdownBusinessModel extends BaseBusinessModel {

  /**
   * Money values are kept as the strings received, not as numbers, so any arithmetic or formatting
   * happens in the caller.
   */
  private String initialDeliveryChargeWithoutVat;
  private String initialSubtotalWithoutVatWithDiscount;
  private String initialSubtotalWithoutVat;
  private String vatOnInitialSubtotal;
  private String initialTotalWithDiscount;
  private String initialTotal;
  private String vatOnInitialSubtotalWithDiscount;
  private PromoDetailsBusinessModel promoDetails;
  private Integer overallDiscountType;
  private Boolean isReferralFraud;
  private Integer orderHoldAmount;
  private List<VehicleBM> vehicleList;

  /**
   * Every parameter is stored as given, with no validation, and the vehicle list reference is kept
   * directly. Several neighbouring parameters are Strings, so the compiler does not catch swapped
   * arguments at the call site.
   */
  public OrderPriceBreakdownBusinessModel(String initialDeliveryChargeWithoutVat,
      String initialSubtotalWithoutVatWithDiscount, String initialSubtotalWithoutVat,
      String vatOnInitialSubtotal, String initialTotalWithDiscount, String initialTotal,
      String vatOnInitialSubtotalWithDiscount, PromoDetailsBusinessModel promoDetails,
      Integer overallDiscountType, Boolean isReferralFraud, Integer orderHoldAmount, List<VehicleBM> vehicleList) {
    this.initialDeliveryChargeWithoutVat = initialDeliveryChargeWithoutVat;
    this.initialSubtotalWithoutVatWithDiscount = initialSubtotalWithoutVatWithDiscount;
    this.initialSubtotalWithoutVat = initialSubtotalWithoutVat;
    this.vatOnInitialSubtotal = vatOnInitialSubtotal;
    this.initialTotalWithDiscount = initialTotalWithDiscount;
    this.initialTotal = initialTotal;
    this.vatOnInitialSubtotalWithDiscount = vatOnInitialSubtotalWithDiscount;
    this.promoDetails = promoDetails;
    this.overallDiscountType = overallDiscountType;
    this.isReferralFraud = isReferralFraud;
    this.orderHoldAmount = orderHoldAmount;
    this.vehicleList = vehicleList;
  }

  public String getInitialDeliveryChargeWithoutVat() {
    return initialDeliveryChargeWithoutVat;
  }

  public String getInitialSubtotalWithoutVat() {
    return initialSubtotalWithoutVat;
  }

  public String getInitialSubtotalWithoutVatWithDiscount() {
    return initialSubtotalWithoutVatWithDiscount;
  }

  public String getInitialTotal() {
    return initialTotal;
  }

  public String getInitialTotalWithDiscount() {
    return initialTotalWithDiscount;
  }

  /**
   * Unlike the two defaulting getters below, this one may return null.
   */
  public Integer getOrderHoldAmount() {
    return orderHoldAmount;
  }

  @NonNull
  public Integer getOverallDiscountType() {
    // Falls back to -1 when the discount type was absent, which keeps the @NonNull promise. For
    // example, a response without overall_discount_type gives -1.
    return overallDiscountType == null ? -1 : overallDiscountType;
  }

  public PromoDetailsBusinessModel getPromoDetails() {
    return promoDetails;
  }

  @NonNull
  public Boolean getReferralFraud() {
    // Returns false when the flag was null, so a missing is_referral_fraud reads as not flagged.
    return isReferralFraud == null ? false : isReferralFraud;
  }

  public String getVatOnInitialSubtotal() {
    return vatOnInitialSubtotal;
  }

  public String getVatOnInitialSubtotalWithDiscount() {
    return vatOnInitialSubtotalWithDiscount;
  }

  public List<VehicleBM> getVehicleList() {
    return vehicleList;
  }

  /**
   * Carries only the promo code, the promo value and the benefit type. PromoDetailsRemoteModel
   * drops its other parsed fields when it builds this object.
   */
  public static class PromoDetailsBusinessModel extends BaseBusinessModel {

    private String promoCode;
    private String promoValue;
    private Integer benefitType;

    public PromoDetailsBusinessModel(String promoCode, String promoValue,
        Integer benefitType) {
      this.promoCode = promoCode;
      this.promoValue = promoValue;
      this.benefitType = benefitType;
    }

    public Integer getBenefitType() {
      return benefitType;
    }

    public String getPromoCode() {
      return promoCode;
    }

    public String getPromoValue() {
      return promoValue;
    }
  }

}
