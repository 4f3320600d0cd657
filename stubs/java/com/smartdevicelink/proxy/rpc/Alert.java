// Stand-in for SmartDeviceLink's Alert RPC: a message shown on the head unit.
package com.smartdevicelink.proxy.rpc;

import com.smartdevicelink.proxy.RPCRequest;

public class Alert extends RPCRequest {
    private String alertText1;
    private Integer duration;
    private Boolean progressIndicator;
    private Image alertIcon;

    public Alert setAlertText1(String alertText1) {
        this.alertText1 = alertText1;
        return this;
    }

    public Alert setDuration(Integer duration) {
        this.duration = duration;
        return this;
    }

    public Alert setProgressIndicator(Boolean progressIndicator) {
        this.progressIndicator = progressIndicator;
        return this;
    }

    public Alert setAlertIcon(Image alertIcon) {
        this.alertIcon = alertIcon;
        return this;
    }

    public String getAlertText1() {
        return alertText1;
    }

    public Integer getDuration() {
        return duration;
    }

    public Boolean getProgressIndicator() {
        return progressIndicator;
    }

    public Image getAlertIcon() {
        return alertIcon;
    }
}
