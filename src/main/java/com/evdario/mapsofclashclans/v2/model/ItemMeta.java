/*
 * A metadata record with a level, a type, an order and a parent id, passed on as an Entity.
 * attachDaoSession stores a session and caches its item-meta DAO, and clears both when given null.
 */
package com.evdario.mapsofclashclans.v2.model;

import com.evdario.mapsofclashclans.v2.dao.DaoSession;
import com.evdario.mapsofclashclans.v2.dao.ItemMetaDao;

public class ItemMeta implements Entity {
    private Long id;
    private String name;
    private String code;
    private Integer level;
    private String type;
    /**
     * A boxed order, so getOrder returns null when the empty constructor was used.
     */
    private Integer order;
    private Long parentId;

    public ItemMeta(Long id, String name, String code, Integer level,
                    String type, Integer order, Long parentId) {
        this.id = id;
        this.name = name;
        this.code = code;
        this.level = level;
        this.type = type;
        this.order = order;
        this.parentId = parentId;
    }

    /**
     * Leaves every field null, and only setId changes a field afterwards.
     */
    public ItemMeta() {
    }

    /**
     * Transient, so Java serialization skips the session and the DAO.
     */
    private transient DaoSession daoSession;
    private transient ItemMetaDao itemMetaDao;


    public void attachDaoSession(DaoSession dao) {
        this.daoSession = dao;
        itemMetaDao = daoSession != null ? daoSession.getItemMetaDao() : null;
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

    public Integer getLevel() {
        return level;
    }

    public String getType() {
        return type;
    }

    public Integer getOrder() {
        return order;
    }

    public Long getParentId() {
        return parentId;
    }
}
