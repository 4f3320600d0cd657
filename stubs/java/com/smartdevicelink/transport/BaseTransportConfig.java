// Stand-in for SmartDeviceLink's BaseTransportConfig.
package com.smartdevicelink.transport;

public abstract class BaseTransportConfig {
}
