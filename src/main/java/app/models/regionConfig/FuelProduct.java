/*
 * Mutable holder for one fuel product's id, name, price and colour resource. The fuel type is not
 * stored: it is worked out from the name on every call, so isDiesel, isPetrol and isSameFuelType
 * always follow whatever setFuelName set last.
 */
package app.models.regionConfig;

import androidx.annotation.ColorRes;

public class FuelProduct {

    /**
     * VehicleSelectionPolicy's builder also puts these strings into its allowed fuel sets, so the
     * two files compare against the same values.
     */
    public static final String DIESEL = "Diesel";
    public static final String PETROL = "Petrol";

    private int fuelId = 0;
    private String fuelName = "";

    private double fuelPrice = 0;
    @ColorRes private int fuelColor = 0;

    @ColorRes
    public int getFuelColor() {
        return fuelColor;
    }

    public int getFuelId() {
        return fuelId;
    }

    public String getFuelName() {
        return fuelName;
    }

    public double getFuelPrice() {
        return fuelPrice;
    }

    /**
     * Names are matched case-insensitively: "super 98" and "Special 95" give PETROL and "DIESEL"
     * gives DIESEL, while a null or any other name gives "", which makes both isDiesel and
     * isPetrol false.
     */
    public String getFuelType() {
        if(this.fuelName == null){
            return "";
        }else if(this.fuelName.equalsIgnoreCase("Super 98") || this.fuelName.equalsIgnoreCase("Special 95")){
            return PETROL;
        }else if(this.fuelName.equalsIgnoreCase(DIESEL)){
            return DIESEL;
        }else{
            return "";
        }
    }

    public boolean isDiesel(){
        return getFuelType().equals(DIESEL);
    }

    public boolean isPetrol(){
        return getFuelType().equals(PETROL);
    }

    /**
     * A null or empty argument returns false even when getFuelType is also "", so two unknown
     * names never count as the same type.
     */
    public boolean isSameFuelType(String fuelType){
        return fuelType != null && !fuelType.isEmpty() && fuelType.equalsIgnoreCase(getFuelType());
    }

    public void setFuelColor(@ColorRes int fuelColor) {
        this.fuelColor = fuelColor;
    }

    public void setFuelId(int fuelId) {
        this.fuelId = fuelId;
    }

    public void setFuelName(String fuelName) {
        this.fuelName = fuelName;
    }

    public void setFuelPrice(double fuelPrice) {
        this.fuelPrice = fuelPrice;
    }

}
