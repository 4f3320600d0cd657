// Stand-in for SmartDeviceLink's RPCMessage: a message between the app and the head unit.
package com.smartdevicelink.proxy;

public abstract class RPCMessage {
}
