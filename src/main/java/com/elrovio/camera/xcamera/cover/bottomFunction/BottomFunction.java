/*
 * Lists the bottom panel functions, each tied to a tag string and to the fragment class that shows
 * it. The tag and the class can be replaced at run time through the setters. Enum constants exist
 * once per process, so a change made there is seen by every user of that constant.
 */
package com.elrovio.camera.xcamera.cover.bottomFunction;

import com.elrovio.beautyplus.armaterial.ArGiphyMaterialFragment;
import com.elrovio.beautyplus.movieblur.MovieEffectFragment;
import com.elrovio.camera.montage.MontageAdjustFragment;
import com.elrovio.camera.montage.MontageDressFragment;
import com.elrovio.camera.xcamera.cover.bottomFunction.arGroup.ArMaterialGroupFragment;
import com.elrovio.camera.xcamera.cover.bottomFunction.arGroup.arSearch.ArSearchFragment;
import com.elrovio.camera.xcamera.cover.bottomFunction.effect.EffectFragment;

public enum BottomFunction {

    /**
     * Default function, also used by the view model when it restores a saved choice.
     */
    AR("AR", ArMaterialGroupFragment.class),
    AR_SEARCH("AR_SEARCH", ArSearchFragment.class),
    AR_GIPHY("AR_GIPHY", ArGiphyMaterialFragment.class),
    @Deprecated
    MOVIE_EFFECT("MOVIE_EFFECT", MovieEffectFragment.class),
    MONTAGE_DRESS("MONTAGE_DRESS", MontageDressFragment.class),
    MONTAGE_ADJUST("MONTAGE_ADJUST", MontageAdjustFragment.class),
    EFFECT("EFFECT", EffectFragment.class);


    private String tag;
    private Class<? extends BottomFunctionBaseFragment> fgClass;

    BottomFunction(String tag, Class<? extends BottomFunctionBaseFragment> fgClass) {
        this.tag = tag;
        this.fgClass = fgClass;
    }

    public Class<? extends BottomFunctionBaseFragment> getFgClass() {
        return fgClass;
    }

    public String getTag() {
        return tag;
    }

    /**
     * Changes the shared constant for all callers, not for a single panel.
     */
    public void setFgClass(Class<? extends BottomFunctionBaseFragment> fgClass) {
        this.fgClass = fgClass;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
}
