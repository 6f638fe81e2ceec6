/*
 * Holds the latest paid order, saves it, and polls the server for its state until payment is
 * confirmed. saveOrderInfo records the order and channel; querySdkOrder builds a JSON payload,
 * stores it in SharedPreferences and starts a Timer that posts message 1000 to advertHandler every
 * 3 seconds. The handler calls ApiClient.orderState, and a code 0 result cancels the timer and
 * passes the returned data, with is_success added, to the registered observers as SDK_PAY_FINISH.
 * Timer and task are static, so cancelOrder and backToGame act on whichever schedule is current.
 */
package com.evvanor.common.service.advert.impl;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.evvanor.common.api.ApiClient;
import com.evvanor.common.model.QxOrder;
import com.evvanor.common.service.SDKManager;
import com.evvanor.common.service.advert.AdvertSdkObserverImpl;
import com.evvanor.common.service.advert.config.AdvertConfig;
import com.evvanor.utils.futils.FLoggerUtil;
import com.evvanor.utils.futils.LoggerUtil;
import com.evvanor.utils.httpdns.HttpsRequest;
import com.evvanor.utils.httpdns.ResultInfo;

import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 广告管理
 */
public class AdvertOrderManager {
    /**
     * The key and the preferences file name under which the last order payload is stored so it can
     * be read back later.
     */
    private static final String SAVE_ADVERT_ID = "advert";
    private static final String SAVE_ID = "dalvotor_adver_order";
    private static AdvertOrderManager orderManager;
    private QxOrder mCommonSdkChargeInfo;//订单信息
    private String channel;
    private Context mContext;
    private static Timer timer;
    private static TimerTask task;

    private ExecutorService executorService;

    private AdvertOrderManager(Context context) {
        mContext = context;
        executorService = Executors.newCachedThreadPool();
    }

    /**
     * Lazy singleton: the context from the first call is kept, and contexts passed in later calls
     * are ignored.
     */
    public static AdvertOrderManager getInstance(Context context) {
        if (orderManager == null) {
            orderManager = new AdvertOrderManager(context);
        }
        return orderManager;
    }

    public void saveOrderInfo(QxOrder chargeInfo,String channel) {
        LoggerUtil.d("保存订单信息"+chargeInfo.getAmount());
        // Each call overwrites the previous order, so only the most recent one is ever queried.
        this.mCommonSdkChargeInfo = chargeInfo;
        this.channel=channel;
    }

    /**
     * 查询订单，根据订单信息判断角色信息
     * 延迟请求数据
     */
    public void querySdkOrder() {
        //判断广告tracting是否开启，最低支付设置
        if (SDKManager.getInstance().mAdvertImpl == null){
            return;
        }
        // The amount is divided by 100 with integer division before the threshold test. For
        // example, an amount of 2599 gives 25, so with a configured minimum of 30 no payload is
        // saved and no polling starts. saveOrderInfo must have run before this.
        if (AdvertConfig.getMoneyMin(mContext,mCommonSdkChargeInfo.getAmount()/100)) return;

        final JSONObject object = new JSONObject();
        // A failed put is only printed, so the payload can go out with fields missing.
        try {
            object.put("order_id", mCommonSdkChargeInfo.getOrderId());
            object.put("user_id", mCommonSdkChargeInfo.getUid());
            object.put("amount", mCommonSdkChargeInfo.getAmount());
            object.put("channel", channel);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        FLoggerUtil.d("保存订单信息" + object.toString());
        //保存订单状态
        saveAdvertOrder(object);
        //延迟3秒后每3秒上报订单
        sendAdvertOrderHttpPlan(object);
    }

    //直接将拿到的数据发送到广告
    private void sendAdvertData(String data) {
        try {
            // Null or empty data is ignored, and malformed JSON is caught and printed, so nothing
            // is reported in those cases.
            if (!TextUtils.isEmpty(data)) {
                JSONObject jsonObject = new JSONObject(data);
                jsonObject.put("is_success",true);
                    FLoggerUtil.d("Dalvotor 查询订单数据："+jsonObject.toString());
                    AdvertSdkObserverImpl.getInstance(mContext).notifyAdvertReport(mContext,AdvertStatusEnum.SDK_PAY_FINISH, jsonObject);
                }
            } catch(Exception e){
                e.printStackTrace();
            }
        }


    /**
     * 查询订单是否成功，发送消息
     * data 广告数据
     */
    private Handler advertHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Only message 1000 with a JSONObject payload triggers a request; the handler runs on
            // the looper of the thread that constructed the manager.
            JSONObject object = (JSONObject) msg.obj;
            if (object == null) {
                return;
            }
            if (msg.what == 1000) {
                // Each timer tick issues a separate request, so several can be in flight at once,
                // and a success from any of them stops the timer.
                ApiClient.getInstance(mContext).orderState(object, new HttpsRequest.ResultInfoCallBack() {
                    @Override
                    public void onFinish(ResultInfo resultInfo) {
                        if (resultInfo != null && resultInfo.code == 0) {
                            // The order is paid: the polling stops, so the purchase is reported once.
                            cancelOrder();
                            sendAdvertData(resultInfo.data);
                        }
                        if (resultInfo != null && resultInfo.code == -50) {
                        }
                    }
                });
            }
        }
    };

    /**
     * 发送一次订单查询请求
     *
     * @param data data消息
     */
    private void sendAdvertOrderHttp(JSONObject data) {
        try {
            // A null argument falls back to the saved payload; if nothing was stored, the parse
            // throws and the exception is only printed, so no request is sent.
            if (data == null) {
                data = new JSONObject(getAdvertOrder());
            }
            data.put("dalvotor_adver_order", "advert");
            Message message = new Message();
            message.what = 1000;
            message.obj = data;
            advertHandler.sendMessage(message);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 延迟发送多次请求，如果用户返回游戏取消
     *
     * @param data 广告
     */
    private void sendAdvertOrderHttpPlan(final JSONObject data) {
        // An earlier schedule is cancelled before the new timer replaces the static reference.
        cancelOrder();
        timer = new Timer();
        task=new TimerTask() {
            @Override
            public void run() {
                // The same captured JSONObject is reused on every tick; when none was given, the
                // saved payload is read again each time.
                JSONObject object = data;
                try {
                    if (object == null) {
                        object = new JSONObject(getAdvertOrder());
                    }
                    object.put("dalvotor_adver_order", "advert");
                    Message message = new Message();
                    message.what = 1000;
                    message.obj = object;
                    advertHandler.sendMessage(message);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        };
        // The first run comes after 3000 ms, then every 3000 ms until cancelled. The task runs on
        // the Timer's thread, which is why the work is handed to advertHandler.
        timer.schedule(task, 3000, 3000);

    }

    /**
     * 保存广告信息
     *
     * @param object
     */
    private void saveAdvertOrder(JSONObject object) {
        SharedPreferences preferences = mContext.getSharedPreferences(SAVE_ID, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(SAVE_ADVERT_ID, object.toString());
        // commit writes synchronously, so the payload is stored before a later backToGame reads it
        // back.
        editor.commit();
    }

    /**
     * 获取广告数据
     *
     * @return
     */
    private String getAdvertOrder() {
        SharedPreferences preferences = mContext.getSharedPreferences(SAVE_ID, Context.MODE_PRIVATE);
        return preferences.getString(SAVE_ADVERT_ID, "");
    }

    /**
     * 返回游戏，如果广告定时任务正在执行,请求数据
     */
    public void backToGame() {
        // Acts only while polling is active: the schedule is replaced by one immediate query built
        // from the saved payload rather than the in-memory order.
        if (timer != null) {
            timer.cancel();
            timer = null;
            sendAdvertOrderHttp(null);
        }
    }

    /**
     * 取消正在执行的广告定时任务
     */
    public void cancelOrder() {
        // Does nothing when no timer exists, so the handler and both observers can all call it for
        // the same order.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }
}
