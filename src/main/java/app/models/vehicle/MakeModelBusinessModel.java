/*
 * Holds a chosen vehicle brand and, optionally, a model together with the vehicle type, as read
 * when building add and update vehicle requests.
 */
package app.models.vehicle;

import app.core.BaseBusinessModel;

public class MakeModelBusinessModel extends BaseBusinessModel {
    private Integer brandId;
    private String brandName;
    private Integer modelId;
    private String modelName;
    private Integer vehicleType;

    /**
     * Leaves every field null. Brand and vehicle type can then be set, but model id and name only
     * come from the five-argument constructor, so such an instance sends no model_id.
     */
    public MakeModelBusinessModel() {
    }

    public Integer getBrandId() {
        return brandId;
    }

    public String getBrandName() {
        return brandName;
    }

    public Integer getModelId() {
        return modelId;
    }

    public String getModelName() {
        return modelName;
    }

    public Integer getVehicleType() {
        return vehicleType;
    }

    public void setBrandId(Integer brandId) {
        this.brandId = brandId;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public void setVehicleType(Integer vehicleType) {
        this.vehicleType = vehicleType;
    }

    /**
     * The argument order differs from the field order: vehicle type comes before model id and
     * name.
     */
    public MakeModelBusinessModel(Integer brandId, String brandName, Integer vehicleType, Integer modelId, String modelName) {
        this.brandId = brandId;
        this.brandName = brandName;
        this.vehicleType = vehicleType;
        this.modelId = modelId;
        this.modelName = modelName;
    }
}
