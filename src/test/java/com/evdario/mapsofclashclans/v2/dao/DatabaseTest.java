/*
 * Checks the database that DatabaseManager opens under the name clash_map. On a fresh install, the
 * first getDaoSession leaves the file holding 55 posts and 6 funny maps. An installed version 1
 * file is replaced rather than kept. Each DAO of the session writes an entity and reads it back
 * with equal fields. The roundTrip helper inserts through a DAO and detaches the object so that
 * the next load goes to the table. It then checks that a query on one property finds that same
 * loaded row.
 */
package com.evdario.mapsofclashclans.v2.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.evdario.mapsofclashclans.AppTest;
import com.evdario.mapsofclashclans.v2.model.Base;
import com.evdario.mapsofclashclans.v2.model.BaseDetail;
import com.evdario.mapsofclashclans.v2.model.Bookmark;
import com.evdario.mapsofclashclans.v2.model.Category;
import com.evdario.mapsofclashclans.v2.model.Item;
import com.evdario.mapsofclashclans.v2.model.ItemMeta;
import com.evdario.mapsofclashclans.v2.model.Troop;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import de.greenrobot.dao.AbstractDao;

/** The shipped database: its copy on first use, each DAO's table, and the upgrade. */
public class DatabaseTest extends AppTest {
    /**
     * Robolectric's application context; its getDatabasePath gives the file that the tests inspect
     * and prepare.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void firstUseCopiesTheShippedDatabaseOnAFreshInstall() {
        File file = context.getDatabasePath("clash_map");
        assertFalse(file.exists());
        // The databases folder is removed as well, so the first use must create the folder before
        // the file can exist.
        deleteFolder(file.getParentFile());
        assertFalse(file.getParentFile().exists());

        // getDaoSession is the first use of the database here; the counts and the file check
        // afterwards show it produced the full shipped data.
        DaoSession session = DatabaseManager.getInstance().getDaoSession();
        assertEquals(55, session.getPostDao().count());
        assertEquals(6, session.getFunnyMapDao().count());
        assertTrue(file.exists());
    }

    /** Inserts the entity, then reads it back from the table by its key and by a query. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static <T> T roundTrip(AbstractDao dao, T entity, de.greenrobot.dao.Property property, Object value) {
        // insert gives the new row's key; detach drops the entity from the DAO's identity scope,
        // so load must build a new object from the table, which assertNotSame checks.
        long key = dao.insert(entity);
        dao.detach(entity);
        T loaded = (T) dao.load(key);
        assertNotSame(entity, loaded);
        // uniqueOrThrow fails on zero or several matches, so the queried value must appear in no
        // shipped row; the query returns the very object load made, since that row is now held in
        // the identity scope.
        assertSame(loaded, dao.queryBuilder().where(property.eq(value)).uniqueOrThrow());
        return loaded;
    }

    @Test
    public void eachDaoWritesAndReadsBackItsTable() {
        DaoSession session = DatabaseManager.getInstance().getDaoSession();

        // Each case below queries a value no shipped row may hold, and checks fields other than
        // the queried one to show that each constructor argument reaches the column its getter
        // reads.
        Troop troop = roundTrip(session.getDao(Troop.class), new Troop(null, "Archer", "arc", "archer.png", 4),
                GroupDao.Properties.Title, "Archer");
        assertEquals("arc", troop.getShortName());
        assertEquals("archer.png", troop.getImageName());
        assertEquals(Integer.valueOf(4), troop.getLevel());

        Category category = roundTrip(session.getCategoryDao(), new Category(null, "Defence", "Defences", "def", 2, 7L),
                CategoryDao.Properties.Meta, "def");
        assertEquals("Defences", category.getLabel());
        assertEquals(Integer.valueOf(2), category.getSortOrder());
        assertEquals(Long.valueOf(7), category.getParentId());

        Item item = roundTrip(session.getItemDao(), new Item(null, "Cannon", "can", "cannon.png", 5, 3L),
                ItemDao.Properties.CategoryId, 3L);
        assertEquals("Cannon", item.getName());
        assertEquals(Integer.valueOf(5), item.getCount());

        ItemMeta meta = roundTrip(session.getItemMetaDao(), new ItemMeta(null, "damage", "9", 2, "level", 1, 11L),
                ItemMetaDao.Properties.ItemId, 11L);
        assertEquals("9", meta.getCode());
        assertEquals("level", meta.getType());
        assertEquals(Integer.valueOf(1), meta.getOrder());

        BaseDetail post = roundTrip(session.getPostDao(), new BaseDetail(null, "New Map", "text", 1, 7, 70, 1, 2, 3,
                99L, "new.png", "new tags", 4, 2, 5), PostDao.Properties.tagList, "new tags");
        assertEquals(Integer.valueOf(7), post.getMaxLevel());
        assertEquals(Long.valueOf(99), post.getUnlockId());
        assertEquals(Integer.valueOf(5), post.getCount());

        Base funny = roundTrip(session.getFunnyMapDao(), new Base(null, "Odd Map", "text", 1, 8, 80, 1, 2, 3,
                98L, "odd.png", "odd tags", 5, 0, 1), FunnyMapDao.Properties.Title, "Odd Map");
        assertEquals("odd tags", funny.getDescription());
        assertEquals(Integer.valueOf(5), funny.getTownHall());

        // The bookmark refers to the post inserted just above, by the id insert gave it; its
        // PostId column is read back through getBaseId.
        Bookmark bookmark = roundTrip(session.getBookmarkDao(), new Bookmark(null, post.getId()),
                BookmarkDao.Properties.PostId, post.getId());
        assertEquals(post.getId(), bookmark.getBaseId());
    }

    @Test
    public void anInstalledDatabaseOfAnOlderVersionIsReplacedByTheShippedOne() throws Exception {
        File file = context.getDatabasePath("clash_map");
        // The folder is made first, since on a fresh install there may be none to hold the file.
        file.getParentFile().mkdirs();
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(file, null);
        // The old file has only a bare cc_posts table and version 1; after getDaoSession, the 55
        // posts and DaoMaster.SCHEMA_VERSION show that it was replaced, not upgraded in place.
        old.execSQL("CREATE TABLE cc_posts (_id INTEGER PRIMARY KEY)");
        old.setVersion(1);
        // The handle is closed so that the manager opens the file on its own.
        old.close();

        DaoSession session = DatabaseManager.getInstance().getDaoSession();
        assertEquals(55, session.getPostDao().count());
        assertEquals(6, session.getFunnyMapDao().count());
        assertEquals(DaoMaster.SCHEMA_VERSION, session.getDatabase().getVersion());
    }

    /**
     * Deletes only the folder's direct files and then the folder, so a nested folder would stay,
     * and File.delete on a folder that is not empty returns false. listFiles gives null when the
     * folder is missing, and then nothing is deleted.
     */
    private static void deleteFolder(File folder) {
        File[] files = folder.listFiles();
        if (files != null) {
            for (File file : files) {
                file.delete();
            }
        }
        folder.delete();
    }
}
