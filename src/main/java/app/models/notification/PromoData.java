/*
 * Promotion details nested under a notification entry's promoData key. It is Serializable so Java
 * serialization can write it, and SerializedName fixes each field's JSON key.
 */
package app.models.notification;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PromoData implements Serializable {

    @SerializedName("cafu_promo")
    @Expose
    private String cafuPromo;

    @SerializedName("promo_class")
    @Expose
    private Integer promoClass;

    @SerializedName("description")
    @Expose
    private String description;

    @SerializedName("details")
    @Expose
    private String details;

    @SerializedName("is_referal_order_promo")
    @Expose
    private Integer isReferalOrderPromo;

    @SerializedName("is_referal_subscription_promo")
    @Expose
    private Integer isReferalSubscriptionPromo;

}
