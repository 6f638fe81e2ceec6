/*
 * Reads the advert minimum amount and the advert channel list from manifest meta-data.
 */
package com.evvanor.common.service.advert.config;

import android.content.Context;

import com.evvanor.utils.ManifestUtil;

public class AdvertConfig {
    //金额是否不超过广告上报的最低金额
    public static boolean  getMoneyMin(Context context,int money){
            // True when money is at or below the configured minimum; with a minimum of 30, money
            // 25 gives true and 31 gives false.
            if (money<=ManifestUtil.getMetaInt(context,"DALVOTOR_ADVERT_MONEY_MIN")){
                return true;
            }
        return false;
    }

    //是否是广告渠道
    public static boolean  getAdvertChannel(Context context,String channel){
        String advert = ManifestUtil.getMetaMsg(context,"DALVOTOR_ADVERT_CHANNEL");
        // This is a substring match, so a channel that appears inside a longer listed name also
        // counts.
        if (advert.contains(channel)){
            return true;
        }
        return false;
    }
}
