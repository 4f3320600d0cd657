/*
 * Holds one vehicle's details and derives display text from them: a fuel type from the fuel name,
 * plate strings and titles chosen by the numeric vehicle type, and a type word. Identity rests on
 * vehicleId alone, so equals and hashCode agree when vehicles sit in sets or maps. Most fields are
 * set once in the constructor. Only the default marker and the local selection flag can change
 * afterwards.
 */
package app.models.vehicle;

import androidx.annotation.NonNull;

import app.core.BaseBusinessModel;

import java.util.Objects;

public class VehicleBM extends BaseBusinessModel
{
    private Integer vehicleId;
    private String vehicleName;
    private Integer fuelId;
    private Integer vehicleType;
    private String color;
    private Integer isDefault;
    private String plateNumber;
    private String plateCode;
    private String emirate;
    private Integer brandId;
    private String brandName;
    private Integer modelId;
    private String modelName;
    private String brandLogo;
    private String fuelName;
    private Integer isSubscribed;
    /**
     * Kept apart from isSubscribed: isSubscribed() reads this boolean, while getIsSubscribed()
     * returns the integer with null read as 0.
     */
    private boolean subscribed;
    private Double initialAmountChargedWithVat;
    private boolean isFullTank;
    /**
     * Local flag that the constructor takes no argument for; it changes only through setSelected.
     */
    private boolean isSelected;

    public VehicleBM(Integer vehicleId, String vehicleName, Integer fuelId, Integer vehicleType, String color, Integer isDefault, String plateNumber, String plateCode, String emirate, Integer brandId, String brandName, Integer modelId, String modelName, String brandLogo, String fuelName, Integer isSubscribed, Boolean subscribed, Double initialAmountChargedWithVat, boolean isFullTank) {
        this.vehicleId = vehicleId;

        this.vehicleName = vehicleName;
        this.fuelId = fuelId;
        this.vehicleType = vehicleType;
        this.color = color;
        this.isDefault = isDefault;

        this.plateNumber = plateNumber;
        this.plateCode = plateCode;
        this.emirate = emirate;

        this.brandId = brandId;
        this.brandName = brandName;

        this.modelId = modelId;
        this.modelName = modelName;

        this.brandLogo = brandLogo;

        this.fuelName = fuelName;

        this.isSubscribed = isSubscribed;
        this.subscribed = subscribed;

        this.initialAmountChargedWithVat = initialAmountChargedWithVat;
        this.isFullTank = isFullTank;


        // Every new instance starts unselected, whatever the remote data held.
        isSelected = false;
    }


    /**
     * Two instances with the same vehicleId are equal even when every other field differs, and two
     * instances whose ids are both null are also equal.
     */
    @Override
    public boolean equals(Object o) {
        // Check reference equality
        if (this == o) {
            return true;
        }
        // Check null or different class
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        // Vehicles are equal when their ids match
        VehicleBM that = (VehicleBM) o;
        return Objects.equals(vehicleId, that.vehicleId);
    }

    @Override
    public int hashCode() {
        // Hashes only vehicleId, matching equals, so equal vehicles share a hash code.
        return Objects.hash(vehicleId);
    }

    public Integer getBrandId() {
        return brandId;
    }

    public String getBrandLogo() {
        return brandLogo;
    }

    public String getBrandName() {
        return brandName;
    }

    public String getColor() {
        return color;
    }

    public String getEmirate() {
        return emirate;
    }

    public Integer getFuelId() {
        return fuelId;
    }

    public String getFuelName() {
        return fuelName;
    }

    /**
     * Compares fuel names ignoring case: "super 98" or "SPECIAL 95" give "Petrol" and "diesel"
     * gives "Diesel". A null or any other name gives an empty string, which isDiesel and
     * isSameFuelType then treat as no match.
     */
    public String getFuelType() {
        if (fuelName == null) {
            return "";
        }
        if (fuelName.equalsIgnoreCase("Super 98") || fuelName.equalsIgnoreCase("Special 95")) {
            return "Petrol";
        } else if (fuelName.equalsIgnoreCase("Diesel")) {
            return "Diesel";
        }
        return "";
    }

    public Double getInitialAmountChargedWithVat() {
        return initialAmountChargedWithVat;
    }

    /**
     * Null reads as 0, so callers never unbox a null default marker.
     */
    public Integer getIsDefault() {
        return isDefault == null ? 0 : isDefault;
    }

    @NonNull
    public Integer getIsSubscribed() {
        return isSubscribed == null ? 0 : isSubscribed;
    }

    public Integer getModelId() {
        return modelId;
    }

    public String getModelName() {
        return modelName == null ? "" : modelName;
    }

    /**
     * Joins code and number with no separator and upper-cases the result, e.g. code "a" and number
     * "123" give "A123".
     */
    @NonNull
    public String getPlate() {
        return String.format("%s%s", getPlateCode(), getPlateNumber()).toUpperCase();
    }

    public String getPlateCode() {
        return plateCode;
    }

    public String getPlateNumber() {
        return plateNumber;
    }

    /**
     * Types 1, 3 and 4 put the emirate between code and number, while type 2 leaves it out. For
     * code "b", emirate "e" and number "77", type 1 gives "B - E - 77" and type 2 gives "B - 77".
     * A null or unknown type gives an empty string.
     */
    @NonNull
    public String getPlateWithEmirates() {
        if (getVehicleType() == null) {
            return "";
        }
        switch (getVehicleType()) {
            case 1:
                return String.format("%s - %s - %s", getPlateCode(), getEmirate(), getPlateNumber()).toUpperCase();
            case 2:
                return String.format("%s - %s", getPlateCode(), getPlateNumber()).toUpperCase();
            case 3:
                return String.format("%s - %s - %s", getPlateCode(), getEmirate(), getPlateNumber()).toUpperCase();
            case 4:
                return String.format("%s - %s - %s", getPlateCode(), getEmirate(), getPlateNumber()).toUpperCase();
            default:
                return "";
        }
    }

    /**
     * Type 2 uses the vehicle name and types 1, 3 and 4 use the brand name, each returned as
     * stored.
     */
    @NonNull
    public String getShortTitle() {
        if (getVehicleType() == null) {
            return "";
        }
        switch (getVehicleType()) {
            case 1:
                return getBrandName();
            case 2:
                return getVehicleName();
            case 3:
                return getBrandName();
            case 4:
                return getBrandName();
            default:
                return "";
        }
    }

    /**
     * Types 1 and 3 join brand and model with a space. Because getModelName turns a null model
     * into "", brand "B" with no model gives "B " with a trailing space. Type 2 uses the vehicle
     * name and type 4 the brand name, each with null turned into "".
     */
    @NonNull
    public String getTitle() {
        if (getVehicleType() == null) {
            return "";
        }
        switch (getVehicleType()) {
            case 1:
                return String.format("%s %s", getBrandName(), getModelName());
            case 2:
                return Objects.toString(getVehicleName(), "");
            case 3:
                return String.format("%s %s", getBrandName(), getModelName());
            case 4:
                return Objects.toString(getBrandName(), "");
            default:
                return "";
        }
    }

    public Integer getVehicleId() {
        return vehicleId;
    }

    public String getVehicleName() {
        return vehicleName;
    }

    public Integer getVehicleType() {
        return vehicleType;
    }

    /**
     * Uses the same numbering as the title methods: 1 car, 2 boat, 3 bike, 4 other. Null or any
     * other number gives an empty string.
     */
    @NonNull
    public String getVehicleTypeValue() {
        if (getVehicleType() == null) {
            return "";
        }
        switch (getVehicleType()) {
            case 1:
                return "car";
            case 2:
                return "boat";
            case 3:
                return "bike";
            case 4:
                return "other";
            default:
                return "";
        }
    }

    /**
     * True only when getFuelType maps the fuel name to "Diesel".
     */
    public boolean isDiesel() {
        return getFuelType().equals("Diesel");
    }

    public boolean isFullTank() {
        return isFullTank;
    }

    /**
     * Null or empty input is rejected first, so an unrecognised fuel, whose type is "", never
     * counts as a match. Otherwise the comparison ignores case, so "petrol" matches a "Super 98"
     * vehicle.
     */
    public boolean isSameFuelType(String otherFuelType) {
        if (otherFuelType == null || otherFuelType.isEmpty()) {
            return false;
        }

        return otherFuelType.equalsIgnoreCase(getFuelType());
    }

    public boolean isSelected() {
        return isSelected;
    }

    public boolean isSubscribed() {
        return subscribed;
    }

    /**
     * Changes the default marker after construction; equals and hashCode are unaffected because
     * they read only vehicleId.
     */
    public void setIsDefault(Integer isDefault) {
        this.isDefault = isDefault;
    }


    public void setSelected(boolean selected) {
        isSelected = selected;
    }


}
