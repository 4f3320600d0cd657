// Stand-in for SmartDeviceLink's InteractionMode enum: how a choice set may be answered.
package com.smartdevicelink.proxy.rpc.enums;

public enum InteractionMode {
    MANUAL_ONLY, VR_ONLY, BOTH
}
