/*
 * Buffers custom analytics events in a local SQLite table and sends them in batches. The three
 * onEvent forms build a PostEvent with the current user id and pass it to save. save inserts one
 * row and, when the table holds at least BATCH rows and no upload is running, calls upload. upload
 * reads every row in id order, sends their JSON in one request and, on success, deletes up to the
 * highest id it read. The helper and the uploading flag are shared static state, and save and the
 * success callback change them under the class lock.
 */
package com.obdavel.xianyidian.common.util;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.google.gson.Gson;
import com.obdavel.xianyidian.common.logger.db.LogRecord;
import com.obdavel.xianyidian.common.logger.db.LogSQLiteOpenHelper;
import com.obdavel.xianyidian.common.logger.server.LogReportProtocol;
import com.obdavel.xianyidian.data.cache.UserCache;
import com.obdavel.xianyidian.data.network.loader.LoaderListener;
import com.obdavel.xianyidian.data.network.model.BaseData;
import com.obdavel.xianyidian.model.event.PostEvent;
import com.obdavel.xianyidian.model.params.User;

import java.util.HashMap;
import java.util.Map;

/**
 * The app's own event statistics, kept beside Umeng's: each event becomes a PostEvent (user,
 * place, time, optional label or parameters) stored in the statistics database; once BATCH
 * events are stored they go to the server's /track/report as one LogRecord and are removed.
 */
public class EventTracker {

    /**
     * The row count needed before a send is tried; it is checked after each insert, so a send
     * starts when the 20th event is stored.
     */
    static final int BATCH = 20;
    /**
     * Written to each row's type column and to the LogRecord's type field.
     */
    static final String TYPE = "event";

    /**
     * Created on the first save from that call's context, then reused for every later call.
     */
    private static LogSQLiteOpenHelper helper;
    /**
     * True from the moment a request is sent until it succeeds or fails, so the same rows are not
     * sent twice at once.
     */
    private static boolean uploading;

    public static void onEvent(Context context, String eventId) {
        save(context, new PostEvent(eventId, userId(), null, null, 0, null));
    }

    /** The label goes as the event's tag. */
    public static void onEvent(Context context, String eventId, String label) {
        save(context, new PostEvent(eventId, userId(), null, label, 0, null));
    }

    public static void onEvent(Context context, String eventId, Map<String, String> params) {
        // The map is copied, so the stored event does not share the caller's map.
        save(context, new PostEvent(eventId, userId(), null, null, 0,
                params == null ? null : new HashMap<>(params)));
    }

    /**
     * Returns 0 when nobody is logged in or the id is not numeric, for example "12a"; parseInt
     * also throws NumberFormatException on a null id, so that case gives 0 too.
     */
    private static int userId() {
        User user = UserCache.getInstance().getUser();
        try {
            return user == null ? 0 : Integer.parseInt(user.user_id);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static synchronized void save(Context context, PostEvent event) {
        if (helper == null) {
            helper = new LogSQLiteOpenHelper(context);
        }
        ContentValues values = new ContentValues();
        values.put(LogSQLiteOpenHelper.EVENT_TYPE_COLUMN, TYPE);
        values.put(LogSQLiteOpenHelper.EVENT_DATA_COLUMN, event.eventToJOSNObj().toString());
        SQLiteDatabase db = helper.getWritableDatabase();
        db.insert(LogSQLiteOpenHelper.TABLE_NAME, null, values);
        // Counts the whole table after the insert, so with 25 rows stored and no upload running,
        // all 25 are sent, not just 20.
        if (!uploading && BATCH <= android.database.DatabaseUtils.queryNumEntries(db, LogSQLiteOpenHelper.TABLE_NAME)) {
            upload(db);
        }
    }

    /** Sends the stored events; the ones sent are removed once the server has taken them. */
    private static void upload(final SQLiteDatabase db) {
        final LogRecord record = new LogRecord();
        record.type = TYPE;
        long lastId = 0;
        Cursor cursor = db.query(LogSQLiteOpenHelper.TABLE_NAME, null, null, null, null, null,
                LogSQLiteOpenHelper.ID_COLUMN);
        while (cursor.moveToNext()) {
            lastId = cursor.getLong(cursor.getColumnIndex(LogSQLiteOpenHelper.ID_COLUMN));
            record.data.add(cursor.getString(cursor.getColumnIndex(LogSQLiteOpenHelper.EVENT_DATA_COLUMN)));
        }
        cursor.close();
        // The highest id read; the delete after success uses it as an upper bound, so rows added
        // while the request is out stay for the next batch.
        final String[] sent = {String.valueOf(lastId)};
        // Set before the request goes out, so saves that arrive meanwhile do not start a second
        // upload of the same rows.
        uploading = true;
        new LogReportProtocol(new Gson().toJson(record)).load(new LoaderListener<BaseData>() {
            @Override
            public void onLoadEnd(int direction, BaseData data) {
                // The same class lock that the static synchronized save holds, so the delete and
                // the flag reset never interleave with an insert.
                synchronized (EventTracker.class) {
                    db.delete(LogSQLiteOpenHelper.TABLE_NAME, LogSQLiteOpenHelper.ID_COLUMN + " <= ?", sent);
                    uploading = false;
                }
            }

            @Override
            public void onLoadError(int direction, int pageTurn, String msg) {
                // The rows are kept, and the next save that finds BATCH or more rows sends them
                // again.
                uploading = false;
            }
        });
    }
}
