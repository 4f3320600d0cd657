/*
 * Gson wrapper for a tyres response whose data array is parsed into TyreRM entries; data is null
 * when the key is absent.
 */
package app.models.tyreChange.network;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TyresAPIResponse {

    @Expose
    @SerializedName("data")
    private List<TyreRM> data;

    public List<TyreRM> getData() {
        return data;
    }
}
