/*
 * Products response envelope. Gson fills the list from the top-level "data" key and leaves it null
 * when that key is absent.
 */
package app.models.carwash.products.network;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CWProductsAPIResponse {

    @Expose
    @SerializedName("data")
    private List<CWProductRM> data;

    public List<CWProductRM> getData() {
        return data;
    }
}
