package com.renvozo.mtarruleparsesdk;

import com.renvozo.core.parse.MteDict;

/**
 * Called once per non-null entry after the defaults are filled in. Its result replaces the entry.
 */
public interface RuleProcessor {
    /**
     * 解析获得RuleConfig结果后，回调<br>
     * 可以让由业务方改动RuleConfig
     *
     * @param ruleConfig 解析的默认plist配置
     * @param ruleDict   plist配置的fields
     * @param index      当前列表的顺序
     */
    RuleConfig process(RuleConfig ruleConfig, MteDict ruleDict, int index);
}
