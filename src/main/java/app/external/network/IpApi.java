/*
 * Declares one parameterless GET on the json path, parsed into IpApiRM.
 */
package app.external.network;

import androidx.lifecycle.LiveData;

import app.core.result.Resource;
import app.models.ipapi.network.IpApiRM;

import retrofit2.http.GET;

public interface IpApi {

    @GET("json")
    LiveData<Resource<IpApiRM>> getIpInfo();
}
