package app.models.ipapi.network;

import androidx.annotation.NonNull;

import app.core.BaseRemoteModel;
import app.models.ipapi.IpApiBM;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of the IP lookup; only the country code is read.
 */
public class IpApiRM extends BaseRemoteModel<IpApiBM> {

    @SerializedName("countryCode")
    @Expose
    private String countryCode;

    @NonNull
    @Override
    public IpApiBM toBusinessModel() {
        return new IpApiBM(countryCode);
    }
}
