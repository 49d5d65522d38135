/*
 * Owns the SQLite database of logged events: one table holding an auto-incrementing id, a type and
 * a data text column. The table is created only when the database file is first made. Callers open
 * the database through the inherited methods and can empty it with clearEvents.
 */
package com.obdavel.xianyidian.common.logger.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.obdavel.common.lib.util.Logger;

/**
 * 创建数据库
 */

public class LogSQLiteOpenHelper extends SQLiteOpenHelper {
    public static final String DATABASE_NAME = "zcsy_statistics.db";
    public static final int DATABASE_VERSION = 1;

    public static final String TABLE_NAME = "statistics_event";
    public static final String ID_COLUMN = "_id";
    public static final String EVENT_TYPE_COLUMN = "event_type";
    public static final String EVENT_DATA_COLUMN = "event_data";

    /**
     * Both text columns are not null, so inserting a row without a type or data fails.
     */
    static final String CREATE_TABLE_SQL =
            " create table  " + TABLE_NAME + "(" + ID_COLUMN
                    + " integer primary key autoincrement," + EVENT_TYPE_COLUMN + " text not null, "
                    + EVENT_DATA_COLUMN + " text not null);";

    /**
     * Keeping the application context keeps an activity passed in from being held by this helper.
     */
    public LogSQLiteOpenHelper(Context context) {
        super(context.getApplicationContext(), DATABASE_NAME, null, DATABASE_VERSION);
        Logger.d("statistics","数据库初始化...");
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        Logger.d("statistics","表创建了...");
        sqLiteDatabase.execSQL(CREATE_TABLE_SQL);
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {

    }

    @Override
    public void onOpen(SQLiteDatabase db) {
        super.onOpen(db);
    }

    @Override
    public synchronized void close() {
        super.close();
    }

    /**
     * Removes every row but keeps the table; the autoincrement counter is not reset, so new ids
     * continue past the old ones.
     */
    public void clearEvents() {
        getWritableDatabase().execSQL(" delete from " + TABLE_NAME);
    }
}
