/*
 * Maps the JSON of a verified instrument, whose keys match the field names, into an
 * InstrumentVerifiedBM, converting the nested properties object through PropertiesRM into
 * PropertiesBM. Scalar fields are copied as they are, nulls included.
 */
package app.models.payment.network;

import androidx.annotation.NonNull;

import app.core.BaseBusinessModel;
import app.core.BaseRemoteModel;
import app.core.BusinessModelConvertible;
import app.core.ModelListConverter;
import app.models.payment.InstrumentVerifiedBM;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class InstrumentVerifiedRM extends BaseRemoteModel<InstrumentVerifiedBM> {

    @Expose
    @SerializedName("id")
    private String id;

    @Expose
    @SerializedName("customerId")
    private String customerId;

    @Expose
    @SerializedName("method")
    private String method;

    @Expose
    @SerializedName("provider")
    private String provider;

    /**
     * Boxed Booleans let Gson leave a flag null when its key is missing, instead of defaulting to
     * false.
     */
    @Expose
    @SerializedName("isExpired")
    private Boolean isExpired;

    @Expose
    @SerializedName("isDefault")
    private Boolean isDefault;

    @Expose
    @SerializedName("isVerified")
    private Boolean isVerified;

    @Expose
    @SerializedName("properties")
    private PropertiesRM properties;

    @NonNull
    @Override
    public InstrumentVerifiedBM toBusinessModel() {
        // Unlike the scalar fields, properties is dereferenced here; a response without a
        // "properties" object makes this throw NullPointerException.
        return new InstrumentVerifiedBM(id,
                customerId,
                method,
                provider,
                isExpired,
                isDefault,
                isVerified,
                properties.toBusinessModel());
    }

    @NonNull
    @Override
    public <BM extends BaseBusinessModel, RM extends BusinessModelConvertible<BM>> List<BM> parseListToBusinessModels(List<RM> remoteModels) {
        // Delegates list conversion to ModelListConverter, passing this instance along with the
        // list.
        return ModelListConverter.toBusinessModels(this, remoteModels);
    }

}
