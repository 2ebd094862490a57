package com.rt.ui.activity;

import com.journeyapps.barcodescanner.CaptureActivity;

/**
 * The QR scan screen that the add screens open through IntentIntegrator: zxing-android-embedded's
 * capture screen. It finishes with RESULT_OK and the decoded text in "SCAN_RESULT" (read back by
 * IntentIntegrator.parseActivityResult), or with RESULT_CANCELED on back.
 */
public class CameraQrCodecScanActivity extends CaptureActivity {
}
