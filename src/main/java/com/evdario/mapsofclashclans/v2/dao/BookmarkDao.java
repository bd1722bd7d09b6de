/*
 * Maps rows of the cc_bookmarks table to Bookmark objects and back for the greenDAO base class.
 * The base DAO calls the untyped overrides, which cast and pass on to typed versions. bindValues
 * fills insert parameters, readEntity and readKey build results from a cursor, and
 * updateKeyAfterInsert copies the new row id onto the entity. attachEntity links each entity to
 * the session kept by the constructor.
 */
package com.evdario.mapsofclashclans.v2.dao;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.evdario.mapsofclashclans.v2.model.Bookmark;

/**
 * DAO for table "cc_bookmarks".
*/
public class BookmarkDao extends AbstractDao {

    public static final String TABLENAME = "cc_bookmarks";

    /**
     * Properties of entity Bookmark.<br/>
     * Can be used for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 and 1 match both the cursor offsets in readEntity and the statement
         * parameters 1 and 2 in bindValues; the key column is named _id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property PostId = new Property(1, Long.class, "postId", false, "POST_ID");
    }

    /**
     * Kept from the constructor so attachEntity can hand it to each entity.
     */
    private DaoSession daoSession;

    // Untyped entry points used by the base DAO; they delegate to the typed methods below.
    @Override
    protected Object updateKeyAfterInsert(Object entity, long rowId) {
        return updateKeyAfterInsert((Bookmark) entity, rowId);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, Object entity) {
        bindValues(stmt, (Bookmark) entity);
    }

    @Override
    protected void attachEntity(Object entity) {
        attachEntity((Bookmark) entity);
    }

    public BookmarkDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"cc_bookmarks\"";
        db.execSQL(sql);
    }

    protected void bindValues(SQLiteStatement stmt, Bookmark entity) {
        // Clears earlier values first, so a null field below leaves its parameter NULL instead of
        // a value left from the previous entity.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        // The value from getBaseId is written to parameter 2, the POST_ID column.
        Long postId = entity.getBaseId();
        if (postId != null) {
            stmt.bindLong(2, postId);
        }
    }

    protected void attachEntity(Bookmark entity) {
        super.attachEntity(entity);
        entity.attachDaoSession(daoSession);
    }

    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /**
     * Columns are read at offset plus their ordinal; with offset 4, id comes from column 4 and
     * postId from column 5, and a NULL column becomes a null field.
     */
    public Bookmark readEntity(Cursor cursor, int offset) {
        Bookmark entity = new Bookmark( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1) // postId
        );
        return entity;
    }
    
    protected Long updateKeyAfterInsert(Bookmark entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    /** The entity has no setters for its columns, so it cannot be refreshed in place. */
    @Override
    protected void readEntity(Cursor cursor, Object entity, int offset) {
        throw new UnsupportedOperationException("Bookmark is read-only: load it again");
    }

    @Override
    protected Object getKey(Object entity) {
        return entity != null ? ((Bookmark) entity).getId() : null;
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }
}
