/*
 * A WebView that adds a thin horizontal progress bar, a chrome client and a download listener. The
 * attribute-set constructor creates all three; the context-only constructor adds none of them. The
 * chrome client reports load progress to the bar and passes page titles to a registered listener.
 * It also handles one JS prompt by decoding a base64 image on a background task and saving it as a
 * JPEG. Download requests are passed to FileDownloader under the last URL path segment, with an
 * install receiver attached only for URLs ending in ".apk".
 */
package com.elrovio.beautyplus.web;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Base64;
import android.view.ViewGroup;
import android.webkit.DownloadListener;
import android.webkit.JsPromptResult;
import android.webkit.WebView;
import android.widget.AbsoluteLayout;
import android.widget.ProgressBar;

import app.context.AppContextHolder;
import app.ui.widget.toast.ToastUtil;
import com.elrovio.beautyplus.R;
import com.elrovio.util.common.FileDownloader;
import com.elrovio.util.TaskExecutor;
import com.elrovio.util.ThreadUtil;
import com.elrovio.util.task.NamedTask;
import com.renvozo.library.kit.bitmap.BitmapUtils;
import com.renvozo.library.util.display.DensityUtils;
import com.renvozo.library.util.Debug.Debug;
import com.renvozo.webview.core.CommonWebChromeClient;
import com.renvozo.webview.core.CommonWebView;
import com.renvozo.webview.utils.ImagePathUtils;
import com.renvozo.webview.utils.WebViewUtils;

public class BeautyPlusWebView extends CommonWebView {

    /** 进度条 */
    private ProgressBar progressBar;

    /**
     * Null until setOnReceivedTitle is called; onReceivedTitle checks for null before calling it.
     */
    private OnReceivedTitleListener titleListener;

    public void setOnReceivedTitle(OnReceivedTitleListener listener) {
        this.titleListener = listener;
    }

    public BeautyPlusWebView(Context context) {
        super(context);
    }

    public BeautyPlusWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScrollBarStyle(SCROLLBARS_INSIDE_OVERLAY);
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        // WebView is an AbsoluteLayout subclass, so the child bar needs AbsoluteLayout params:
        // full width, 2dp high.
        progressBar.setLayoutParams(new AbsoluteLayout.LayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(2.0F))));
        addView(progressBar);
        setWebChromeClient(new ChromeClient());
        setDownloadListener(new DownloadStartListener());
    }

    public class ChromeClient extends CommonWebChromeClient {

        /**
         * Returns at once on null or empty input. Decoding, saving and scanning run on a
         * TaskExecutor task so the UI thread is not blocked. Bad base64 makes Base64.decode throw,
         * which the catch below only prints. Bytes that are not an image make decodeByteArray
         * return null, which fails isAvailable, so nothing is saved and no toast is shown.
         */
        private void saveBase64Image(final String imageBase64) {
            if (TextUtils.isEmpty(imageBase64)) {
                return;
            }
            TaskExecutor.submit(new NamedTask("WebView-SaveImage") {
                @Override
                public void execute() {
                    try {
                        byte[] bytes = Base64.decode(imageBase64, Base64.NO_WRAP);
                        Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                        if (BitmapUtils.isAvailable(bitmap)) {
                            String path = ImagePathUtils.createImagePath();
                            BitmapUtils.save(bitmap, path, Bitmap.CompressFormat.JPEG);
                            WebViewUtils.scanFile(path);
                            // The save runs on a worker task, so the toast is posted back to the
                            // main thread.
                            ThreadUtil.runOnMainThread(() -> WebViewUtils.showToast(AppContextHolder.getContext().getString(R.string.save_to_album)));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }

        @Override
        public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
            // A page sends the image by calling prompt with this exact message and the base64 text
            // as the default value. cancel() closes the prompt without a value. Returning true
            // marks the prompt as handled, so no dialog appears. Any other message goes to the
            // base client.
            if ("MTJs:saveToClient".equals(message)) {
                //webview中保存图片
                saveBase64Image(defaultValue);
                result.cancel();
                return true;
            }
            return super.onJsPrompt(view, url, message, defaultValue, result);
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            // Example: 30 makes the bar visible if it was hidden and sets it to 30. 100 hides it.
            // The next load's first value below 100 shows it again.
            if (newProgress == 100) {
                progressBar.setVisibility(GONE);
            } else {
                if (progressBar.getVisibility() == GONE) {
                    progressBar.setVisibility(VISIBLE);
                }
                progressBar.setProgress(newProgress);
            }
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            if (titleListener != null) {
                titleListener.onTitleReceived(title);
            }
        }
    }

    /**
     * Single callback that receives each title the chrome client gets.
     */
    interface OnReceivedTitleListener
    {
        void onTitleReceived(String title);
    }

    private class DownloadStartListener implements DownloadListener {
        @Override
        public void onDownloadStart(String url, String userAgent,
                                    String contentDisposition, String mimetype,
                                    long contentLength) {
            Context context = getContext();
            if (TextUtils.isEmpty(url)) {
                ToastUtil.show(R.string.link_not_correct);
                return;

            }
            try {
                String fileName = url.substring(url.lastIndexOf("/") + 1, url.length());
                FileDownloader.download(getContext(),
                        url,
                        fileName,
                        url.endsWith(".apk") ? new FileDownloader.DownloadInStallBroadcastReceiver() : null);
                // Reached only if download() returned without throwing. Any exception is logged
                // and replaced by the failure toast.
                ToastUtil.show(R.string.downloading);
            } catch (Exception e) {
                Debug.c(e);
                ToastUtil.show(R.string.download_failed);
            }
        }
    }
}
