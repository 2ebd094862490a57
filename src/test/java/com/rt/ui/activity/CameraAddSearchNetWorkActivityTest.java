/*
 * Tests the LAN search add screen. With ALPHA already stored, the search finds two cameras.
 * ALPHA's row is marked as stored, and adding the other camera returns to the list with two
 * cameras.
 */
package com.rt.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.rtp2p.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Adding a camera that a LAN search finds. */
public class CameraAddSearchNetWorkActivityTest extends PhoneRun {


    @Test
    public void aFoundCameraIsAddedAndStoredOnesAreMarked() throws Exception {
        // ALPHA is stored before the search, so its row shows as already added.
        db().createCamera("IPCAM-A", "PPRT-000001-ALPHA", "admin", "", "Hall", "", "");
        start(phone, "tap:Cancel", "tap:btn_addCamera", "tap:btn_addBySearch");
        assertEquals(string(R.string.search_result, 2), phone.text("tv_searchResult"));
        RecyclerView rows = (RecyclerView) phone.find("recycleView");
        View stored = rows.getChildAt(0);
        assertEquals("ID:PPRT-000001-ALPHA", phone.text("tv_cameraId"));
        // A stored camera's row hides the add button and shows the user name instead.
        assertEquals(View.GONE, stored.findViewById(R.id.tv_addCamera).getVisibility());
        assertEquals(View.VISIBLE, stored.findViewById(R.id.tv_addUserName).getVisibility());

        phone.step("tap:tv_addCamera");
        assertTrue(phone.top() instanceof MainActivity);
        // Tapping add stores the second camera, and the list shows "IPCAM-B" in its second row
        // (#2).
        assertEquals(2, db().fetchAllCameras().getCount());
        assertEquals("IPCAM-B", phone.text("tv_cameraName#2"));
    }

    @Test
    public void leavingTheScreenEndsItsLocationUpdates() throws Exception {
        start(phone, "tap:Cancel", "tap:Cancel", "tap:btn_addCamera", "tap:btn_addBySearch", "wait:2", "tap:btn_back");
        assertTrue(noLocationUpdates());
    }
}
