/*
 * Builds three lookup tables, each indexed by an EffectFunction ordinal and holding a 1-based case
 * number for a chosen subset of constants, so that a switch over those numbers can branch on the
 * enum value. Each array is sized to the enum's constant count, so every ordinal is a valid index,
 * and constants that are not assigned keep 0.
 */
package com.elrovio.camera.xcamera.cover.bottomFunction.effect;

/**
 * Lookup tables from EffectFunction ordinals to switch case indexes.
 */
public final class EffectFunctionSwitchMap {
    /**
     * Beauty maps to 1 and Filter to 2; every other constant reads 0.
     */
    public static final int[] $SwitchMap$com$elrovio$camera$xcamera$cover$bottomFunction$effect$EffectFunction = new int[EffectFunction.values().length];
    /**
     * These blank final fields are assigned exactly once, in the static block, before the class
     * can be used.
     */
    public static final int[] $SwitchMap$com$elrovio$camera$xcamera$cover$bottomFunction$effect$EffectFunction$;
    public static final int[] $SwitchMap$com$elrovio$camera$xcamera$cover$bottomFunction$effect$EffectFunction$$;

    static {
        $SwitchMap$com$elrovio$camera$xcamera$cover$bottomFunction$effect$EffectFunction[EffectFunction.Beauty.ordinal()] = 1;
        $SwitchMap$com$elrovio$camera$xcamera$cover$bottomFunction$effect$EffectFunction[EffectFunction.Filter.ordinal()] = 2;
        $SwitchMap$com$elrovio$camera$xcamera$cover$bottomFunction$effect$EffectFunction$ = new int[EffectFunction.values().length];
        // Here Look is 1, Beauty 2, Makeup 3 and Filter 4, so the same constant gets a different
        // number in each table and a number only means something within its own table.
        $SwitchMap$com$elrovio$camera$xcamera$cover$bottomFunction$effect$EffectFunction$[EffectFunction.Look.ordinal()] = 1;
        $SwitchMap$com$elrovio$camera$xcamera$cover$bottomFunction$effect$EffectFunction$[EffectFunction.Beauty.ordinal()] = 2;
        $SwitchMap$com$elrovio$camera$xcamera$cover$bottomFunction$effect$EffectFunction$[EffectFunction.Makeup.ordinal()] = 3;
        $SwitchMap$com$elrovio$camera$xcamera$cover$bottomFunction$effect$EffectFunction$[EffectFunction.Filter.ordinal()] = 4;
        // In this table Beauty is 1, Filter 2 and Makeup 3.
        $SwitchMap$com$elrovio$camera$xcamera$cover$bottomFunction$effect$EffectFunction$$ = new int[EffectFunction.values().length];
        $SwitchMap$com$elrovio$camera$xcamera$cover$bottomFunction$effect$EffectFunction$$[EffectFunction.Beauty.ordinal()] = 1;
        $SwitchMap$com$elrovio$camera$xcamera$cover$bottomFunction$effect$EffectFunction$$[EffectFunction.Filter.ordinal()] = 2;
        $SwitchMap$com$elrovio$camera$xcamera$cover$bottomFunction$effect$EffectFunction$$[EffectFunction.Makeup.ordinal()] = 3;
    }
}
