/*
 * Holds the add-on detail screen's click handlers; each sets true on its own LiveData, and the
 * observing fragment then adds the add-on to the cart or closes.
 */
package com.dalrevel.feature.checkout.addOns;

import android.view.View;

import androidx.lifecycle.MutableLiveData;

import com.dalrevel.structure.BaseViewModel;

public class AddonsViewModel extends BaseViewModel {
    final MutableLiveData<Boolean> addToCartEvent = new MutableLiveData<>();
    final MutableLiveData<Boolean> closeEvent = new MutableLiveData<>();

    public AddonsViewModel() {
        super();
    }


    public void onAddToCartClick(View view) {
        addToCartEvent.setValue(true);
    }

    public void onCloseClick(View view) {
        closeEvent.setValue(true);
    }
}
