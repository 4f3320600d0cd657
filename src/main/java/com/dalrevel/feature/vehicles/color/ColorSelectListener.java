/*
 * Callback through which the color step reports the chosen color string.
 */
package com.dalrevel.feature.vehicles.color;

public interface ColorSelectListener {
    void onColorSelected(String color);
}
