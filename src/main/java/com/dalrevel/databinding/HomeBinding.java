/*
 * Exposes the home booking screen's views as typed public fields: a root layout, images, dividers,
 * two sections, three lists and six titles. A subclass passes the views in through the protected
 * constructor and implements setViewModel to attach a HomeViewModel. The constructor hands binding
 * bookkeeping to ViewDataBinding first and then stores the views in final fields, so they stay
 * fixed for the binding's life.
 */
package com.dalrevel.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrevel.feature.home.booking.HomeViewModel;

public abstract class HomeBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView imageOne;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView imageTwo;
    @NonNull
    public final View dividerOne;
    @NonNull
    public final View dividerTwo;
    @NonNull
    public final View dividerThree;
    @NonNull
    public final LinearLayout sectionOne;
    @NonNull
    public final LinearLayout sectionTwo;
    @NonNull
    public final RecyclerView listOne;
    @NonNull
    public final RecyclerView listTwo;
    @NonNull
    public final RecyclerView listThree;
    @NonNull
    public final TextView titleOne;
    @NonNull
    public final TextView titleTwo;
    @NonNull
    public final TextView titleThree;
    @NonNull
    public final TextView titleFour;
    @NonNull
    public final TextView titleFive;
    @NonNull
    public final TextView titleSix;
    /**
     * Named viewModel rather than mViewModel as in the other bindings here; subclasses write it
     * from setViewModel, and it is null until then.
     */
    @Bindable
    protected HomeViewModel viewModel;
    /**
     * The order of the view arguments must match the order in which a subclass casts and passes
     * them. Neighbouring TextView, View and RecyclerView slots share types, so a swap would
     * compile and bind the wrong view silently.
     */
    protected HomeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout rootLayout, androidx.appcompat.widget.AppCompatImageView imageOne
        , androidx.appcompat.widget.AppCompatImageView imageTwo, androidx.appcompat.widget.AppCompatImageView imageThree
        , View dividerOne, View dividerTwo, View dividerThree, LinearLayout sectionOne, LinearLayout sectionTwo
        , RecyclerView listOne, RecyclerView listTwo, RecyclerView listThree, TextView titleOne
        , TextView titleTwo, TextView titleThree, TextView titleFour, TextView titleFive, TextView titleSix) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.dividerOne = dividerOne;
        this.dividerTwo = dividerTwo;
        this.dividerThree = dividerThree;
        this.sectionOne = sectionOne;
        this.sectionTwo = sectionTwo;
        this.listOne = listOne;
        this.listTwo = listTwo;
        this.listThree = listThree;
        this.titleOne = titleOne;
        this.titleTwo = titleTwo;
        this.titleThree = titleThree;
        this.titleFour = titleFour;
        this.titleFive = titleFive;
        this.titleSix = titleSix;
    }
    /**
     * Nullable, so callers can clear the view model.
     */
    public abstract void setViewModel(@Nullable HomeViewModel viewModel);
}
