// Stand-in for the vendor UI kit's colour-picker item (com.renvozo.library.uxkit.widget.color): one
// colour, read through getColor().
package com.renvozo.library.uxkit.widget.color;

public class AbsColorBean {

    private final int color;

    public AbsColorBean(int color) {
        this.color = color;
    }

    public int getColor() {
        return color;
    }
}
