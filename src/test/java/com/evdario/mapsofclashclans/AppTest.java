package com.evdario.mapsofclashclans;

import android.database.sqlite.SQLiteDatabase;

import com.evdario.mapsofclashclans.v2.dao.DatabaseManager;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/**
 * Runs a test under Robolectric, then closes the screens it opened, so none still gets events,
 * and drops the database it used, so the next test starts from a fresh install.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    @After
    public void closeScreensAndDatabase() {
        Screen.closeAll();
        DatabaseManager manager = ReflectionHelpers.getStaticField(DatabaseManager.class, "instance");
        if (manager != null) {
            ReflectionHelpers.<SQLiteDatabase>getField(manager, "database").close();
            ReflectionHelpers.setStaticField(DatabaseManager.class, "instance", null);
        }
        RuntimeEnvironment.getApplication().deleteDatabase("clash_map");
    }
}
