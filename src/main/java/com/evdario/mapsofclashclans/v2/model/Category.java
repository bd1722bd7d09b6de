/*
 * A category record with a label, a sort order and a parent id, passed on as an Entity; attaching
 * a DAO session caches its category DAO.
 */
package com.evdario.mapsofclashclans.v2.model;

import com.evdario.mapsofclashclans.v2.dao.CategoryDao;
import com.evdario.mapsofclashclans.v2.dao.DaoSession;

public class Category implements Entity {
    private Long id;
    private String name;
    private String label;
    private String code;
    private Integer sortOrder;
    private Long parentId;

    public Category(Long id, String name, String label, String code, Integer sortOrder, Long parentId) {
        this.id = id;
        this.name = name;
        this.label = label;
        this.code = code;
        this.sortOrder = sortOrder;
        this.parentId = parentId;
    }

    /**
     * Leaves every field null, and only the id can be set later.
     */
    public Category() {
    }

    /**
     * Transient, so Java serialization leaves out the session and the DAO.
     */
    private transient DaoSession daoSession;
    private transient CategoryDao categoryDao;

    public void attachDaoSession(DaoSession dao) {
        this.daoSession = dao;
        // A null session leaves the cached DAO null instead of failing.
        categoryDao = daoSession != null ? daoSession.getCategoryDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public String getLabel() {
        return label;
    }

    public String getCode() {
        return code;
    }

    public Integer getSortOrder() {
        return sortOrder;
    }

    public Long getParentId() {
        return parentId;
    }
}
