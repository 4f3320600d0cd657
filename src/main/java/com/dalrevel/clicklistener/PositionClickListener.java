/*
 * Ties a fixed position to a click listener. Each click forwards that position and the clicked
 * view to one shared callback, so a single callback can serve many items.
 */
package com.dalrevel.clicklistener;

import android.view.View;

public final class PositionClickListener implements View.OnClickListener {

    public interface ItemClickCallback {
        void onItemClick(int position, View v);
    }

    final ItemClickCallback callback;
    final int position;


    public PositionClickListener(ItemClickCallback callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The callback must not be null; a null given to the constructor throws here on the first
        // click.
        callback.onItemClick(position, v);
    }
}
