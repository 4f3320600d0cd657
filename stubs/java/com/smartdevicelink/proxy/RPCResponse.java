// Stand-in for SmartDeviceLink's RPCResponse: the head unit's answer to a request.
package com.smartdevicelink.proxy;

public class RPCResponse extends RPCMessage {
    private final Boolean success;
    private final String info;

    public RPCResponse(Boolean success, String info) {
        this.success = success;
        this.info = info;
    }

    public Boolean getSuccess() {
        return success;
    }

    public String getInfo() {
        return info;
    }
}
