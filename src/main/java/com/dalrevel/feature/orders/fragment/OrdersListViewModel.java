/*
 * Holds the LiveData shared by the order list fragments. The loading flag and the two order lists
 * are inputs the fragments render; selectedOrder and refreshTrigger are written by the fragments
 * on user taps.
 */
package com.dalrevel.feature.orders.fragment;

import androidx.lifecycle.MutableLiveData;

import app.models.order.OrdersItem;

import com.dalrevel.structure.BaseViewModel;

import java.util.List;

public class OrdersListViewModel extends BaseViewModel {

    public final MutableLiveData<Boolean> loading = new MutableLiveData<>();
    public final MutableLiveData<List<OrdersItem>> upcomingOrders = new MutableLiveData<>();
    public final MutableLiveData<List<OrdersItem>> pastOrders = new MutableLiveData<>();
    public final MutableLiveData<OrdersItem> selectedOrder = new MutableLiveData<>();
    public final MutableLiveData<Boolean> refreshTrigger = new MutableLiveData<>();


    @Override
    public void onCleared() {
       super.onCleared();
    }
}
