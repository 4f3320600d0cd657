// Stand-in for SmartDeviceLink's SoftButtonObject: a button on the head unit's screen with the
// listener its presses go to.
package com.smartdevicelink.managers.screen;

import com.smartdevicelink.proxy.rpc.OnButtonEvent;
import com.smartdevicelink.proxy.rpc.OnButtonPress;

/**
 * Button ids are taken as given: setButtonId always returns true, unlike SmartDeviceLink's, which
 * refuses a negative id with false.
 */
public class SoftButtonObject {
    private final String name;
    private final SoftButtonState state;
    private final OnEventListener onEventListener;
    private int buttonId;

    public SoftButtonObject(String name, SoftButtonState state, OnEventListener onEventListener) {
        this.name = name;
        this.state = state;
        this.onEventListener = onEventListener;
    }

    public String getName() {
        return name;
    }

    public SoftButtonState getCurrentState() {
        return state;
    }

    public OnEventListener getOnEventListener() {
        return onEventListener;
    }

    public boolean setButtonId(int buttonId) {
        this.buttonId = buttonId;
        return true;
    }

    public int getButtonId() {
        return buttonId;
    }

    public interface OnEventListener {
        void onPress(SoftButtonObject softButtonObject, OnButtonPress onButtonPress);

        void onEvent(SoftButtonObject softButtonObject, OnButtonEvent onButtonEvent);
    }
}
