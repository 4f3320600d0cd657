/*
 * Carries back, close and confirm requests for the fuel step as Boolean flags. Each request method
 * sets its flag true, and FuelTypeFragment acts only on true.
 */
package com.dalrevel.feature.vehicles.fuelType;

import androidx.lifecycle.MutableLiveData;

import com.dalrevel.structure.BaseViewModel;

public class FuelTypeViewModel extends BaseViewModel {

    final MutableLiveData<Boolean> backEvent = new MutableLiveData<>();
    final MutableLiveData<Boolean> closeEvent = new MutableLiveData<>();
    final MutableLiveData<Boolean> confirmEvent = new MutableLiveData<>();


    public FuelTypeViewModel() {
        super();
    }

    public void requestBack() {
        backEvent.setValue(true);
    }

    public void requestClose() {
        closeEvent.setValue(true);
    }

    public void requestConfirm() {
        confirmEvent.setValue(true);
    }
}
