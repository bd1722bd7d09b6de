/*
 * A plain data holder for one base record, passed to the lists as an Entity. The full constructor
 * fills every field, and the empty one leaves them all null. After construction only the id can
 * change, through setId. Every field is a boxed type, so any getter may return null, and a caller
 * that unboxes a number must check it first.
 */
package com.evdario.mapsofclashclans.v2.model;

public class Base implements Entity {
    private Long id;
    private String name;
    private String code;
    private Integer level;
    private Integer maxLevel;
    private Integer cost;
    private Integer buildTime;
    private Integer health;
    private Integer damage;
    private Long unlockId;
    private String image;
    private String description;
    private Integer townHall;
    private Integer xp;
    private Integer count;

    /**
     * Stores every argument as given, with no null or range checks.
     */
    public Base(Long id, String name, String code, Integer level, Integer maxLevel,
                Integer cost, Integer buildTime, Integer health, Integer damage,
                Long unlockId, String image, String description, Integer townHall,
                Integer xp, Integer count) {
        this.id = id;
        this.name = name;
        this.code = code;
        this.level = level;
        this.maxLevel = maxLevel;
        this.cost = cost;
        this.buildTime = buildTime;
        this.health = health;
        this.damage = damage;
        this.unlockId = unlockId;
        this.image = image;
        this.description = description;
        this.townHall = townHall;
        this.xp = xp;
        this.count = count;
    }

    /**
     * Leaves every field null, and setId is the only way to fill one afterwards.
     */
    public Base() {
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

    public Integer getMaxLevel() {
        return maxLevel;
    }

    public Integer getCost() {
        return cost;
    }

    public Integer getBuildTime() {
        return buildTime;
    }

    public Integer getHealth() {
        return health;
    }

    public Integer getDamage() {
        return damage;
    }

    public Long getUnlockId() {
        return unlockId;
    }

    public String getImage() {
        return image;
    }

    public String getDescription() {
        return description;
    }

    public Integer getTownHall() {
        return townHall;
    }

    public Integer getXp() {
        return xp;
    }

    public Integer getCount() {
        return count;
    }

    /**
     * Reads the same image field as getImage, so both always return the same value.
     */
    public String getPreviewImage() {
        return this.image;
    }
}
