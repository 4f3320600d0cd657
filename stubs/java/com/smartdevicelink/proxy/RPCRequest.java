// Stand-in for SmartDeviceLink's RPCRequest: a message to the head unit that it answers with an
// RPCResponse, handed to the listener set on the request.
package com.smartdevicelink.proxy;

import com.smartdevicelink.proxy.rpc.listeners.OnRPCResponseListener;

public abstract class RPCRequest extends RPCMessage {
    private static int nextCorrelationId = 1;

    private final int correlationID = nextCorrelationId++;
    private OnRPCResponseListener onResponseListener;

    public int getCorrelationID() {
        return correlationID;
    }

    public void setOnRPCResponseListener(OnRPCResponseListener listener) {
        this.onResponseListener = listener;
    }

    public OnRPCResponseListener getOnRPCResponseListener() {
        return onResponseListener;
    }
}
