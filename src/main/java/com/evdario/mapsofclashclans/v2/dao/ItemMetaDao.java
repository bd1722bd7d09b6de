/*
 * Maps rows of the cg_item_meta table to ItemMeta objects and back for the greenDAO base class.
 * The base DAO calls untyped overrides that cast to ItemMeta and pass on to typed methods.
 * bindValues writes seven fields to insert parameters 1 to 7, readEntity rebuilds an ItemMeta from
 * seven cursor columns in the same order, and updateKeyAfterInsert stores the generated row id.
 * Each entity the base attaches is handed the session kept from the constructor.
 */
package com.evdario.mapsofclashclans.v2.dao;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.evdario.mapsofclashclans.v2.model.ItemMeta;

/**
 * DAO for table "cg_item_meta".
*/
public class ItemMetaDao extends AbstractDao {

    public static final String TABLENAME = "cg_item_meta";

    /**
     * Properties of entity ItemMeta.<br/>
     * Can be used for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal n is cursor column offset+n and bind index n+1; itemFilter is a text column
         * between the integer itemLevel and weight.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "id");
        public final static Property MetaKey = new Property(1, String.class, "metaKey", false, "metaKey");
        public final static Property MetaValue = new Property(2, String.class, "metaValue", false, "metaValue");
        public final static Property ItemLevel = new Property(3, Integer.class, "itemLevel", false, "itemLevel");
        public final static Property ItemFilter = new Property(4, String.class, "itemFilter", false, "itemFilter");
        public final static Property Weight = new Property(5, Integer.class, "weight", false, "weight");
        public final static Property ItemId = new Property(6, Long.class, "itemId", false, "itemId");
    }

    /**
     * Stored by the constructor and used only in attachEntity.
     */
    private DaoSession daoSession;

    // Untyped entry points used by the base DAO; they delegate to the typed methods below.
    @Override
    protected Object updateKeyAfterInsert(Object entity, long rowId) {
        return updateKeyAfterInsert((ItemMeta) entity, rowId);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, Object entity) {
        bindValues(stmt, (ItemMeta) entity);
    }

    @Override
    protected void attachEntity(Object entity) {
        attachEntity((ItemMeta) entity);
    }

    public ItemMetaDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // Example: ifExists true gives DROP TABLE IF EXISTS "cg_item_meta", which does nothing
        // when the table is absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"cg_item_meta\"";
        db.execSQL(sql);
    }

    protected void bindValues(SQLiteStatement stmt, ItemMeta entity) {
        // Resets all parameters to NULL first, since the null checks below skip binding rather
        // than bind NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        // getName fills metaKey and getCode fills metaValue.
        String metaKey = entity.getName();
        if (metaKey != null) {
            stmt.bindString(2, metaKey);
        }
 
        String metaValue = entity.getCode();
        if (metaValue != null) {
            stmt.bindString(3, metaValue);
        }
 
        Integer itemLevel = entity.getLevel();
        if (itemLevel != null) {
            stmt.bindLong(4, itemLevel);
        }
 
        // getType, a String, fills itemFilter at parameter 5, and getOrder fills weight at 6.
        String itemFilter = entity.getType();
        if (itemFilter != null) {
            stmt.bindString(5, itemFilter);
        }
 
        Integer weight = entity.getOrder();
        if (weight != null) {
            stmt.bindLong(6, weight);
        }
 
        // getParentId fills itemId, the last parameter.
        Long itemId = entity.getParentId();
        if (itemId != null) {
            stmt.bindLong(7, itemId);
        }
    }

    protected void attachEntity(ItemMeta entity) {
        super.attachEntity(entity);
        entity.attachDaoSession(daoSession);
    }

    public Long readKey(Cursor cursor, int offset) {
        // Null when the key column is NULL, otherwise its long value.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    public ItemMeta readEntity(Cursor cursor, int offset) {
        // With offset 1 the seven fields come from columns 1 to 7; itemFilter is read with
        // getString and the numbers with getInt or getLong to match their Properties type.
        ItemMeta entity = new ItemMeta( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // metaKey
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // metaValue
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // itemLevel
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // itemFilter
            cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // weight
            cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6) // itemId
        );
        return entity;
    }
     

    protected Long updateKeyAfterInsert(ItemMeta entity, long rowId) {
        // Example: an insert that gets row id 15 sets the entity's id to 15 and returns 15.
        entity.setId(rowId);
        return rowId;
    }

    /** The entity has no setters for its columns, so it cannot be refreshed in place. */
    @Override
    protected void readEntity(Cursor cursor, Object entity, int offset) {
        throw new UnsupportedOperationException("ItemMeta is read-only: load it again");
    }

    @Override
    protected Object getKey(Object entity) {
        // Gives null for a null entity and for one whose id is null.
        return entity != null ? ((ItemMeta) entity).getId() : null;
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }
}
