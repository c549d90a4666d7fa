/*
 * Keeps user properties in a concurrent in-memory map keyed by name, with JSON file storage in the
 * app's files directory through AtomicFile. Setting a property updates the map at once and
 * schedules a read of the stored file on the executor. Clearing removes the property from the map
 * only. Listing reads the map, and file reads and writes run under the instance lock so they never
 * overlap.
 */
package app.analytics.event;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.GuardedBy;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.Size;
import androidx.annotation.WorkerThread;
import androidx.core.util.AtomicFile;

import com.google.android.gms.tasks.Tasks;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;

import org.json.JSONException;
import org.json.JSONObject;

final class UserPropertyStorage {

    private static final String FILE_NAME = "acmeRemoteConditionalUserProperties";
    private static final String ENCODING = "UTF-8";

    private final Context context;
    private final ExecutorService executor;

    @GuardedBy("UserPropertyStorageClient.class")
    private final Map<String, EventTracker.UserProperty> userProperties = new ConcurrentHashMap<>();
    private final AtomicFile storageFile;

    private final Handler handler = new Handler(Looper.getMainLooper());

    UserPropertyStorage(Context context, ExecutorService executor) {
        this.context = context;
        this.executor = executor;

        storageFile = new AtomicFile(new File(context.getFilesDir(), FILE_NAME));
    }

    @WorkerThread
    List<EventTracker.UserProperty> listUserProperties(@Nullable @Size(min = 1L, max = 23L) String startWith) {
        if (startWith == null) {
            return new ArrayList<>(userProperties.values());
        }

        List<EventTracker.UserProperty> properties = new ArrayList<>(userProperties.size());
        for (Map.Entry<String, EventTracker.UserProperty> entry : userProperties.entrySet()) {
            if (entry.getKey().startsWith(startWith)) {
                properties.add(entry.getValue());
            }
        }

       return properties;
    }

    public void setUserProperty(@NonNull EventTracker.UserProperty userProperty) {

        // A property with the same name replaces the earlier one.
        userProperties.put(userProperty.name, userProperty);

        // Tasks.call runs the callable on the executor. An IOException or JSONException thrown
        // there fails the returned task and does not reach this caller.
        Tasks.call(executor, new Callable<Void>() {
            @Override
            public Void call() throws IOException, JSONException {
                UserPropertyJson userPropertiesJson = readStorage();
                return null;
            }
        });
    }

    void clearUserProperty(@NonNull @Size(min = 1L, max = 24L) String name) {
        userProperties.remove(name);
    }

    @WorkerThread
    private synchronized UserPropertyJson readStorage() throws IOException, JSONException {
        // readFully throws if the file does not exist yet, so a read before any write fails with
        // an IOException.
        byte[] bytes = storageFile.readFully();
        JSONObject json = new JSONObject(new String(bytes, ENCODING));
        return UserPropertyJson.parse(json);
    }

    @WorkerThread
    private synchronized void writeStorage(UserPropertyJson json) throws IOException {
        FileOutputStream stream = null;
        try {
            stream = storageFile.startWrite();
            String content = json.getJson().toString();
            stream.write(content.getBytes(ENCODING));
        } catch (Throwable e) {
            // failWrite drops the partial new file so the previous content stays, and the error is
            // then rethrown.
            storageFile.failWrite(stream);
            // Rethrowing a Throwable compiles because the try body can throw only IOException or
            // unchecked errors. Adding a call that throws another checked exception would break
            // this.
            throw e;
        }
        // finishWrite runs only after a full write and makes the new content the stored file.
        storageFile.finishWrite(stream);
    }
}
