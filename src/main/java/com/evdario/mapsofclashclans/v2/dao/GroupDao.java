/*
 * Maps rows of the cg_group table to Troop objects and back for the greenDAO base class. The base
 * DAO calls the untyped bindValues and updateKeyAfterInsert, which cast to Troop and pass on to
 * the typed versions, and readEntity and readKey build results from a cursor. Five columns are
 * kept in one order across the Properties ordinals, cursor offsets and bind indexes. The
 * constructor keeps no session of its own.
 */
package com.evdario.mapsofclashclans.v2.dao;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.evdario.mapsofclashclans.v2.model.Troop;

/**
 * DAO for table "cg_group".
*/
public class GroupDao extends AbstractDao {

    public static final String TABLENAME = "cg_group";

    /**
     * Properties of entity Troop.<br/>
     * Can be used for referencing column names.
     */
    public static class Properties {
        /**
         * Column names equal the property names; ordinal n is read from cursor column offset+n and
         * bound at parameter n+1.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "id");
        public final static Property Title = new Property(1, String.class, "title", false, "title");
        public final static Property Desc = new Property(2, String.class, "desc", false, "desc");
        public final static Property Meta = new Property(3, String.class, "meta", false, "meta");
        public final static Property Weight = new Property(4, Integer.class, "weight", false, "weight");
    }

    // Untyped entry points used by the base DAO; they delegate to the typed methods below.
    @Override
    protected Object updateKeyAfterInsert(Object entity, long rowId) {
        return updateKeyAfterInsert((Troop) entity, rowId);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, Object entity) {
        bindValues(stmt, (Troop) entity);
    }

    public GroupDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // With ifExists true, IF EXISTS is added, so a missing cg_group table is not an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"cg_group\"";
        db.execSQL(sql);
    }

    protected void bindValues(SQLiteStatement stmt, Troop entity) {
        // Clears old bindings so a null field below stays NULL in the insert.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String title = entity.getName();
        if (title != null) {
            stmt.bindString(2, title);
        }
 
        // getShortName feeds desc and getImageName feeds meta; getLevel follows as weight at
        // parameter 5.
        String desc = entity.getShortName();
        if (desc != null) {
            stmt.bindString(3, desc);
        }
 
        String meta = entity.getImageName();
        if (meta != null) {
            stmt.bindString(4, meta);
        }
 
        Integer weight = entity.getLevel();
        if (weight != null) {
            stmt.bindLong(5, weight);
        }
    }


    public Long readKey(Cursor cursor, int offset) {
        // A NULL key column gives null rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    public Troop readEntity(Cursor cursor, int offset) {
        // With offset 2, id comes from column 2 and weight from column 6; each NULL column becomes
        // a null argument.
        Troop entity = new Troop( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // title
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // desc
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // meta
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4)
        );
        return entity;
    }
     

    protected Long updateKeyAfterInsert(Troop entity, long rowId) {
        // The row id SQLite generated is set on the Troop and returned boxed as Long.
        entity.setId(rowId);
        return rowId;
    }

    /** The entity has no setters for its columns, so it cannot be refreshed in place. */
    @Override
    protected void readEntity(Cursor cursor, Object entity, int offset) {
        throw new UnsupportedOperationException("Troop is read-only: load it again");
    }

    @Override
    protected Object getKey(Object entity) {
        // Null for a null entity or for one not yet given an id.
        return entity != null ? ((Troop) entity).getId() : null;
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }
}
