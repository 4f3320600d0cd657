// Stand-in for SmartDeviceLink's DialNumber RPC: asks the head unit to call a number through the
// paired phone.
package com.smartdevicelink.proxy.rpc;

import com.smartdevicelink.proxy.RPCRequest;

public class DialNumber extends RPCRequest {
    private String number;

    public void setNumber(String number) {
        this.number = number;
    }

    public String getNumber() {
        return number;
    }
}
