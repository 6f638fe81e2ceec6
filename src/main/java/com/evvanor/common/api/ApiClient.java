/*
 * Builds the SDK server's order-state and advert-report requests. Each turns the caller's values
 * into a string map and adds the shared parameters from getBaseParams or getOtherParams. It then
 * posts the map to a Constants URL and answers through the callback.
 */
package com.evvanor.common.api;

import android.content.Context;

import com.evvanor.common.api.config.Constants;
import com.evvanor.utils.httpdns.HttpsRequest;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONObject;

/**
 * The SDK server's requests, each sent with BaseClient's parameters.
 */
public class ApiClient extends BaseClient {
    private static ApiClient apiClient;

    private ApiClient(Context context) {
        super(context);
    }

    /**
     * Stores the application context rather than the caller's, so no activity is held; the first
     * call creates the one client.
     */
    public static ApiClient getInstance(Context context) {
        if (apiClient == null) {
            apiClient = new ApiClient(context.getApplicationContext());
        }
        return apiClient;
    }

    /**
     * 查询订单状态
     */
    public void orderState(JSONObject object, HttpsRequest.ResultInfoCallBack callBack) {
        HashMap<String, String> map = new HashMap<>();
        // Every key is copied as a string, so the JSON number 600 becomes "600".
        Iterator<String> keys = object.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            map.put(key, object.optString(key));
        }
        post(Constants.BASIC_URL_ORDER_STATE, getBaseParams(map), callBack);
    }

    /**
     * 广告数据上报
     */
    public void advertData(HashMap<String, String> map, HttpsRequest.ResultInfoCallBack callBack) {
        post(Constants.BASIC_URL_ADVERT, getOtherParams(map), callBack);
    }
}
