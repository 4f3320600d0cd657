/*
 * Callbacks for a picked make: onMakeSelected for new vehicles and other types, onMakeUpdated when
 * editing a type 1 or 3 make.
 */
package com.dalrevel.feature.vehicles.makeModel;

public interface MakeSelectionListener {

    void onMakeUpdated(int vType, int mId, String mName);
    void onMakeSelected(int vType, int mId, String mName);
}
