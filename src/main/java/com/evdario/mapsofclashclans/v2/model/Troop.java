/*
 * A troop record with a full name, a short name, an image name and a level, passed on as an
 * Entity.
 */
package com.evdario.mapsofclashclans.v2.model;

public class Troop implements Entity {
    private Long id;
    private String name;
    private String shortName;
    private String imageName;
    private Integer level;

    public Troop(Long id, String name, String shortName, String imageName, Integer level) {
        this.id = id;
        this.name = name;
        this.shortName = shortName;
        this.imageName = imageName;
        this.level = level;
    }

    /**
     * Leaves every field null, so getLevel may return null, and only setId can fill a field
     * afterwards.
     */
    public Troop() {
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

    public String getShortName() {
        return shortName;
    }

    public String getImageName() {
        return imageName;
    }

    public Integer getLevel() {
        return level;
    }
}
