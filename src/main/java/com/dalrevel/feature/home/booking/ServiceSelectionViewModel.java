/*
 * Holds UI state for the service selection panel: whether it is expanded, enabled and checked, its
 * title, and flags that ask the view to open the fuel picker or a dialog. The methods that take a
 * View ignore it and only set LiveData, and nothing here sets fuelOpened or dialogOpened back to
 * false.
 */
package com.dalrevel.feature.home.booking;

import android.view.View;

import androidx.lifecycle.MutableLiveData;

import com.dalrevel.structure.BaseViewModel;

public class ServiceSelectionViewModel extends BaseViewModel {
    public final MutableLiveData<Boolean> expanded = new MutableLiveData<>(false);
    public final MutableLiveData<Boolean> enabled = new MutableLiveData<>(false);

    public final MutableLiveData<Boolean> fuelOpened = new MutableLiveData<>(false);
    public final MutableLiveData<Boolean> dialogOpened = new MutableLiveData<>(false);
    public final MutableLiveData<String> title = new MutableLiveData<>();
    public final MutableLiveData<Boolean> checked = new MutableLiveData<>(false);

    public ServiceSelectionViewModel() {

    }

    /**
     * collapse and expand set expanded only when it would change, so observers get no repeated
     * value.
     */
    public void collapse() {
        if (expanded.getValue()) {
            expanded.setValue(false);
        }
    }

    public void expand() {
        if (!expanded.getValue()) {
            expanded.setValue(true);
        }
    }

    public void toggle(View view) {
        expanded.setValue(!expanded.getValue());
    }

    public void openFuelPicker(View view) {
        fuelOpened.setValue(true);
    }

    public void openDialog(View view) {
        dialogOpened.setValue(true);
    }
}
