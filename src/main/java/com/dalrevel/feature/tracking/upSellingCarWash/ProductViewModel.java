/*
 * Holds the product picker's current selection and turns cancel and confirm clicks into one-shot
 * Event values that UpSellingCarWashProductFragment observes and handles.
 */
package com.dalrevel.feature.tracking.upSellingCarWash;

import android.view.View;

import androidx.lifecycle.MutableLiveData;

import app.models.carwash.products.CWProductBM;

import com.dalrevel.helper.Event;
import com.dalrevel.structure.BaseViewModel;

public class ProductViewModel extends BaseViewModel {
    public enum Action {
        CONFIRM_PRODUCT, CANCEL
    }

    public void onCancelClick(View view) {
        events.setValue(new Event<>(Action.CANCEL));
    }

    public void onConfirmClick(View view) {
        events.setValue(new Event<>(Action.CONFIRM_PRODUCT));
    }

    public final MutableLiveData<Event<Action>> events = new MutableLiveData<>();
    /**
     * Written by the fragment when the adapter reports a pick, and read when confirm is handled.
     */
    public final MutableLiveData<CWProductBM> selectedProduct = new MutableLiveData<>();
}
