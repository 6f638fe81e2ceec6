/*
 * Static entry points for order reporting: saveOrderInfo passes the order and SDKManager's
 * platform name to the shared AdvertOrderManager, and queryOrder, which needs a saved order,
 * starts its status polling.
 */
package com.evvanor.common.service.advert;

import android.content.Context;

import com.evvanor.common.model.QxOrder;
import com.evvanor.common.service.SDKManager;
import com.evvanor.common.service.advert.impl.AdvertOrderManager;

public class AdvertOrderApi {
    public static  void queryOrder(Context context) {
        AdvertOrderManager.getInstance(context).querySdkOrder();
    }

    public static void saveOrderInfo(Context context, QxOrder chargeInfo){
        AdvertOrderManager.getInstance(context).saveOrderInfo(chargeInfo, SDKManager.getInstance().getPlatformName());
    }
}
