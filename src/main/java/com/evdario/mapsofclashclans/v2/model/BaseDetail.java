/*
 * Holds the same base fields as Base plus a favorite id, and reports whether the base is a
 * favorite. The full constructor does not take the favorite id, so it stays null until
 * setFavoriteId is called, and isFavorite reads it from then on. Only the id and the favorite id
 * have setters.
 */
package com.evdario.mapsofclashclans.v2.model;

public class BaseDetail implements Entity {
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
     * Null means not a favorite, and isFavorite counts only positive values.
     */
    private Long favoriteId;

    /**
     * Leaves every field null, including favoriteId, so isFavorite returns false.
     */
    public BaseDetail() {
    }

    /**
     * Fills every field except favoriteId, with no checks.
     */
    public BaseDetail(Long id, String name, String code, Integer level, Integer maxLevel,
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

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setFavoriteId(Long favoriteId) {
        this.favoriteId = favoriteId;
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

    public String getPreviewImage() {
        return this.image;
    }

    public Long getFavoriteId() {
        return favoriteId;
    }

    /**
     * Unboxing a null favoriteId throws NullPointerException, which the catch turns into false. So
     * a favoriteId of 7 gives true, while 0, -3 and null all give false.
     */
    public boolean isFavorite() {
        try {
            if (this.favoriteId > 0L) return true;
        } catch (Exception e) {
            // ignore
        }
        return false;
    }
}
