/*
 * Wraps card tokenisation: generateToken turns the request into JSON with Gson and passes it, with
 * the key and environment, to an HttpUtils created on first use and then kept. HttpUtils reports
 * the result to a TokenListener. The listener is copied into HttpUtils on every generateToken
 * call. setTokenListener must therefore run before generateToken for that request's result to be
 * delivered.
 */
package com.dalrevel.checkoutSdk;

import android.content.Context;

import androidx.annotation.Keep;

import com.android.volley.VolleyError;
import com.dalrevel.checkoutSdk.request.CardTokenisationRequest;
import com.dalrevel.checkoutSdk.response.CardTokenisationResponse;
import com.dalrevel.checkoutSdk.response.ErrorResponse;
import com.dalrevel.checkoutSdk.utils.HttpUtils;
import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.Instrumented;

import org.json.JSONException;

@Keep
@Instrumented
public class CheckoutAPIClient {

    private Context mContext;
    private String key, environment;
    private TokenListener mTokenListener;
    private HttpUtils httpUtils;

    public CheckoutAPIClient(Context context, String key, String environment) {
        mContext = context;
        this.key = key;
        this.environment = environment;
    }

    public void generateToken(CardTokenisationRequest request) {
        if (httpUtils == null) {
            httpUtils = new HttpUtils(mContext);
        }
        httpUtils.setTokenListener(mTokenListener);
        Gson gson = new Gson();
        String json = gson.toJson(request);
        try {
            httpUtils.generateToken(key, environment, json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns this so it can be chained straight after the constructor.
     */
    public CheckoutAPIClient setTokenListener(TokenListener tokenListener) {
        mTokenListener = tokenListener;
        return this;
    }

    public interface TokenListener {
        void onTokenSuccess(CardTokenisationResponse token);

        void onNetworkError(VolleyError volleyError);

        void onErrorResponse(ErrorResponse errorResponse);
    }

}
