/*
 * Registers the seven DAO classes against one SQLite database and hands out sessions built from
 * their shared configs. DatabaseOpenHelper ties the helper to SCHEMA_VERSION, and its onCreate
 * only logs, so the tables have to be in the file already. On a version change, DevOpenHelper
 * drops all seven tables through dropAllTables and then calls that same onCreate. DatabaseManager
 * opens the file through DevOpenHelper, builds a DaoMaster on it and takes one session from
 * newSession.
 */
package com.evdario.mapsofclashclans.v2.dao;

import de.greenrobot.dao.AbstractDaoMaster;
import de.greenrobot.dao.identityscope.IdentityScopeType;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

/**
 * Master of DAO (schema version 2): knows all DAOs.
*/ 
public class DaoMaster extends AbstractDaoMaster {
    /**
     * This is passed to SQLiteOpenHelper. Raising it makes an existing file go through onUpgrade,
     * which for DevOpenHelper drops every table; DatabaseManager replaces such a file first with
     * the shipped one.
     */
    public static final int SCHEMA_VERSION = 2;
    
    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(SQLiteDatabase db, boolean ifExists) {
        // Each DAO drops its own table; with ifExists true, a table that is absent is skipped
        // instead of failing the statement.
        GroupDao.dropTable(db, ifExists);
        CategoryDao.dropTable(db, ifExists);
        ItemDao.dropTable(db, ifExists);
        ItemMetaDao.dropTable(db, ifExists);
        PostDao.dropTable(db, ifExists);
        FunnyMapDao.dropTable(db, ifExists);
        BookmarkDao.dropTable(db, ifExists);
    }
    
    public static abstract class DatabaseOpenHelper extends SQLiteOpenHelper {
        public DatabaseOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
        }
    }
    
    /** Drops all tables on upgrade. */
    public static class DevOpenHelper extends DatabaseOpenHelper {
        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            dropAllTables(db, true);
            onCreate(db);
        }
    }
    
    public DaoMaster(SQLiteDatabase db) {
        super(db, SCHEMA_VERSION);
        // Each registration adds the DAO's config to daoConfigMap, which every DaoSession
        // constructor reads by DAO class.
        registerDaoClass((Class) GroupDao.class);
        registerDaoClass((Class) CategoryDao.class);
        registerDaoClass((Class) ItemDao.class);
        registerDaoClass((Class) ItemMetaDao.class);
        registerDaoClass(PostDao.class);
        registerDaoClass((Class) FunnyMapDao.class);
        registerDaoClass((Class) BookmarkDao.class);
    }
    
    public DaoSession newSession() {
        // Session scope: within one session, loading the same key again gives back the same cached
        // entity object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }
    
}
