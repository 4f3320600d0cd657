// Stand-in for SmartDeviceLink's OnRPCResponseListener.
package com.smartdevicelink.proxy.rpc.listeners;

import com.smartdevicelink.proxy.RPCResponse;

public abstract class OnRPCResponseListener {
    public abstract void onResponse(int correlationId, RPCResponse response);
}
