/*
 * Carries the vehicle type whose makes are wanted, as a primitive int that cannot be null.
 */
package app.models.vehicle;

public class GetVehicleMakeRequest {
    private int vehicleType;

    public GetVehicleMakeRequest(int vehicleType) {
        this.vehicleType = vehicleType;
    }

    public int getVehicleType() {
        return vehicleType;
    }
}
