// Stand-in for SmartDeviceLink's TTSChunk: one piece of text for the head unit to speak.
package com.smartdevicelink.proxy.rpc;

import com.smartdevicelink.proxy.rpc.enums.SpeechCapabilities;

public class TTSChunk {
    private final String text;
    private final SpeechCapabilities type;

    public TTSChunk(String text, SpeechCapabilities type) {
        this.text = text;
        this.type = type;
    }

    public String getText() {
        return text;
    }

    public SpeechCapabilities getType() {
        return type;
    }
}
