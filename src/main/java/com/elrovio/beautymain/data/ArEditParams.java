/*
 * Immutable pair handed to the AR tool: the preselected material, null for none, and the starting
 * group index.
 */
package com.elrovio.beautymain.data;

import com.renvozo.template.bean.ArMaterial;

/**
 * 打开 AR 贴纸工具时的参数：预先选中的素材与初始的分组位置
 */
public class ArEditParams {

    private final ArMaterial material;
    private final int groupIndex;

    public ArEditParams(ArMaterial material, int groupIndex) {
        this.material = material;
        this.groupIndex = groupIndex;
    }

    public ArMaterial getMaterial() {
        return material;
    }

    public int getGroupIndex() {
        return groupIndex;
    }
}
