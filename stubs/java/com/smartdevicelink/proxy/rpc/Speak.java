// Stand-in for SmartDeviceLink's Speak RPC: asks the head unit to speak the chunks.
package com.smartdevicelink.proxy.rpc;

import com.smartdevicelink.proxy.RPCRequest;

import java.util.List;

public class Speak extends RPCRequest {
    private final List<TTSChunk> ttsChunks;

    public Speak(List<TTSChunk> ttsChunks) {
        this.ttsChunks = ttsChunks;
    }

    public List<TTSChunk> getTtsChunks() {
        return ttsChunks;
    }
}
