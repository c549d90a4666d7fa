/*
 * loadPreview resolves the two preview paths from AiEditorModeInfo and reports through loadResult.
 * It reports at once when both files exist or the mode is unknown; otherwise it reports after a
 * background task downloads them, with loadingState true meanwhile. download writes each picture
 * to a .tmp file and renames it into place, so the existence check that defines the cache only
 * sees complete files.
 */
package com.elrovio.aieditor;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import app.camera.settings.SettingPrefs;
import app.net.ApiClient;

import com.elrovio.util.TaskExecutor;
import com.elrovio.util.task.NamedTask;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * AI 编辑介绍页：下载（或从缓存取得）模式的前后对比图，并记录用户是否同意云端处理。
 */
public class AiEditorViewModel2 extends AndroidViewModel {

    private static final String KEY_PROCESS_AGREED = "KEY_AI_EDITOR_PROCESS_AGREED";

    private final MutableLiveData<Boolean> loadingState = new MutableLiveData<>();
    private final MutableLiveData<Boolean> loadResult = new MutableLiveData<>();
    private OkHttpClient client;

    public AiEditorViewModel2(@NonNull Application application) {
        super(application);
    }

    public MutableLiveData<Boolean> getLoadingState() {
        return loadingState;
    }

    /** True once both demo pictures of the mode are on the device. */
    public MutableLiveData<Boolean> getLoadResult() {
        return loadResult;
    }

    public void setProcessAgreed(boolean agreed) {
        SettingPrefs.putBooleanByKey(getApplication(), KEY_PROCESS_AGREED, agreed);
    }

    /**
     * Posts true at once when both pictures are cached; otherwise downloads them from the API
     * host (/v1/ai_editor/preview/&lt;feature&gt;_before.jpg and _after.jpg) while loading is shown.
     */
    public void loadPreview(int mode) {
        String before = AiEditorModeInfo.getPreviewImage(mode, true);
        String after = AiEditorModeInfo.getPreviewImage(mode, false);
        // A file that exists counts as cached; its content is not checked.
        if (new File(before).isFile() && new File(after).isFile()) {
            // setValue delivers synchronously and requires the main thread, so loadPreview must be
            // called from it.
            loadResult.setValue(true);
            return;
        }
        // Checked after the cache test; an unknown mode has an empty feature name and no download
        // to fetch.
        if (TextUtils.isEmpty(AiEditorModeInfo.getFeatureName(mode))) {
            loadResult.setValue(false);
            return;
        }
        loadingState.setValue(true);
        TaskExecutor.execute(new NamedTask("loadAiEditorPreview") {
            @Override
            public void execute() {
                // The && stops after a failed first picture, so the after picture is only fetched
                // when the before one is in place.
                boolean ok = download(before) && download(after);
                // postValue is used because this body runs as an executor task.
                loadingState.postValue(false);
                loadResult.postValue(ok);
            }
        });
    }

    private boolean download(String path) {
        File file = new File(path);
        if (file.isFile()) {
            return true;
        }
        if (client == null) {
            client = new OkHttpClient();
        }
        String url = ApiClient.getHost() + "/v1/ai_editor/preview/" + file.getName();
        // Bytes land in path.tmp first; only a completed copy is renamed to the real name.
        File temp = new File(path + ".tmp");
        try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                return false;
            }
            File dir = file.getParentFile();
            if (dir != null && !dir.exists() && !dir.mkdirs()) {
                return false;
            }
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(temp)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                }
            }
            return temp.renameTo(file);
        } catch (Exception e) {
            // Any failure, network or file, removes the partial temp file.
            temp.delete();
            return false;
        }
    }
}
