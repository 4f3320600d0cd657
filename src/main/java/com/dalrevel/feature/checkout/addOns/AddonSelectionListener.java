/*
 * Callback that receives the id of an add-on the user chose.
 */
package com.dalrevel.feature.checkout.addOns;

public interface AddonSelectionListener {
    void onAddonSelected(Integer addOnId);
}
