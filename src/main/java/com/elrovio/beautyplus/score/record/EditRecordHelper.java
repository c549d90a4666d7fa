/*
 * Helpers that turn a list of ImageStackModel edit records into string entries of a
 * caller-supplied map, chosen by edit type and operation mode, plus a check for whether any record
 * has a given edit type. Values are written as text, with parameters below 1 scaled by 100 and
 * truncated.
 */
package com.elrovio.beautyplus.score.record;

import android.text.TextUtils;

import com.elrovio.beautymain.nativecontroller.ImageStackModel;

import java.util.List;
import java.util.Map;

public class EditRecordHelper {

    public static boolean containsEditType(List<ImageStackModel> models, int editType) {
        // Returns false for a null or empty list; otherwise stops at the first record whose edit
        // type matches.
        boolean result = false;
        if (models != null && !models.isEmpty()) {
            for (ImageStackModel model : models) {
                if (model.getEditType() == editType) {
                    result = true;
                    break;
                }
            }
        }
        return result;
    }

    public static void recordEdits(Map<String, String> map, List<ImageStackModel> editRecordList) {

        if (editRecordList != null && !editRecordList.isEmpty()) {
            // Walks from the last record to the first; since recordParameter and recordOperaMode
            // skip keys already present, the entry from the record nearest the end of the list is
            // the one kept.
            int size = editRecordList.size() - 1;
            for (int i = size; i >= 0; i--) {
                ImageStackModel record = editRecordList.get(i);
                switch (record.getEditType()) {
                    case 19:
                    case 24:
                    case 30:
                    case 35:
                    case 49:
                        recordParameter(map, record, "");
                        break;
                    case 20:
                    case 22:
                    case 23:
                    case 26:
                    case 27:
                    case 28:
                    case 29:
                        recordOperaMode(map, record, "");
                        recordParameter(map, record, "");
                        break;
                    // Needs at least two parameters and writes each rounded to the nearest
                    // integer, e.g. 12.6 becomes 13 and 3.4 becomes 3; unlike the helpers, these
                    // puts overwrite existing entries.
                    case 21: {
                        List<Float> parameters = record.getParameters();
                        if (parameters != null && parameters.size() > 1) {
                            map.put("", "" + Math.round(parameters.get(0)));
                            map.put("", "" + Math.round(parameters.get(1)));
                        }
                        break;
                    }
                    case 31:
                    case 37:
                        map.put("", "");
                        break;
                    default:
                        break;
                }
            }
        }
    }

    private static void recordOperaMode(Map<String, String> map, ImageStackModel model, String paraCode) {
        if (map.containsKey(paraCode+"")) {
            return;
        }
        boolean operaModeM = false;
        boolean operaModeA = false;
        // Mode 1 sets only the M flag, 2 only the A flag, 3 both; any other mode writes nothing.
        if (model.getOperaMode() == 1) {
            operaModeM = true;
        } else if (model.getOperaMode() == 2) {
            operaModeA = true;
        } else if (model.getOperaMode() == 3) {
            operaModeM = true;
            operaModeA = true;
        }
        if (operaModeM && operaModeA) {
            map.put(paraCode+"", "");
        } else if (operaModeM) {
            map.put(paraCode+"", "");
        } else if (operaModeA) {
            map.put(paraCode+"", "");
        }
    }

    public static void recordFilterValue(List<ImageStackModel> editList, Map<String, String> map, String id) {
        if (editList == null) {
            return;
        }
        String operaMode = null;
        String operaValue = "";
        boolean operaModeM = false;
        boolean operaModeA = false;
        // Scans every record: a mode-1 record with parameters replaces operaValue, so the last
        // such record in list order wins, and mode 3 sets neither flag here, unlike
        // recordOperaMode.
        for (ImageStackModel model : editList) {
            if (model.getOperaMode() == 1) {
                operaModeM = true;
                List<Float> parameters = model.getParameters();
                if (parameters != null && !parameters.isEmpty()) {
                    float value = parameters.get(0);
                    // Values below 1 are treated as fractions and scaled by 100, then truncated:
                    // 0.456 becomes 45 while 42.9 becomes 42.
                    if (value < 1) {
                        value = parameters.get(0) * 100;
                    }
                    operaValue = (int) value + "";
                }
            } else if (model.getOperaMode() == 2) {
                operaModeA = true;
            }
        }
        if (operaModeM && operaModeA) {
            operaMode = "";
        } else if (operaModeM) {
            operaMode = "";
        } else if (operaModeA) {
            operaMode = "";
        }
        // Writes the mode and captured value when a non-empty mode was chosen, otherwise the
        // fallback pair.
        if (!TextUtils.isEmpty(operaMode)) {
            map.put(id + "", operaMode);
            map.put(id + "", operaValue + "");
        } else {
            map.put(id + "", "");
            map.put(id + "", "");
        }
    }

    private static void recordParameter(Map<String, String> map, ImageStackModel model, String paraCode) {
        if (map.containsKey(paraCode+"")) {
            return;
        }
        List<Float> parameters = model.getParameters();
        // Nothing is written when the record has no parameters; a value of exactly 1 stays 1, and
        // a negative one such as -0.2 becomes -20.
        if (parameters != null && !parameters.isEmpty()) {
            float value = parameters.get(0);
            if (value < 1) {
                value = parameters.get(0) * 100;
            }
            map.put(paraCode + "", (int) value + "");
        }
    }
}
