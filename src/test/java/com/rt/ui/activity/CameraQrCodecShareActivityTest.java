/*
 * Checks that a camera's share screen draws a QR code whose JSON carries the camera's ID, password
 * and place, and that scanning that text on a second phone adds the camera back. Before the second
 * phone starts, the first phone is closed and the camera row deleted, so the camera can only come
 * back from the scanned text.
 */
package com.rt.ui.activity;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.rt.sim.Phone;
import com.rtp2p.R;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Sharing a camera as a QR code, which another phone's add screen reads back. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CameraQrCodecShareActivityTest extends PhoneRun {


    /** The text of the QR code that the screen shows in iv_scan, read as a scanner would. */
    static String qrText(Activity screen) throws Exception {
        // Native graphics mode makes the view's bitmap hold real pixels. The casts assume iv_scan
        // holds a BitmapDrawable, and decode throws when no code is found.
        Bitmap qr = ((BitmapDrawable) ((ImageView) screen.findViewById(R.id.iv_scan)).getDrawable()).getBitmap();
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        // getPixels fills one packed colour int per pixel, row by row, which is the layout
        // RGBLuminanceSource takes. HybridBinarizer then turns it black and white for the reader.
        RGBLuminanceSource source = new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels);
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
    }

    @Test
    public void theSharedCodeAddsTheCameraOnAnotherPhone() throws Exception {
        db().createCamera("IPCAM-B", "PPRT-000002-BRAVO", "admin", "bravo123", "Hall", "00:11:22:33:44:02", "");
        start(phone, "tap:Cancel", "wait:2", "tap:btn_share");
        // The place line joins the camera's place and its name.
        assertEquals("Hall IPCAM", phone.text("tv_cameraPlace"));
        String shared = qrText(phone.top());
        // The decoded text is the failure message, so a failed check shows what was read.
        assertTrue(shared, shared.startsWith("{\"strMac\":"));
        JSONObject json = new JSONObject(shared);
        assertEquals("PPRT-000002-BRAVO", json.getString("strDeviceID"));
        assertEquals("bravo123", json.getString("pwd"));
        assertEquals("Hall", json.getString("strWhere"));

        phone.close();
        db().deleteCamera("PPRT-000002-BRAVO");
        Phone other = new Phone();
        start(other, "tap:Cancel", "tap:Cancel", "tap:btn_addCamera", "tap:btn_addByHand", "tap:btn_qrCode", "scan:" + shared,
                "tap:btn_ok", "wait:2");
        assertEquals("Hall", other.text("tv_cameraPlace"));
        assertEquals(other.top().getResources().getStringArray(R.array.strDeviceState)[10], other.text("tv_cameraState"));
        other.close();
    }
}
