/*
 * Maps rows of the cc_funny_maps table to Base objects and back for the greenDAO base class. The
 * base DAO reaches the typed bindValues and updateKeyAfterInsert through untyped overrides that
 * cast to Base, while readEntity and readKey read a row from a cursor. Fifteen columns are used in
 * one fixed order: Properties ordinals, cursor offsets and bind indexes minus one all agree, so
 * adding or moving a column means changing all three together.
 */
package com.evdario.mapsofclashclans.v2.dao;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.evdario.mapsofclashclans.v2.model.Base;

/**
 * DAO for table "cc_funny_maps".
*/
public class FunnyMapDao extends AbstractDao {

    public static final String TABLENAME = "cc_funny_maps";

    /**
     * Properties of entity Base.<br/>
     * Can be used for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Title = new Property(1, String.class, "title", false, "TITLE");
        public final static Property Text = new Property(2, String.class, "text", false, "TEXT");
        public final static Property PostType = new Property(3, Integer.class, "postType", false, "POST_TYPE");
        public final static Property TotalLike = new Property(4, Integer.class, "totalLike", false, "TOTAL_LIKE");
        public final static Property TotalView = new Property(5, Integer.class, "totalView", false, "TOTAL_VIEW");
        public final static Property TotalWon = new Property(6, Integer.class, "totalWon", false, "TOTAL_WON");
        public final static Property TotalComment = new Property(7, Integer.class, "totalComment", false, "TOTAL_COMMENT");
        public final static Property TotalMedia = new Property(8, Integer.class, "totalMedia", false, "TOTAL_MEDIA");
        public final static Property Created = new Property(9, Long.class, "created", false, "CREATED");
        public final static Property MediaList = new Property(10, String.class, "mediaList", false, "MEDIA_LIST");
        public final static Property TagList = new Property(11, String.class, "tagList", false, "TAG_LIST");
        public final static Property TownHall = new Property(12, Integer.class, "townHall", false, "TOWN_HALL");
        public final static Property BaseType = new Property(13, Integer.class, "baseType", false, "BASE_TYPE");
        public final static Property Version = new Property(14, Integer.class, "version", false, "VERSION");
}

    // Untyped entry points used by the base DAO; they delegate to the typed methods below.
    @Override
    protected Object updateKeyAfterInsert(Object entity, long rowId) {
        return updateKeyAfterInsert((Base) entity, rowId);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, Object entity) {
        bindValues(stmt, (Base) entity);
    }

    /**
     * The session goes only to the superclass; nothing is stored here.
     */
    public FunnyMapDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // Example: ifExists false yields DROP TABLE "cc_funny_maps", and execSQL throws if that
        // table does not exist.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"cc_funny_maps\"";
        db.execSQL(sql);
    }

    protected void bindValues(SQLiteStatement stmt, Base entity) {
        // Resets every parameter to NULL so a field skipped below as null does not reuse the
        // previous entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        // Each getter feeds the column at the same bind index even where names differ, e.g.
        // getName goes to TITLE at 2 and getCode to TEXT at 3.
        String title = entity.getName();
        if (title != null) {
            stmt.bindString(2, title);
        }
 
        String text = entity.getCode();
        if (text != null) {
            stmt.bindString(3, text);
        }
 
        // getLevel, getMaxLevel, getCost, getBuildTime, getHealth and getDamage fill parameters 4
        // to 9, the POST_TYPE through TOTAL_MEDIA columns.
        Integer postType = entity.getLevel();
        if (postType != null) {
            stmt.bindLong(4, postType);
        }
 
        Integer totalLike = entity.getMaxLevel();
        if (totalLike != null) {
            stmt.bindLong(5, totalLike);
        }
 
        Integer totalView = entity.getCost();
        if (totalView != null) {
            stmt.bindLong(6, totalView);
        }
 
        Integer totalWon = entity.getBuildTime();
        if (totalWon != null) {
            stmt.bindLong(7, totalWon);
        }
 
        Integer totalComment = entity.getHealth();
        if (totalComment != null) {
            stmt.bindLong(8, totalComment);
        }
 
        Integer totalMedia = entity.getDamage();
        if (totalMedia != null) {
            stmt.bindLong(9, totalMedia);
        }
 
        // getUnlockId is a Long and lands in CREATED, parameter 10; getImage and getDescription
        // follow as MEDIA_LIST and TAG_LIST.
        Long created = entity.getUnlockId();
        if (created != null) {
            stmt.bindLong(10, created);
        }
 
        String mediaList = entity.getImage();
        if (mediaList != null) {
            stmt.bindString(11, mediaList);
        }
 
        String tagList = entity.getDescription();
        if (tagList != null) {
            stmt.bindString(12, tagList);
        }
 
        Integer townHall = entity.getTownHall();
        if (townHall != null) {
            stmt.bindLong(13, townHall);
        }
 
        // getXp fills BASE_TYPE at 14 and getCount fills VERSION at 15.
        Integer baseType = entity.getXp();
        if (baseType != null) {
            stmt.bindLong(14, baseType);
        }
 
        Integer version = entity.getCount();
        if (version != null) {
            stmt.bindLong(15, version);
        }
    }


    public Long readKey(Cursor cursor, int offset) {
        // Reads the key from the first column of this entity's block; a NULL key gives null, not
        // 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    public Base readEntity(Cursor cursor, int offset) {
        // The fifteen arguments follow the constructor's parameter order, which has to match the
        // column order; with offset 0 and a row whose TOWN_HALL is NULL, the thirteenth argument
        // is null.
        Base entity = new Base( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // title
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // text
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // postType
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // totalLike
            cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // totalView
            cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6), // totalWon
            cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7), // totalComment
            cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8), // totalMedia
            cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9), // created
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // mediaList
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // tagList
            cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12), // townHall
            cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13), // baseType
            cursor.isNull(offset + 14) ? null : cursor.getInt(offset + 14) // version
        );
        return entity;
    }

    protected Long updateKeyAfterInsert(Base entity, long rowId) {
        // Example: after an insert that SQLite gave row id 42, the entity's id becomes 42 and 42
        // is returned.
        entity.setId(rowId);
        return rowId;
    }

    /** The entity has no setters for its columns, so it cannot be refreshed in place. */
    @Override
    protected void readEntity(Cursor cursor, Object entity, int offset) {
        throw new UnsupportedOperationException("Base is read-only: load it again");
    }

    @Override
    protected Object getKey(Object entity) {
        // Returns null both for a null entity and for one whose id is still unset.
        return entity != null ? ((Base) entity).getId() : null;
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }
}
