/*
 * Carries the vehicle type and brand whose models are wanted. Passing the Integer getters of
 * MakeModelBusinessModel here unboxes them, which throws NullPointerException if either is null.
 */
package app.models.vehicle;

public class GetVehicleModelRequestEvent {
    private int vehicleType;
    private int brandId;


    public GetVehicleModelRequestEvent(int vehicleType, int brandId) {
        this.vehicleType = vehicleType;
        this.brandId = brandId;
    }

    public int getBrandId() {
        return brandId;
    }

    public int getVehicleType() {
        return vehicleType;
    }
}
