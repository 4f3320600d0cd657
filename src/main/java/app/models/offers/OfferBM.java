/*
 * Immutable business model for one offer, built by OfferRM.toBusinessModel from the server reply.
 * Besides plain getters it implements OrdersItemOffer. The order-item methods from compareTo
 * onward each forward to a static helper in OrdersItemOfferDefaults, passing this, so that
 * ordering, times, icons and tags for order lists are decided there. Only isActive is decided
 * locally: it checks the statusOffer text against OfferState.ACTIVE.
 */
package app.models.offers;

import android.content.Context;

import androidx.annotation.NonNull;

import app.core.BaseBusinessModel;
import app.models.order.OrdersItem;
import app.models.order.OrdersItemOffer;
import app.models.order.OrdersItemOfferDefaults;
import app.models.service.Service;

import java.util.Date;

public class OfferBM extends BaseBusinessModel implements OrdersItemOffer {
  private final String code;
  /**
   * Boxed, so it is null when the reply had no daysValid. No default is applied here, unlike
   * totalPurchased.
   */
  private final Long daysValid;
  private final String description;
  /**
   * Null when the reply had no validity object, because OfferRM converts it only when present. The
   * same holds for price and metaInfo.
   */
  private final ValidityBM validity;
  private final String discountTag;
  private final String id;
  private final PriceBM price;
  private final String serviceType;
  private final String subtitle;
  private final String title;
  /**
   * Filled from the reply's status key. isActive compares it with the text of OfferState.ACTIVE.
   */
  private final String statusOffer;
  /**
   * May be null as parsed. getTotalPurchased maps that case to 0.
   */
  private final Long totalPurchased;
  private final MetaInfoBM metaInfo;

  public OfferBM(String code, Long daysValid, String description, ValidityBM validity, String discountTag, String id,
      PriceBM price, String serviceType, String subtitle, String title, String statusOffer, Long totalPurchased,
      MetaInfoBM metaInfo) {
    this.code = code;
    this.daysValid = daysValid;
    this.description = description;
    this.validity = validity;
    this.discountTag = discountTag;
    this.id = id;
    this.price = price;
    this.serviceType = serviceType;
    this.subtitle = subtitle;
    this.title = title;
    this.statusOffer = statusOffer;
    this.totalPurchased = totalPurchased;
    this.metaInfo = metaInfo;
  }

  public String getCode() {
    return code;
  }

  public Long getDaysValid() {
    return daysValid;
  }

  public String getDescription() {
    return description;
  }

  public String getDiscountTag() {
    return discountTag;
  }

  @Override
  public String getId() {
    return id;
  }

  public MetaInfoBM getMetaInfo() {
    return metaInfo;
  }

  public PriceBM getPrice() {
    return price;
  }

  public String getServiceType() {
    return serviceType;
  }

  @Override
  public String getStatus() {
    return subtitle;
  }

  public String getStatusOffer() {
    return statusOffer;
  }

  public String getSubtitle() {
    return subtitle;
  }

  @Override
  public String getTitle() {
    return title;
  }

  @NonNull
  public Long getTotalPurchased() {
    // The int literal 0 is widened and boxed to a Long, so the @NonNull promise holds. For
    // example, null gives 0 and 5 gives 5.
    return totalPurchased == null ? 0 : totalPurchased;
  }

  public ValidityBM getValidity() {
    return validity;
  }

  /**
   * The comparison ignores case, so "ACTIVE" and "Active" both count. A null statusOffer counts as
   * not active.
   */
  @Override
  public boolean isActive() {
    return this.getStatusOffer() != null && this.getStatusOffer().equalsIgnoreCase(OfferState.ACTIVE.getState());
  }

  @Override
  public int compareTo(OrdersItem item) {
    // Ordering is left wholly to OrdersItemOfferDefaults, so when offers are sorted among other
    // order items they follow its rules.
    return OrdersItemOfferDefaults.compareTo(this, item);
  }

  @Override
  public Date getDeliveryTime() {
    return OrdersItemOfferDefaults.getDeliveryTime(this);
  }

  @Override
  public int getIconResource() {
    return OrdersItemOfferDefaults.getIconResource(this);
  }

  @Override
  public String getOrderStatus(Context context) {
    return OrdersItemOfferDefaults.getOrderStatus(this, context);
  }

  @Override
  public Date getPickupTime() {
    return OrdersItemOfferDefaults.getPickupTime(this);
  }

  @Override
  public Service getService() {
    return OrdersItemOfferDefaults.getService(this);
  }

  @Override
  public int getServiceTitleResource() {
    return OrdersItemOfferDefaults.getServiceTitleResource(this);
  }

  @Override
  public OrdersItem.TagType getTagType() {
    return OrdersItemOfferDefaults.getTagType(this);
  }

  @Override
  public String getTime(boolean flag) {
    return OrdersItemOfferDefaults.getTime(this, flag);
  }

  @Override
  public OrdersItem.Type getType() {
    return OrdersItemOfferDefaults.getType(this);
  }

  @Override
  public boolean isCompleted() {
    return OrdersItemOfferDefaults.isCompleted(this);
  }

  @Override
  public boolean isScheduled() {
    return OrdersItemOfferDefaults.isScheduled(this);
  }

  @Override
  public boolean isSuccessfullyCompleted() {
    return OrdersItemOfferDefaults.isSuccessfullyCompleted(this);
  }

  @Override
  public boolean isToday() {
    return OrdersItemOfferDefaults.isToday(this);
  }

  @Override
  public boolean needsFeedback() {
    return OrdersItemOfferDefaults.needsFeedback(this);
  }
}
