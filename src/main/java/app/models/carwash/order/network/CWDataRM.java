/*
 * Full order record from the server, filled by Gson and turned into CWDataBM in one pass.
 * toBusinessModel converts each nested remote model through its own toBusinessModel, and converts
 * the item and price-breakdown lists through parseListToBusinessModels. The whole order tree is
 * therefore converted in one call.
 */
package app.models.carwash.order.network;

import androidx.annotation.NonNull;

import app.core.BaseRemoteModel;
import app.core.BaseBusinessModel;
import app.core.ModelListConverter;
import app.core.BusinessModelConvertible;
import app.models.carwash.checkout.network.CWItemRM;
import app.models.carwash.order.CWDataBM;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CWDataRM extends BaseRemoteModel<CWDataBM> {

    @Expose
    @SerializedName("id")
    private String id;

    @Expose
    @SerializedName("serialNumber")
    private String serialNumber;

    @Expose
    @SerializedName("status")
    private String status;

    @Expose
    @SerializedName("cancellationReason")
    private String cancellationReason;

    @Expose
    @SerializedName("address")
    private CWAddressRM address;

    @Expose
    @SerializedName("timeSlot")
    private CWTimeSlotRM timeSlot;

    /**
     * Read from the paymentInfo key, even though the field is named paymentInstrument.
     */
    @Expose
    @SerializedName("paymentInfo")
    private CWPaymentInfoRM paymentInstrument;

    @Expose
    @SerializedName("totalPrice")
    private CWPriceBreakdownItemRM totalPrice;

    @Expose
    @SerializedName("items")
    private List<CWItemRM> items;

    @Expose
    @SerializedName("priceBreakdown")
    private List<CWPriceBreakdownItemRM> priceBreakdown;

    @Expose
    @SerializedName("feedback")
    private CWFeedbackRM feedback;

    /**
     * address, timeSlot, paymentInstrument and totalPrice must all be present, since any one of
     * them being null throws NullPointerException. feedback is the only nested object that is
     * checked; when it is absent it becomes null in the business model. Both lists go through the
     * shared converter helper below.
     */
    @NonNull
    @Override
    public CWDataBM toBusinessModel() {
        return new CWDataBM(
                id,
                serialNumber,
                status,
                cancellationReason,
                address.toBusinessModel(),
                timeSlot.toBusinessModel(),
                paymentInstrument.toBusinessModel(),
                totalPrice.toBusinessModel(),
                parseListToBusinessModels(items),
                parseListToBusinessModels(priceBreakdown),
                feedback == null ? null : feedback.toBusinessModel()
        );
    }

    @NonNull
    @Override
    public <BM extends BaseBusinessModel, RM extends BusinessModelConvertible<BM>> List<BM> parseListToBusinessModels(List<RM> remoteModelList) {
        return ModelListConverter.toBusinessModels(this, remoteModelList);
    }

}
