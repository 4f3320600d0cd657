/*
 * Connects VehiclesActivity's annotated fields and add-vehicle handler to the views in its layout.
 * The constructor looks up each required view by id, assigns it to the matching activity field,
 * and puts a debouncing click listener on both add buttons that calls onAddVehicleClick. unbind
 * reverses this: it nulls the fields and removes both listeners, and it can run only once per
 * binding.
 */
package com.dalrevel.feature.vehicles;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalrevel.structure.BaseActivity_ViewBinding;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.mena.customer.R;

public class VehiclesActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Becomes null after unbind, which is how a second unbind is detected.
     */
    private VehiclesActivity target;

    private View addVehicleButton;
    private View addVehicleEmptyButton;

    @UiThread
    public VehiclesActivity_ViewBinding(VehiclesActivity target, View source) {
        super(target, source);

        this.target = target;

        // findRequiredViewAsType fails if a view is missing or of another type; the quoted text
        // names the field in that failure message.
        target.llVehicleList = Utils.findRequiredViewAsType(source, R.id.llVehicleList, "field 'llVehicleList'", LinearLayout.class);
        target.rvVehicleList = Utils.findRequiredViewAsType(source, R.id.rvVehicleList, "field 'rvVehicleList'", RecyclerView.class);
        target.llEmptyDataCar = Utils.findRequiredViewAsType(source, R.id.llEmptyDataCar, "field 'llEmptyDataCar'", LinearLayout.class);
        target.swipeContainer = Utils.findRequiredViewAsType(source, R.id.swipeContainer, "field 'swipeContainer'", SwipeRefreshLayout.class);
        target.shimmerViewContainerVehicleList = Utils.findRequiredViewAsType(source, R.id.shimmerViewContainerVehicleList, "field 'shimmerViewContainerVehicleList'", ShimmerFrameLayout.class);
        View view;
        // Both add buttons share the same handler, and the debouncing listener drops rapid repeat
        // clicks.
        view = Utils.findRequiredView(source, R.id.llAddVehicle, "method 'onAddVehicleClick'");
        addVehicleButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onAddVehicleClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.llAddVehicleEmpty, "method 'onAddVehicleClick'");
        addVehicleEmptyButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onAddVehicleClick(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        VehiclesActivity target = this.target;
        // A second unbind throws instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llVehicleList = null;
        target.rvVehicleList = null;
        target.llEmptyDataCar = null;
        target.swipeContainer = null;
        target.shimmerViewContainerVehicleList = null;
        // Removing the listeners stops the buttons from holding a reference to the activity.
        addVehicleButton.setOnClickListener(null);
        addVehicleButton = null;
        addVehicleEmptyButton.setOnClickListener(null);
        addVehicleEmptyButton = null;
        super.unbind();
    }
}
