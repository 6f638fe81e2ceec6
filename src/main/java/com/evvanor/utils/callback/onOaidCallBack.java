/*
 * Callback that receives a single OAID result string, real or fallback.
 */
package com.evvanor.utils.callback;

public interface onOaidCallBack {

    void  OnResult(String oaid);
}
