/*
 * Keeps the SDK's client settings (game id, channel id and test-environment flag) in one lazily
 * created instance. Each getter checks values saved through SpUtils first and falls back to
 * manifest meta-data or ReadFromIdApi. Setters write both the field and the preference, so a value
 * set once survives restarts and outranks the manifest. SDKManager.mApplication must be set before
 * any method runs, since every read and write passes it to SpUtils or ManifestUtil.
 */
package com.evvanor.common.model;

import android.text.TextUtils;

import com.evvanor.common.api.config.Constants;
import com.evvanor.common.api.module.fromid.ReadFromIdApi;
import com.evvanor.common.service.SDKManager;
import com.evvanor.utils.ManifestUtil;
import com.evvanor.utils.futils.LoggerUtil;
import com.evvanor.utils.storage.SpUtils;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class CommonSdkClientConfigInfo {

    /**
     * Created on the first getInstance call and reused afterwards.
     */
    private static CommonSdkClientConfigInfo commonSdkClientConfigInfo;
    private String gameId,channelId;
    /**
     * Preference keys. mKeyChannelId is the same "key_channelid" that ReadFromIdApi.getRealFromId
     * reads, so setChannelId also feeds that method when its manifest flag is on.
     */
    private String mKeyGameId = "key_gameid";
    private String mKeyAppId = "key_appid";
    private String mKeyChannelId = "key_channelid";
    private String mKeyAppKey = "key_appkey";
    private String mKeyTestEnvironment = "key_testenvironment";
    private boolean testEnvironment;

    private CommonSdkClientConfigInfo(){

    }

    public static CommonSdkClientConfigInfo getInstance() {
        if (commonSdkClientConfigInfo == null){
            commonSdkClientConfigInfo = new CommonSdkClientConfigInfo();
        }
        return commonSdkClientConfigInfo;
    }

    /**
     * The value is worked out again on every call, so the field only mirrors the last result.
     */
    public boolean isTestEnvironment() {
        // A saved preference overrides the manifest. Only the manifest value Dalvotor_Service_debug
        // == 1 means test; any other value, or none, means production.
        if (TextUtils.isEmpty(SpUtils.getStringValue(SDKManager.mApplication,mKeyTestEnvironment))){
            if (ManifestUtil.getMetaInt(SDKManager.mApplication,"Dalvotor_Service_debug")==1){
                testEnvironment = true;
            }else {
                testEnvironment = false;
            }
        }else {
            testEnvironment = Boolean.parseBoolean(SpUtils.getStringValue(SDKManager.mApplication,mKeyTestEnvironment));
        }
        return testEnvironment;
    }

    public void setTestEnvironment(boolean testEnvironment) {
        this.testEnvironment = testEnvironment;
        SpUtils.setStringValue(SDKManager.mApplication,mKeyTestEnvironment,testEnvironment+"");
        // Also changes the global URL switch in Constants, which isTestEnvironment never touches.
        Constants.BASIC_URL_ENVIR_TEST = testEnvironment;
    }

    public String getGameId() {
        // A stored "0" counts as unset. For example, after setGameId("0") the next read falls back
        // to the manifest game id.
        if (TextUtils.isEmpty(SpUtils.getStringValue(SDKManager.mApplication,mKeyGameId))
                || SpUtils.getStringValue(SDKManager.mApplication,mKeyGameId).equals("0")){
            gameId = ManifestUtil.getGameId(SDKManager.mApplication);
        }else {
            gameId = SpUtils.getStringValue(SDKManager.mApplication,mKeyGameId);
            if (TextUtils.isEmpty(gameId)){
                gameId = ManifestUtil.getGameId(SDKManager.mApplication);
            }
        }
        return gameId;
    }

    public void setGameId(String gameId) {
        this.gameId = gameId;
        SpUtils.setStringValue(SDKManager.mApplication,mKeyGameId,gameId);
    }

    /**
     * 优先取内存中的值，其次取sp中保存的值，最后取真实的fromId.
     * @return
     */
    public String getChannelId() {
        // The field is filled by setChannelId or by the preference branch below. A value from
        // ReadFromIdApi is not cached and is looked up again on each call.
        if (!TextUtils.isEmpty(channelId))return channelId;
        if (!TextUtils.isEmpty(SpUtils.getStringValue(SDKManager.mApplication,mKeyChannelId))){
            return channelId = SpUtils.getStringValue(SDKManager.mApplication,mKeyChannelId);
        }else {
            return ReadFromIdApi.getRealFromId(SDKManager.mApplication);
        }
    }


    //只从配置文件读取广告包的渠道号
    public String getAdvertPackageChannelId(){
        String channelId = "";
        Properties p;
        // Returns "" when the file is absent. Returns null when the file lacks
        // dalvotor_package_id.
        if (SDKManager.mApplication.getClass().getResource("/META-INF/dalvotorConfig.properties") == null) return "";
        try (InputStream is = SDKManager.mApplication.getClass().getResourceAsStream("/META-INF/dalvotorConfig.properties")) {
            p = new Properties();
            p.load(is);
            channelId = p.getProperty("dalvotor_package_id");
        } catch (IOException e) {
            e.printStackTrace();
        }
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;

        LoggerUtil.d("临时是设置多少"+channelId);
        // Saved under the shared key, so the value outlives the process and is read back here even
        // when the in-memory field is empty.
        SpUtils.setStringValue(SDKManager.mApplication,mKeyChannelId,channelId);
    }
}
