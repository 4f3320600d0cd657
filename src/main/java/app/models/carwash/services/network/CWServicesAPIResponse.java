/*
 * Services response envelope. Gson reads the top-level "data" array into the list, which stays
 * null if that key is missing.
 */
package app.models.carwash.services.network;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CWServicesAPIResponse {

    @Expose
    @SerializedName("data")
    private List<CWServiceRM> data;

    public List<CWServiceRM> getData() {
        return data;
    }
}
