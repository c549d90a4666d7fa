/*
 * A tap on the entry starts a link upload only when sharing is enabled, a callback is set and no
 * upload runs; the callback's paths then go to the shared ShareLinkUploader. The uploader's
 * success and failure are posted back to the container view to clear panelShowing, and success
 * also copies the link and fires the complete listener. hidePanel is the way to stop early: it
 * cancels a running upload and fires the cancel listener.
 */
package app.sharelink;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import com.elrovio.util.TaskExecutor;
import com.elrovio.util.task.NamedTask;

import java.util.List;

/**
 * The "share as link" entry of a save page. A tap on the entry view asks the callback for the
 * saved pictures and uploads them through ShareLinkUploader; while the upload runs the entry is
 * the progress panel. The finished link goes to the clipboard.
 */
public class ShareLinkHelper {

    /**
     * getPicturePaths supplies the current selection; onSelectPictures is called instead of
     * uploading when that selection is too small.
     */
    public interface ShareLinkCallback {
        void onSelectPictures();

        List<String> getPicturePaths();
    }

    public interface OnCancelListener {
        void onCancel();
    }

    public interface OnCompleteListener {
        void onComplete();
    }

    private final View container;
    private final boolean singlePicture;
    private int from;
    private boolean shareEnabled;
    private boolean panelShowing;
    private String shareLink;
    private ShareLinkCallback callback;
    private OnCancelListener onCancelListener;
    private OnCompleteListener onCompleteListener;

    /**
     * With a null container no click listener is set, so this helper can never start an upload.
     */
    public ShareLinkHelper(View container, boolean singlePicture) {
        this.container = container;
        this.singlePicture = singlePicture;
        if (container != null) {
            container.setOnClickListener(v -> onEntryClick());
        }
    }

    public void setFrom(int from) {
        this.from = from;
    }

    public void setCallback(ShareLinkCallback callback) {
        this.callback = callback;
    }

    public void setOnCancelListener(OnCancelListener listener) {
        this.onCancelListener = listener;
    }

    public void setOnCompleteListener(OnCompleteListener listener) {
        this.onCompleteListener = listener;
    }

    public void setShareEnabled(boolean enabled) {
        this.shareEnabled = enabled;
    }

    public boolean isPanelShowing() {
        return panelShowing;
    }

    /**
     * Reads the shared uploader, so an upload started by any helper counts, and taps on a second
     * helper are ignored meanwhile.
     */
    public boolean isUploading() {
        return ShareLinkUploader.getInstance().isUploading();
    }

    /** Closes the progress panel; a running upload is cancelled. */
    public void hidePanel() {
        // The cancel listener fires even when no upload was running.
        panelShowing = false;
        if (isUploading()) {
            ShareLinkUploader.getInstance().cancel();
        }
        if (onCancelListener != null) {
            onCancelListener.onCancel();
        }
    }

    public String getShareLink() {
        return shareLink;
    }

    private void onEntryClick() {
        if (!shareEnabled || callback == null || isUploading()) {
            return;
        }
        List<String> paths = callback.getPicturePaths();
        // A single-picture page accepts one or more paths; otherwise at least two are needed, so
        // one path on a multi-picture page also sends the user to picture selection.
        if (paths == null || paths.isEmpty() || (!singlePicture && paths.size() < 2)) {
            callback.onSelectPictures();
            return;
        }
        panelShowing = true;
        ShareLinkUploader uploader = ShareLinkUploader.getInstance();
        // The uploader is shared, so this replaces any listener an earlier tap or another helper
        // set.
        uploader.setListener(new ShareLinkUploader.ShareListener() {
            @Override
            public void onSuccess(String link, int picSize) {
                shareLink = link;
                // Posting moves the panel state, the clipboard write and the completion callback
                // onto the container's UI thread.
                container.post(() -> {
                    panelShowing = false;
                    ClipboardManager clipboard = (ClipboardManager) container.getContext()
                            .getSystemService(Context.CLIPBOARD_SERVICE);
                    if (clipboard != null) {
                        clipboard.setPrimaryClip(ClipData.newPlainText("share_link", link));
                    }
                    if (onCompleteListener != null) {
                        onCompleteListener.onComplete();
                    }
                });
            }

            @Override
            public void onFailure(int picSize) {
                // A failure only closes the panel; shareLink keeps any earlier link and nothing is
                // copied.
                container.post(() -> panelShowing = false);
            }

            @Override
            public void onProgress(int progress) {
            }
        });
        TaskExecutor.execute(new NamedTask("ShareLinkUpload") {
            @Override
            public void runTask() {
                uploader.startUpload(paths);
            }
        });
    }
}
