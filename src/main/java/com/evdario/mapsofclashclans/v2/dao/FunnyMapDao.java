package com.evdario.mapsofclashclans.v2.dao;

import a.a.a.g;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.evdario.mapsofclashclans.v2.model.FunnyMap;

/**
 * DAO for table "cc_funny_maps".
*/
public class FunnyMapDao extends a.a.a.a_2 {

    /**
     * dropTable writes this name out itself, so keep the two in step.
     */
    public static final String TABLENAME = "cc_funny_maps";

    /**
     * Properties of entity FunnyMap.<br/>
     * Can be used for referencing column names.
     */
    public static class Properties {
        /**
         * Fifteen properties, ordinals 0 to 14. readEntity reads each at offset + ordinal and
         * bindValues binds it at ordinal + 1, so Version at 14 is read from offset + 14 and bound
         * to parameter 15. Adding or moving a column means changing all three lists in the same
         * order.
         */
        public final static g Id = new g(0, Long.class, "id", true, "_id");
        public final static g Title = new g(1, String.class, "title", false, "TITLE");
        public final static g Text = new g(2, String.class, "text", false, "TEXT");
        public final static g PostType = new g(3, Integer.class, "postType", false, "POST_TYPE");
        public final static g TotalLike = new g(4, Integer.class, "totalLike", false, "TOTAL_LIKE");
        public final static g TotalView = new g(5, Integer.class, "totalView", false, "TOTAL_VIEW");
        public final static g TotalWon = new g(6, Integer.class, "totalWon", false, "TOTAL_WON");
        public final static g TotalComment = new g(7, Integer.class, "totalComment", false, "TOTAL_COMMENT");
        public final static g TotalMedia = new g(8, Integer.class, "totalMedia", false, "TOTAL_MEDIA");
        /**
         * Created is the only column besides the key that holds a long; the others here are ints
         * or strings.
         */
        public final static g Created = new g(9, Long.class, "created", false, "CREATED");
        public final static g MediaList = new g(10, String.class, "mediaList", false, "MEDIA_LIST");
        public final static g TagList = new g(11, String.class, "tagList", false, "TAG_LIST");
        public final static g TownHall = new g(12, Integer.class, "townHall", false, "TOWN_HALL");
        public final static g BaseType = new g(13, Integer.class, "baseType", false, "BASE_TYPE");
        public final static g Version = new g(14, Integer.class, "version", false, "VERSION");
}

    // Untyped entry points used by the base DAO; they delegate to the typed methods below.
    @Override
    protected Object a(Object entity, long rowId) {
        return updateKeyAfterInsert((FunnyMap) entity, rowId);
    }

    @Override
    protected void a(SQLiteStatement stmt, Object entity) {
        bindValues(stmt, (FunnyMap) entity);
    }

    @Override
    public Object c(Cursor cursor, int offset) {
        return readKey(cursor, offset);
    }

    @Override
    public Object d(Cursor cursor, int offset) {
        return readEntity(cursor, offset);
    }

    public FunnyMapDao(a.a.a.b.a_2 config, DaoSession daoSession) {
        // The session goes only to the base class; this DAO keeps no copy and has no attach
        // override of its own.
        super(config, daoSession);
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // IF EXISTS is added only when ifExists is true; otherwise execSQL throws for a table that
        // is not there.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"cc_funny_maps\"";
        db.execSQL(sql);
    }

    protected void bindValues(SQLiteStatement stmt, FunnyMap entity) {
        // Clearing matters because the statement can be reused: a slot skipped for a null field
        // would otherwise keep the last entity's value. After clearing, skipped slots are stored
        // as NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String title = entity.getName();
        if (title != null) {
            stmt.bindString(2, title);
        }
 
        String text = entity.getCode();
        if (text != null) {
            stmt.bindString(3, text);
        }
 
        // Integer fields go through bindLong; readEntity reads them back with getInt.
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
 
        // The value bound to CREATED is a Long, bound at parameter 10 and read back with getLong
        // at offset + 9.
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


    public Long readKey(Cursor cursor, int offset) {
        // isNull is checked first so a NULL key comes back as null and not as a number.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    public FunnyMap readEntity(Cursor cursor, int offset) {
        // Arguments follow column order from offset; with offset 0, title is column 1 and version
        // column 14. Every column is checked for NULL, so any field of the result may be null.
        FunnyMap entity = new FunnyMap( //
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

    protected Long updateKeyAfterInsert(FunnyMap entity, long rowId) {
        // Puts the new rowid into the entity so later updates and lookups by key find this row;
        // returns it boxed.
        entity.setId(rowId);
        return rowId;
    }
}
