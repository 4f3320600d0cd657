/*
 * Maps an access-token login response from JSON and rebuilds it as the app's UserData wrapper.
 * Gson fills the annotated fields by their JSON keys. getUserData then copies all eight fields
 * into a fresh Data object and wraps that in a new UserData, so callers work with the same model
 * other responses produce.
 */
package app.models.auth;

import app.models.userdata.Data;
import app.models.userdata.DatumProductPrice;
import app.models.userdata.PendingRatingJob;
import app.models.userdata.UserData;
import app.models.userdata.VendorDebt;
import app.models.userdata.VendorDetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class LoginViaAccessTokenResponseEvent {

    @SerializedName("rateJobs")
    @Expose
    private List<PendingRatingJob> pendingRatingJobs = null;
    @SerializedName("vendorDebt")
    @Expose
    private List<VendorDebt> vendorDebts = new ArrayList<>();
    @SerializedName("productPrice")
    @Expose
    private List<DatumProductPrice> productPrices = new ArrayList<>();
    @SerializedName("vendor_details")
    @Expose
    private VendorDetails vendorDetails;
    @SerializedName("app_access_token")
    @Expose
    private String appAccessToken;
    @SerializedName("android_device_type")
    @Expose
    private Number androidDeviceType;
    @SerializedName("final_vat_percentage")
    @Expose
    private String finalVatPercentage;
    @SerializedName("final_cancellation_charge")
    @Expose
    private String finalCancellationCharge;

    /**
     * Each call builds new Data and UserData objects from the current field values instead of
     * caching one result.
     */
    public UserData getUserData(){
        Data data = new Data();
        data.setFinalVatPercentage(finalVatPercentage);
        data.setAndroidDeviceType(androidDeviceType);
        data.setAppAccessToken(appAccessToken);
        data.setFinalCancellationCharge(finalCancellationCharge);

        data.setProductPrices(productPrices);
        data.setRatingPendingJobs(pendingRatingJobs);
        data.setVendorDebts(vendorDebts);
        data.setVendorDetails(vendorDetails);


        UserData userData = new UserData();
        userData.setData(data);
        return userData;
    }

}
