package app.models;

import app.models.order.OrderDetailsBusinessModel;
import app.models.regionConfig.FuelProduct;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

/**
 * What is ordered for one vehicle: its fuel and either a full tank or an amount. Two entries are
 * equal when they are for the same vehicle. The title is shown only, never sent.
 */
public class VehiclesWithOrderInfo implements Serializable {

    @SerializedName("vehicle_id")
    @Expose
    public Integer vehicleId;
    @SerializedName("fuel_id")
    @Expose
    public Integer fuelId;
    @SerializedName("fuel_name")
    @Expose
    public String fuelName;
    /**
     * 1 for a full tank, 0 for the amount in orderAmount.
     */
    @SerializedName("is_full_tank")
    @Expose
    public Integer isFullTank;
    @SerializedName("order_amount")
    @Expose
    public Double orderAmount;
    public String title;

    public VehiclesWithOrderInfo() {
    }

    public VehiclesWithOrderInfo(Integer vehicleId) {
        this.vehicleId = vehicleId;
    }

    public VehiclesWithOrderInfo(VehiclesWithOrderInfo other) {
        this.vehicleId = other.vehicleId;
        this.fuelId = other.fuelId;
        this.fuelName = other.fuelName;
        this.isFullTank = other.isFullTank;
        this.orderAmount = other.orderAmount;
        this.title = other.title;
    }

    /**
     * The vehicle's part of a placed order, as ordered.
     */
    public VehiclesWithOrderInfo(OrderDetailsBusinessModel.VehicleDetailsBusinessModel vehicle) {
        this.vehicleId = vehicle.getVehicleId();
        this.fuelId = vehicle.getFuelId();
        this.fuelName = vehicle.getFuelName();
        this.isFullTank = vehicle.getIsFullTank();
        this.orderAmount = vehicle.getInitialAmountCharged();
        this.title = vehicle.getVehicleName();
    }

    /**
     * "Petrol", "Diesel" or "", from the fuel name.
     */
    public String getFuelType() {
        FuelProduct fuel = new FuelProduct();
        fuel.setFuelName(fuelName);
        return fuel.getFuelType();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof VehiclesWithOrderInfo)) return false;
        return Objects.equals(vehicleId, ((VehiclesWithOrderInfo) o).vehicleId);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(vehicleId);
    }
}
