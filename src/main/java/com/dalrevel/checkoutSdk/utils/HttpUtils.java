package com.dalrevel.checkoutSdk.utils;

import android.content.Context;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.dalrevel.checkoutSdk.CheckoutAPIClient;
import com.dalrevel.checkoutSdk.response.CardTokenisationResponse;
import com.dalrevel.checkoutSdk.response.ErrorResponse;
import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sends one tokenisation POST per generateToken call and routes the Volley result to the
 * TokenListener.
 */
@Keep
@Instrumented
public class HttpUtils {

    private Context mContext;
    @Nullable
    private CheckoutAPIClient.TokenListener mTokenListener;
    @Nullable
    private RequestQueue mRequestQueue;

    public HttpUtils(Context context) {
        mContext = context;
    }

    /**
     * Parses the JSON reply into CardTokenisationResponse. When no listener is set, the reply is
     * dropped.
     */
    private void deliverToken(JSONObject object) {
        if (mTokenListener != null) {
            CardTokenisationResponse response = GsonInstrumentation.fromJson(new Gson(), (!(object instanceof JSONObject) ? object.toString() : JSONObjectInstrumentation.toString((JSONObject) object)), CardTokenisationResponse.class);
            mTokenListener.onTokenSuccess(response);
        }
    }

    /**
     * A response body means the server answered, so it goes to onErrorResponse. With no body, the
     * raw VolleyError goes to onNetworkError. A body that is not JSON is printed and the raw
     * VolleyError goes to onNetworkError.
     */
    private void deliverError(VolleyError error) {
        NetworkResponse networkResponse = error.networkResponse;
        if (networkResponse != null && networkResponse.data != null) {
            try {
                JSONObject jsonObject = new JSONObject(new String(networkResponse.data));
                ErrorResponse jsonObject1 = new Gson().fromJson(jsonObject.toString(), ErrorResponse.class);
                if (mTokenListener != null) {
                    mTokenListener.onErrorResponse(jsonObject1);
                }
            } catch (JSONException e) {
                e.printStackTrace();
                if (mTokenListener != null) {
                    mTokenListener.onNetworkError(error);
                }
            }
        } else {
            if (mTokenListener != null) {
                mTokenListener.onNetworkError(error);
            }
        }
    }

    /**
     * environment is used as the full request URL, and key is sent unchanged as the Authorization
     * header. One RequestQueue is created on first use and reused. Throws JSONException when jsonBody is not a
     * JSON object.
     */
    public void generateToken(final String key, String environment, String jsonBody) throws JSONException {
        if (mRequestQueue == null) {
            mRequestQueue = Volley.newRequestQueue(mContext);
        }
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, environment, new JSONObject(jsonBody), response -> {
            deliverToken(response);
        }, error -> {
            deliverError(error);
        }) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> params = new HashMap<>();
                params.put("Authorization", key);
                return params;
            }
        };
        // The POST is sent once with a 10000 ms timeout and is not retried.
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(10000,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        mRequestQueue.add(jsonObjectRequest);
    }

    public void setTokenListener(CheckoutAPIClient.TokenListener tokenListener) {
        mTokenListener = tokenListener;
    }

}
