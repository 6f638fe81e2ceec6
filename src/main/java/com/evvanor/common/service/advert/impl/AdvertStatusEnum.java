/*
 * SDK events passed to advert observers through notifyAdvertReport.
 */
package com.evvanor.common.service.advert.impl;

public enum AdvertStatusEnum {
    APPLICATION_INIT, ON_RESUME, SDK_REGISTER, SDK_PAY_FINISH
}
