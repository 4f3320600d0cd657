// Stand-in for SmartDeviceLink's Image RPC struct: an image file on the head unit.
package com.smartdevicelink.proxy.rpc;

import com.smartdevicelink.proxy.rpc.enums.ImageType;

public class Image {
    private final String value;
    private final ImageType imageType;

    public Image(String value, ImageType imageType) {
        this.value = value;
        this.imageType = imageType;
    }

    public String getValue() {
        return value;
    }
}
