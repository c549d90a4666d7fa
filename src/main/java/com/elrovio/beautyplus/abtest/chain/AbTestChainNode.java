/*
 * Picks the AB experiment code to act on when the editor saves, by scanning ABTestDataEnum in
 * declaration order and returning the first qualifying code.
 */
package com.elrovio.beautyplus.abtest.chain;

import com.elrovio.beautymain.nativecontroller.ImageStackModel;
import com.elrovio.beautyplus.score.record.EditRecordHelper;
import com.elrovio.beautyplus.setting.abtest.ABTestDataEnum;
import com.elrovio.beautyplus.util.ABTestUtil;

import java.util.List;

/**
 * 编辑页保存时的 AB 实验链：按 ABTestDataEnum 的顺序逐个检查美颜实验（isFromBeauty），
 * 第一个命中的实验（用户在组内、需要弹窗、编辑记录里有它的 beautyType）给出结果码。
 */
public final class AbTestChainNode {

    private AbTestChainNode() {
    }

    /**
     * @return 命中实验的 code，没有命中时为 0
     */
    public static int resolveBeautyCode(List<ImageStackModel> editRecords) {
        for (ABTestDataEnum node : ABTestDataEnum.values()) {
            // Only beauty experiments that need the dialog are candidates.
            if (!node.isFromBeauty() || !node.isNeedSDialog()) {
                continue;
            }
            // The edit-record check runs first, so the AB flag is read only for experiments whose
            // beauty type was used; with two qualifying experiments the earlier enum constant
            // wins.
            if (EditRecordHelper.containsEditType(editRecords, node.getBeautyType())
                    && ABTestUtil.isAbTestEnabled(node.getCode())) {
                return node.getCode();
            }
        }
        return 0;
    }
}
