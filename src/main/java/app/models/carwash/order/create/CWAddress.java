/*
 * Request-side address for where the wash happens: notes, name, label and coordinates. Gson writes
 * each field to JSON under the key given on that field.
 */
package app.models.carwash.order.create;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class CWAddress {
    @Expose
    @SerializedName("notes")
    private String notes;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("label")
    private String label;
    @Expose
    @SerializedName("coords")
    private CWCoords coords;

    /**
     * There are no getters; the fields are only read reflectively during serialization.
     */
    public CWAddress(
            String notes,
            String name,
            String label,
            CWCoords coords
    ) {
        this.notes = notes;
        this.name = name;
        this.label = label;
        this.coords = coords;
    }
}
