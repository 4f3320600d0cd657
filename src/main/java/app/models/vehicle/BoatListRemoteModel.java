/*
 * Reads the parkinglots array of a response into BoatRemoteModel items and converts the whole list
 * into a BoatListBusinessModel.
 */
package app.models.vehicle;

import androidx.annotation.NonNull;

import app.core.BaseRemoteModel;
import app.core.BaseBusinessModel;
import app.core.ModelListConverter;
import app.core.BusinessModelConvertible;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class BoatListRemoteModel extends BaseRemoteModel<BoatListBusinessModel> {

    @SerializedName("parkinglots")
    @Expose
    private ArrayList<BoatRemoteModel> boatList = null;

    @NonNull
    @Override
    public BoatListBusinessModel toBusinessModel() {

        // Type inference makes each BoatRemoteModel produce a BoatBusinessModel here.
        return new BoatListBusinessModel(this.parseListToBusinessModels(boatList));
    }

    @NonNull
    @Override
    public <BM extends BaseBusinessModel, RM extends BusinessModelConvertible<BM>> List<BM> parseListToBusinessModels(List<RM> list) {
        return ModelListConverter.toBusinessModels(this, list);
    }
}
