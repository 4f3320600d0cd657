/*
 * Parses one boat entry with its id, names, type and coordinates, and converts it to a
 * BoatBusinessModel carrying only the coordinates and the full name. The nested
 * CoordinatesRemoteModel parses the lat and lng strings and converts them the same way, so
 * conversion runs from the outer entry inward.
 */
package app.models.vehicle;

import androidx.annotation.NonNull;

import app.core.BaseRemoteModel;
import app.core.BaseBusinessModel;
import app.core.ModelListConverter;
import app.core.BusinessModelConvertible;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BoatRemoteModel extends BaseRemoteModel<BoatBusinessModel> {

    @SerializedName("id")
    @Expose
    private Double id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("full_name")
    @Expose
    private String fullName;
    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("coordinates")
    @Expose
    private CoordinatesRemoteModel coordinates;

    @NonNull
    @Override
    public BoatBusinessModel toBusinessModel() {
        // id, name and type are not passed on. A missing coordinates object gives a business model
        // with null coordinates rather than an exception.
        return new BoatBusinessModel((coordinates != null ? coordinates.toBusinessModel() : null), fullName);
    }

    @NonNull
    @Override
    public <BM extends BaseBusinessModel, RM extends BusinessModelConvertible<BM>> List<BM> parseListToBusinessModels(List<RM> list) {
        return ModelListConverter.toBusinessModels(this, list);
    }

    public static class CoordinatesRemoteModel extends BaseRemoteModel<BoatBusinessModel.CoordinatesBusinessModel> {


        @SerializedName("lat")
        @Expose
        private String lat = null;
        @SerializedName("lng")
        @Expose
        private String lng;

        @NonNull
        @Override
        public BoatBusinessModel.CoordinatesBusinessModel toBusinessModel() {
            // Both values are forwarded as unparsed strings, lng first, and a missing key passes
            // through as null.
            return new BoatBusinessModel.CoordinatesBusinessModel(lng, lat);
        }

        @NonNull
        @Override
        public <BM extends BaseBusinessModel, RM extends BusinessModelConvertible<BM>> List<BM> parseListToBusinessModels(List<RM> list) {
            return ModelListConverter.toBusinessModels(this, list);
        }
    }

}
