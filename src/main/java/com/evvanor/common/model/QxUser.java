/*
 * Holds the logged-in user's session state in one shared, lazily created instance whose public
 * fields callers write directly. The integer constants are login result codes, with zero for
 * success and non-zero values for the failure cases. toString turns part of this state into JSON,
 * and the session JSON object is kept separately through its accessors.
 */
package com.evvanor.common.model;

import org.json.JSONException;
import org.json.JSONObject;

public class QxUser {

    public static final int login_success = 0;
    public static final int login_board_btn = 1;   //这三个都是登录账号失败，  1是用户手动点击悬浮球，登录失败

    public static final int login_platform_fail = -1;  //平台登录悬浮球，登录失败
    public static final int login_sdk_fail = -2;  //SDK登录悬浮球，登录失败
    public static final int login_platform_back = -3;  //平台登录悬浮球，登录返回了内容，但是不是我们想要的

    public String userId = "";
    public String userName = "";
    public String guid = "";
    public String timestamp;
    public String sdkChannel = "";
    public String bdcps_TagId;
    public String bdcps_AppId;
    public String bdcps_AppName;
    public String new_sign;
    public String isRegister;
    public boolean isChangeUser = false;  //是否更换账号
    public boolean hasCheck;
    public int userCenter = 0;
    public String cp_ext; //金立参数
    public boolean isReward = false;
    public int share = 0;

    public String game_id;
    public String channelToken = "";//渠道内部的token
    public int statusCode;
    /**
     * When non-empty, ReadFromIdApi.getRealFromId returns it ahead of the locally set, saved or
     * configured channel ids.
     */
    public String from_id;//用户账号里面的fromId,也就是真实的fromID
    public int platformChanleId;//就是平台的ID

    private JSONObject sessionData;

    private static QxUser qxUser;

    /**
     * Created on the first call and shared afterwards, so a field written by one caller is seen by
     * all others.
     */
    public static QxUser getInstance() {
        if (qxUser == null) {
            qxUser = new QxUser();
        }
        return qxUser;
    }

    private QxUser() {

    }

    @Override
	public String toString() {
		// Builds a JSON view of part of the user for logging, storing isRegister and sdkChannel
		// under the keys "is_register" and "sdk_channel". With org.json on Android, putting a null
		// value removes the key, so unset strings such as timestamp are simply absent. game_id,
		// from_id, channelToken and sessionData are not included.
		JSONObject json = new JSONObject();
		try {
			json.put("statusCode", statusCode);
			json.put("userName", userName);
			json.put("is_register", isRegister);
			json.put("userId", userId);
			json.put("platformChanleId", platformChanleId);
            json.put("timestamp", timestamp);
            json.put("isChangeUser", isChangeUser);
            json.put("hasCheck", hasCheck);
            json.put("userCenter", userCenter);
            json.put("guid", guid);
            json.put("new_sign", new_sign);
            json.put("cp_ext", cp_ext);
            json.put("isReward", isReward);
            json.put("share", share);
            json.put("sdk_channel", sdkChannel);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return json.toString();
	}

    public JSONObject getSessionData() {
        return sessionData;
    }

    public void setSessionData(JSONObject sessionData) {
        this.sessionData = sessionData;
    }
}
