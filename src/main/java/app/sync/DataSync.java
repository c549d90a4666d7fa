/*
 * Makes the stored rows of one entity class match a given list: a background task reads every
 * stored row, deletes those equal to no list element, then writes the list with replaceAll. sync
 * returns before this work runs.
 */
package app.sync;

import android.content.Context;

import com.elrovio.util.TaskExecutor;
import com.elrovio.util.task.NamedTask;
import com.renvozo.room.database.BeautyplusDatabaseManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 同步数据到数据库
 */
public class DataSync<T> {

    /**
     * 保存所有数据到数据库（保持和list图集里面一致）
     */
    public void sync(final Context context, final List<T> data, final Class<T> clazz) {

        // A null argument or an empty list returns at once, so an empty list leaves the table
        // untouched instead of clearing it.
        if (data == null || data.isEmpty() || context == null || clazz == null) {
            return;
        }
        TaskExecutor.submit(new NamedTask("checkData") {
            @Override
            public void execute() {

                List<T> allGone = new ArrayList<T>();
                List<T> allTemplate = BeautyplusDatabaseManager.queryAll(context, clazz);

                if (allTemplate != null && !allTemplate.isEmpty()) {
                    for (int i = 0; i < allTemplate.size(); i++) {
                        T temp = allTemplate.get(i);
                        boolean isFind = false;
                        for (int j = 0; j < data.size(); j++) {
                            // Matching relies on T.equals; for example, stored A, B, C against
                            // data B, D marks A and C for deletion.
                            if (temp.equals(data.get(j))) {
                                isFind = true;
                                break;
                            }
                        }
                        if (!isFind) {
                            allGone.add(temp);
                        }
                    }
                }
                if (!allGone.isEmpty()) {
                    BeautyplusDatabaseManager.deleteAll(context, clazz, allGone);
                }
                if (!data.isEmpty()) {
                    BeautyplusDatabaseManager.replaceAll(context, clazz, data);
                }
            }
        });
    }
}
