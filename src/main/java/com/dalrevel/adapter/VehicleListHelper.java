/*
 * Groups static methods that take a VehicleAdapter2.VehicleActionListener along with positions,
 * vehicles or a raw list; their bodies are empty, so each call returns at once without touching
 * its arguments.
 */
package com.dalrevel.adapter;

import app.models.vehicle.VehicleBM;

import java.util.List;

/**
 * No-op default implementations of the vehicle adapter listener callbacks.
 */
public final class VehicleListHelper {
    public static void resetHolder(VehicleAdapter2.VehicleActionListener listener) {}

    public static void onVehicleSelected(VehicleAdapter2.VehicleActionListener listener, int pos, VehicleBM vehicle) {}

    public static void onVehicleRemoved(VehicleAdapter2.VehicleActionListener listener, int pos, VehicleBM vehicle) {}

    public static void onPositionChanged(VehicleAdapter2.VehicleActionListener listener, int pos) {}

    /**
     * The raw List accepts elements of any type.
     */
    public static void updateVehicles(VehicleAdapter2.VehicleActionListener listener, List vehicles) {}
}
