/*
 * Declares one Retrofit GET for fuel orders, resolved relative to the base URL path.
 */
package app.external.network;

import androidx.lifecycle.LiveData;

import app.core.result.Resource;
import app.models.order.FirstOrderRM;

import retrofit2.http.GET;

public interface FuelOrdersApi {

  @GET("fuel_addons/fuel/orders")
  LiveData<Resource<FirstOrderRM>> getFuelOrders();
}
