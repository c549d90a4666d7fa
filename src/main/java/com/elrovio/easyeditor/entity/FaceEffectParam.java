/*
 * Holds one face effect's settings: the effect, its strength, a variant number and an enabled
 * flag. The variant and the effect id together form a text key. Equality compares effect, strength
 * and variant but ignores the enabled flag.
 */
package com.elrovio.easyeditor.entity;

import java.util.Objects;

public class FaceEffectParam {
    private FaceEffectEnum effect;
    private float strength;
    private int variant;
    private boolean enabled;

    public FaceEffectParam(FaceEffectEnum effect) {
        this.effect = effect;
    }

    public float getStrength() {
        return strength;
    }

    /**
     * Joins the effect id and the variant with an underscore, so an id of 3 with variant 2 gives
     * "3_2". A null effect throws NullPointerException here.
     */
    public String getKey(){
        return  effect.getId() + "_" + variant;
    }

    public FaceEffectEnum getEffect() {
        return effect;
    }

    public int getVariant() {
        return variant;
    }

    public boolean isEnabled() {
        return enabled;
    }

    /**
     * Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, unlike ==.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof FaceEffectParam)) return false;
        FaceEffectParam that = (FaceEffectParam) o;
        return Float.compare(that.strength, strength) == 0 &&
                effect == that.effect &&
                variant == that.variant;

    }

    /**
     * Hashes only effect and strength; any two objects that equals accepts share both values, so
     * their hashes agree even though variant is left out.
     */
    @Override
    public int hashCode() {

        return Objects.hash(effect, strength);
    }

    public void setStrength(float strength) {
        this.strength = strength;
    }

    /**
     * Copies effect, strength and variant; enabled is not copied and starts false.
     */
    public FaceEffectParam(FaceEffectParam other) {
        this.effect  = other.getEffect();
        this.strength = other.getStrength();
        this.variant= other.getVariant();
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setVariant(int variant) {
        this.variant = variant;
    }
}
