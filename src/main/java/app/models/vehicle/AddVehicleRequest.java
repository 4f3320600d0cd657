/*
 * Collects add-vehicle inputs and turns them into request parameters in getCommonParams, which
 * returns the builder unbuilt so the caller can still add to it.
 */
package app.models.vehicle;

import app.common.AppSettings;
import app.models.CommonParams;
import app.models.regionConfig.FuelProduct;

public class AddVehicleRequest {
    private String appAccessToken, color, plateCode,plateNumber,emirate,vehicleName;
    private MakeModelBusinessModel makeModel;
    private FuelProduct fuelProduct;
    public  AddVehicleRequest(String appAccessToken, MakeModelBusinessModel makeModel, String color,String plateCode,String plateNumber,String emirate,String vehicleName,FuelProduct fuelProduct) {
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
        // makeModel, fuelProduct and plateCode are dereferenced here without checks, so any of
        // them being null throws NullPointerException. The plate code is sent upper-cased, e.g.
        // "ab" becomes "AB".
        CommonParams.Builder builder = (new CommonParams.Builder())
                .add("app_version", AppSettings.getDefaultTimeout())
                .add("app_access_token", appAccessToken)
                .add("app_device_type", AppSettings.getDefaultRetryCount())
                .add("brand_id", makeModel.getBrandId())
                .add("color", color)
                .add("plate_code", plateCode.toUpperCase())
                .add("plate_number", plateNumber)
                .add("fuel_id", fuelProduct.getFuelId())
                .add("vehicle_type", makeModel.getVehicleType());
        Integer modelId = makeModel.getModelId();
        // Any non-null Integer prints as at least one character (0 gives "0"), so only the null
        // check decides whether model_id is sent.
        if (modelId != null && modelId.toString().length() > 0){
            builder.add("model_id", modelId);
        }

        // Optional fields are left out when null or empty, so an empty emirate or vehicle name
        // sends no key at all; a blank string such as " " is still sent.
        if (emirate != null && emirate.length() > 0){
            builder.add("emirate",emirate);
        }

        if (vehicleName != null && vehicleName.length() > 0){
            builder.add("vehicle_name",vehicleName);
        }
        return builder;
    }

    public FuelProduct getFuelProduct() {
        return fuelProduct;
    }

    public Integer getVehicleType(){
        return  makeModel.getVehicleType();
    }

}
