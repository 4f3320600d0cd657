/*
 * Holds a close request the search fragment observes; requestClose sets it true, which closes the
 * screen.
 */
package com.dalrevel.feature.locations.searchLocation;

import androidx.lifecycle.MutableLiveData;

import com.dalrevel.structure.BaseViewModel;

public class SearchLocationViewModel extends BaseViewModel {

    final MutableLiveData<Boolean> closeRequest = new MutableLiveData<>();

    public void requestClose() {
        closeRequest.setValue(true);
    }
}
