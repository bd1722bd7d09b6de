/*
 * Converts rows of the cg_item table to Item objects and back under the greenDAO base class.
 * Untyped overrides called by the base DAO cast to Item and pass on to typed methods. bindValues
 * writes six fields to insert parameters, readEntity and readKey read a row from a cursor,
 * updateKeyAfterInsert stores the new row id, and attachEntity gives each entity the session saved
 * by the constructor. The Properties ordinals, cursor offsets and bind indexes share one column
 * order.
 */
package com.evdario.mapsofclashclans.v2.dao;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.evdario.mapsofclashclans.v2.model.Item;

/**
 * DAO for table "cg_item".
*/
public class ItemDao extends AbstractDao {

    public static final String TABLENAME = "cg_item";

    /**
     * Properties of entity Item.<br/>
     * Can be used for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "id");
        public final static Property Title = new Property(1, String.class, "title", false, "title");
        public final static Property Desc = new Property(2, String.class, "desc", false, "desc");
        public final static Property Meta = new Property(3, String.class, "meta", false, "meta");
        public final static Property Weight = new Property(4, Integer.class, "weight", false, "weight");
        /**
         * categoryId is the last column, ordinal 5, read at offset+5 and bound at parameter 6.
         */
        public final static Property CategoryId = new Property(5, Long.class, "categoryId", false, "categoryId");
    }

    /**
     * Set once in the constructor and passed to every entity in attachEntity.
     */
    private DaoSession daoSession;

    // Untyped entry points used by the base DAO; they delegate to the typed methods below.
    @Override
    protected Object updateKeyAfterInsert(Object entity, long rowId) {
        return updateKeyAfterInsert((Item) entity, rowId);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, Object entity) {
        bindValues(stmt, (Item) entity);
    }

    @Override
    protected void attachEntity(Object entity) {
        attachEntity((Item) entity);
    }

    public ItemDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // The table name is double-quoted; with ifExists false, execSQL throws if cg_item is
        // absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"cg_item\"";
        db.execSQL(sql);
    }

    protected void bindValues(SQLiteStatement stmt, Item entity) {
        // Without this reset, a null field skipped below would keep the value bound for the
        // previous Item.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String title = entity.getName();
        if (title != null) {
            stmt.bindString(2, title);
        }
 
        // getCode goes into desc, getImageName into meta, getCount into weight and getParentId
        // into categoryId.
        String desc = entity.getCode();
        if (desc != null) {
            stmt.bindString(3, desc);
        }
 
        String meta = entity.getImageName();
        if (meta != null) {
            stmt.bindString(4, meta);
        }
 
        Integer weight = entity.getCount();
        if (weight != null) {
            stmt.bindLong(5, weight);
        }
 
        Long categoryId = entity.getParentId();
        if (categoryId != null) {
            stmt.bindLong(6, categoryId);
        }
    }

    protected void attachEntity(Item entity) {
        // The base attach runs first, then the entity gets the session kept by the constructor.
        super.attachEntity(entity);
        entity.attachDaoSession(daoSession);
    }

    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    public Item readEntity(Cursor cursor, int offset) {
        // A NULL column becomes a null argument; with offset 0, categoryId is read from column 5
        // as a long.
        Item entity = new Item( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // title
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // desc
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // meta
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // weight
            cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5) // categoryId
        );
        return entity;
    }
     

    protected Long updateKeyAfterInsert(Item entity, long rowId) {
        // Example: row id 7 from the insert becomes the Item's id and is returned as 7.
        entity.setId(rowId);
        return rowId;
    }

    /** The entity has no setters for its columns, so it cannot be refreshed in place. */
    @Override
    protected void readEntity(Cursor cursor, Object entity, int offset) {
        throw new UnsupportedOperationException("Item is read-only: load it again");
    }

    @Override
    protected Object getKey(Object entity) {
        // Null when the entity is null or has no id yet.
        return entity != null ? ((Item) entity).getId() : null;
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }
}
