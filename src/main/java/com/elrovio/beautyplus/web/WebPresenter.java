package com.elrovio.beautyplus.web;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.elrovio.beautyplus.web.mtscript.AppVersionScript;
import com.elrovio.beautyplus.web.mtscript.AudioRecordScript;
import com.elrovio.beautyplus.web.mtscript.ChannelScript;
import com.elrovio.beautyplus.web.mtscript.DeviceIdScript;
import com.elrovio.beautyplus.web.mtscript.MTCommandOpenAlbumScript;
import com.elrovio.beautyplus.web.mtscript.MTCommandOpenCameraScript;
import com.elrovio.beautyplus.web.mtscript.MTCommandSaveImageScript;
import com.elrovio.beautyplus.web.mtscript.PendingValueScript;
import com.elrovio.beautyplus.web.mtscript.RecordPermissionScript;
import com.elrovio.beautyplus.web.mtscript.ShortcutScript;
import com.elrovio.beautyplus.web.mtscript.StateScript;
import com.elrovio.util.common.AudioRecordHelper;
import com.renvozo.webview.core.CommonWebView;
import com.renvozo.webview.listener.CommonWebViewListener;
import com.renvozo.webview.listener.MTCommandScriptListener;
import com.renvozo.webview.mtscript.MTScript;

import java.io.File;

/**
 * 网页容器的 Presenter：按 mtcommand:// 的 host 分发给对应脚本（脚本经 MTJs.postMessage 回复页面），
 * 把页面的其他链接交给页面，保存待分享内容，处理拍照权限结果和页面加载事件。
 */
public class WebPresenter implements WebContract.WebPageView {

    public static final String CMD_APP_VERSION = "getUpOriginVersion";
    public static final String CMD_CHANNEL = "getChannel";
    public static final String CMD_LANGUAGE = "getLanguage";
    public static final String CMD_REQUEST_RECORD = "requestRecord";
    public static final String CMD_START_RECORD = "startRecord";
    public static final String CMD_QUERY_RECORD = "queryRecord";
    public static final String CMD_END_RECORD = "endRecord";
    public static final String CMD_GO_APP_SETTING = "go2AppSetting";
    public static final String CMD_SHORTCUT = "createShortcut";
    public static final String CMD_SAVE_IMAGE = "saveImage";
    public static final String CMD_OPEN_CAMERA = "openCamera";
    public static final String CMD_OPEN_ALBUM = "openAlbum";
    public static final String CMD_SHARE_CONTENT = "shareContent";

    /**
     * Request code for the record permission; the camera request uses
     * WebActivity.PERMISSION_REQUEST_CAMERA instead.
     */
    private static final int PERMISSION_REQUEST_RECORD = 2;

    private final Activity activity;
    private final WebContract.WebActionView view;
    private final int advertId;
    private final String entryFrom;
    /**
     * One helper per presenter, shared by the start, query and end record commands and released in
     * onBack.
     */
    private final AudioRecordHelper recordHelper;

    private CommonWebView webView;
    /** 拍照保存路径，也是 getUrl 的返回值 */
    private String saveUrl;
    /** 等待拍照权限的打开相机命令 */
    private Uri pendingCameraCommand;

    private String shareLink;
    private String shareTitle;
    private String shareDescription;
    private String shareImage;

    public WebPresenter(Activity activity, WebContract.WebActionView view) {
        this(activity, view, 0, null);
    }

    public WebPresenter(Activity activity, WebContract.WebActionView view, int advertId, String entryFrom) {
        this.activity = activity;
        this.view = view;
        this.advertId = advertId;
        this.entryFrom = entryFrom;
        this.recordHelper = new AudioRecordHelper(activity);
    }

    public int getAdvertId() {
        return advertId;
    }

    public String getEntryFrom() {
        return entryFrom;
    }

    /** 页面请求分享时记下内容，用户选定平台后由 loadUrl 分享出去 */
    public void setShareContent(String link, String title, String description, String image) {
        shareLink = link;
        shareTitle = title;
        shareDescription = description;
        shareImage = image;
    }

    @Override
    public String getUrl() {
        return saveUrl;
    }

    /** 用户选定分享平台 */
    @Override
    public void loadUrl(String platform) {
        // There is nothing to share when both link and image are empty; a title and description
        // alone are not enough.
        if (TextUtils.isEmpty(shareLink) && TextUtils.isEmpty(shareImage)) {
            view.dismissLoadingDialog();
            return;
        }
        view.shareWithPlatform(shareLink, shareTitle, shareDescription, shareImage, 0, null);
    }

    @Override
    public void onBack() {
        // Also drops a camera command that is still waiting for permission, so a late result does
        // nothing.
        recordHelper.release();
        pendingCameraCommand = null;
    }

    /** 拍照权限结果：1 已授权 */
    @Override
    public void setProgress(int progress) {
        // progress carries the camera permission result here. The pending command is taken and
        // cleared first, so each request is answered once. Without a stored command or web view,
        // nothing happens.
        Uri command = pendingCameraCommand;
        pendingCameraCommand = null;
        if (command == null || webView == null) {
            return;
        }
        if (progress == 1) {
            openCamera(command);
        } else {
            // On denial, the page is told the command failed.
            MTCommandOpenCameraScript.INSTANCE.handleFailure(webView, command);
        }
    }

    private void openCamera(Uri command) {
        // Each capture gets a new timestamped JPEG in the app's external files dir, and saveUrl,
        // which getUrl returns, points at it.
        saveUrl = new File(activity.getExternalFilesDir(null), "web_capture_" + System.currentTimeMillis() + ".jpg").getAbsolutePath();
        MTCommandOpenCameraScript.INSTANCE.open(activity, command, saveUrl);
    }

    /**
     * 执行一条 mtcommand:// 命令，返回是否识别。
     */
    boolean dispatch(CommonWebView webView, Uri uri) {
        // Kept for setProgress, which answers a camera command after the permission dialog.
        this.webView = webView;
        String host = uri.getHost();
        // Hosts are matched exactly and case-sensitively; a URI without a host is reported as
        // unrecognised.
        if (host == null) {
            return false;
        }
        MTScript script = null;
        switch (host) {
            case CMD_APP_VERSION:
                script = new AppVersionScript(activity, webView, uri);
                break;
            case CMD_CHANNEL:
                script = new ChannelScript(activity, webView, uri);
                break;
            case CMD_LANGUAGE:
                // The language command is answered by DeviceIdScript.
                script = new DeviceIdScript(activity, webView, uri);
                break;
            case CMD_REQUEST_RECORD:
                // The permission dialog is only requested here; the script is built and executed
                // right away without waiting for the answer.
                if (ContextCompat.checkSelfPermission(activity, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.RECORD_AUDIO}, PERMISSION_REQUEST_RECORD);
                }
                script = new RecordPermissionScript(activity, webView, uri);
                break;
            case CMD_START_RECORD:
                // Recording is started before the state script is built and run.
                recordHelper.start();
                script = new StateScript(activity, webView, uri, recordHelper);
                break;
            case CMD_QUERY_RECORD:
                script = new StateScript(activity, webView, uri, recordHelper);
                break;
            case CMD_END_RECORD:
                // Recording is stopped before AudioRecordScript is built with the same helper.
                recordHelper.stop();
                script = new AudioRecordScript(activity, webView, uri, recordHelper);
                break;
            case CMD_GO_APP_SETTING: {
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + activity.getPackageName()));
                // resolveActivity checks that a settings screen exists. The page gets 1 when the
                // screen was opened and 0 when it was not.
                boolean opened = intent.resolveActivity(activity.getPackageManager()) != null;
                if (opened) {
                    activity.startActivity(intent);
                }
                PendingValueScript pendingValueScript = new PendingValueScript(activity, webView, uri);
                pendingValueScript.setValue(opened ? 1 : 0);
                script = pendingValueScript;
                break;
            }
            case CMD_SHORTCUT:
                script = new ShortcutScript(activity, webView, uri);
                break;
            case CMD_SAVE_IMAGE:
                script = new MTCommandSaveImageScript(activity, webView, uri);
                break;
            case CMD_OPEN_CAMERA:
                // If the permission is granted, the capture starts now. Otherwise the command
                // waits in pendingCameraCommand for setProgress.
                if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                    openCamera(uri);
                } else {
                    pendingCameraCommand = uri;
                    ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CAMERA}, WebActivity.PERMISSION_REQUEST_CAMERA);
                }
                // Camera, album and share are handled without a script and always reported as
                // recognised.
                return true;
            case CMD_OPEN_ALBUM:
                MTCommandOpenAlbumScript.INSTANCE.open(activity, uri);
                return true;
            case CMD_SHARE_CONTENT:
                setShareContent(uri.getQueryParameter("link"), uri.getQueryParameter("title"),
                        uri.getQueryParameter("description"), uri.getQueryParameter("image"));
                // Absent query parameters become null fields; the share is completed later in
                // loadUrl.
                view.shareContent(shareLink, shareTitle, shareDescription, shareImage);
                return true;
            default:
                return false;
        }
        // Only cases that set a script reach this line, so script is non-null here.
        return script.execute();
    }

    /**
     * 页面打开的非网页链接交给页面：beautyplus://webview 打开其 url；有动作编号的 beautyplus:// 先查版本再按编号跳转；
     * market:// 与 intent:// 下载；其他链接（含没有编号的 beautyplus://）交给系统打开。
     */
    boolean openPageLink(Uri uri) {
        String url = uri.toString();
        int action = WebRouter.isAppScheme(url) ? actionOf(uri.getHost()) : 0;
        // A webview link without the url parameter falls through to the later branches.
        if (url.startsWith(WebConstants.SCHEME_WEBVIEW) && uri.getQueryParameter(WebConstants.URL_KEY) != null) {
            view.openLink(Uri.parse(uri.getQueryParameter(WebConstants.URL_KEY)));
        } else if (action != 0) {
            view.handleEntityAction(action, uri, WebEntity.generateWebEntity(uri));
        } else if (url.startsWith(WebConstants.MARKET_PREFIX) || url.startsWith(WebConstants.INTENT_PREFIX)) {
            view.downloadUri(uri);
        } else {
            view.openUri(uri);
        }
        // Every link is reported as handled.
        return true;
    }

    /** beautyplus:// 的 host 对应的 WebRouter.dispatchAction 动作编号（去向与 WebRouter.openUri 的同名分支相同），0 为没有 */
    private static int actionOf(String host) {
        // String.valueOf turns a null host into "null", which falls to the default 0 instead of
        // throwing in the switch.
        switch (String.valueOf(host)) {
            case "zipai":
            case "style":
            case "video":
                return WebConstants.CODE_1;
            case "meiyan":
                return WebConstants.CODE_2;
            case "magic":
                return WebConstants.CODE_4;
            case "feedback":
                return WebConstants.CODE_5;
            case "datoutie":
                return WebConstants.CODE_8;
            case "businessSaleOffActivity":
                return WebConstants.CODE_14;
            case "thirdview":
                return WebConstants.CODE_15;
            default:
                return 0;
        }
    }

    /** 页面中的 mtcommand:// 链接 */
    public class ScriptListener implements MTCommandScriptListener {

        /**
         * Lets holders of the listener reach the presenter.
         */
        public WebPresenter getPresenter() {
            return WebPresenter.this;
        }

        @Override
        public boolean onOpenCommand(CommonWebView webView, Uri uri) {
            // Returns dispatch's result, which is false for an unknown or missing host.
            return dispatch(webView, uri);
        }
    }

    /**
     * Adds nothing to ScriptListener.
     */
    public class CommandScriptListener extends ScriptListener {
    }

    /** 页面加载事件；type 0 为网页页面，1 为运营弹窗 */
    public class WebViewListener implements CommonWebViewListener {
        /**
         * Only stored and returned; the callbacks below behave the same for both types.
         */
        private final int type;

        public WebViewListener(int type) {
            this.type = type;
        }

        public int getType() {
            return type;
        }

        @Override
        public void onPageStarted(String url) {
        }

        @Override
        public void onPageFinished(String url) {
            view.onPageStateChanged();
        }

        @Override
        public void onReceivedError(int errorCode, String description, String failingUrl) {
            // A load error only closes the loading dialog.
            view.dismissLoadingDialog();
        }

        @Override
        public boolean onOverrideUrlLoading(String url) {
            // Every overridden link goes through openPageLink, which always returns true.
            return openPageLink(Uri.parse(url));
        }
    }

    /**
     * Adds nothing to WebViewListener.
     */
    public class CommonViewListener extends WebViewListener {
        public CommonViewListener(int type) {
            super(type);
        }
    }
}
