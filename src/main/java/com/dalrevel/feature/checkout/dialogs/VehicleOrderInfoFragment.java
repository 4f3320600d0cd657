/*
 * Screen for editing one vehicle's fuel order. It shows the vehicle's fuel row and a wheel of
 * configured quantity labels, and each wheel move writes isFullTank and orderAmount straight into
 * the vehicle. Confirm hands the edited vehicle to the OnOrderConfirmListener, while close
 * restores the fields from a copy taken when the view was created. Both leave through the
 * activity's back navigation.
 */
package com.dalrevel.feature.checkout.dialogs;

import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.models.VehiclesWithOrderInfo;
import app.repo.country.AppConfig;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalrevel.adapter.VehicleFuelAdapter;
import com.dalrevel.databinding.FragmentVehicleOrderInfoBinding;
import com.dalrevel.structure.BaseFragment;
import com.mena.customer.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;
import java.util.Objects;

public class VehicleOrderInfoFragment extends BaseFragment {

    FragmentVehicleOrderInfoBinding binding;

    private VehiclesWithOrderInfo vehicle;
    /**
     * Copy of vehicle made in onCreateView; onCloseClick uses it to undo the picker's edits.
     */
    private VehiclesWithOrderInfo originalVehicle;

    private OnOrderConfirmListener confirmListener;

    private void applyFuelSelection(ArrayList fuelList, int position) {
        // "Full Tank", matched without regard to case, sets the flag and zeroes the amount. Any
        // other label is parsed from its second space-separated word: a currency code followed by
        // " 50" gives 50.0. A label with no space, or with a non-numeric second word, throws.
        String selectedFuel = (String) fuelList.get(position);
        if (selectedFuel == null) return;

        if (selectedFuel.equalsIgnoreCase("Full Tank")) {
            vehicle.isFullTank = 1;
            vehicle.orderAmount = 0.0D;

        } else {
            vehicle.isFullTank = 0;
            vehicle.orderAmount = Double.valueOf(selectedFuel.split(" ")[1]);
        }
    }

    private void applyBackground() {
        binding.rootLayout.setBackgroundResource(R.color.fragment_background);
    }

    public static VehicleOrderInfoFragment newInstance(VehiclesWithOrderInfo vehicle) {
        Bundle args = new Bundle();
        args.putSerializable(VehiclesWithOrderInfo.class.getName(), vehicle);
        VehicleOrderInfoFragment fragment = new VehicleOrderInfoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void setupViews() {
        VehicleFuelAdapter vehicleFuelAdapter =new VehicleFuelAdapter(Collections.singletonList(vehicle), vehicle.getFuelType());
        binding.recyclerView.setAdapter(vehicleFuelAdapter);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));


        final ArrayList fuelQuantityList = new ArrayList(AppConfig.getConfig().getFuelQuantityOptions());

        // Builds the current order's label in the same form as the options: the currency code, a
        // space, and the integer part of orderAmount in English digits, so 50.75 gives the code
        // followed by " 50". indexOf returns -1 when no option matches, and the wheel then keeps
        // its default position.
        int selectedQuantityItem = fuelQuantityList.indexOf(vehicle.isFullTank == 1 ? "Full Tank" : String.format(Locale.ENGLISH, "%s %d", new Object[]{AppConfig.getConfig().getCurrencyCode(), vehicle.orderAmount.intValue()}));
        if (getContext() != null) {
            Typeface typeface = ResourcesCompat.getFont(getContext(), R.font.font_regular);
            binding.wheelPicker.setFont(typeface);
        }
        // The listener is attached before the list, so every move, including ones the wheel
        // reports while the list is being set, writes into vehicle.
        binding.wheelPicker.setListener(position -> applyFuelSelection(fuelQuantityList, position));
        if (selectedQuantityItem >= 0) {
            binding.wheelPicker.setInitPosition(selectedQuantityItem);
        }
        binding.wheelPicker.setArrayList(fuelQuantityList);
        (new Handler()).postDelayed(new Runnable() {
            public void run() {
                applyBackground();
            }
        }, 250L);
        // Tapping the root layout acts like the close icon and undoes the edits.
        binding.rootLayout.setOnClickListener(this::onCloseClick);
    }

    public void setListener(OnOrderConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    @OnClick
    void onCloseClick(View view) {
        // Restores each field from the snapshot, so leaving without confirming keeps the vehicle
        // as it was when the view was created.
        vehicle.vehicleId = originalVehicle.vehicleId;
        vehicle.fuelId = originalVehicle.fuelId;
        vehicle.fuelName = originalVehicle.fuelName;
        vehicle.orderAmount = originalVehicle.orderAmount;
        vehicle.isFullTank = originalVehicle.isFullTank;
        getActivity().onBackPressed();
    }

    @OnClick
    void onConfirmClick() {
        // Without a listener the edits stay on vehicle but are not reported.
        if (confirmListener != null)
            confirmListener.onOrderConfirmed(vehicle);

        getActivity().onBackPressed();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentVehicleOrderInfoBinding.inflate(inflater, container, false);
        binding.setLifecycleOwner(this);
        ButterKnife.bind(this, binding.getRoot());
        if (getArguments() != null) {
            vehicle = (VehiclesWithOrderInfo) Objects.requireNonNull(getArguments().getSerializable(VehiclesWithOrderInfo.class.getName()));
            // A new copy is taken on each view creation, so close restores the state at that
            // moment.
            originalVehicle = new VehiclesWithOrderInfo(vehicle);
        }
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupViews();
    }

    public interface OnOrderConfirmListener {
        void onOrderConfirmed(VehiclesWithOrderInfo vehicle);
    }
}
