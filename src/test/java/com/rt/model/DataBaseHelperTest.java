/*
 * Checks the database helper against Robolectric's SQLite through its public calls. The first test
 * follows one camera row through insert, a refused duplicate, a full update, a user update and
 * delete; deleting also takes the camera's alarm rows. The second checks that alarm rows come
 * newest time first, that the last-file update lands on the most recently inserted row, and that
 * read state is kept per camera.
 */
package com.rt.model;

import android.database.Cursor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class DataBaseHelperTest {

    /**
     * The helper is the shared instance for the Robolectric application of the running test.
     */
    DataBaseHelper db = DataBaseHelper.getInstance(RuntimeEnvironment.getApplication());

    @Test
    public void cameraRowsKeepTheirColumnsAndIds() {
        db.createCamera("n1", "PPRT-1", "admin", "p1", "Hall", "mac", "ip");
        // Inserting a device ID that already exists returns -1 and leaves the first row as it was,
        // which the next asserts check ("p1", "Hall").
        assertEquals(-1, db.createCamera("n2", "PPRT-1", "admin", "p2", "", "", ""));
        Cursor one = db.fetchCamera("PPRT-1");
        assertEquals(1, one.getCount());
        // Column 4 holds the password and column 5 the fifth createCamera argument; column 3,
        // checked below, is the user.
        assertEquals("p1", one.getString(4));
        assertEquals("Hall", one.getString(5));

        // The flag is cleared first, so the assertion after updateCamera proves that updateCamera
        // set it.
        db.setFrushCameraState(false);
        db.updateCamera("PPRT-1", "n1", "PPRT-1", "admin", "p3", "Door");
        assertTrue(db.getFrushCameraState());
        // updateCameraUser changes only the user and password; column 5 keeps "Door" from the
        // earlier update.
        db.updateCameraUser("PPRT-1", "user3", "p4");
        Cursor updated = db.fetchCamera("PPRT-1");
        assertEquals("user3", updated.getString(3));
        assertEquals("p4", updated.getString(4));
        assertEquals("Door", updated.getString(5));

        // The alarm row is inserted first so the checks below show that deleting a camera also
        // deletes its alarm log.
        db.insertAlarmLogToDB("PPRT-1", "motion", "2026-01-01 10:00:00", "NULL", 0, 0);
        assertTrue(db.deleteCamera("PPRT-1"));
        assertEquals(0, db.fetchAllCameras().getCount());
        assertEquals(0, db.queryAllAlarmLog("PPRT-1").getCount());
        // With the row already gone, a second delete reports false.
        assertFalse(db.deleteCamera("PPRT-1"));
    }

    @Test
    public void alarmsComeNewestFirstAndCountUnread() {
        db.insertAlarmLogToDB("PPRT-1", "a", "2026-01-01 10:00:00", "NULL", 0, 0);
        db.insertAlarmLogToDB("PPRT-1", "c", "2026-01-01 12:00:00", "NULL", 0, 0);
        db.insertAlarmLogToDB("PPRT-1", "b", "2026-01-01 11:00:00", "NULL", 0, 0);
        db.insertAlarmLogToDB("PPRT-2", "x", "2026-01-01 13:00:00", "NULL", 0, 0);
        // "b" was inserted last, though "c" has the later time, and the loop shows that the path
        // and stop time (6) go to "b".
        db.updateLastAlarmFilePath("PPRT-1", "pic.jpg", 5, 6);

        Cursor all = db.queryAllAlarmLog("PPRT-1");
        StringBuilder order = new StringBuilder();
        while (all.moveToNext()) {
            order.append(all.getString(all.getColumnIndex("content")));
            if (all.getString(all.getColumnIndex("content")).equals("b")) {
                assertEquals("pic.jpg", all.getString(all.getColumnIndex("filepath")));
                assertEquals(6, all.getLong(all.getColumnIndex("filestoptime")));
            }
        }
        // Rows are ordered by time, c (12:00), b (11:00), a (10:00), not by insertion order.
        assertEquals("cba", order.toString());

        assertEquals(3, db.queryAlarmLogNotRead("PPRT-1").getCount());
        db.updateAllAlarmToReadState("PPRT-1");
        assertEquals(0, db.queryAlarmLogNotRead("PPRT-1").getCount());
        // Marking PPRT-1 read leaves PPRT-2's single alarm unread.
        assertEquals(1, db.queryAlarmLogNotRead("PPRT-2").getCount());
        // Deleting by camera and time removes only "c", so 3 rows become 2.
        db.delAlarmLog("PPRT-1", "2026-01-01 12:00:00");
        assertEquals(2, db.queryAllAlarmLog("PPRT-1").getCount());
    }
}
