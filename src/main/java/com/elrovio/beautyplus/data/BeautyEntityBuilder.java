/*
 * Collects a name, index, level, type, source type and a BeautyFaceBodyEntity through setters that
 * each return this, so calls can be chained, and exposes each value through a getter. No value is
 * derived from another: the entity is supplied whole through setEntity, not assembled from the
 * other fields.
 */
package com.elrovio.beautyplus.data;

public class BeautyEntityBuilder {
    /**
     * These TYPE constants are not referenced inside this class, and setType accepts any int.
     */
    public static final int TYPE_1 = 1;
    public static final int TYPE_2 = 2;
    public static final int TYPE_3 = 3;
    public static final int TYPE_4 = 4;
    public static final int TYPE_5 = 5;
    public static final int TYPE_6 = 6;
    public static final int TYPE_7 = 7;
    private String name;
    private int index;

    public BeautyEntityBuilder setName(String name) {
        this.name = name;
        return this;
    }

    public BeautyEntityBuilder setIndex(int index) {
        this.index = index;
        return this;
    }

    public String getName() {
        return name;
    }

    public int getIndex() {
        return index;
    }

    public int getLevel() {
        return level;
    }

    public int getType() {
        return type;
    }

    @SourceTypeAnnotation
    private int sourceType;

    /**
     * Declares no members or allowed values, so annotating a parameter with it places no limit on
     * the int passed; the same holds for BeautyTypeAnnotation.
     */
    private @interface SourceTypeAnnotation {
    }

    public BeautyEntityBuilder setSourceType(@SourceTypeAnnotation int sourceType) {
        this.sourceType = sourceType;
        return this;
    }

    public int getSourceType() {
        return sourceType;
    }

    private int level;

    public BeautyEntityBuilder setLevel(int level) {
        this.level = level;
        return this;
    }

    private @interface BeautyTypeAnnotation {
    }

    @BeautyTypeAnnotation
    private int type;

    public BeautyEntityBuilder setType(@BeautyTypeAnnotation int type) {
        this.type = type;
        return this;
    }

    private BeautyFaceBodyEntity entity;

    public BeautyFaceBodyEntity getEntity() {
        return entity;
    }

    public BeautyEntityBuilder setEntity(BeautyFaceBodyEntity entity) {
        this.entity = entity;
        return this;
    }
}
