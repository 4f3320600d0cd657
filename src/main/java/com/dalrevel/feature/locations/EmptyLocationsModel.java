/*
 * A view model with no state or behaviour beyond what BaseViewModel provides.
 */
package com.dalrevel.feature.locations;

import com.dalrevel.structure.BaseViewModel;

public class EmptyLocationsModel extends BaseViewModel {
    public EmptyLocationsModel() {

    }
}
