/*
 * Top-level wrapper that Gson fills from a JSON data array of PostOrderETARM; getData returns that
 * list, or null.
 */
package app.models.config.network;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PostOrderETAResponse {

    @SerializedName("data")
    private List<PostOrderETARM> data;

    public List<PostOrderETARM> getData() {
        return data;
    }
}
