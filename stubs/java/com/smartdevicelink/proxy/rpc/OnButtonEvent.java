// Stand-in for SmartDeviceLink's OnButtonEvent notification: a button went down or up.
package com.smartdevicelink.proxy.rpc;

import com.smartdevicelink.proxy.RPCNotification;

public class OnButtonEvent extends RPCNotification {
}
