/*
 * Response carrying an order's estimated points; Gson fills points, and toBusinessModel wraps it
 * in a LoyaltyOrderPointsBM. List conversion is handed to ModelListConverter with this model as
 * its first argument.
 */
package app.models.loyalty.network;

import androidx.annotation.NonNull;

import app.core.BaseBusinessModel;
import app.core.BaseRemoteModel;
import app.core.BusinessModelConvertible;
import app.core.ModelListConverter;
import app.models.loyalty.LoyaltyOrderPointsBM;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Loyalty Order Points API response service model class
 */
public class LoyaltyOrderPointsAPIResponse extends BaseRemoteModel<LoyaltyOrderPointsBM> {

    @Expose
    @SerializedName("points")
    private Integer points;

    @NonNull
    @Override
    public LoyaltyOrderPointsBM toBusinessModel() {
        // points passes through unchanged, so a JSON value that is missing reaches the business
        // model as null.
        return new LoyaltyOrderPointsBM(
                points
        );
    }

    @NonNull
    @Override
    public <BM extends BaseBusinessModel,
            RM extends BusinessModelConvertible<BM>>
    List<BM> parseListToBusinessModels(
            List<RM> rms
    ) {
        return ModelListConverter.toBusinessModels(this, rms);
    }
}
