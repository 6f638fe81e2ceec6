package com.bun.miitmdid.interfaces;

/**
 * Stand-in for the MSA OAID SDK's listener (a device service, not served by any registry).
 */
public interface IIdentifierListener {
    void OnSupport(boolean isSupport, IdSupplier supplier);
}
