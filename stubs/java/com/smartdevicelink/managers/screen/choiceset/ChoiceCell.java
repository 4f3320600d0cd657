// Stand-in for SmartDeviceLink's ChoiceCell: one row of a choice set.
package com.smartdevicelink.managers.screen.choiceset;

public class ChoiceCell {
    private final String text;

    public ChoiceCell(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
