/*
 * Checks three things: that Robolectric starts the manifest's Application subclass, that its
 * startup fills both error messages, and that its database holds eight tables whose names match
 * 'table_%'.
 */
package com.quavalia.etoou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.quavalia.etoou.interf.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ApplicationTest {

    @Test
    public void manifestApplicationCreatesTablesAndMessages() {
        // Robolectric starts the manifest's Application class before the test, as the phone would.
        assertEquals(Application.class, RuntimeEnvironment.getApplication().getClass());
        assertNotNull(Application.networkTimeoutErrorMessage);
        assertNotNull(Application.parameterErrorMessage);
        SQLiteDatabase db = Application.openDatabase().getWritableDatabase();
        // In LIKE, '_' matches any single character, so this pattern counts every table name that
        // starts with "table" followed by at least one more character.
        Cursor c = db.rawQuery("select count(*) from sqlite_master where type='table' and name like 'table_%'", null);
        c.moveToFirst();
        assertEquals(8, c.getInt(0));
        c.close();
    }
}
