/*
 * Holds the remote configuration payload, which has an "ae" country config and a fuel notification
 * percentage, and turns it into a business model. Gson fills the @Expose fields by their
 * serialized names. toBusinessModel converts the nested config and passes the percentage on
 * unchanged, and list conversion is handed to ModelListConverter together with this instance.
 */
package app.models.reatimeDatabase;

import androidx.annotation.NonNull;

import app.core.BaseBusinessModel;
import app.core.BaseRemoteModel;
import app.core.BusinessModelConvertible;
import app.core.ModelListConverter;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RealTimeDatabaseRemoteModel extends BaseRemoteModel<RealTimeDatabaseBusinessModel> {
    @SerializedName("ae")
    @Expose
    private CountryConfigRemoteModel aeConfig;
    @SerializedName("sdlFuelNotificationPercentage")
    @Expose
    private Double sdlFuelNotificationPercentage;

    /**
     * Gson can create instances through this no-arg constructor and then set the fields by
     * reflection.
     */
    public RealTimeDatabaseRemoteModel() {}

    public CountryConfigRemoteModel getAe() {
        return aeConfig;
    }

    public Double getSdlFuelNotificationPercentage() {
        return sdlFuelNotificationPercentage;
    }

    public void setAe(CountryConfigRemoteModel ae) {
        this.aeConfig = ae;
    }

    public void setSdlFuelNotificationPercentage(Double sdlFuelNotificationPercentage) {
        this.sdlFuelNotificationPercentage = sdlFuelNotificationPercentage;
    }

    public RealTimeDatabaseRemoteModel(CountryConfigRemoteModel aeConfig, Double sdlFuelNotificationPercentage) {
        this.aeConfig = aeConfig;
        this.sdlFuelNotificationPercentage = sdlFuelNotificationPercentage;
    }

    /**
     * aeConfig must be set before this is called, because it is converted directly; the percentage
     * is passed on as-is and may be null.
     */
    @NonNull
    @Override
    public RealTimeDatabaseBusinessModel toBusinessModel() {
        return new RealTimeDatabaseBusinessModel(
                aeConfig.toBusinessModel(),
                sdlFuelNotificationPercentage
        );
    }

    @NonNull
    @Override
    public <BM extends BaseBusinessModel, RM extends BusinessModelConvertible<BM>> List<BM> parseListToBusinessModels(List<RM> list) {
        return ModelListConverter.toBusinessModels(this, list);
    }
}
