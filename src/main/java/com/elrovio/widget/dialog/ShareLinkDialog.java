/*
 * Uploads the images named in the arguments through the single ShareLinkUploader instance and
 * shows progress, failure or the returned link. Once a link arrives, the copy button puts it on
 * the clipboard and closes the dialog. Each new view installs its own listener on the uploader,
 * and onDestroyView swaps in one that does nothing. Callbacks can come from the upload thread, so
 * each posts its view work through ThreadUtil.runOnUiThread. Builder copies the images and the
 * which value into the arguments that onViewCreated reads back.
 */
package com.elrovio.widget.dialog;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.sharelink.ShareLinkUploader;

import com.elrovio.beautyplus.R;
import com.elrovio.util.ThreadUtil;

import java.util.ArrayList;

/**
 * 转链分享：上传选中的照片，得到一个分享链接，可复制。which 是分享链接的入口（1-4）。
 */
public class ShareLinkDialog extends BaseDialogFragment {

    /** Takes the uploader's callbacks once the view is gone, so a running upload still ends and resets. */
    private static final ShareLinkUploader.ShareListener NO_VIEW_LISTENER = new ShareLinkUploader.ShareListener() {
        @Override
        public void onSuccess(String shareLink, int picSize) {
        }

        @Override
        public void onFailure(int picSize) {
        }

        @Override
        public void onProgress(int progress) {
        }
    };

    private ArrayList<String> images = new ArrayList<>();
    private int which;
    private TextView statusText;
    private Button copyButton;
    /**
     * Null until onSuccess runs on the main thread.
     */
    private String shareLink;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_share_link, container, false);
        statusText = view.findViewById(R.id.tv_share_link_status);
        copyButton = view.findViewById(R.id.btn_share_link_copy);
        // Stays disabled until a link has arrived, so a tap cannot copy nothing.
        copyButton.setEnabled(false);
        copyButton.setOnClickListener(v -> {
            ClipboardManager clipboard = (ClipboardManager) requireContext().getSystemService(Context.CLIPBOARD_SERVICE);
            // The dialog closes whether or not anything was copied.
            if (clipboard != null && shareLink != null) {
                clipboard.setPrimaryClip(ClipData.newPlainText("share_link", shareLink));
            }
            dismiss();
        });
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle args = requireArguments();
        images = args.getStringArrayList("images");
        which = args.getInt("which");
        // Shows the uploading text with progress 0 until the first onProgress callback replaces
        // it.
        statusText.setText(getString(R.string.share_link_uploading, 0));
        ShareLinkUploader uploader = ShareLinkUploader.getInstance();
        uploader.setListener(new ShareLinkUploader.ShareListener() {
            @Override
            public void onSuccess(String link, int picSize) {
                ThreadUtil.runOnUiThread(() -> {
                    shareLink = link;
                    // statusText is null once the view is destroyed, which stops a callback posted
                    // before that from touching the old view. The link is still stored.
                    if (statusText != null) {
                        statusText.setText(link);
                        copyButton.setEnabled(true);
                    }
                });
            }

            @Override
            public void onFailure(int picSize) {
                ThreadUtil.runOnUiThread(() -> {
                    if (statusText != null) {
                        statusText.setText(R.string.share_link_failed);
                    }
                });
            }

            @Override
            public void onProgress(int progress) {
                ThreadUtil.runOnUiThread(() -> {
                    if (statusText != null) {
                        statusText.setText(getString(R.string.share_link_uploading, progress));
                    }
                });
            }
        });
        // An upload that is already running, for example one started by an earlier view of this
        // dialog, is not started again. The listener set above is then the one in place for it.
        if (!uploader.isUploading()) {
            // Runs on its own thread so the upload does not block the main thread.
            new Thread(() -> uploader.startUpload(images), "ShareLinkUpload").start();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The listener set in onViewCreated captures this fragment, so it is replaced here when
        // the view goes away.
        ShareLinkUploader.getInstance().setListener(NO_VIEW_LISTENER);
        statusText = null;
    }

    public static class Builder {

        private final ArrayList<String> images = new ArrayList<>();
        private int which;

        public Builder setImages(ArrayList<String> images) {
            // Copies the caller's list, so later changes to it don't reach the dialog. Null leaves
            // the list empty.
            this.images.clear();
            if (images != null) {
                this.images.addAll(images);
            }
            return this;
        }

        public Builder setWhich(int which) {
            this.which = which;
            return this;
        }

        public ShareLinkDialog build() {
            ShareLinkDialog dialog = new ShareLinkDialog();
            Bundle args = new Bundle();
            // A second copy, so reusing this builder after build() does not change a dialog
            // already made.
            args.putStringArrayList("images", new ArrayList<>(images));
            args.putInt("which", which);
            dialog.setArguments(args);
            return dialog;
        }
    }
}
