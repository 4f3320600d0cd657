/*
 * Holds the vendor profile that Gson reads from a response: identity and contact fields, tokens,
 * registration and verification flags, credit and free-offer counts, referral data, a profile
 * picture and an activated notification promo. Only customerType has a setter, so every other
 * value comes from parsing alone, and only some fields have getters. Primitive fields default to 0
 * when their key is missing, while boxed and object fields stay null.
 */
package app.models.userdata;

import app.models.notification.PromoData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class VendorDetails implements Serializable {

    @SerializedName("vendor_id")
    @Expose
    private int vendorId;
    @SerializedName("user_id")
    @Expose
    private Integer userId;
    @SerializedName("vendor_api_key")
    @Expose
    private Object vendorApiKey;
    @SerializedName("company")
    @Expose
    private String company;
    @SerializedName("address")
    @Expose
    private String address;
    @SerializedName("fb_token")
    @Expose
    private Object fbToken;
    @SerializedName("device_token")
    @Expose
    private String deviceToken;
    @SerializedName("access_token")
    @Expose
    private String accessToken;
    @SerializedName("first_name")
    @Expose
    private String firstName;
    @SerializedName("last_name")
    @Expose
    private String lastName;
    @SerializedName("email")
    @Expose
    private String email;
    @SerializedName("customer_type")
    @Expose
    private String customerType;
    @SerializedName("phone_no")
    @Expose
    private String phoneNo;
    @SerializedName("country_code")
    @Expose
    private String countryCode;
    @SerializedName("creation_datetime")
    @Expose
    private String creationDateTime;
    @SerializedName("last_login_date_time")
    @Expose
    private String lastLoginDateTime;
    @SerializedName("registration_status")
    @Expose
    private int registrationStatus;
    @SerializedName("is_blocked")
    @Expose
    private Integer isBlocked;
    @SerializedName("otp")
    @Expose
    private String otp;
    @SerializedName("credits")
    @Expose
    private Number credits;
    @SerializedName("pending_amount")
    @Expose
    private double pendingAmount;
    @SerializedName("is_phone_changed")
    @Expose
    private Integer isPhoneChanged;
    @SerializedName("password_reset_token")
    @Expose
    private Object passwordResetToken;
    @SerializedName("is_phone_verified")
    @Expose
    private int isPhoneVerified;
    @SerializedName("vendor_image")
    @Expose
    private String vendorImage;
    @SerializedName("no_of_free_subscriptions")
    @Expose
    private String noOfFreeSubscriptions;
    @SerializedName("no_of_free_order")
    @Expose
    private String noOfFreeOrder;
    @SerializedName("referrer_id")
    @Expose
    private Integer referrerId;
    @SerializedName("referral_code")
    @Expose
    private String referralCode;

    @SerializedName("profile_pic")
    @Expose
    private String profileImageUrl;

    @SerializedName("activated_notification_promo")
    @Expose
    private String activatedNotificationPromo;

    @SerializedName("activated_notification_promoData")
    @Expose
    private PromoData activatedNotificationPromoData;

    @SerializedName("app_versioncode")
    @Expose
    private String appVersioncode;

    /**
     * The app version code the server expects, as text.
     */
    public String getAppVersioncode() {
        // Returns null when the response has no app_versioncode key, so a caller comparing
        // versions must check for null before parsing.
        return appVersioncode;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getCreationDateTime() {
        return creationDateTime;
    }

    public String getCustomerType() {
        return customerType;
    }

    public String getEmail() {
        return email;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getPhoneNo() {
        return phoneNo;
    }

    public String getProfileImageUrl() {
        return profileImageUrl;
    }

    public String getReferralCode() {
        return referralCode;
    }

    public int getRegistrationStatus() {
        return registrationStatus;
    }

    public Integer getVendorId() {
        return vendorId;
    }

    public void setCustomerType(String customerType) {
        this.customerType = customerType;
    }
}
