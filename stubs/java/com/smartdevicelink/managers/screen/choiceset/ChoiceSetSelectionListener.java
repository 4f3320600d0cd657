// Stand-in for SmartDeviceLink's ChoiceSetSelectionListener.
package com.smartdevicelink.managers.screen.choiceset;

import com.smartdevicelink.proxy.rpc.enums.TriggerSource;

public interface ChoiceSetSelectionListener {
    void onChoiceSelected(ChoiceCell choiceCell, TriggerSource triggerSource, int rowIndex);

    void onError(String error);
}
