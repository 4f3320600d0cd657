/*
 * Holds two Boolean event flags for the color step. requestBack and requestClose set them true,
 * and SelectColorFragment turns true into back or close navigation.
 */
package com.dalrevel.feature.vehicles.color;

import androidx.lifecycle.MutableLiveData;

import com.dalrevel.structure.BaseViewModel;

public class SelectColorViewModel extends BaseViewModel {

    final MutableLiveData<Boolean> backEvent = new MutableLiveData<>();
    final MutableLiveData<Boolean> closeEvent = new MutableLiveData<>();


    public SelectColorViewModel() {
        super();
    }

    public void requestBack() {
        backEvent.setValue(true);
    }

    public void requestClose() {
        closeEvent.setValue(true);
    }
}
