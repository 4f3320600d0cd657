// Stand-in for SmartDeviceLink's FunctionID enum: the kinds of notification an app can listen to.
package com.smartdevicelink.protocol.enums;

public enum FunctionID {
    ON_VEHICLE_DATA
}
