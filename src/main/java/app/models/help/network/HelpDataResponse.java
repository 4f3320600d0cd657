/*
 * Top-level Gson wrapper whose data key holds the list of HelpDataRM entries; it does no
 * conversion itself.
 */
package app.models.help.network;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HelpDataResponse {

    @Expose
    @SerializedName("data")
    private List<HelpDataRM> data;

    public List<HelpDataRM> getData() {
        return data;
    }
}
