/*
 * Holds one DAO per table for a single identity scope, built from the configs a DaoMaster
 * registered. The constructor clones each config before giving it the scope, so sessions made from
 * the same master each get their own entity cache rather than sharing one. It then builds each DAO
 * on its clone and registers it under an entity class for the session's generic entity calls. The
 * getters hand out those DAOs, and the loaders reach the post and funny map DAOs through the
 * session held by DatabaseManager.
 */
package com.evdario.mapsofclashclans.v2.dao;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.AbstractDaoSession;
import de.greenrobot.dao.identityscope.IdentityScopeType;
import de.greenrobot.dao.internal.DaoConfig;

import android.database.sqlite.SQLiteDatabase;

import com.evdario.mapsofclashclans.v2.model.Base;
import com.evdario.mapsofclashclans.v2.model.BaseDetail;
import com.evdario.mapsofclashclans.v2.model.Bookmark;
import com.evdario.mapsofclashclans.v2.model.Category;
import com.evdario.mapsofclashclans.v2.model.Item;
import com.evdario.mapsofclashclans.v2.model.ItemMeta;
import com.evdario.mapsofclashclans.v2.model.Troop;

import java.util.Map;

public class DaoSession extends AbstractDaoSession {

    /**
     * Per-session copies of the master's configs; only these clones carry this session's identity
     * scope.
     */
    private final DaoConfig groupDaoConfig;
    private final DaoConfig categoryDaoConfig;
    private final DaoConfig itemDaoConfig;
    private final DaoConfig itemMetaDaoConfig;
    private final DaoConfig postDaoConfig;
    private final DaoConfig funnyMapDaoConfig;
    private final DaoConfig bookmarkDaoConfig;

    /**
     * Each DAO is constructed with this session and its own cloned config.
     */
    private final GroupDao groupDao;
    private final CategoryDao categoryDao;
    private final ItemDao itemDao;
    private final ItemMetaDao itemMetaDao;
    private final PostDao postDao;
    private final FunnyMapDao funnyMapDao;
    private final BookmarkDao bookmarkDao;

    /**
     * Every DAO class must be in daoConfigMap. A missing entry makes get return null, and the
     * chained clone() then throws NullPointerException.
     */
    public DaoSession(SQLiteDatabase db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        groupDaoConfig = daoConfigMap.get(GroupDao.class).clone();
        // The scope is set on the clone only, which leaves the master's shared config untouched
        // for the next session.
        groupDaoConfig.initIdentityScope(type);

        categoryDaoConfig = daoConfigMap.get(CategoryDao.class).clone();
        categoryDaoConfig.initIdentityScope(type);

        itemDaoConfig = daoConfigMap.get(ItemDao.class).clone();
        itemDaoConfig.initIdentityScope(type);

        itemMetaDaoConfig = daoConfigMap.get(ItemMetaDao.class).clone();
        itemMetaDaoConfig.initIdentityScope(type);

        postDaoConfig = daoConfigMap.get(PostDao.class).clone();
        postDaoConfig.initIdentityScope(type);

        funnyMapDaoConfig = daoConfigMap.get(FunnyMapDao.class).clone();
        funnyMapDaoConfig.initIdentityScope(type);

        bookmarkDaoConfig = daoConfigMap.get(BookmarkDao.class).clone();
        bookmarkDaoConfig.initIdentityScope(type);

        groupDao = new GroupDao(groupDaoConfig, this);
        categoryDao = new CategoryDao(categoryDaoConfig, this);
        itemDao = new ItemDao(itemDaoConfig, this);
        itemMetaDao = new ItemMetaDao(itemMetaDaoConfig, this);
        postDao = new PostDao(postDaoConfig, this);
        funnyMapDao = new FunnyMapDao(funnyMapDaoConfig, this);
        bookmarkDao = new BookmarkDao(bookmarkDaoConfig, this);

        // The entity class given here is the key for the session's generic calls by entity type,
        // such as insert or load: a Troop goes to groupDao, a BaseDetail to postDao and a Base to
        // funnyMapDao.
        registerDao(Troop.class, groupDao);
        registerDao(Category.class, categoryDao);
        registerDao(Item.class, itemDao);
        registerDao(ItemMeta.class, itemMetaDao);
        registerDao(BaseDetail.class, postDao);
        registerDao(Base.class, funnyMapDao);
        registerDao(Bookmark.class, bookmarkDao);
    }
    
    public CategoryDao getCategoryDao() {
        return categoryDao;
    }

    public ItemDao getItemDao() {
        return itemDao;
    }

    public ItemMetaDao getItemMetaDao() {
        return itemMetaDao;
    }

    /**
     * PostDao is the DAO for BaseDetail rows, which PostLoader queries.
     */
    public PostDao getPostDao() {
        return postDao;
    }

    public FunnyMapDao getFunnyMapDao() {
        return funnyMapDao;
    }

    public BookmarkDao getBookmarkDao() {
        return bookmarkDao;
    }

}
