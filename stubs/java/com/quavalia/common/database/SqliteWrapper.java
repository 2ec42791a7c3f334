// Stand-in written for this project, replacing the maker's library class
// com.quavalia.common.database.SqliteWrapper. A where argument given as a column or clause prefix
// gets "=?" appended; values are bound as parameters.
package com.quavalia.common.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabase.CursorFactory;
import android.database.sqlite.SQLiteOpenHelper;

public class SqliteWrapper extends SQLiteOpenHelper {
    private DatabaseListener listener;

    public SqliteWrapper(Context context, String name, CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    public SqliteWrapper(Context context, String name, CursorFactory factory, int version, DatabaseListener listener) {
        super(context, name, factory, version);
        this.listener = listener;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        if (listener != null) {
            listener.onCreateDatabase(db);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        if (listener != null) {
            listener.onUpgradeDatabase(db, oldVersion, newVersion);
        }
    }

    public SQLiteDatabase getDatabase() {
        return getWritableDatabase();
    }

    public Cursor query(String table, String[] columns, String selection, String[] selectionArgs, String groupBy, String having, String orderBy, String limit) {
        return getWritableDatabase().query(table, columns, selection, selectionArgs, groupBy, having, orderBy, limit);
    }

    public boolean insert(SQLiteDatabase db, String table, String[] columns, String[] values) {
        return db.insert(table, null, toValues(columns, values)) != -1;
    }

    public void delete(SQLiteDatabase db, String table, String whereColumn, String[] whereArgs) {
        db.delete(table, whereColumn + "=?", whereArgs);
    }

    public boolean update(SQLiteDatabase db, String table, String[] columns, String[] values, String whereColumn, String[] whereArgs) {
        return db.update(table, toValues(columns, values), whereColumn + "=?", whereArgs) > 0;
    }

    public void deleteWhere(String table, String where, String[] whereArgs) {
        getWritableDatabase().delete(table, where + "=?", whereArgs);
    }

    public void updateWhere(String table, String[] columns, String[] values, String where, String[] whereArgs) {
        getWritableDatabase().update(table, toValues(columns, values), where + "=?", whereArgs);
    }

    private static ContentValues toValues(String[] columns, String[] values) {
        ContentValues contentValues = new ContentValues();
        for (int i = 0; i < columns.length; i++) {
            contentValues.put(columns[i], values[i]);
        }
        return contentValues;
    }
}
