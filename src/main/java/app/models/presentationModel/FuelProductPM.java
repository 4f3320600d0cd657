/*
 * Describes one fuel line of an order for the UI, with fuel name, unit and tank prices as
 * preformatted strings, and a full-tank flag. The fuel category is derived from the name on each
 * call rather than stored, and isPetrol, isDiesel and isSameFuelType all go through getFuelType.
 */
package app.models.presentationModel;

import java.io.Serializable;

/**
 * This PresentationModel class is defined for passing fuel type and amount information to UI level
 **/
public class FuelProductPM implements Serializable {

    private String fuelName;
    private String fuelTotalUnitPrice;
    private String fuelTotalTankPrice;
    private boolean isFullTank;

    public String getFuelName() {
        return fuelName;
    }

    public String getFuelTotalTankPrice() {
        return fuelTotalTankPrice;
    }

    public String getFuelTotalUnitPrice() {
        return fuelTotalUnitPrice;
    }

    public String getFuelType() {
        if (fuelName == null) return "";
        // Only Super 98 and Special 95 map to Petrol and only Diesel maps to Diesel, matched
        // case-insensitively; any other name, such as "Super 95", yields an empty string.
        if (fuelName.equalsIgnoreCase("Super 98") || fuelName.equalsIgnoreCase("Special 95")) {
            return "Petrol";
        } else if (fuelName.equalsIgnoreCase("Diesel")) {
            return "Diesel";
        }
        return "";
    }

    public boolean isDiesel() {
        return getFuelType().equals("Diesel");
    }

    public boolean isFullTank() {
        return isFullTank;
    }


    public boolean isPetrol() {
        return getFuelType().equals("Petrol");
    }

    public boolean isSameFuelType(String fuelType) {
        // Null or empty input returns false early, so an unrecognised fuel name, whose type is
        // empty, never matches an empty argument.
        if (fuelType == null || fuelType.isEmpty()) return false;
        return fuelType.equalsIgnoreCase(this.getFuelType());
    }

    public void setFuelName(String fuelName) {
        this.fuelName = fuelName;
    }

    public void setFuelTotalTankPrice(String fuelTotalTankPrice) {
        this.fuelTotalTankPrice = fuelTotalTankPrice;
    }

    public void setFuelTotalUnitPrice(String fuelTotalUnitPrice) {
        this.fuelTotalUnitPrice = fuelTotalUnitPrice;
    }

    public void setFullTank(boolean fullTank) {
        isFullTank = fullTank;
    }
}
