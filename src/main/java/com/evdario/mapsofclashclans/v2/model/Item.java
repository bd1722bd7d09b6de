/*
 * An item record with an image name, a count and a parent id, passed on as an Entity.
 * attachDaoSession stores a session and caches its item DAO, or clears both when given null.
 */
package com.evdario.mapsofclashclans.v2.model;

import com.evdario.mapsofclashclans.v2.dao.DaoSession;
import com.evdario.mapsofclashclans.v2.dao.ItemDao;

public class Item implements Entity {
    private Long id;
    private String name;
    private String code;
    private String imageName;
    private Integer count;
    private Long parentId;

    /**
     * Stores every argument as given, nulls included.
     */
    public Item(Long id, String name, String code, String imageName,
                Integer count, Long parentId) {
        this.id = id;
        this.name = name;
        this.code = code;
        this.imageName = imageName;
        this.count = count;
        this.parentId = parentId;
    }

    /**
     * Leaves every field null, and setId is the only setter.
     */
    public Item() {
    }

    /**
     * Transient, so Java serialization leaves these out.
     */
    private transient DaoSession daoSession;
    private transient ItemDao itemDao;


    public void attachDaoSession(DaoSession dao) {
        this.daoSession = dao;
        itemDao = daoSession != null ? daoSession.getItemDao() : null;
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

    public String getCode() {
        return code;
    }

    public String getImageName() {
        return imageName;
    }

    public Integer getCount() {
        return count;
    }

    public Long getParentId() {
        return parentId;
    }

}
