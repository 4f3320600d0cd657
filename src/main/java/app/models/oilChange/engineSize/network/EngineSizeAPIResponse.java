/*
 * Gson fills this wrapper from an engine size response, keeping the list found under the JSON key
 * data.
 */
package app.models.oilChange.engineSize.network;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class EngineSizeAPIResponse {

    @SerializedName("data")
    @Expose
    private List<EngineSizeRM> data;

    public List<EngineSizeRM> getData() {
        return data;
    }
}
