/*
 * Maps rows of the cc_posts table to BaseDetail objects and back for greenDAO. Properties gives
 * each column its ordinal. That ordinal is the cursor offset in readEntity and one less than the
 * statement index in bindValues, so all three must keep the same order. Insert binds the entity's
 * getters into the statement, and updateKeyAfterInsert writes the new row id back. Loading builds
 * a fresh BaseDetail per row through its constructor, because refreshing an existing one is
 * refused.
 */
package com.evdario.mapsofclashclans.v2.dao;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.evdario.mapsofclashclans.v2.model.BaseDetail;

/** 
 * DAO for table "cc_posts".
*/
public class PostDao extends AbstractDao<BaseDetail, Long> {

    public static final String TABLENAME = "cc_posts";

    /**
     * Properties of entity BaseDetail.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the primary key, stored in column _id; the loaders filter and sort through
         * townHall, baseType, tagList, totalLike, totalView and version.
         */
        public final static Property id = new Property(0, Long.class, "id", true, "_id");
        public final static Property title = new Property(1, String.class, "title", false, "TITLE");
        public final static Property text = new Property(2, String.class, "text", false, "TEXT");
        public final static Property postType = new Property(3, Integer.class, "postType", false, "POST_TYPE");
        public final static Property totalLike = new Property(4, Integer.class, "totalLike", false, "TOTAL_LIKE");
        public final static Property totalView = new Property(5, Integer.class, "totalView", false, "TOTAL_VIEW");
        public final static Property totalWon = new Property(6, Integer.class, "totalWon", false, "TOTAL_WON");
        public final static Property totalComment = new Property(7, Integer.class, "totalComment", false, "TOTAL_COMMENT");
        public final static Property totalMedia = new Property(8, Integer.class, "totalMedia", false, "TOTAL_MEDIA");
        /**
         * created is read and bound as a long, unlike the int counters around it, so values past
         * the int range survive.
         */
        public final static Property created = new Property(9, Long.class, "created", false, "CREATED");
        public final static Property mediaList = new Property(10, String.class, "mediaList", false, "MEDIA_LIST");
        public final static Property tagList = new Property(11, String.class, "tagList", false, "TAG_LIST");
        public final static Property townHall = new Property(12, Integer.class, "townHall", false, "TOWN_HALL");
        public final static Property baseType = new Property(13, Integer.class, "baseType", false, "BASE_TYPE");
        public final static Property version = new Property(14, Integer.class, "version", false, "VERSION");
    }


    public PostDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"cc_posts\"";
        db.execSQL(sql);
    }

    /** Binds the entity's non-null values to the statement. */
    @Override
    protected void bindValues(SQLiteStatement stmt, BaseDetail entity) {
        // Clearing first matters because a reused statement keeps the bindings of the last entity;
        // with it, a null getter leaves its slot as SQL NULL instead of the previous row's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // A null id leaves slot 1 NULL, so an insert lets SQLite assign the row id, which
            // updateKeyAfterInsert then stores.
            stmt.bindLong(1, id);
        }
 
        // Getter and column names differ: the entity's name fills title, code fills text, level
        // postType, maxLevel totalLike, cost totalView, buildTime totalWon, health totalComment,
        // damage totalMedia, unlockId created, image mediaList, description tagList, xp baseType
        // and count version.
        String title = entity.getName();
        if (title != null) {
            stmt.bindString(2, title);
        }
 
        String text = entity.getCode();
        if (text != null) {
            stmt.bindString(3, text);
        }
 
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
 
        Integer baseType = entity.getXp();
        if (baseType != null) {
            stmt.bindLong(14, baseType);
        }
 
        Integer version = entity.getCount();
        if (version != null) {
            stmt.bindLong(15, version);
        }
    }

    /** Reads the primary key at the given offset. */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key sits at offset itself, as ordinal 0; with a cursor whose columns for this table
        // start at 5, the id is read from column 5.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** Builds an entity from the cursor row starting at the given offset. */
    @Override
    public BaseDetail readEntity(Cursor cursor, int offset) {
        // The arguments follow the Properties ordinals, so column offset + n feeds constructor
        // parameter n + 1 in the same order; a SQL NULL turns into a Java null rather than 0 or an
        // empty string.
        BaseDetail entity = new BaseDetail( //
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
    
    /** Stores the inserted row id as the entity's id. */
    @Override
    protected Long updateKeyAfterInsert(BaseDetail entity, long rowId) {
        // The entity is changed in place, so the caller's object carries its new id after insert.
        entity.setId(rowId);
        return rowId;
    }

    /** The entity has no setters for its columns, so it cannot be refreshed in place. */
    @Override
    protected void readEntity(Cursor cursor, BaseDetail entity, int offset) {
        // Any greenDAO path that refreshes an existing object from a cursor, such as refresh, ends
        // here with this exception.
        throw new UnsupportedOperationException("BaseDetail is read-only: load it again");
    }

    @Override
    protected Long getKey(BaseDetail entity) {
        // A null entity yields a null key instead of throwing.
        return entity != null ? entity.getId() : null;
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }
}
