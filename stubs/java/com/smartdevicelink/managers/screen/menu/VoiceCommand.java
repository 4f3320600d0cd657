// Stand-in for SmartDeviceLink's VoiceCommand: phrases that run a listener when spoken.
package com.smartdevicelink.managers.screen.menu;

import java.util.List;

public class VoiceCommand {
    private final List<String> voiceCommands;
    private final VoiceCommandSelectionListener voiceCommandSelectionListener;

    public VoiceCommand(List<String> voiceCommands, VoiceCommandSelectionListener voiceCommandSelectionListener) {
        this.voiceCommands = voiceCommands;
        this.voiceCommandSelectionListener = voiceCommandSelectionListener;
    }

    public List<String> getVoiceCommands() {
        return voiceCommands;
    }

    public VoiceCommandSelectionListener getVoiceCommandListener() {
        return voiceCommandSelectionListener;
    }
}
