/*
 * Request body that Gson writes with the public fields under the keys job_description and
 * app_access_token.
 */
package app.models.order;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UpdateOrderNotesRequest implements Serializable {

    @SerializedName("job_description")
    @Expose
    public String jobDescription;

    @SerializedName("app_access_token")
    @Expose
    public String appAccessToken;

}
