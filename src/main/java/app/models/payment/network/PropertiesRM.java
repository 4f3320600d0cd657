/*
 * Reads the card-details object of a verified instrument, whose JSON uses snake_case keys, and
 * converts it into PropertiesBM. The JSON key "issuer" lands in the bank field, so the payload
 * holds no "bank" key.
 */
package app.models.payment.network;

import androidx.annotation.NonNull;

import app.core.BaseBusinessModel;
import app.core.BaseRemoteModel;
import app.core.BusinessModelConvertible;
import app.core.ModelListConverter;
import app.models.payment.PropertiesBM;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PropertiesRM extends BaseRemoteModel<PropertiesBM> {

    /**
     * Gson parses expiring_month and expiring_year as Integers; missing keys leave them null.
     */
    @Expose
    @SerializedName("expiring_month")
    private Integer expiringMonth;

    @Expose
    @SerializedName("expiring_year")
    private Integer expiringYear;

    @Expose
    @SerializedName("issuer")
    private String bank;

    @Expose
    @SerializedName("bin")
    private String bin;

    @Expose
    @SerializedName("last_four")
    private String lastFour;

    @Expose
    @SerializedName("scheme")
    private String scheme;

    @NonNull
    @Override
    public PropertiesBM toBusinessModel() {
        // Argument order follows the PropertiesBM constructor, not the field order here: scheme,
        // lastFour, month, year, bin, bank.
        return new PropertiesBM(scheme, lastFour, expiringMonth, expiringYear, bin, bank);
    }

    @NonNull
    @Override
    public <BM extends BaseBusinessModel, RM extends BusinessModelConvertible<BM>> List<BM> parseListToBusinessModels(List<RM> remoteModels) {
        return ModelListConverter.toBusinessModels(this, remoteModels);
    }
}
