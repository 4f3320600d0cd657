/*
 * Top-level response model that Gson fills from the "favLocations" and "historicalLocations"
 * arrays. toBusinessModel turns each list element into its business model and wraps both resulting
 * lists in a FavouriteLocationsBusinessModel.
 */
package app.models.favLocations;

import androidx.annotation.NonNull;

import app.core.BaseRemoteModel;
import app.core.BaseBusinessModel;
import app.core.ModelListConverter;
import app.core.BusinessModelConvertible;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class FavouriteLocationsRemoteModel extends BaseRemoteModel<FavouriteLocationsBusinessModel> {

    /**
     * The initial empty list remains if the key is missing from the JSON.
     */
    @Expose
    @SerializedName("favLocations")
    private List<LocationsRemoteModel> locations = new ArrayList<>();

    @Expose
    @SerializedName("historicalLocations")
    private List<HistoricalLocationRemoteModel> historicalLocations = new ArrayList<>();

    @NonNull
    @Override
    public FavouriteLocationsBusinessModel toBusinessModel() {
        // Each list is converted through parseListToBusinessModels, which calls toBusinessModel on
        // the remote models in that list.
        return new FavouriteLocationsBusinessModel(parseListToBusinessModels(locations),
                parseListToBusinessModels(historicalLocations));
    }

    @NonNull
    @Override
    public <BM extends BaseBusinessModel, RM extends BusinessModelConvertible<BM>> List<BM> parseListToBusinessModels(List<RM> list) {
        // Delegates to the shared converter, passing this instance along with the list.
        return ModelListConverter.toBusinessModels(this, list);
    }
}
