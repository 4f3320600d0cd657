/*
 * Remote model for the nested meta_info object of a favorite location. Gson fills its three string
 * fields, and toBusinessModel copies them into a MetaInfoPlaceBM. LocationsRemoteModel calls that
 * conversion only when meta_info was present in the response.
 */
package app.models.favLocations;

import androidx.annotation.NonNull;

import app.core.BaseRemoteModel;
import app.core.BaseBusinessModel;
import app.core.ModelListConverter;
import app.core.BusinessModelConvertible;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MetaInfoPlaceRM extends BaseRemoteModel<MetaInfoPlaceBM> {
    @Expose
    @SerializedName("parking_type")
    private String parkingType;

    @Expose
    @SerializedName("villa_no")
    private String villaNo;

    /**
     * The JSON key my_random_field is stored here as streetAddress; the request classes send it
     * under the same key.
     */
    @Expose
    @SerializedName("my_random_field")
    private String streetAddress;

    public String getParkingType() {
        return parkingType;
    }

    public String getStreetAddress() {
        return streetAddress;
    }

    public String getVillaNo() {
        return villaNo;
    }

    public void setParkingType(String parkingType) {
        this.parkingType = parkingType;
    }

    public void setStreetAddress(String streetAddress) {
        this.streetAddress = streetAddress;
    }

    public void setVillaNo(String villaNo) {
        this.villaNo = villaNo;
    }

    @NonNull
    @Override
    public MetaInfoPlaceBM toBusinessModel() {
        // All three arguments are Strings, so they must stay in the constructor's order
        // (parkingType, villaNo, streetAddress); a swap would still compile.
        return new MetaInfoPlaceBM(parkingType, villaNo, streetAddress);
    }

    @NonNull
    @Override
    public <BM extends BaseBusinessModel, RM extends BusinessModelConvertible<BM>> List<BM> parseListToBusinessModels(List<RM> list) {
        return ModelListConverter.toBusinessModels(this, list);
    }
}
