/*
 * Forwards advert events to the BaiduAction SDK and mirrors register and purchase events to the
 * backend through ApiClient.advertData. APPLICATION_INIT reads the set id and secret key from the
 * bundled properties file and initialises the SDK with activate interval 7 and privacy status 1.
 * SDK_REGISTER logs REGISTER and posts a register record from a pool thread. SDK_PAY_FINISH logs
 * PURCHASE with the amount, stops order polling, and hands the order JSON to mPURCHASEFinish,
 * whose handler posts the purchase record from the pool.
 */
package com.evvanor.common.service.advert.impl;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.baidu.mobads.action.BaiduAction;
import com.evvanor.common.api.ApiClient;
import com.evvanor.common.service.advert.AdvertSdkObserver;
import com.evvanor.utils.httpdns.HttpsRequest;
import com.evvanor.utils.httpdns.ResultInfo;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Properties;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONException;
import org.json.JSONObject;

public class BaiduAdvertApi implements AdvertSdkObserver {
    private Context mContext;
    String[] mrequestPermissions;
    /**
     * Lazy singleton; the executor and the handler below are created together with the instance.
     */
    private static BaiduAdvertApi advertApi;

    private BaiduAdvertApi() {
    }

    public static BaiduAdvertApi getInstance() {
        if (advertApi == null) {
            advertApi = new BaiduAdvertApi();
        }
        return advertApi;
    }

    ExecutorService executorService = Executors.newCachedThreadPool();

    @Override
    public void reportAdvertEvent(final Context context, AdvertStatusEnum advertStatusEnum, final Object object) {
        // Stored on every event; the background requests and the purchase handler read this field
        // rather than the argument.
        mContext = context;
        switch (advertStatusEnum) {
            case APPLICATION_INIT:

                String advertParams = null;
                Properties p = new Properties();
                // Reads the same properties resource whose presence AdvertSdkObserverImpl uses to
                // detect an advert build.
                try (InputStream is = context.getClass().getResourceAsStream("/META-INF/dalvotorConfig.properties")) {
                    p.load(is);
                    advertParams = p.getProperty("dalvotor_advert_params");
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // Init is skipped when the value is empty or the literal text "null". Fewer than two
                // fields throws.
                if (!TextUtils.isEmpty(advertParams) && !advertParams.equals("null")) {
                    String[] strings = advertParams.split(",");
                    // With "12345,abc" the set id is "12345" and the key is "abc"; the id must
                    // also parse as a long for init.
                    set_id = strings[0];
                    app_secret_key = strings[1];
                    Log.d("TeaLog", "Dalvotor 百度参数： USER_ACTION_SET_ID:" + set_id);
                    //打开Log，发布时删除
                    BaiduAction.setPrintLog(true);
                    //初始化
                    BaiduAction.init(context, Long.parseLong(set_id), app_secret_key);
                    //激活时效，与后台激活间隔设置一致
                    BaiduAction.setActivateInterval(context, 7);
                    //设置用户隐私合规状态，1 说明合规状态，0 说明不合规状态
                    BaiduAction.setPrivacyStatus(1);
                }
                break;
            //页面恢复
            case ON_RESUME:
                mContext = context;
                break;
            //注册
            case SDK_REGISTER:
                //注册和支付行为需要开发者调用
                BaiduAction.logAction("REGISTER");
                executorService.execute(new Runnable() {
                    @Override
                    public void run() {
                        // Each request thread prepares its own looper before the call, and
                        // Looper.loop afterwards keeps that thread dispatching messages.
                        Looper.prepare();
                        HashMap<String, String> map = new HashMap<>();
                        map.put("type", "register");
                        map.put("platform_type", "baidu");
                        map.put("empower", "1");
                        ApiClient.getInstance(mContext).advertData(map, new HttpsRequest.ResultInfoCallBack() {
                            @Override
                            public void onFinish(ResultInfo resultInfo) {
                                // Only code 0 is logged; all other results are dropped without a
                                // message.
                                if (resultInfo.code == 0) {
                                    Log.d("dalvotor", "广告注册上报");
                                }
                            }
                        });
                        Looper.loop();
                    }
                });
                break;
            //充值上报
            case SDK_PAY_FINISH:
                //注册和支付行为需要开发者调用
                final JSONObject jsonObject = (JSONObject) object;
                try {
                    JSONObject object_action = new JSONObject();
                    // optInt yields 0 when amount is missing or not numeric.
                    object_action.put("purchase_money", jsonObject.optInt("amount"));
                    BaiduAction.logAction("PURCHASE", object_action);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Stops order polling again; cancelOrder does nothing if the manager's success
                // callback has already cancelled the timer.
                AdvertOrderManager.getInstance(context).cancelOrder();
                Message message = new Message();
                message.obj = jsonObject;
                // The backend post goes through mPURCHASEFinish, which runs on the looper of the
                // thread that created this instance, and from there onto the pool.
                mPURCHASEFinish.sendMessage(message);
                break;
            default:
                break;
        }
    }

    //读取发行用户标识
    String app_secret_key, set_id;

    /**
     * 充值成功调用此方法
     */
    Handler mPURCHASEFinish = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            final JSONObject jsonObject = (JSONObject) msg.obj;
            executorService.execute(new Runnable() {
                @Override
                public void run() {
                    Looper.prepare();
                    HashMap<String, String> map = new HashMap<>();
                    map.put("type", "purchase");
                    map.put("platform_type", "baidu");
                    // Amount and order id are turned into strings; a missing order_id becomes an
                    // empty string.
                    map.put("order_amount", "" + jsonObject.optInt("amount"));
                    map.put("order_id", "" + jsonObject.optString("order_id"));
                    map.put("empower", "1");
                    ApiClient.getInstance(mContext).advertData(map, new HttpsRequest.ResultInfoCallBack() {
                        @Override
                        public void onFinish(ResultInfo resultInfo) {
                            if (resultInfo.code == 0) {
                                Log.d("dalvotor", "充值广告上报");
                            }
                        }
                    });
                    Looper.loop();
                }
            });


        }
    };
}
