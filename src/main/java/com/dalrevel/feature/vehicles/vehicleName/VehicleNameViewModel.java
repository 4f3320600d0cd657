/*
 * Back and close flags for the vehicle name screen; each request sets its flag to true for the
 * fragment observing it.
 */
package com.dalrevel.feature.vehicles.vehicleName;

import androidx.lifecycle.MutableLiveData;

import com.dalrevel.structure.BaseViewModel;

public class VehicleNameViewModel extends BaseViewModel {

    final MutableLiveData<Boolean> clearEvent = new MutableLiveData<>();

    final MutableLiveData<Boolean> closeEvent = new MutableLiveData<>();

    public void requestClear() {
        clearEvent.setValue(true);
    }

    public void requestClose() {
        closeEvent.setValue(true);
    }

}
