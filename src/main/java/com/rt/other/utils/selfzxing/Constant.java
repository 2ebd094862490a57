/*
 * Shared constants: two integer codes and one string key.
 */
package com.rt.other.utils.selfzxing;

public class Constant {

    public static final int REQ_QR_CODE = 11002;
    public static final int REQ_PERM_CAMERA = 11003;
    public static final String INTENT_EXTRA_KEY_QR_SCAN = "qr_scan_result";
}
