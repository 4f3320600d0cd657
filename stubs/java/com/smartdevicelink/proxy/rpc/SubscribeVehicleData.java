// Stand-in for SmartDeviceLink's SubscribeVehicleData RPC: asks the head unit to send OnVehicleData
// notifications for the items set to true.
package com.smartdevicelink.proxy.rpc;

import com.smartdevicelink.proxy.RPCRequest;

public class SubscribeVehicleData extends RPCRequest {
    private Boolean fuelLevel;
    private Boolean gps;

    public void setFuelLevel(Boolean fuelLevel) {
        this.fuelLevel = fuelLevel;
    }

    public void setGps(Boolean gps) {
        this.gps = gps;
    }

    public Boolean getFuelLevel() {
        return fuelLevel;
    }

    public Boolean getGps() {
        return gps;
    }
}
