// Stand-in for SmartDeviceLink's OnButtonPress notification: a button was pressed.
package com.smartdevicelink.proxy.rpc;

import com.smartdevicelink.proxy.RPCNotification;

public class OnButtonPress extends RPCNotification {
}
