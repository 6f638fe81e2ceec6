/*
 * Sends a form-encoded POST and turns the reply into a ResultInfo. post hands the blocking request
 * to a shared thread pool, then returns the result through a Handler made on the calling thread,
 * so the callback runs on that thread's looper. request never throws: a non-200 status, a network
 * error or a JSON error each become a ResultInfo with code -1.
 */
package com.evvanor.utils.httpdns;

import android.content.Context;
import android.os.Handler;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONObject;

/**
 * Posts form parameters to the SDK server on a worker thread and hands the answer back on the
 * caller's looper.
 */
public class HttpsRequest {
    /**
     * A thread is created when none is idle and reused afterwards, so concurrent posts do not
     * queue behind each other.
     */
    private static final ExecutorService executor = Executors.newCachedThreadPool();
    private static final int FAIL_CODE = -1;

    public interface ResultInfoCallBack {
        void onFinish(ResultInfo resultInfo);
    }

    public HttpsRequest(Context context) {
    }

    /**
     * onFinish always gets a ResultInfo; a failed request or an unreadable answer has a non-zero code.
     */
    protected void post(final String url, final HashMap<String, String> params, final ResultInfoCallBack callBack) {
        // Bound to the calling thread's looper, so post must be called from a thread that has one,
        // such as the main thread.
        final Handler handler = new Handler();
        executor.execute(new Runnable() {
            @Override
            public void run() {
                final ResultInfo resultInfo = request(url, params);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        callBack.onFinish(resultInfo);
                    }
                });
            }
        });
    }

    private static ResultInfo request(String url, HashMap<String, String> params) {
        HttpURLConnection connection = null;
        try {
            StringBuilder body = new StringBuilder();
            for (Map.Entry<String, String> entry : params.entrySet()) {
                // The ampersand goes only between pairs: {a=1, b=x y} gives a=1&b=x+y, in the
                // map's iteration order.
                if (body.length() > 0) body.append('&');
                body.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
                        .append(URLEncoder.encode(String.valueOf(entry.getValue()), "UTF-8"));
            }
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
            OutputStream out = connection.getOutputStream();
            out.write(body.toString().getBytes("UTF-8"));
            out.close();
            // Any status other than 200, even another 2xx, ends here with a msg such as "http
            // 500".
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return new ResultInfo(FAIL_CODE, "http " + connection.getResponseCode(), "");
            }
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream text = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) != -1; ) {
                text.write(buffer, 0, n);
            }
            in.close();
            JSONObject json = new JSONObject(text.toString("UTF-8"));
            // A missing code gives -1, a missing msg or data gives an empty string, and a data
            // object is kept as its JSON text.
            return new ResultInfo(json.optInt("code", FAIL_CODE), json.optString("msg"), json.optString("data"));
        } catch (Exception e) {
            // This also catches a null params map and a reply that is not JSON; an exception with
            // no message gives the msg "null".
            return new ResultInfo(FAIL_CODE, String.valueOf(e.getMessage()), "");
        } finally {
            if (connection != null) connection.disconnect();
        }
    }
}
