/*
 * Classifies second-level menu function ids: the three rotate ids are action functions, and
 * isHighlighted returns true for exactly the same ids.
 */
package com.elrovio.beautymain.utils;

import com.elrovio.beautymain.data.BeautyConstants;

/**
 * 二级菜单功能的分类
 */
public class FunctionUtils {

    /** 旋转类功能点按即执行，不占用选中状态 */
    public static boolean isActionFunction(int functionId) {
        return functionId == BeautyConstants.FUNCTION_ROTATE_FREE
                || functionId == BeautyConstants.FUNCTION_ROTATE_HORIZON
                || functionId == BeautyConstants.FUNCTION_ROTATE_VERTICAL;
    }

    /** 点按即执行的功能标题突出显示，与可选中的裁剪比例区分 */
    public static boolean isHighlighted(int functionId) {
        return isActionFunction(functionId);
    }
}
