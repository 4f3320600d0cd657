/*
 * Gson wrapper for an orders-list response that exposes the "data" array as CWDataRM items and,
 * unlike its siblings, performs no business-model conversion itself.
 */
package app.models.carwash.order.network;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * class used to parse orders List response
 */
public class CWOrdersListAPIResponse {

    @SerializedName("data")
    @Expose
    private List<CWDataRM> data = null;

    /**
     * The field starts as null and is returned directly, so callers get null rather than an empty
     * list when the body has no "data" key.
     */
    public List<CWDataRM> getData() {
        return data;
    }

}
