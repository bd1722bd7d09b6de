package com.evdario.mapsofclashclans.v2.dao;

import a.a.a.a.d;
import a.a.a.c_2;

import android.database.sqlite.SQLiteDatabase;

import com.evdario.mapsofclashclans.v2.model.Base;
import com.evdario.mapsofclashclans.v2.model.BaseDetail;
import com.evdario.mapsofclashclans.v2.model.Bookmark;
import com.evdario.mapsofclashclans.v2.model.Category;
import com.evdario.mapsofclashclans.v2.model.Item;
import com.evdario.mapsofclashclans.v2.model.ItemMeta;
import com.evdario.mapsofclashclans.v2.model.Troop;

import java.util.Map;

public class DaoSession extends c_2 {

    private final a.a.a.b.a_2 groupDaoConfig;
    private final a.a.a.b.a_2 categoryDaoConfig;
    private final a.a.a.b.a_2 itemDaoConfig;
    private final a.a.a.b.a_2 itemMetaDaoConfig;
    private final a.a.a.b.a_2 postDaoConfig;
    private final a.a.a.b.a_2 funnyMapDaoConfig;
    private final a.a.a.b.a_2 bookmarkDaoConfig;

    private final GroupDao groupDao;
    private final CategoryDao categoryDao;
    private final ItemDao itemDao;
    private final ItemMetaDao itemMetaDao;
    private final PostDao postDao;
    private final FunnyMapDao funnyMapDao;
    private final BookmarkDao bookmarkDao;

    /**
     * Every DAO class must be in daoConfigMap. A missing entry makes get return null, and the
     * chained a() then throws NullPointerException.
     */
    public DaoSession(SQLiteDatabase db, d type, Map<Class<? extends a.a.a.a_2<?, ?>>, a.a.a.b.a_2>
            daoConfigMap) {
        super(db);

        // Each config gets the same type passed to newSession before its DAO is built.
        groupDaoConfig = daoConfigMap.get(GroupDao.class).a();
        groupDaoConfig.a(type);

        categoryDaoConfig = daoConfigMap.get(CategoryDao.class).a();
        categoryDaoConfig.a(type);

        itemDaoConfig = daoConfigMap.get(ItemDao.class).a();
        itemDaoConfig.a(type);

        itemMetaDaoConfig = daoConfigMap.get(ItemMetaDao.class).a();
        itemMetaDaoConfig.a(type);

        postDaoConfig = daoConfigMap.get(PostDao.class).a();
        postDaoConfig.a(type);

        funnyMapDaoConfig = daoConfigMap.get(FunnyMapDao.class).a();
        funnyMapDaoConfig.a(type);

        bookmarkDaoConfig = daoConfigMap.get(BookmarkDao.class).a();
        bookmarkDaoConfig.a(type);

        // DAOs are built only after all seven configs are set, each with this session as its
        // owner.
        groupDao = new GroupDao(groupDaoConfig, this);
        categoryDao = new CategoryDao(categoryDaoConfig, this);
        itemDao = new ItemDao(itemDaoConfig, this);
        itemMetaDao = new ItemMetaDao(itemMetaDaoConfig, this);
        postDao = new PostDao(postDaoConfig, this);
        funnyMapDao = new FunnyMapDao(funnyMapDaoConfig, this);
        bookmarkDao = new BookmarkDao(bookmarkDaoConfig, this);

        // Entity and DAO names do not match: Troop goes to groupDao, BaseDetail to postDao and
        // Base to funnyMapDao.
        a(Troop.class, groupDao);
        a(Category.class, categoryDao);
        a(Item.class, itemDao);
        a(ItemMeta.class, itemMetaDao);
        a(BaseDetail.class, postDao);
        a(Base.class, funnyMapDao);
        a(Bookmark.class, bookmarkDao);
    }
    
    /**
     * No getter is declared for groupDao.
     */
    public CategoryDao getCategoryDao() {
        return categoryDao;
    }

    public ItemDao getItemDao() {
        return itemDao;
    }

    public ItemMetaDao getItemMetaDao() {
        return itemMetaDao;
    }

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
