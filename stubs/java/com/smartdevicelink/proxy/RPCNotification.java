// Stand-in for SmartDeviceLink's RPCNotification: a message the head unit sends unasked.
package com.smartdevicelink.proxy;

public abstract class RPCNotification extends RPCMessage {
}
