/*
 * Converts rows of the cg_category table to Category objects and back under the greenDAO base
 * class. Untyped overrides called by the base DAO cast to Category and pass on to typed methods,
 * so any other type fails with a ClassCastException. bindValues writes six fields into insert
 * parameters 1 to 6, and readEntity rebuilds a Category from six cursor columns in the same order.
 * updateKeyAfterInsert stores the generated row id, and attachEntity links entities to the session
 * saved by the constructor.
 */
package com.evdario.mapsofclashclans.v2.dao;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.evdario.mapsofclashclans.v2.model.Category;

public class CategoryDao extends AbstractDao {

    public static final String TABLENAME = "cg_category";
    private DaoSession daoSession;

    /**
     * Column names equal the property names, including the key column id; ordinal n is cursor
     * column offset+n and statement parameter n+1.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "id");
        public final static Property Title = new Property(1, String.class, "title", false, "title");
        public final static Property Desc = new Property(2, String.class, "desc", false, "desc");
        public final static Property Meta = new Property(3, String.class, "meta", false, "meta");
        public final static Property Weight = new Property(4, Integer.class, "weight", false, "weight");
        public final static Property GroupId = new Property(5, Long.class, "groupId", false, "groupId");
    }

    // Untyped entry points used by the base DAO; they delegate to the typed methods below.
    @Override
    protected Object updateKeyAfterInsert(Object entity, long rowId) {
        return updateKeyAfterInsert((Category) entity, rowId);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, Object entity) {
        bindValues(stmt, (Category) entity);
    }

    @Override
    protected void attachEntity(Object entity) {
        attachEntity((Category) entity);
    }

    public CategoryDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // With ifExists true the SQL is DROP TABLE IF EXISTS "cg_category", which SQLite accepts
        // when the table is missing; with false, a missing table makes execSQL throw.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"cg_category\"";
        db.execSQL(sql);
    }

    protected void bindValues(SQLiteStatement stmt, Category entity) {
        // Clearing first makes each skipped null field bind as NULL rather than keep a value from
        // the previous call.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        // Getter names differ from the columns: getName feeds title, getLabel desc, getCode meta,
        // getSortOrder weight and getParentId groupId.
        String title = entity.getName();
        if (title != null) {
            stmt.bindString(2, title);
        }

        String desc = entity.getLabel();
        if (desc != null) {
            stmt.bindString(3, desc);
        }

        String meta = entity.getCode();
        if (meta != null) {
            stmt.bindString(4, meta);
        }

        Integer weight = entity.getSortOrder();
        if (weight != null) {
            // The Integer weight is widened to long for binding.
            stmt.bindLong(5, weight);
        }

        Long groupId = entity.getParentId();
        if (groupId != null) {
            stmt.bindLong(6, groupId);
        }
    }

    protected void attachEntity(Category entity) {
        super.attachEntity(entity);
        entity.attachDaoSession(daoSession);
    }

    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    public Category readEntity(Cursor cursor, int offset) {
        // A NULL column yields a null argument; weight is read with getInt, the other numbers with
        // getLong.
        Category entity = new Category( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0),
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1),
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2),
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3),
                cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4),
                cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));

        return entity;
    }

    protected Long updateKeyAfterInsert(Category entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    /** The entity has no setters for its columns, so it cannot be refreshed in place. */
    @Override
    protected void readEntity(Cursor cursor, Object entity, int offset) {
        throw new UnsupportedOperationException("Category is read-only: load it again");
    }

    @Override
    protected Object getKey(Object entity) {
        return entity != null ? ((Category) entity).getId() : null;
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }
}
