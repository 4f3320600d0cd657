/*
 * Receives the model picked in SelectModelFragment, or a brand-only entry for type 3.
 */
package com.dalrevel.feature.vehicles.makeModel;

import app.models.vehicle.MakeModelBusinessModel;

public interface ModelSelectionListener {
    void onModelSelected(MakeModelBusinessModel model);
}
