package com.evvanor.common.api.module.fromid;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.text.TextUtils;

import com.evvanor.common.model.QxUser;
import com.evvanor.utils.ManifestUtil;
import com.evvanor.utils.storage.SpUtils;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/** 
* @Description: 获取fromId的api 
*/
public class ReadFromIdApi {

	public static String localPId;

	/**
	 * 获取真实的fromId
	 * @param ctx
	 * @return
	 */
	public static String getRealFromId(Context ctx) {

		// Sources are tried in a fixed order and the first non-empty one wins: the account's
		// from_id, then localPId, then the saved channel id, then the SDK config.
		if (!TextUtils.isEmpty(QxUser.getInstance().from_id)) {
			// 取用户账号里的fromId
			return QxUser.getInstance().from_id;
		} else if (!TextUtils.isEmpty(localPId)) {
			// 取本地设置的fromId
			return localPId;
		} else {
			// The saved channel id is consulted only when the manifest flag
			// DALVOTOR_IsChange_ChanleId is true. Otherwise a value stored by setChannelId is ignored
			// here.
			if (getIsChangeChanleId(ctx)) {
				// 取本地保存的渠道号
				String string = SpUtils.getStringValue(ctx, "key_channelid");
				// An empty saved value does not stop the lookup; it falls through to the config
				// lookup.
				if (!TextUtils.isEmpty(string)) {
					return string;
				}
			}
			// 取SDK 配置的ChanleId
			return getConfigFromId(ctx);
		}
	}

	/**
	 * 返回SDK 配置的ChanleId
	 * @param ctx
	 * @return
	 */
	public static String getConfigFromId(Context ctx) {
		if (!TextUtils.isEmpty(localPId)) {
			return localPId;
		} else {
			// Without the properties file, control goes straight to the manifest meta-data. If the
			// file exists but has no dalvotor_package_id, getProperty returns null and that null is
			// returned without trying the manifest.
			if (ctx.getClass().getResource("/META-INF/dalvotorConfig.properties") != null) {
				Properties p = new Properties();
				try (InputStream is = ctx.getClass().getResourceAsStream(
							"/META-INF/dalvotorConfig.properties")) {
					p.load(is);
					return p.getProperty("dalvotor_package_id");
				} catch (IOException e) {
					// A read failure falls through to the manifest lookup.
					e.printStackTrace();
				}
			}
		}
		return ManifestUtil.getMetaMsg(ctx,"DALVOTOR_ChanleId");
	}

	public static boolean getIsChangeChanleId(Context mCtx) {
		PackageManager packageManager = mCtx.getPackageManager();
		ApplicationInfo applicationInfo;
		try {
			applicationInfo = packageManager.getApplicationInfo(
					mCtx.getPackageName(), PackageManager.GET_META_DATA);
			// A missing key gives false.
			return applicationInfo.metaData.getBoolean(
					"DALVOTOR_IsChange_ChanleId", false);
		} catch (NameNotFoundException e) {
			e.printStackTrace();
		}
		return false;
	}
}
