/*
 * State for the plate screen: clear and close flags that only ever get true, and focusLocked,
 * which starts false and is switched by the methods here.
 */
package com.dalrevel.feature.vehicles.plateDetails;

import androidx.lifecycle.MutableLiveData;

import com.dalrevel.structure.BaseViewModel;

public class PlateDetailsViewModel extends BaseViewModel {

    final MutableLiveData<Boolean> clearEvent = new MutableLiveData<>();

    final MutableLiveData<Boolean> closeEvent = new MutableLiveData<>();

    final MutableLiveData<Boolean> focusLocked = new MutableLiveData<>(false);

    public void requestClear() {
        clearEvent.setValue(true);
    }

    public void requestClose() {
        closeEvent.setValue(true);
    }

    public void unlockFocus() {
        focusLocked.setValue(false);
    }

    public void toggleFocusLock() {
        // A null value is left alone; otherwise the flag flips, so false becomes true and true
        // becomes false.
        if (focusLocked.getValue() == null) return;
        focusLocked.setValue(!focusLocked.getValue());
    }

}
