package app.db.converter;

import android.text.TextUtils;

import androidx.room.TypeConverter;

import java.util.ArrayList;
import java.util.List;

/**
 * Stores a list of ids in one TEXT column as "1,2,3". null stays null; an empty list is "".
 */
public class IdListConverter {

    @TypeConverter
    public String idListToString(List<Integer> ids) {
        return ids == null ? null : TextUtils.join(",", ids);
    }

    @TypeConverter
    public List<Integer> stringToIdList(String value) {
        if (value == null) {
            return null;
        }
        List<Integer> ids = new ArrayList<>();
        for (String part : value.split(",")) {
            if (!part.trim().isEmpty()) {
                ids.add(Integer.parseInt(part.trim()));
            }
        }
        return ids;
    }
}
