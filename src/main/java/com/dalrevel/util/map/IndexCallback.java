/*
 * Callback contract that hands its implementer the integer index of a selected item.
 */
package com.dalrevel.util.map;

public interface IndexCallback {
    void onItemSelected(int index);
}
