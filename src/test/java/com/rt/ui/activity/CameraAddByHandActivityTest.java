/*
 * Adds cameras from the manual-add screen through text steps run against the simulated cameras. In
 * each test the two opening Cancel taps decline the cameras offered at start, so the list holds
 * only what the test stores. The tests cover a good ID and password, the refusals on the same
 * screen, filling the fields from a scan step or a shared camera's JSON, a result from the custom
 * scan screen being refused, and location updates ending when the screen is left.
 */
package com.rt.ui.activity;


import android.app.Activity;
import android.content.Intent;

import com.rt.other.bean.CameraBean;
import com.rtp2p.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Adding a camera by its ID or a scanned QR code, from the camera list, as a user does it
 * (through the start's steps, with the simulated cameras).
 */
public class CameraAddByHandActivityTest extends PhoneRun {


    @Test
    public void anIdAndPasswordAddTheCameraToTheList() throws Exception {
        // The steps open the add menu, then the manual screen, type an ID and password, press OK
        // and wait 2 s for the list.
        start(phone, "tap:Cancel", "tap:Cancel", "tap:btn_addCamera", "tap:btn_addByHand",
                "type:et_did=PPRT-000002-BRAVO", "type:et_pwd=bravo123", "tap:btn_ok", "wait:2");
        assertTrue(phone.top() instanceof MainActivity);
        // The list shows the name "WIFICAM", not the typed ID, and state entry 10 of
        // strDeviceState.
        assertEquals("WIFICAM", phone.text("tv_cameraName"));
        assertEquals(phone.top().getResources().getStringArray(R.array.strDeviceState)[10], phone.text("tv_cameraState"));
    }

    @Test
    public void emptyWrongStoredAndNinthIdsAreRefused() throws Exception {
        // Seven stored cameras, PPRT-100000 to PPRT-100006. With DELTA added later the list
        // reaches 8.
        for (int i = 0; i < 7; i++) {
            db().createCamera("cam" + i, "PPRT-10000" + i, "admin", "", "", "", "");
        }
        // OK with both fields empty gives input_empty_text.
        start(phone, "tap:Cancel", "tap:Cancel", "tap:btn_addCamera", "tap:btn_addByHand", "tap:btn_ok");
        assertEquals(string(R.string.input_empty_text), ShadowToast.getTextOfLatestToast());
        // The lowercase "pprt" prefix is refused with invalid_id.
        phone.step("type:et_did=pprt-000004-DELTA");
        phone.step("tap:btn_ok");
        assertEquals(string(R.string.invalid_id), ShadowToast.getTextOfLatestToast());
        // PPRT-100003 is already stored, so camera_already_add shows and the screen stays open.
        phone.step("type:et_did=PPRT-100003");
        phone.step("tap:btn_ok");
        assertEquals(string(R.string.camera_already_add), ShadowToast.getTextOfLatestToast());
        assertTrue(phone.top() instanceof CameraAddByHandActivity);

        // DELTA is accepted as the eighth camera. Adding ALPHA next gives camera_full formatted
        // with 8, and the count stays at 8.
        phone.steps("type:et_did=PPRT-000004-DELTA", "tap:btn_ok", "tap:btn_addCamera", "tap:btn_addByHand",
                "type:et_did=PPRT-000001-ALPHA", "tap:btn_ok");
        assertEquals(string(R.string.camera_full, 8), ShadowToast.getTextOfLatestToast());
        assertEquals(8, db().fetchAllCameras().getCount());
    }

    @Test
    public void aScannedIdOrSharedCameraFillsTheFields() throws Exception {
        start(phone, "tap:Cancel", "tap:Cancel", "tap:btn_addCamera", "tap:btn_addByHand", "tap:btn_qrCode");
        assertTrue(phone.top() instanceof CameraQrCodecScanActivity);
        // A scanned bare ID fills only the ID field.
        phone.step("scan:PPRT-000004-DELTA");
        assertEquals("PPRT-000004-DELTA", phone.text("et_did"));

        // The shared camera's JSON from toJsonString carries the password too, so both fields are
        // filled.
        CameraBean shared = new CameraBean("00:11:22:33:44:02", "IPCAM-B", "PPRT-000002-BRAVO", "");
        shared.setPwd("bravo123");
        phone.step("tap:btn_qrCode");
        phone.step("scan:" + shared.toJsonString());
        assertEquals("PPRT-000002-BRAVO", phone.text("et_did"));
        assertEquals("bravo123", phone.text("et_pwd"));
        phone.step("tap:btn_ok");
        phone.step("wait:2");
        assertEquals(phone.top().getResources().getStringArray(R.array.strDeviceState)[10], phone.text("tv_cameraState"));
    }

    @Test
    public void aShortResultOfTheCustomScanScreenIsRefused() throws Exception {
        start(phone, "tap:Cancel", "tap:Cancel", "tap:btn_addCamera", "tap:btn_addByHand", "tap:btn_qrCode");
        Activity scanner = phone.top();
        // The scan screen is given a result under "qr_scan_result" holding a bare ID. The add
        // screen refuses it with scan_faile2 and stays on top.
        scanner.setResult(Activity.RESULT_OK, new Intent().putExtra("qr_scan_result", "PPRT-000004-DELTA"));
        scanner.finish();
        phone.step("wait:1");
        assertTrue(phone.top() instanceof CameraAddByHandActivity);
        assertEquals(string(R.string.scan_faile2), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void leavingTheScreenEndsItsLocationUpdates() throws Exception {
        // Going back after 2 s on the manual screen must leave no location updates running.
        start(phone, "tap:Cancel", "tap:Cancel", "tap:btn_addCamera", "tap:btn_addByHand", "wait:2", "back");
        assertTrue(noLocationUpdates());
    }
}
