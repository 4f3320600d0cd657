/*
 * Gson-mapped country of manufacture from a tyre response, read from the country and flagURL keys
 * and converted to ManufacturingCountryBM.
 */
package app.models.tyreChange.network;

import androidx.annotation.NonNull;

import app.core.BaseRemoteModel;
import app.core.BaseBusinessModel;
import app.core.ModelListConverter;
import app.core.BusinessModelConvertible;
import app.models.tyreChange.ManufacturingCountryBM;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ManufacturingCountryRM extends BaseRemoteModel<ManufacturingCountryBM> {

    @Expose
    @SerializedName("country")
    private String country;

    @Expose
    @SerializedName("flagURL")
    private String flagURL;


    @NonNull
    @Override
    public ManufacturingCountryBM toBusinessModel() {
        // Passes both fields as read, so either may be null when the JSON omits its key.
        return new ManufacturingCountryBM(country, flagURL);
    }

    @NonNull
    @Override
    public <BM extends BaseBusinessModel, RM extends BusinessModelConvertible<BM>> List<BM> parseListToBusinessModels(List<RM> rmList) {
        // Delegates list conversion to ModelListConverter, passing this instance along with the
        // list.
        return ModelListConverter.toBusinessModels(this, rmList);
    }
}
