package com.bun.miitmdid.interfaces;

/**
 * Stand-in for the MSA OAID SDK's id supplier (a device service, not served by any registry).
 */
public interface IdSupplier {
    String getOAID();

    String getVAID();

    String getAAID();
}
