/*
 * Stores ElkLog records in the SQLite table defined by ElkLogDbHelper and hands them back for
 * upload. insert keeps the table capped near 200 rows and, once 20 or more rows exist, posts an
 * AppEvent on the RxBus after each insert. queryAll returns every row and deleteLogs removes rows
 * by id, so a caller can read, send and then delete. Writes and counts are synchronized on the
 * class; queryAll is not.
 */
package com.yx.basic.utils.log;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.yx.basic.base.BaseApplication;
import com.yx.basic.common.SingleManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import model.secutype.AppEvent;

public class ElkLogDao {

    /**
     * Created when the class loads, so BaseApplication must already hold its instance before any
     * method here is first used.
     */
    private static final ElkLogDbHelper dbHelper = new ElkLogDbHelper(BaseApplication.getInstance());

    public static synchronized long insert(ElkLog elkLog) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(ElkLogDbHelper.COL_OCCR_TIME, elkLog.getOccr_time());
        values.put(ElkLogDbHelper.COL_PLATFORM, elkLog.getPlatform());
        values.put(ElkLogDbHelper.COL_PLATFORM_VERSION, elkLog.getPlatform_version());
        values.put(ElkLogDbHelper.COL_NET_TYPE, elkLog.getNet_type());
        values.put(ElkLogDbHelper.COL_VERSION, elkLog.getVersion());
        values.put(ElkLogDbHelper.COL_JENKINS_BUILD_NUM, elkLog.getJenkins_build_num());
        values.put(ElkLogDbHelper.COL_LANG_TYPE, elkLog.getLang_type());
        values.put(ElkLogDbHelper.COL_UUID, elkLog.getUuid());
        values.put(ElkLogDbHelper.COL_TYPE, elkLog.getType());
        values.put(ElkLogDbHelper.COL_NAME, elkLog.getName());
        values.put(ElkLogDbHelper.COL_URL, elkLog.getUrl());
        values.put(ElkLogDbHelper.COL_CODE, elkLog.getCode());
        values.put(ElkLogDbHelper.COL_DESCRIPTION, elkLog.getDesc());
        values.put(ElkLogDbHelper.COL_EXTEND_MSG, elkLog.getExtend_msg());
        // 超过200条时删除最早的一条
        if (count(db) >= 200) {
            db.execSQL("delete from xlog where id in (select id from xlog limit 1 offset 0);");
        }
        long add = db.insert(ElkLogDbHelper.TABLE_LOG, null, values);
        // The count is taken after the insert, so the event fires on the insert that adds the
        // twentieth row and again on every later insert while 20 or more rows remain.
        if (count(db) >= 20) {
            SingleManager.getRxBus().post(new AppEvent());
        }
        return add;
    }

    /**
     * All deletes share one transaction. If any delete throws, the error is logged,
     * setTransactionSuccessful is skipped and endTransaction rolls every deletion back. A null or
     * empty list does nothing.
     */
    public static synchronized void deleteLogs(List<ElkLog> logs) {
        if (logs != null && !logs.isEmpty()) {
            SQLiteDatabase db = dbHelper.getWritableDatabase();
            db.beginTransaction();
            try {
                for (ElkLog log : logs) {
                    db.delete(ElkLogDbHelper.TABLE_LOG, ElkLogDbHelper.COL_ID + "=?", new String[]{String.valueOf(log.getId())});
                }
                db.setTransactionSuccessful();
            } catch (Exception e) {
                AppLogger.logException("ElkLogDao", e);
                AppLogger.logError("ElkLogDao", "删除数据库log失败");
            } finally {
                db.endTransaction();
            }
        }
    }

    public static List<ElkLog> queryAll() {
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        // Selects all columns in table order with no filter or sort, so rows come back in whatever
        // order SQLite returns them.
        Cursor cursor = db.query(ElkLogDbHelper.TABLE_LOG, null, null, null, null, null, null);
        if (cursor != null) return readLogs(cursor);
        return Collections.emptyList();
    }

    public static synchronized long count(SQLiteDatabase db) {
        long totalResultCount = 0;
        Cursor cursor = db.rawQuery("select count(" + ElkLogDbHelper.COL_ID + ")" + " from " + ElkLogDbHelper.TABLE_LOG, null);
        if (cursor != null) {
            // A count query yields exactly one row, so moving to it is enough, and an empty table
            // gives 0.
            cursor.moveToFirst();
            totalResultCount = cursor.getLong(0);
            cursor.close();
            return totalResultCount;
        }
        return totalResultCount;
    }

    private static List<ElkLog> readLogs(Cursor cursor) {
        List<ElkLog> logs = new ArrayList<>();
        while (cursor.moveToNext()) {
            ElkLog elkLog = new ElkLog();
            // Index 0 holds the id because onCreate declares it as the first column; the other
            // fields are looked up by name.
            elkLog.setId(cursor.getInt(0));
            elkLog.setOccr_time(cursor.getString(cursor.getColumnIndex(ElkLogDbHelper.COL_OCCR_TIME)));
            elkLog.setPlatform(cursor.getString(cursor.getColumnIndex(ElkLogDbHelper.COL_PLATFORM)));
            elkLog.setPlatform_version(cursor.getString(cursor.getColumnIndex(ElkLogDbHelper.COL_PLATFORM_VERSION)));
            elkLog.setNet_type(cursor.getString(cursor.getColumnIndex(ElkLogDbHelper.COL_NET_TYPE)));
            elkLog.setVersion(cursor.getString(cursor.getColumnIndex(ElkLogDbHelper.COL_VERSION)));
            elkLog.setJenkins_build_num(cursor.getString(cursor.getColumnIndex(ElkLogDbHelper.COL_JENKINS_BUILD_NUM)));
            elkLog.setLang_type(cursor.getInt(cursor.getColumnIndex(ElkLogDbHelper.COL_LANG_TYPE)));
            elkLog.setUuid(cursor.getString(cursor.getColumnIndex(ElkLogDbHelper.COL_UUID)));
            elkLog.setType(cursor.getString(cursor.getColumnIndex(ElkLogDbHelper.COL_TYPE)));
            elkLog.setName(cursor.getString(cursor.getColumnIndex(ElkLogDbHelper.COL_NAME)));
            elkLog.setUrl(cursor.getString(cursor.getColumnIndex(ElkLogDbHelper.COL_URL)));
            elkLog.setCode(cursor.getString(cursor.getColumnIndex(ElkLogDbHelper.COL_CODE)));
            elkLog.setDesc(cursor.getString(cursor.getColumnIndex(ElkLogDbHelper.COL_DESCRIPTION)));
            elkLog.setExtend_msg(cursor.getString(cursor.getColumnIndex(ElkLogDbHelper.COL_EXTEND_MSG)));
            logs.add(elkLog);
        }
        cursor.close();
        return logs;
    }

}
