/*
 * Holds the data block of a user-related server response, filled by Gson from the JSON keys named
 * in @SerializedName. It carries an access token, cancellation and VAT figures kept as strings,
 * vendor details, and lists of pending rating jobs, vendor debts and product prices. Values are
 * read through getters, and setters let code replace them after parsing. Every nested type shown
 * here also implements Serializable, which Java serialization needs for the objects reachable from
 * this one.
 */
package app.models.userdata;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Data implements Serializable {

    @SerializedName("app_access_token")
    @Expose
    private String appAccessToken;
    @SerializedName("android_device_type")
    @Expose
    private Number androidDeviceType;
    @SerializedName("rateJobs")
    @Expose
    private List<PendingRatingJob> ratingPendingJobs = null;

    @SerializedName("vendorDebt")
    @Expose
    private List<VendorDebt> vendorDebts = new ArrayList<>();

    @SerializedName("final_cancellation_charge")
    @Expose
    private String finalCancellationCharge;
    @SerializedName("final_vat_percentage")
    @Expose
    private String finalVatPercentage;
    @SerializedName("vendor_details")
    @Expose
    private VendorDetails vendorDetails;

    @SerializedName("productPrice")
    @Expose
    private List<DatumProductPrice> productPrices = new ArrayList<>();

    public String getAppAccessToken() {
        return appAccessToken;
    }

    public String getFinalCancellationCharge() {
        return finalCancellationCharge;
    }

    public String getFinalVatPercentage() {
        return finalVatPercentage;
    }

    public List<DatumProductPrice> getProductPrices() {
        return productPrices;
    }

    public List<PendingRatingJob> getRatingPendingJobs() {
        return ratingPendingJobs;
    }

    public List<VendorDebt> getVendorDebts() {
        return vendorDebts;
    }

    public VendorDetails getVendorDetails() {
        return vendorDetails;
    }

    public void setAndroidDeviceType(Number androidDeviceType) {
        this.androidDeviceType = androidDeviceType;
    }

    public void setAppAccessToken(String appAccessToken) {
        this.appAccessToken = appAccessToken;
    }

    public void setFinalCancellationCharge(String finalCancellationCharge) {
        this.finalCancellationCharge = finalCancellationCharge;
    }

    public void setFinalVatPercentage(String finalVatPercentage) {
        this.finalVatPercentage = finalVatPercentage;
    }

    public void setProductPrices(List<DatumProductPrice> productPrices) {
        this.productPrices = productPrices;
    }

    public void setRatingPendingJobs(List<PendingRatingJob> ratingPendingJobs) {
        this.ratingPendingJobs = ratingPendingJobs;
    }

    public void setVendorDebts(List<VendorDebt> vendorDebts) {
        this.vendorDebts = vendorDebts;
    }

    public void setVendorDetails(VendorDetails vendorDetails) {
        this.vendorDetails = vendorDetails;
    }
}
