// Stand-in for SmartDeviceLink's OnVehicleData notification: new readings of the subscribed items
// (fuel level in percent of the tank, position); an item not read is null.
package com.smartdevicelink.proxy.rpc;

import com.smartdevicelink.proxy.RPCNotification;

public class OnVehicleData extends RPCNotification {
    private Double fuelLevel;
    private GPSData gps;

    public void setFuelLevel(Double fuelLevel) {
        this.fuelLevel = fuelLevel;
    }

    public void setGps(GPSData gps) {
        this.gps = gps;
    }

    public Double getFuelLevel() {
        return fuelLevel;
    }

    public GPSData getGps() {
        return gps;
    }
}
