/*
 * Carries one device identifier, fixed at construction, for a request to add an unregistered user.
 */
package app.models.auth;

public class AddUnregisteredUserRequestEvent {
    private final String deviceId;

    public AddUnregisteredUserRequestEvent(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getDeviceId() {
        return deviceId;
    }
}
