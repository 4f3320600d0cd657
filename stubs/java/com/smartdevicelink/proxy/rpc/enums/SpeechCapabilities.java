// Stand-in for SmartDeviceLink's SpeechCapabilities enum: what a speech chunk holds.
package com.smartdevicelink.proxy.rpc.enums;

public enum SpeechCapabilities {
    TEXT
}
