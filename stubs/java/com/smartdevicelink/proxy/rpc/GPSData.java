// Stand-in for SmartDeviceLink's GPSData struct: the vehicle's position.
package com.smartdevicelink.proxy.rpc;

public class GPSData {
    private Double latitudeDegrees;
    private Double longitudeDegrees;

    public void setLatitudeDegrees(Double latitudeDegrees) {
        this.latitudeDegrees = latitudeDegrees;
    }

    public void setLongitudeDegrees(Double longitudeDegrees) {
        this.longitudeDegrees = longitudeDegrees;
    }

    public Double getLatitudeDegrees() {
        return latitudeDegrees;
    }

    public Double getLongitudeDegrees() {
        return longitudeDegrees;
    }
}
