/*
 * Forwards advert events to the GDTAction SDK and mirrors register and purchase events to the
 * backend through ApiClient.advertData. APPLICATION_INIT reads the set id and secret key from the
 * bundled properties file and initialises the SDK. ON_RESUME logs START_APP through
 * reportAppStart. SDK_REGISTER logs REGISTER and posts a register record from a pool thread.
 * SDK_PAY_FINISH logs PURCHASE with value, name and order id, then hands the order JSON to
 * mPURCHASEFinish, whose handler posts the purchase record from the pool.
 */
package com.evvanor.common.service.advert.impl;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.qq.gdt.action.GDTAction;
import com.evvanor.common.api.ApiClient;
import com.evvanor.common.api.module.fromid.ReadFromIdApi;
import com.evvanor.common.service.advert.AdvertSdkObserver;
import com.evvanor.utils.futils.LoggerUtil;
import com.evvanor.utils.httpdns.HttpsRequest;
import com.evvanor.utils.httpdns.ResultInfo;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Properties;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONException;
import org.json.JSONObject;

public class GDTAdvertApi implements AdvertSdkObserver {
    private static GDTAdvertApi advertImpl;
    private String TAG="GDTAction";
    private Context mContext;
    private GDTAdvertApi() {
    }

    /**
     * Lazy singleton that holds the shared executor and the purchase handler.
     */
    public static GDTAdvertApi getInstance() {
        if (advertImpl == null) {
            advertImpl = new GDTAdvertApi();
        }
        return advertImpl;
    }
    ExecutorService executorService = Executors.newCachedThreadPool();

    @Override
    public void reportAdvertEvent(final Context context, AdvertStatusEnum advertStatusEnum, Object object) {
        mContext = context;
        switch (advertStatusEnum) {
            case APPLICATION_INIT:
                Properties p = new Properties();
                // Reads the same properties resource used for the advert-build check; the first
                // two comma fields are the set id and the secret key.
                try (InputStream is = context.getClass().getResourceAsStream("/META-INF/dalvotorConfig.properties")) {
                    p.load(is);
                    String advertParams = p.getProperty("dalvotor_advert_params");
                    if (!TextUtils.isEmpty(advertParams)&&!advertParams.equals("null")){
                        // Also needs at least two comma fields, or indexing throws an uncaught
                        // exception.
                        String[] params= advertParams.split(",");
                        String userActionSetId =params[0];
                        String appSecretKey=params[1];
                        //不足三个参数时读取渠道号，否则使用第三个参数
                        String channelId = params.length < 3 ? ReadFromIdApi.getRealFromId(context) : params[2];
                        // For example, "111,key" takes the channel from ReadFromIdApi, while
                        // "111,key,ch" uses "ch"; the channel id is only logged and never passed
                        // to init.
                        Log.d("TeaLog", "Dalvotor 广点通参数： Useractionsetid:" + userActionSetId + " Channelid:" + channelId);
                        GDTAction.init(context,userActionSetId,appSecretKey);
                }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                break;
            case ON_RESUME:
                    // Checked again on every resume, so START_APP is logged each time the
                    // permission is held.
                    reportAppStart(context);
                break;
            //注册
            case SDK_REGISTER:
                //需要开发者调用
                GDTAction.logAction("REGISTER");
                LoggerUtil.d(TAG,"广点通设置SDk注册");
                executorService.execute(new Runnable() {
                    @Override
                    public void run() {
                        // Each request thread prepares its own looper first, and Looper.loop
                        // afterwards keeps the thread dispatching messages.
                        Looper.prepare();
                        HashMap<String, String> map = new HashMap<>();
                        map.put("type", "register");
                        map.put("platform_type", "gdt");
                        map.put("empower", "1");
                        // Uses the captured context argument, while the purchase path uses
                        // mContext.
                        ApiClient.getInstance(context).advertData(map, new HttpsRequest.ResultInfoCallBack() {
                            @Override
                            public void onFinish(ResultInfo result) {
                                // Only code 0 is logged; other results are ignored.
                                if (result.code == 0) {
                                    Log.d("dalvotor", "注册广告上报");
                                }
                            }
                        });


                        Looper.loop();
                    }
                });
                break;
            //充值上报
            case SDK_PAY_FINISH:
                //需要开发者调用
                final JSONObject jsonObject = (JSONObject) object;

                JSONObject jsonObject_pay = new JSONObject();
                try {
                    // Defaults apply when fields are absent: value falls back to 100, name to the
                    // default body text, and a missing order_id becomes the string "null" through
                    // concatenation.
                    jsonObject_pay.put("value", "" + jsonObject.optInt("amount", 100));
                    jsonObject_pay.put("name", jsonObject.optString("body", "元宝"));
                    jsonObject_pay.put("order_id", "" + jsonObject.opt("order_id"));
                    GDTAction.logAction("PURCHASE", jsonObject_pay);
                    // Reached only if every put succeeds; the manager has normally already
                    // cancelled its timer before notifying.
                    AdvertOrderManager.getInstance(context).cancelOrder();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                Message message = new Message();
                message.obj = jsonObject;
                // The backend post is handed to mPURCHASEFinish with the original order JSON
                // rather than the SDK payload.
                mPURCHASEFinish.sendMessage(message);
                LoggerUtil.d(TAG,"广点通设置充值数据"+jsonObject_pay.toString());
                break;
            default:
                break;
        }
    }


    Handler mPURCHASEFinish = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Runs on the looper of the thread that created this instance and moves the request
            // onto the pool.
            final JSONObject jsonObject = (JSONObject) msg.obj;
            executorService.execute(new Runnable() {
                @Override
                public void run() {
                    Looper.prepare();
                    HashMap<String, String> map = new HashMap<>();
                    // A missing user_id or order_id is sent as the text "null", and a missing
                    // amount is sent as "100".
                    map.put("user_id", jsonObject.opt("user_id") + "");
                    map.put("type", "purchase");
                    map.put("platform_type", "gdt");
                    map.put("order_amount", "" + jsonObject.optInt("amount", 100));
                    map.put("order_id", "" + jsonObject.opt("order_id"));
                    map.put("empower", "1");
                    ApiClient.getInstance(mContext).advertData(map, new HttpsRequest.ResultInfoCallBack() {
                        @Override
                        public void onFinish(ResultInfo result) {
                            if (result.code == 0) {
                                Log.d("dalvotor", "充值广告上报");
                            }
                        }
                    });
                    Looper.loop();
                }
            });


        }
    };

    /**
     * The list only ever receives READ_PHONE_STATE, so from API 23 START_APP is logged only when
     * that permission is granted; older releases log it unconditionally.
     */
    private void reportAppStart(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            List<String> permission = new ArrayList<String>();
            if (context.checkSelfPermission(
                    Manifest.permission.READ_PHONE_STATE
            ) != PackageManager.PERMISSION_GRANTED) {
                permission.add(Manifest.permission.READ_PHONE_STATE);
            }
            if (permission.size() == 0) {
                GDTAction.logAction("START_APP");
            }
        } else {
            GDTAction.logAction("START_APP");
        }

    }
}
