/*
 * Links a bookmark id to a base, either by id or through a BaseDetail, and caches the bookmark DAO
 * from an attached session.
 */
package com.evdario.mapsofclashclans.v2.model;

import com.evdario.mapsofclashclans.v2.dao.BookmarkDao;
import com.evdario.mapsofclashclans.v2.dao.DaoSession;

public class Bookmark implements Entity {
    private Long id;
    private Long baseId;
    private BaseDetail baseDetail;

    public Bookmark(Long id, Long baseId) {
        this.id = id;
        this.baseId = baseId;
    }

    public Bookmark() {
    }

    private transient DaoSession daoSession;
    private transient BookmarkDao bookmarkDao;
    private Long previousBaseId;


    public void attachDaoSession(DaoSession dao) {
        this.daoSession = dao;
        // A null session clears the cached DAO instead of throwing.
        bookmarkDao = daoSession != null ? daoSession.getBookmarkDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getBaseId() {
        return baseId;
    }

    public void setBaseDetail(BaseDetail baseDetail) {
        // Sets all three fields under one lock; a null detail sets both ids to null.
        synchronized (this) {
            this.baseDetail = baseDetail;
            baseId = baseDetail == null ? null : baseDetail.getId();
            previousBaseId = baseId;
        }
    }

}
