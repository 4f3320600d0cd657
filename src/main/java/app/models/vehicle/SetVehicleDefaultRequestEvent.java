/*
 * Carries the id of the vehicle to make the default, kept as a String like the delete event.
 */
package app.models.vehicle;

public class SetVehicleDefaultRequestEvent {

    private String vehicleId;

    public SetVehicleDefaultRequestEvent(String vehicleId) {
        this.vehicleId = vehicleId;
    }

    public String getVehicleId() {
        return vehicleId;
    }

}
