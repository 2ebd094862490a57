/*
 * Keeps the stored cameras and each camera's alarm log in one SQLite file, behind a single helper
 * reached through getInstance. Camera writes raise frushCameraState so list screens know to
 * reread, while camera reads hand back cursors the caller must close. Alarm rows are linked to
 * cameras only by the did text; deleteCamera removes both. Every query opens the database on
 * demand through getReadableDatabase or getWritableDatabase.
 */
package com.rt.model;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

/**
 * The app's one database: the stored cameras and the alarm log. The instance is shared, so no
 * SQLiteDatabase is cached here: close() by one user only makes the next call reopen it.
 */
public class DataBaseHelper extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "ipcam.db";
    private static final int DATABASE_VERSION = 1;
    private static final String TABLE_CAMERA = "camera";
    private static final String TABLE_ALARM = "alarmlog";

    /**
     * Rebuilt only when the application context differs; activities all pass through
     * getApplicationContext, so within one process they share this object.
     */
    private static DataBaseHelper instance;
    private static Context instanceContext;

    /**
     * Whether the camera list must be reloaded: true at first, and after each camera write.
     */
    private boolean frushCameraState = true;

    /**
     * synchronized so two threads calling at once cannot each build a helper.
     */
    public static synchronized DataBaseHelper getInstance(Context context) {
        // The application context outlives every activity, so the helper never holds one that has
        // been destroyed.
        Context app = context.getApplicationContext();
        if (instance == null || instanceContext != app) {
            instance = new DataBaseHelper(app);
            instanceContext = app;
        }
        return instance;
    }

    private DataBaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The column order is read by index: 0 id, 1 name, 2 did, 3 user, 4 pwd, 5 place, 6 mac, 7 ip.
        db.execSQL("CREATE TABLE " + TABLE_CAMERA + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, "
                + "did TEXT UNIQUE, user TEXT, pwd TEXT, place TEXT, mac TEXT, ip TEXT)");
        // filepath is NOT NULL, which is why the alarm writes below store the text "NULL" for a
        // missing path; isRead defaults to 0, so new rows count as unread.
        db.execSQL("CREATE TABLE " + TABLE_ALARM + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, did TEXT, "
                + "content TEXT, createtime TEXT, filepath TEXT NOT NULL, filestarttime INTEGER, "
                + "filestoptime INTEGER, isRead INTEGER DEFAULT 0)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public boolean getFrushCameraState() {
        return frushCameraState;
    }

    public void setFrushCameraState(boolean frushCameraState) {
        this.frushCameraState = frushCameraState;
    }

    /**
     * All cameras in the order they were added, before the first row.
     */
    public Cursor fetchAllCameras() {
        return getReadableDatabase().query(TABLE_CAMERA, null, null, null, null, null, "_id");
    }

    /**
     * The camera with this ID, already on its row (when there is one).
     */
    public Cursor fetchCamera(String did) {
        // did is UNIQUE, so at most one row matches; with none, moveToFirst returns false and the
        // cursor has no row to read.
        Cursor cursor = getReadableDatabase().query(TABLE_CAMERA, null, "did=?", new String[]{did},
                null, null, null);
        cursor.moveToFirst();
        return cursor;
    }

    /**
     * Every text but did goes through notNull, so a null name is stored as "". did is UNIQUE:
     * adding the same ID twice makes insert return -1 instead of a row id.
     */
    public long createCamera(String name, String did, String user, String pwd, String where, String mac, String ip) {
        ContentValues values = new ContentValues();
        values.put("name", notNull(name));
        values.put("did", did);
        values.put("user", notNull(user));
        values.put("pwd", notNull(pwd));
        values.put("place", notNull(where));
        values.put("mac", notNull(mac));
        values.put("ip", notNull(ip));
        long id = getWritableDatabase().insert(TABLE_CAMERA, null, values);
        Log.d("DataBaseHelper", "createCamera did=" + did + " id=" + id);
        // Set even when insert returned -1, so a failed add still triggers a reload.
        frushCameraState = true;
        return id;
    }

    /**
     * keyDid finds the row and did is its new value, so this can rename a camera's ID; mac and ip
     * are left as stored.
     */
    public boolean updateCamera(String keyDid, String name, String did, String user, String pwd, String where) {
        ContentValues values = new ContentValues();
        values.put("name", notNull(name));
        values.put("did", did);
        values.put("user", notNull(user));
        values.put("pwd", notNull(pwd));
        values.put("place", notNull(where));
        // Raised before the write, so the list reloads even when no row matched.
        frushCameraState = true;
        return getWritableDatabase().update(TABLE_CAMERA, values, "did=?", new String[]{keyDid}) > 0;
    }

    public boolean updateCameraUser(String did, String user, String pwd) {
        ContentValues values = new ContentValues();
        values.put("user", notNull(user));
        values.put("pwd", notNull(pwd));
        frushCameraState = true;
        return getWritableDatabase().update(TABLE_CAMERA, values, "did=?", new String[]{did}) > 0;
    }

    /**
     * Removes the camera and its alarm log.
     */
    public boolean deleteCamera(String did) {
        SQLiteDatabase db = getWritableDatabase();
        // Alarm rows go first; the returned value reports only whether the camera row existed.
        db.delete(TABLE_ALARM, "did=?", new String[]{did});
        frushCameraState = true;
        return db.delete(TABLE_CAMERA, "did=?", new String[]{did}) > 0;
    }

    public long insertAlarmLogToDB(String did, String content, String createtime, String filepath, long start, long stop) {
        ContentValues values = new ContentValues();
        values.put("did", did);
        values.put("content", content);
        values.put("createtime", createtime);
        // The column is NOT NULL, so a null path is stored as the text "NULL", and readers get
        // that string back.
        values.put("filepath", filepath == null ? "NULL" : filepath);
        values.put("filestarttime", start);
        values.put("filestoptime", stop);
        return getWritableDatabase().insert(TABLE_ALARM, null, values);
    }

    /**
     * Gives the camera's newest alarm row this media.
     */
    public boolean updateLastAlarmFilePath(String did, String filepath, long start, long stop) {
        ContentValues values = new ContentValues();
        values.put("filepath", filepath == null ? "NULL" : filepath);
        values.put("filestarttime", start);
        values.put("filestoptime", stop);
        // The subquery picks the highest _id for this camera, the last alarm inserted. With no
        // alarm it yields NULL, _id=NULL matches nothing, and the method returns false.
        return getWritableDatabase().update(TABLE_ALARM, values,
                "_id=(SELECT MAX(_id) FROM " + TABLE_ALARM + " WHERE did=?)", new String[]{did}) > 0;
    }

    public Cursor queryAlarmLogNotRead(String did) {
        return getReadableDatabase().query(TABLE_ALARM, null, "did=? AND isRead=0", new String[]{did},
                null, null, null);
    }

    /**
     * The camera's alarms, newest first, before the first row.
     */
    public Cursor queryAllAlarmLog(String did) {
        // createtime is TEXT, so the order is by string; rows with the same createtime come
        // newest-inserted first through _id DESC.
        return getWritableDatabase().query(TABLE_ALARM, null, "did=?", new String[]{did},
                null, null, "createtime DESC, _id DESC");
    }

    public boolean delAlarmLog(String did, String createtime) {
        // Removes every alarm of the camera with exactly this createtime, so two alarms stamped
        // alike go together.
        return getWritableDatabase().delete(TABLE_ALARM, "did=? AND createtime=?",
                new String[]{did, createtime}) > 0;
    }

    public void updateAllAlarmToReadState(String did) {
        ContentValues values = new ContentValues();
        values.put("isRead", 1);
        // Marks all of the camera's alarms read, after which queryAlarmLogNotRead returns no row
        // for it.
        getWritableDatabase().update(TABLE_ALARM, values, "did=?", new String[]{did});
    }

    private static String notNull(String s) {
        return s == null ? "" : s;
    }
}
