/*
 * Carries the id of the vehicle to delete, kept as a String rather than an Integer.
 */
package app.models.vehicle;

public class DeleteVehicleRequestEvent {
    private String vehicleId;

    public DeleteVehicleRequestEvent(String vehicleId) {
        this.vehicleId = vehicleId;
    }

    public String getVehicleId() {
        return vehicleId;
    }

}
