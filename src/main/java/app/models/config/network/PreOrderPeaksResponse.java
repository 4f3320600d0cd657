/*
 * Top-level wrapper that Gson fills from a JSON object whose data array holds PreOrderPeaksRM
 * entries, one per country. getData returns the list as read, or null.
 */
package app.models.config.network;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PreOrderPeaksResponse {

    @Expose
    @SerializedName("data")
    private List<PreOrderPeaksRM> data;

    public List<PreOrderPeaksRM> getData() {
        return data;
    }
}
