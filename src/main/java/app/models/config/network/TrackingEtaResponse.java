/*
 * Top-level wrapper that Gson fills from a JSON object whose data array holds TrackingEtaRM
 * entries. getData returns that list unchanged, or null when data is missing.
 */
package app.models.config.network;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TrackingEtaResponse {

    @Expose
    @SerializedName("data")
    private List<TrackingEtaRM> data;

    public List<TrackingEtaRM> getData() {
        return data;
    }
}
