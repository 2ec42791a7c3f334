// Stand-in written for this project, replacing the maker's library interface
// com.quavalia.common.database.DatabaseListener: SqliteWrapper hands its create/upgrade calls to it.
package com.quavalia.common.database;

import android.database.sqlite.SQLiteDatabase;

public interface DatabaseListener {

    void onCreateDatabase(SQLiteDatabase db);

    void onUpgradeDatabase(SQLiteDatabase db, int oldVersion, int newVersion);
}
