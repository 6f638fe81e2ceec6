/*
 * Builds the parameter sets that the SDK's HTTP clients send: a shared block of device, app,
 * channel and user fields, plus fields for orders, role reports and H5 payments. Each builder
 * takes a map (null gets a new one), adds keys in place and returns that same map, so callers can
 * add their own keys first and getOtherParams can hand off to getBaseParams. Values come from the
 * QxUser, CommonSdkClientConfigInfo and SDKManager singletons and from the Context given at
 * construction, so those must be set up before a builder runs.
 */
package com.evvanor.common.api;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.evvanor.common.api.config.Constants;
import com.evvanor.common.api.module.fromid.ReadFromIdApi;
import com.evvanor.common.model.CommonSdkClientConfigInfo;
import com.evvanor.common.model.QxOrder;
import com.evvanor.common.model.QxRoleData;
import com.evvanor.common.model.QxUser;
import com.evvanor.common.service.SDKManager;
import com.evvanor.utils.ManifestUtil;
import com.evvanor.utils.device.DeviceUtils;
import com.evvanor.utils.device.EmulatorUtil;
import com.evvanor.utils.httpdns.HttpsRequest;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class BaseClient extends HttpsRequest {
  /**
   * Context used by every builder for manifest and device lookups.
   */
  Context mContext;

  public BaseClient(Context mContext) {
    super(mContext);
    this.mContext = mContext;
  }

  /**
   * Copies each entry into a new JSONObject, and a null map gives an empty object. A JSONException
   * ends the loop, and the object is returned with only the entries put before it.
   */
  protected JSONObject map2Json(HashMap<String, String> dataMaps) {
    JSONObject mObject = new JSONObject();
    if (dataMaps != null) {
      try {
        for (Map.Entry<String, String> entry : dataMaps.entrySet()) {
          mObject.put(entry.getKey(), entry.getValue());
        }
      } catch (JSONException e) {
        e.printStackTrace();
      }
    }
    return mObject;
  }

  /**
   * Null or empty input becomes the literal none, so the field is never blank. Other text is
   * URL-encoded, so for example a b becomes a+b.
   */
  protected String encode(String realString) {
    String result = "";
    if (TextUtils.isEmpty(realString)) {
      result = "none";
    } else {
      result = URLEncoder.encode(realString);
    }
    return result;
  }

  /**
   * Null, empty or the literal 无 all become an empty string, and anything else passes through
   * unchanged.
   */
  protected String getRealString(String str) {
    String result = "";
    if (!TextUtils.isEmpty(str) && !str.equals("无")) {
      result = str;
    }
    return result;
  }

  /**
   * Same filter as getRealString but with a fallback of 0, as used for the numeric balance field.
   */
  protected String getRealStringInt(String str) {
    String result = "0";
    if (!TextUtils.isEmpty(str) && !str.equals("无")) {
      result = str;
    }
    return result;
  }

  public String getChannelName() {
    return SDKManager.getInstance().getPlatformName();
  }

  public String getChannelVersion() {
    return SDKManager.getInstance().getPlatformVersion();
  }

  /**
   * Adds the channel SDK version and then the base block, overwriting any platform_version the
   * caller set.
   */
  public HashMap<String, String> getOtherParams(HashMap<String, String> map) {
    if (map == null) {
      map = new HashMap<>();
    }
    map.put("platform_version", getChannelVersion());// 渠道sdk版本
    return getBaseParams(map);
  }

  public HashMap<String, String> getBaseParams(HashMap<String, String> map) {
    if (map == null) {
      map = new HashMap<>();
    }
    CommonSdkClientConfigInfo configInfo = CommonSdkClientConfigInfo.getInstance();
    String game_name = ManifestUtil.getAppName(mContext);
    String modeName = DeviceUtils.getPhoneType();
    String mac = DeviceUtils.getMacAddress(mContext);
    // Only maps that already hold an ac key get these three device values URL-encoded through
    // encode, so empty ones become none. Other requests send them raw.
    if (map.containsKey("ac")) {
      game_name = encode(game_name);
      modeName = encode(modeName);
      mac = encode(mac);
    }
    map.put("game_name", game_name);
    map.put("model", modeName);
    map.put("mac", mac);
    // A channel supplied by the caller is kept, but every other key put here overwrites whatever
    // the caller had.
    if (!map.containsKey("channel"))
      map.put("channel", getChannelName());
    map.put("sdk_channel", QxUser.getInstance().sdkChannel);
    // The user's from_id is used when set, with the locally read value as fallback. The now_
    // fields below carry the local config values whatever the user holds.
    map.put("from_id", TextUtils.isEmpty(QxUser.getInstance().from_id) ? ReadFromIdApi.getRealFromId(mContext) : QxUser.getInstance().from_id);
    // 获取配置文件中的fromid
    map.put("now_from_id", ReadFromIdApi.getConfigFromId(mContext));
    map.put("game_id", TextUtils.isEmpty(QxUser.getInstance().game_id) ? configInfo.getGameId() : QxUser.getInstance().game_id);
    // 获取配置文件中的gameid
    map.put("now_game_id", configInfo.getGameId());
    map.put("game_version", ManifestUtil.getGameVersion(mContext));
    map.put("version", Constants.SDK_Version);
    map.put("os", "1");
    // Any client type other than weiduan is reported as sy.
    map.put("gosdk_type", ManifestUtil.getClientType(mContext).equals("weiduan") ? "weiduan" : "sy");
    map.put("screen", DeviceUtils.getResolution(mContext));
    map.put("os_version", Build.VERSION.RELEASE);
    map.put("location", DeviceUtils.getLocation(mContext));
    map.put("imei", DeviceUtils.getImeiFitstCode(mContext));
    map.put("oaid", DeviceUtils.getOaidCode(mContext));
    map.put("utma", DeviceUtils.getUtma(mContext));
    // When the meta-data lookup yields the text null, the version falls back to 1.
    map.put("channel_cfg_version", (!ManifestUtil.getMetaMsg(mContext, "channel_cfg_version").equals("null")) ? ManifestUtil.getMetaMsg(mContext, "channel_cfg_version") : "1");
    // A true result from the emulator check is sent as 1 and false as 0.
    map.put("simulator", (!EmulatorUtil.emulatorDetectUtilCheck()) ? "0" : "1");
    map.put("android_id", DeviceUtils.getAndroidId(mContext));
    return map;
  }

  /**
   * 支付接口参数
   */
  protected JSONObject getOrderParams(QxOrder idata, JSONObject map) throws JSONException {
    // The map or new object is filled in place and returned, and idata must be non-null once a
    // user id exists.
    if (map == null) {
      map = new JSONObject();
    }
    // Without a logged-in user id the method returns null instead of the map, so callers must
    // handle null.
    if (TextUtils.isEmpty(QxUser.getInstance().userId))
      return null;
    map.put("user_id", QxUser.getInstance().userId);
    map.put("server_id", idata.getServerId());
    map.put("server_name", idata.getServerName());
    map.put("role_id", idata.getRoleId());
    map.put("role_name", idata.getRoleName());
    map.put("role_level", idata.getRoleLevel());
    // The amount goes out as its String.valueOf text.
    map.put("amount", String.valueOf(idata.getAmount()));
    map.put("notify_url", idata.getCallbackURL());// 游戏方发送通知的url
    map.put("callback_info", idata.getCallBackInfo());
    map.put("cp_order_id", idata.getCpOrderId());
    map.put("product_name", idata.getProductName());
    return map;
  }

  /**
   * 角色上报参数
   */
  protected HashMap<String, String> getRoleParams(HashMap<String, String> map, QxRoleData qxRoleData) {
    // Role fields pass through getRealString, so empty or 无 values become empty strings. Balance
    // goes through getRealStringInt and becomes 0 instead.
    if (map == null) {
      map = new HashMap<>();
    }
    map.put("user_id", QxUser.getInstance().userId);
    map.put("role_id", getRealString(qxRoleData.getRoleId()));
    map.put("role_name", getRealString(qxRoleData.getRoleName()));
    map.put("role_level", getRealString(qxRoleData.getRoleLevel()));
    map.put("vip_level", getRealString(qxRoleData.getVipLevel()));
    map.put("balance", getRealStringInt(qxRoleData.getUserMoney()));
    map.put("server_id", getRealString(qxRoleData.getServceId()));
    map.put("server_name", getRealString(qxRoleData.getServceName()));
    map.put("guild_name", getRealString(qxRoleData.getPartyname()));
    // Guild id and power are joined with an empty string so that their getters' values are turned
    // into text before filtering.
    map.put("guild_id", getRealString(qxRoleData.getPartyid() + ""));
    map.put("fighting", getRealString(qxRoleData.getPower() + ""));
    // phone, is_bind_phone and is_realname keep any value the caller put in. Otherwise they
    // default to empty, 0 and 0.
    if (!map.containsKey("phone")) {
      map.put("phone", "");
    }
    if (!map.containsKey("is_bind_phone")) {
      map.put("is_bind_phone", "0");
    }
    if (!map.containsKey("is_realname")) {
      map.put("is_realname", "0");
    }
    return map;
  }

  /**
   *  h5支付参数
   */
  protected HashMap<String, String> getH5PayParams(HashMap<String, String> map, QxOrder qxOrder) {
    // Built separately from getBaseParams: from_id and game_id come straight from the local
    // lookups rather than the logged-in user, and no encoding is applied.
    if (map == null) {
      map = new HashMap<>();
    }
    CommonSdkClientConfigInfo configInfo = CommonSdkClientConfigInfo.getInstance();
    map.put("uid", getRealString(qxOrder.getUid()));
    map.put("server_id", qxOrder.getServerId());
    map.put("server_name", qxOrder.getServerName());
    map.put("role_id", qxOrder.getRoleId());
    map.put("user_name", qxOrder.getRoleName());
    map.put("fee", String.valueOf(qxOrder.getAmount()));
    // The order id, not the caller's callback info, is sent as callback_info.
    map.put("callback_info", qxOrder.getOrderId());
    map.put("app_package", ManifestUtil.getPackageName(mContext));
    map.put("app_name",ManifestUtil.getAppName(mContext));
    map.put("device", DeviceUtils.getDevice());
    map.put("system_language", DeviceUtils.getLanguage(mContext));
    map.put("operator", DeviceUtils.getOper(mContext));
    map.put("game_name", ManifestUtil.getGameName(mContext));
    map.put("model", DeviceUtils.getPhoneType());
    map.put("mac", DeviceUtils.getMacAddress(mContext));
    map.put("from_id", ReadFromIdApi.getRealFromId(mContext));
    map.put("game_id", configInfo.getGameId());
    map.put("game_version", ManifestUtil.getGameVersion(mContext));
    map.put("version", Constants.SDK_Version);
    map.put("os", "1");
    map.put("screen", DeviceUtils.getResolution(mContext));
    map.put("os_version", Build.VERSION.RELEASE);
    map.put("location", DeviceUtils.getLocation(mContext));
    map.put("imei", DeviceUtils.getImeiFitstCode(mContext));
    // deviceId repeats the same device value that is sent as device.
    map.put("deviceId", DeviceUtils.getDevice());
    map.put("utma", DeviceUtils.getUtma(mContext));
    map.put("simulator", !EmulatorUtil.emulatorDetectUtilCheck() ? "0" : "1");
    map.put("android_id", DeviceUtils.getAndroidId(mContext));
    return map;
  }


}
