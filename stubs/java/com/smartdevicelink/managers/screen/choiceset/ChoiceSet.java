// Stand-in for SmartDeviceLink's ChoiceSet: a titled list of choices that the head unit presents
// until one is selected.
package com.smartdevicelink.managers.screen.choiceset;

import java.util.List;

public class ChoiceSet {
    private final String title;
    private final List<ChoiceCell> choices;
    private final ChoiceSetSelectionListener choiceSetSelectionListener;

    public ChoiceSet(String title, List<ChoiceCell> choices, ChoiceSetSelectionListener listener) {
        this.title = title;
        this.choices = choices;
        this.choiceSetSelectionListener = listener;
    }

    public String getTitle() {
        return title;
    }

    public List<ChoiceCell> getChoices() {
        return choices;
    }

    public ChoiceSetSelectionListener getChoiceSetSelectionListener() {
        return choiceSetSelectionListener;
    }
}
