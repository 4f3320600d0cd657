/*
 * Vehicle attached to an order, kept as name, type code, brand and model. getTitle builds a
 * display title whose layout depends on the type code.
 */
package app.models.order;

import androidx.annotation.NonNull;

import app.core.BaseBusinessModel;

public class VehicleOrderListBusinessModel extends BaseBusinessModel{

    private String vehicleName;
    private Integer vehicleType;
    private String brandName;
    private String modelName;

    public VehicleOrderListBusinessModel(String vehicleName, Integer vehicleType, String brandName, String modelName) {
        this.vehicleName = vehicleName;
        this.vehicleType = vehicleType;
        this.brandName = brandName;
        this.modelName = modelName;
    }

    public String getBrandName() {
        return brandName;
    }

    public String getModelName() {
        return modelName;
    }

    /**
     * A null type or a code outside 1 to 4 gives "". For code 3 with brand "Brand" and a null or
     * empty model, the result is "Brand " with a trailing space; the check keeps "null" out of the
     * title.
     */
    @NonNull
    public String getTitle(){
        if(getVehicleType()== null){
            return "";
        }

        switch (getVehicleType()){
            case 1:
                return String.format("%s %s", getBrandName(), getModelName());
            case 2:
                return String.format("%s %s", getVehicleName(), getBrandName());
            case 3:
                String model = "";
                if(getModelName() != null && !getModelName().isEmpty()) {
                    model = getModelName();
                }
                return String.format("%s %s", getBrandName(), model);
            case 4:
                return String.valueOf(getBrandName());
            default:
                return "";
        }
    }

    public String getVehicleName() {
        return vehicleName;
    }


    public Integer getVehicleType() {
        return vehicleType;
    }
}
