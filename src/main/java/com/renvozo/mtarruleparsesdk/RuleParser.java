/*
 * Reads a rule-list plist into one RuleConfig per entry, and resolves each entry's AR and Filter
 * folders to plist paths beside the list file. parseRules parses the root dictionary and walks its
 * entries by index. It fills a RuleConfig from fixed keys, lets an optional RuleProcessor adjust
 * or replace it, and stores it at the same index. Any exception raised while parsing or mapping is
 * printed, and the whole call then returns null.
 */
package com.renvozo.mtarruleparsesdk;

import android.content.res.AssetManager;

import com.renvozo.core.parse.MteDict;
import com.renvozo.core.parse.MtePlistParser;

public class RuleParser {
    public static RuleConfig[] parseRules(String path, AssetManager assetManager, RuleProcessor processor) {
        String originalPath = path;
        MtePlistParser parser = new MtePlistParser();
        try {
            MteDict dict = parser.parse(path, assetManager);
            // A missing or empty root returns null rather than an empty array, so callers must
            // check for null.
            if (dict == null || dict.size() == 0) {
                return null;
            }
            int size = dict.size();
            // The array keeps the root's index order, and a slot whose entry is null stays null,
            // so callers must skip null elements.
            RuleConfig[] rules = new RuleConfig[size];
            for (int i = 0; i < dict.size(); i++) {
                // An entry that is not a dictionary makes this cast throw, and the catch below
                // turns that into a null result for the whole list.
                MteDict it = (MteDict) dict.objectForIndex(i);
                if (it != null) {
                    RuleConfig config = new RuleConfig();
                    String baseDir;
                    // baseDir is the list file's folder with its trailing slash: "ar/rules.plist"
                    // gives "ar/", so AR "s1" resolves to "ar/s1/configuration.plist". With no
                    // slash baseDir is "" and the paths stay relative.
                    int index = path.lastIndexOf("/");
                    if (index == -1) {
                        baseDir = "";
                    } else {
                        baseDir = path.substring(0, index + 1);
                    }
                    String arPathInDict = (String) it.objectForKey("AR");
                    if (arPathInDict != null) {
                        config.configPath = baseDir + arPathInDict + "/" + "configuration.plist";
                    }
                    String filterPathInDict = (String) it.objectForKey("Filter");
                    if (filterPathInDict != null) {
                        config.filterPath = baseDir + filterPathInDict + "/" + "filterConfig.plist";
                    }
                    /**
                     * 拍摄比例对应字段 0 1 2 3 分别代表0:0  1:1  0:1 ; 3:4 ; 4:3 ; 0:2 ; 16:9 ; 0:3 ;  2:1
                     */
                    config.validRatio = RuleConfig.RATIO_NONE;
                    // Each digit found anywhere in the string sets its flag, so "13" gives RATIO_1
                    // | RATIO_3 = 1 | 4 = 5. A missing key leaves RATIO_NONE (0).
                    String vaildRatio = (String) it.objectForKey("VaildRatio");
                    if (vaildRatio != null) {
                        if (vaildRatio.contains("0")) {
                            config.validRatio |= RuleConfig.RATIO_0;
                        }
                        if (vaildRatio.contains("1")) {
                            config.validRatio |= RuleConfig.RATIO_1;
                        }
                        if (vaildRatio.contains("2")) {
                            config.validRatio |= RuleConfig.RATIO_2;
                        }
                        if (vaildRatio.contains("3")) {
                            config.validRatio |= RuleConfig.RATIO_3;
                        }
                    }
                    config.multiFace = it.booleanValueForKey("MultiFace");
                    config.ignoreFace = it.intValueForKey("IgnoreFace");
                    // Optional numeric keys get -1 when absent, so callers can tell "not
                    // configured" from an explicit 0.
                    if (it.objectForKey("isChangeFilterZorder") == null) {
                        config.changeFilterZorder = -1;
                    } else {
                        config.changeFilterZorder = it.intValueForKey("isChangeFilterZorder");
                    }
                    config.atMusic = it.booleanValueForKey("ATMusic");
                    config.arType = it.intValueForKey("ARType");
                    config.needResetBgm = it.booleanValueForKey("IsNeedResetBGM");
                    config.needResetSound = it.booleanValueForKey("IsNeedResetSound");
                    config.backLightAlpha = it.booleanValueForKey("isBackLightAlpha");
                    config.needFaceLiftChange = it.booleanValueForKey("isNeedFaceLiftChange");
                    config.messageType = it.stringValueForKey("MessageType");
                    config.messageWhat = it.stringValueForKey("MessageWhat");
                    // SpecialFace and SpecialStaticeMakeup are stored as three states: -1 when
                    // absent, 0 for false and 1 for true.
                    if (it.objectForKey("SpecialFace") == null) {
                        config.specialFace = -1;
                    } else {
                        boolean specialFace = it.booleanValueForKey("SpecialFace");
                        config.specialFace = specialFace ? 1 : 0;
                    }
                    if (it.objectForKey("SpecialStaticeMakeup") == null) {
                        config.specialStaticMakeup = -1;
                    } else {
                        boolean specialStaticMakeup = it.booleanValueForKey("SpecialStaticeMakeup");
                        config.specialStaticMakeup = specialStaticMakeup ? 1 : 0;
                    }
                    if (it.objectForKey("DisableTouch") == null) {
                        config.disableTouch = -1;
                    } else {
                        config.disableTouch = it.intValueForKey("DisableTouch");
                    }
                    if (it.objectForKey("ChangeCamera") == null) {
                        config.changeCamera = -1;
                    } else {
                        config.changeCamera = it.intValueForKey("ChangeCamera");
                    }
                    if (it.objectForKey("FilterAlpha") == null) {
                        config.filterAlpha = -1;
                    } else {
                        config.filterAlpha = it.intValueForKey("FilterAlpha");
                    }
                    // The processor receives the filled config, the raw entry and its index, and
                    // its return value replaces the config. It must return non-null, because the
                    // next line dereferences it.
                    if (processor != null) {
                        config = processor.process(config, it, i);
                    }
                    // This attaches the whole root dictionary, not this entry alone. It runs after
                    // the processor, so a config the processor returns also gets it.
                    config.dict = dict;
                    rules[i] = config;
                }
            }
            return rules;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
