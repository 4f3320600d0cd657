/*
 * Collects the inputs for updating a vehicle and turns them into request parameters in
 * getCommonParams, which returns the builder unbuilt so the caller can still add to it. The
 * parameters match the add-vehicle request, plus vehicle_id.
 */
package app.models.vehicle;

import app.common.AppSettings;
import app.models.CommonParams;
import app.models.regionConfig.FuelProduct;

public class UpdateVehicleRequest {
    private Integer vehicleId;
    private String appAccessToken, color, plateCode,plateNumber,emirate,vehicleName;
    private MakeModelBusinessModel makeModel;
    private FuelProduct fuelProduct;

    public UpdateVehicleRequest(Integer vehicleId, String appAccessToken, MakeModelBusinessModel makeModel, String color,String plateCode,String plateNumber,String emirate, String vehicleName,FuelProduct fuelProduct) {
        this.vehicleId = vehicleId;
        this.appAccessToken = appAccessToken;
        this.makeModel = makeModel;
        this.color = color;
        this.plateCode = plateCode;
        this.plateNumber = plateNumber;
        this.emirate = emirate;
        this.vehicleName = vehicleName;
        this.fuelProduct = fuelProduct;
    }

    public CommonParams.Builder getCommonParams() {
        // vehicle_id is passed to add unconditionally, even when null. makeModel, fuelProduct and
        // plateCode are dereferenced without checks, so a null one throws NullPointerException.
        // The plate code goes out upper-cased, e.g. "ab12" as "AB12".
        CommonParams.Builder builder = (new CommonParams.Builder()).add("app_version", AppSettings.getDefaultTimeout()).add("vehicle_id", this.vehicleId).add("app_access_token", this.appAccessToken).add("app_device_type", AppSettings.getDefaultRetryCount()).add("brand_id", this.makeModel.getBrandId()).add("color", this.color).add("plate_code", this.plateCode.toUpperCase()).add("plate_number", this.plateNumber).add("fuel_id", this.fuelProduct.getFuelId()).add("vehicle_type", this.makeModel.getVehicleType());
        Integer modelId = this.makeModel.getModelId();
        // An Integer's string form is never empty, so the null check alone decides whether
        // model_id is sent.
        if (modelId != null && modelId.toString().length() > 0) {
            builder.add("model_id", modelId);
        }

        // emirate and vehicle_name are omitted when null or empty, so an empty value sends no key
        // at all.
        if (this.emirate != null && this.emirate.length() > 0) {
            builder.add("emirate", this.emirate);
        }

        if (this.vehicleName != null && this.vehicleName.length() > 0) {
            builder.add("vehicle_name", this.vehicleName);
        }
        return builder;
    }

    public FuelProduct getFuelProduct() {
        return fuelProduct;
    }


    public Integer getVehicleType(){
        return makeModel.getVehicleType();
    }
}
