package com.evdario.mapsofclashclans.v2.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.evdario.mapsofclashclans.app.Application;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class DatabaseManager {

	private static DatabaseManager instance;
	
	private SQLiteDatabase database;
	private DaoSession daoSession;
	private DaoMaster daoMaster;
	
	/**
	 * synchronized stops two threads from each building a manager, which would copy the asset and
	 * open the file twice.
	 */
	public static synchronized DatabaseManager getInstance(){
		if (instance==null){
			instance=new DatabaseManager();
		}
		return instance;
	}
	
    public DatabaseManager() {
		Context context = Application.getInstance().getApplicationContext();
        try {
            // The copy must run before the helper opens the database. Opening creates the file,
            // and the copy is skipped once a file of the current version exists.
            copyDatabaseFromAssets("clash_map", context);
        } catch (IOException e) {
            // Without the copy there is no database to open; the next use copies again
            throw new RuntimeException(e);
        }

        // The asset name and the database file name are both "clash_map".
        DaoMaster.DevOpenHelper mOpenHelper = new DaoMaster.DevOpenHelper(context, "clash_map", null);
        database = mOpenHelper.getWritableDatabase();
        daoMaster = new DaoMaster(database);
        daoSession = daoMaster.newSession();
	}
    
    private void copyDatabaseFromAssets(String dbPathAndName, Context context) throws IOException {

        InputStream myInput = context.getAssets().open(dbPathAndName);

        File path = context.getDatabasePath(dbPathAndName);

        // A file of an older version goes, with its journal, for the shipped one: opened as it is,
        // DevOpenHelper would upgrade it by dropping every table.
        if (path.exists()) {
            SQLiteDatabase installed = SQLiteDatabase.openDatabase(path.getPath(), null, SQLiteDatabase.OPEN_READONLY);
            int version = installed.getVersion();
            installed.close();
            if (version < DaoMaster.SCHEMA_VERSION) {
                context.deleteDatabase(dbPathAndName);
            }
        }

        // Copy only when no database file exists yet
        if (!path.exists()) {
            // Older systems do not create the databases folder before the first database.
            path.getParentFile().mkdirs();

            OutputStream myOutput = new FileOutputStream(path);
            try {
                // transfer bytes from the input file to the output file
                byte[] buffer = new byte[1024];
                int length;
                while ((length = myInput.read(buffer)) > 0) {
                    myOutput.write(buffer, 0, length);
                }
                myOutput.flush();
            } catch (IOException e) {
                // A partial copy left here would be opened on every later start, never copied again
                path.delete();
                throw e;
            } finally {
                // Close the streams
                myOutput.close();
            }
        }
        myInput.close();
    }
	
	public DaoSession getDaoSession(){
		return daoSession;
	}
	
}
