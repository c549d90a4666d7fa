/*
 * Shows a video file in a fragment and exports it. onViewCreated reads the file path, output size,
 * loop flag and filter name from the arguments. It then configures MTMVConfig and
 * MTMVCoreApplication and wraps the application's player in an MTMVPlayerManager. Once the
 * application reports it is created, a background task builds a one-group timeline from the file
 * and hands it to the player. Player events come back through the PlayerListener methods, which
 * mostly repost to the UI thread and forward to the activity; on attach, the activity is cast to
 * both PlayerListener and FragmentHost. A save either passes the source and output paths to b_2,
 * or captures the current frame as a cover and starts a player save of the timeline.
 */
package com.elrovio.mtmvcore;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.elrovio.beautyplus.R;
import com.elrovio.beautyplus.TraceHelper;
import com.elrovio.beautyplus.util.PathUtil;
import com.elrovio.util.task.NamedTask;
import com.elrovio.util.ImageLoader;
import com.elrovio.util.StorageUtil;
import com.elrovio.util.DeviceUtils;
import com.elrovio.util.TaskExecutor;
import com.elrovio.util.ThreadUtil;
import com.elrovio.widget.ProgressDialog;
import com.renvozo.library.k.e.a_2;
import com.renvozo.library.k.g.b_2;
import com.renvozo.library.util.Debug.Debug;
import com.renvozo.media.mtmvcore.MTITrack;
import com.renvozo.media.mtmvcore.MTMVConfig;
import com.renvozo.media.mtmvcore.MTMVGroup;
import com.renvozo.media.mtmvcore.MTMVTimeLine;
import com.renvozo.media.mtmvcore.MTMVTrack;
import com.renvozo.media.tools.editor.o;
import com.renvozo.mtmvcore.application.MTMVCoreApplication;
import com.renvozo.mtmvcore.application.MTMVPlayer;
import com.renvozo.mtmvcore.backend.android.j_2;
import com.renvozo.mtmvcore.backend.android.n;
import com.renvozo.mtmvcore.backend.android.p;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Sits between MTMVPlayerManager, which reports to this fragment, and the activity, which receives
 * most of those reports in turn.
 */
public class MTMVCoreFragment extends Fragment implements MTMVPlayerManager.PlayerListener, p {
    /**
     * These keys are written by newInstance and read back in onViewCreated, so a recreated
     * fragment gets its values from the same Bundle.
     */
    public static final String INIT_FILE_PATH = "init_file_path";
    public static final String INIT_WIDTH = "init_width";
    public static final String INIT_HEIGHT = "init_height";
    public static final String INIT_LOOP = "init_loop";
    public static final String INIT_FILTER_CONFIG_NAME = "init_filter_config_name";
    /**
     * Fallbacks used by onViewCreated only when the Bundle lacks the size keys.
     */
    public static final int DEFAULT_WIDTH = 480;
    public static final int DEFAULT_HEIGHT = 640;
    public static final String TAG = MTMVCoreFragment.class.getSimpleName();

    /**
     * Set in bindHost only when the activity implements FragmentHost, and cleared in onDestroy;
     * every use checks for null.
     */
    private FragmentHost host;
    public interface FragmentHost {
        void onTimeLineReady();

        /** Before a save starts; a host with nothing to get ready leaves it. */
        default void prepareSave() {
        }

        void onSaveFinished();

        /**
         * Read in onResume; returning true keeps playback paused when the fragment comes back to
         * the foreground.
         */
        boolean isPlaybackHeld();
    }
    private MTMVCoreApplication application;
    /**
     * Set to the activity when it implements PlayerListener; the callbacks below forward to it.
     */
    private MTMVPlayerManager.PlayerListener listener;
    private n renderView;
    private MTMVPlayerManager player;

    private String filePath;
    private int width;
    private int height;
    /**
     * Starts as true, but onViewCreated always overwrites it with the argument, which reads as
     * false when the key is absent.
     */
    private boolean loop = true;
    private String filterConfigName;

    private ImageView thumbView;
    /**
     * Gives a volume of 1.0 when true and 0.0 when false, and also picks which path saveVideo
     * takes.
     */
    private boolean soundEnabled = true;
    /**
     * Stored by saveVideo so that onSaveReady can resume the save to the same path.
     */
    private String pendingSavePath;

    /**
     * Stays null until initTimeLine runs on its background task; until then the effect setters do
     * nothing.
     */
    private MTMVTimeLine timeLine;

    /**
     * Source length in milliseconds: the editor's duration in seconds times 1000, so 12.5 s gives
     * 12500.
     */
    private long durationMs;

    private MTMVGroup group;
    private MTITrack videoTrack;

    private Activity activity;

    private j_2<MTMVCoreFragment> lifecycleHelper = new j_2<>();

    /**
     * Created lazily by executeTask for managed tasks only, and emptied by cancelTasks.
     */
    private ArrayList<AsyncTask<?, ?, ?>> runningTasks;

    // 等待对话框
    protected ProgressDialog waitingDialog = null;

    /**
     * Direct buffer holding one frame of the MV size at 4 bytes per pixel, allocated on the first
     * silent save and then reused; a 480x640 frame needs 480*640*4 = 1228800 bytes.
     */
    private ByteBuffer pixelBuffer = null;

    /**
     * 创建实例
     */
    public static MTMVCoreFragment newInstance(String filePath, int width, int height, boolean loop, String filterConfigName) {
        MTMVCoreFragment f = new MTMVCoreFragment();
        Bundle args = new Bundle();
        args.putString(INIT_FILE_PATH, filePath);
        args.putInt(INIT_WIDTH, width);
        args.putInt(INIT_HEIGHT, height);
        args.putBoolean(INIT_LOOP, loop);
        args.putString(INIT_FILTER_CONFIG_NAME, filterConfigName);
        f.setArguments(args);
        return f;
    }

    @SuppressLint("NewApi")
    public void executeTask(AsyncTask<Void, ?, ?> task, boolean manage) {
        if (manage) {
            if (runningTasks == null) {
                runningTasks = new ArrayList<>();
            }
            runningTasks.add(task);
        }
        task.executeOnExecutor(TaskExecutor.getExecutor());
    }

    // 取消所有已登记的异步任务
    private void cancelTasks() {
        // Cancels with interruption allowed, then drops the list so the next managed task starts a
        // new one.
        if (runningTasks != null && !runningTasks.isEmpty()) {
            for (AsyncTask<?, ?, ?> task : runningTasks) {
                if (!task.isCancelled()) {
                    task.cancel(true);
                }
            }
            runningTasks.clear();
            runningTasks = null;
        }
    }

    /**
     * Frees the timeline, the group and the track; onPause calls this inside a callable run on the
     * application's offscreen thread.
     */
    protected void releaseTimeLine() {
        if (timeLine != null) {
            timeLine.release();
        }
        if (group != null) {
            group.c();
        }
        if (videoTrack != null) {
            videoTrack.release();
        }
    }

    private void releasePlayer() {
        if (player != null) {
            player.release();
        }
    }

    /**
     * Returns false whenever the manager or its underlying player is missing.
     */
    public boolean isPlaying2() {
        if (player != null && player.getPlayer() != null) {
            return player.getPlayer().isPlaying();
        } else {
            return false;
        }
    }

    @Override
    public boolean d() {
        return !isResumed();
    }

    @Override
    public void onVideoSaveProgress(final int progress) {
        // Progress arrives off the UI thread and is posted there before it reaches the activity.
        ThreadUtil.runOnUiThread(() -> {
            if (listener != null) {
                listener.onVideoSaveProgress(progress);
            }
        });
    }

    @Override
    public void a(n surfaceView) {
        this.renderView = surfaceView;
    }

    @Override
    public n A() {
        return renderView;
    }

    @Override
    public void onVideoComplete() {
        ThreadUtil.runOnUiThread(() -> {
            if (listener != null) {
                listener.onVideoComplete();
            }
        });
    }

    @Override
    public void onVideoSaveStart() {
        // Covers the view with the saved cover image while the export runs, but only when the
        // fragment is visible.
        ThreadUtil.runOnUiThread(() -> {
            if (isVisible()) {
                showSavedThumbnail();
            }
        });
    }

    @Override
    public void onPlayerInit(MTMVPlayer mtmvPlayer) {
        // Forwarded on the calling thread, like onVideoPrepared, onVideoPause and onVideoStart,
        // unlike the posted callbacks.
        if (listener != null) {
            listener.onPlayerInit(mtmvPlayer);
        }
    }

    @Override
    public void onFirstFrameRendered() {
        // Once real frames are drawn, hides the cover view, captures a new cover in the background
        // and closes the dialog opened in initPlayer. During a save the cover is left in place.
        ThreadUtil.runOnUiThread(() -> {
            if (!isSaving()) {
                thumbView.setVisibility(View.GONE);
                updateThumbnail();
                dismissWaitingDialog();
            }
        });
    }

    @Override
    public void onPlayProgress(long current, long total) {
        ThreadUtil.runOnUiThread(() -> {
            if (listener != null) {
                listener.onPlayProgress(current, total);
            }
        });
    }

    @Override
    public void onVideoSaveSuccess() {
        ThreadUtil.runOnUiThread(() -> {
            if (listener != null) {
                listener.onVideoSaveSuccess();
            }
            notifyHostSaveFinished();
        });
    }

    @Override
    public void onSaveReady() {
        ThreadUtil.runOnUiThread(() -> {
            if (isSaving()) {
                player.resumeSave(timeLine, pendingSavePath);
            }
        });
    }

    @Override
    public void onVideoSaveError() {
        // Also called from saveVideoWithSound's background task, hence the post. For both error
        // and success, the host's onSaveFinished runs after the listener.
        Debug.b("MTMVPlayerManager", "onVideoSaveError: ");
        ThreadUtil.runOnUiThread(() -> {
            if (listener != null) {
                listener.onVideoSaveError();
            }
            notifyHostSaveFinished();
        });
    }

    @Override
    public void onVideoPrepared() {
        if (listener != null) {
            listener.onVideoPrepared();
        }
    }

    @Override
    public void onVideoLoop() {
        ThreadUtil.runOnUiThread(() -> {
            if (listener != null) {
                listener.onVideoLoop();
            }
        });
    }

    @Override
    public void onVideoPause() {
        if (listener != null) {
            listener.onVideoPause();
        }
    }

    @Override
    public void onVideoStart() {
        if (listener != null) {
            listener.onVideoStart();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        bindHost(context);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        bindHost(activity);
        lifecycleHelper.a(this, activity);
        lifecycleHelper.b_5(this);
    }

    private void bindHost(Context activity) {
        // Keeps the first non-null context; later calls do not replace it. If the PlayerListener
        // cast throws, neither field changes. If only the FragmentHost cast throws, listener is
        // set and host keeps its old value.
        if (this.activity == null && activity != null) {
            this.activity = (Activity) activity;
        }
        try {
            listener = (MTMVPlayerManager.PlayerListener) this.activity;
            host = (FragmentHost) this.activity;
        } catch (ClassCastException e) {
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Mirrors the registration done in onAttach(Activity).
        lifecycleHelper.a(this);
        lifecycleHelper.k();
    }

    private void notifyHostSaveFinished() {
        if (host != null) {
            host.onSaveFinished();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mtmvcore, container, false);
        thumbView = (ImageView) view.findViewById(R.id.iv_video_thumb);
        return view;
    }

    @Override
    public boolean getAllowEnterTransitionOverlap() {
        return super.getAllowEnterTransitionOverlap();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Arguments must exist before the view is created, as newInstance ensures, because
        // getArguments() is dereferenced directly.
        Bundle args = getArguments();
        filePath = args.getString(INIT_FILE_PATH);
        width = args.getInt(INIT_WIDTH, DEFAULT_WIDTH);
        height = args.getInt(INIT_HEIGHT, DEFAULT_HEIGHT);
        loop = args.getBoolean(INIT_LOOP);
        filterConfigName = args.getString(INIT_FILTER_CONFIG_NAME);
        Log.d(TAG, "MTMVCoreFragment filePath = " + filePath);
        //先展示遮罩，直到MTMVCore/Player处于可用状态
        initPlayer(view);
    }

    private void initPlayer(View view) {
        // The dialog stays up until onFirstFrameRendered closes it. Because showWaitingDialog
        // needs the fragment to be added, this runs from onViewCreated.
        showWaitingDialog();
        if (DeviceUtils.isDebug()) {
            MTMVConfig.setLogLevel(0);
        }
        MTMVConfig.setAssetManager(view.getContext().getAssets());
        MTMVConfig.setEnableCleanCodecPools(true);
        application = MTMVCoreApplication.getInstance();
        application.attemptInitAllResource();

        MTMVConfig.setAssetManager(view.getContext().getAssets());

        // The output size comes from the arguments, 480x640 by default. The output bitrate is
        // 4000000 bits per second and the background is RGB 236,236,236.
        MTMVConfig.setMVSize(width, height);
        MTMVConfig.setVideoOutputBitrate(4000000L);
        application.setBackgroundColor(236, 236, 236);

        try {
            // The view from lifecycleHelper goes in at index 0, below any children already in the
            // content layout. If this throws, the exception is swallowed and nothing is added.
            FrameLayout content = view.findViewById(R.id.content);
            View glView = lifecycleHelper.a(application, application);
            content.addView(glView, 0);
        } catch (Exception e) {
        }

        // The listener is set before the application callback can fire, so the player's early
        // events reach this fragment.
        player = new MTMVPlayerManager(application.getPlayer());
        player.setLoop(loop);
        player.setVolume(soundEnabled ? 1.0f : 0.0f);
        player.setListener(this);
        application.setListener(new MTMVCoreApplication.u() {
            @Override
            public void b(MTMVCoreApplication application) {
                Log.d(TAG, "onApplicationDestroyed");
            }

            @Override
            public void a(MTMVCoreApplication application) {
                Log.d(TAG, "onApplicationCreated");
                // Building the timeline opens the source file, so it runs off the UI thread. The
                // host hears onTimeLineReady before the player receives the timeline.
                TaskExecutor.execute(new NamedTask("InitTimeLineTask") {
                    @Override
                    public void execute() {
                        initTimeLine(MTMVCoreFragment.this.application);
                        if (host != null) {
                            host.onTimeLineReady();
                        }
                        player.setTimeLine(timeLine, true);
                    }
                });
            }
        });
    }

    public void setContentMargins(int id, int left, int top, int right, int bottom) {
        if (getView() == null) {
            return;
        }
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) getView().findViewById(R.id.content).getLayoutParams();
        if (layoutParams != null) {
            // The margins are negated, so positive values let the content extend past the
            // fragment's edges; for example, left 20 becomes a margin of -20.
            layoutParams.setMargins(-left, -top, -right, -bottom);
            getView().findViewById(R.id.content).setLayoutParams(layoutParams);
        }
    }

    public MTMVCoreApplication getApplication() {
        return application;
    }

    public long getDurationMs() {
        return durationMs;
    }

    public boolean isSoundEnabled() {
        return soundEnabled;
    }

    public void setSoundEnabled(boolean soundEnabled) {
        // Before initPlayer creates the manager, the call changes nothing, not even the stored
        // flag; onPlayerReady reapplies the current volume later.
        if (player != null) {
            this.soundEnabled = soundEnabled;
            player.setVolume(soundEnabled ? 1.0f : 0.0f);
        }
    }

    public void playTimeLine() {
        // Needs the manager from initPlayer; the timeline may still be null if initTimeLine has
        // not run yet.
        player.setTimeLine(timeLine, true);
    }

    private void initTimeLine(MTMVCoreApplication application) {
        Log.d(TAG, "initMTMVTimeLine");
        // A new empty timeline is assigned first, so if the editor cannot open filePath, the
        // timeline has no group and durationMs keeps its earlier value.
        timeLine = new MTMVTimeLine();

        com.renvozo.media.tools.editor.f_2 videoEditor = o.b(activity != null ? activity.getApplicationContext() : app.context.AppContextHolder.getContext());
        if (videoEditor.open(filePath)) {
            int width = videoEditor.getShowWidth();
            int height = videoEditor.getShowHeight();
            durationMs = (long) (videoEditor.getVideoDuration() * 1000.0);

            // The editor is closed as soon as the duration is read; the track below opens the file
            // by path on its own.
            videoEditor.close();

            // One group spans the whole file, holding a video track from 0 to durationMs at offset
            // 0. The track is sized to the output and centred, so a 480x640 output centres it at
            // (240, 320).
            group = MTMVGroup.b(durationMs);
            videoTrack = MTMVTrack.CreateVideoTrack(filePath, 0L, durationMs, 0L);
            videoTrack.setVolume(1.0f);
            videoTrack.setWidthAndHeight(application.getOutput_width(), application.getOutput_height());
            videoTrack.setCenter(application.getOutput_width() / 2.0f, application.getOutput_height() / 2.0f);
            group.a(videoTrack);

            try {
                timeLine.pushBackGroup(group);
            } catch (Exception e) {
                Debug.c(e);
            }
        }
    }

    /**
     * 展示等待进度框
     */
    public void showWaitingDialog() {
        // Returns early when the fragment is not attached, since the builder needs the activity.
        if (!isAdded()) {
            return;
        }
        if (waitingDialog == null) {
            waitingDialog = new ProgressDialog.ProgressDialogBuilder(activity)
                    .setTheme(R.style.waitingDialog)
                    .setCancelable(false)
                    .setCanceledOnTouchOutside(false)
                    .create();
        }
        if (!waitingDialog.isShowing()) {
            waitingDialog.show();
        }
    }

    /**
     * 关闭等待进度框
     */
    public void dismissWaitingDialog() {
        // The reference is dropped so the next showWaitingDialog builds a fresh dialog.
        if (waitingDialog != null) {
            waitingDialog.dismiss();
            waitingDialog = null;
        }
    }

    public void showSavedThumbnail() {
        // Loads the cover written by captureThumbnail when that file exists; the view is made
        // visible either way.
        final String thumbPath = PathUtil.getVideoCoverPath();
        File thumb = new File(thumbPath);
        if (thumb.exists()) {
            ImageLoader.with(MTMVCoreFragment.this)
                    .load(thumbPath)
                    .into(thumbView);
            thumbView.setVisibility(View.VISIBLE);
        }
        thumbView.setVisibility(View.VISIBLE);
    }

    private void updateThumbnail() {
        // Passed with manage false, so cancelTasks never cancels it; onPostExecute checks isAdded
        // instead.
        executeTask(new AsyncTask<Void, Void, Bitmap>() {
            @Override
            protected Bitmap doInBackground(Void... params) {
                return captureThumbnail();
            }

            @Override
            protected void onPostExecute(Bitmap result) {
                if (isAdded()) {
                    if (result != null) {
                        thumbView.setImageBitmap(result);
                    }
                }
            }
        }, false);
    }

    /**
     * Runs on the background thread. It copies the player's thumb buffer into an ARGB_8888 bitmap
     * of the output size, writes a JPEG to the cover path, and returns the bitmap only if nothing
     * threw. The buffer is released whether the copy worked or not.
     */
    private Bitmap captureThumbnail() {
        Bitmap bitmap = null;
        if (player != null && player.getThumbBuffer() != null) {
            final ByteBuffer pixelBuffer = player.getThumbBuffer();
            Debug.b(TAG, "saveVideoThumb");
            try {
                Bitmap frame = Bitmap.createBitmap(application.getOutput_width(), application.getOutput_height(),
                        Bitmap.Config.ARGB_8888);
                // Rewinds so the copy starts at the first pixel, whatever position the buffer was
                // left at.
                pixelBuffer.rewind();
                frame.copyPixelsFromBuffer(pixelBuffer);
                a_2.a(frame, PathUtil.getVideoCoverPath(), Bitmap.CompressFormat.JPEG);
                // 封面保存成功后才返回该帧
                bitmap = frame;
                Debug.f(TAG, "saveVideoThumb success");
            } catch (Exception e) {
                Debug.c(e);
            }
            player.releaseThumbBuffer();
        }
        return bitmap;
    }

    public void setBeautyAreaEnabled(boolean enable) {
        if (timeLine != null) {
            timeLine.setBeautyArea(enable);
        }
    }

    public void setDarkCornerEnabled(boolean enable, float intensity) {
        if (timeLine != null) {
            timeLine.setEnableDarkCorner(enable, intensity);
        }
    }

    public void setDarkCornerFilePath(String cornerFile) {
        if (timeLine != null) {
            timeLine.setDarkCornerFile(cornerFile, true);
        }
    }

    public void setSoftFocusEnabled(boolean enable) {
        if (timeLine != null) {
            timeLine.setEnableSoftFocus(enable);
            // The mask file is set again on every call, whether soft focus is being turned on or
            // off.
            timeLine.setSoftFocusMaskFile("style/softfocus_mask.png", false);
        }
    }

    public void setBeautyEnabled(boolean enable, int level) {
        if (timeLine != null) {
            timeLine.setEnableBeauty(enable, level);
        }
    }

    /**
     * 保存视频
     */
    public void saveVideo(final String savedPath) {
        // A second request while the player is in save mode is ignored.
        if (isSaving()) {
            return;
        }
        // Stored before the space check, so a failed check still leaves this path in place.
        pendingSavePath = savedPath;
        TraceHelper.log("点击保存视频");
        if (StorageUtil.hasEnoughSpace(50)) {
            notifyHostBeforeSave();

            // Playback is paused before either save path starts.
            player.pause();

            // With sound on, the timeline is not re-rendered and the source and output paths go to
            // b_2. With sound off, the current frame is captured and the player save starts.
            if (soundEnabled) {
                saveVideoWithSound(savedPath);
            } else {
                if (pixelBuffer == null) {
                    pixelBuffer = ByteBuffer.allocateDirect(MTMVConfig.getMVSizeWidth() * MTMVConfig.getMVSizeHeight() * 4)
                            .order(ByteOrder.LITTLE_ENDIAN);
                }
                // The runnable reads the current frame into pixelBuffer at 4 bytes per pixel and
                // turns it into a bitmap. It then posts to the UI thread to show the bitmap as the
                // cover and start the save. That last step is skipped if the activity is gone or
                // finishing.
                this.lifecycleHelper.b(new Runnable() {
                    @Override
                    public void run() {
                        if (player != null) {
                            player.getPlayer().getCurrentFrame(pixelBuffer, MTMVConfig.getMVSizeWidth(),
                                    MTMVConfig.getMVSizeHeight(), 4);
                        }

                        final Bitmap bitmap = Bitmap.createBitmap(MTMVConfig.getMVSizeWidth(),
                                MTMVConfig.getMVSizeHeight(), Bitmap.Config.ARGB_8888);

                        pixelBuffer.rewind();
                        bitmap.copyPixelsFromBuffer(pixelBuffer);
                        ThreadUtil.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (getActivity() != null && !getActivity().isFinishing()) {
                                    thumbView.setImageBitmap(bitmap);
                                    showSavedThumbnail();
                                    player.startSave(timeLine, savedPath);
                                }
                            }
                        });
                    }
                });
            }
        } else {
            app.ui.widget.toast.ToastUtil.show(R.string.sd_no_enough);
        }
    }

    private void saveVideoWithSound(final String outputFile) {
        // Returns without any callback when either path is empty, so in that case the host never
        // gets onSaveFinished.
        if (TextUtils.isEmpty(outputFile) || TextUtils.isEmpty(filePath)) {
            return;
        }
        TaskExecutor.execute(new NamedTask("SaveVideoWithSoundTask") {
            @Override
            public void execute() {
                // An existing file at the output path is removed first. An IOException is
                // reported as a save error; otherwise success is posted to the UI thread.
                if (b_2.m(outputFile)) {
                    b_2.d(outputFile);
                }
                try {
                    b_2.a(filePath, outputFile);
                } catch (IOException e) {
                    Debug.c(e);
                    MTMVCoreFragment.this.onVideoSaveError();
                    return;
                }
                ThreadUtil.runOnUiThread(() -> MTMVCoreFragment.this.onVideoSaveSuccess());
            }
        });
    }

    private void notifyHostBeforeSave() {
        // Uses prepareSave, whose default in FragmentHost does nothing.
        if (host != null) {
            host.prepareSave();
        }
    }

    public void pausePlayback() {
        player.pause();
    }

    public void resumePlayback() {
        player.play();
    }

    public void stopPlayback() {
        player.stop();
    }

    public boolean isSaving() {
        // Reads save mode from the underlying player; returns false before the player exists.
        return player != null && player.getPlayer() != null && player.getPlayer().getSaveMode();
    }

    @Override
    public void onPause() {
        // Pausing is skipped during a save so the export keeps running while the fragment is
        // paused.
        if (!isSaving()) {
            player.pause();
        }
        lifecycleHelper.c(this);
        super.onPause();

        // Full teardown happens only when the activity is finishing. The player's GL-side release
        // and the timeline release run synchronously on the offscreen thread; then the application
        // listener is cleared and the manager released on this thread.
        if (getActivity() != null && getActivity().isFinishing()) {

            application.syncRunCallableInOffscreenThread(new Callable<Integer>() {
                @Override
                public Integer call() {
                    if (player != null) {
                        player.releaseOnGlThread();
                    }
                    releaseTimeLine();
                    return 0;
                }
            });

            if (application != null) {
                application.setListener(null);
            }
            releasePlayer();
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Playback starts only when no save is running and a host exists that is not holding
        // playback; with no host, playback stays paused.
        if (!isSaving() && host != null && !host.isPlaybackHeld()) {
            player.play();
        }
        lifecycleHelper.b(this);
    }

    @Override
    public void onPlayerReady() {
        if (player != null) {
            // Reapplies the volume, since soundEnabled may have been set before the player became
            // ready.
            player.setVolume(soundEnabled ? 1.0f : 0.0f);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels managed tasks only, then drops the activity references so later posted callbacks
        // skip forwarding.
        cancelTasks();
        lifecycleHelper.c_5(this);
        if (listener != null) {
            listener = null;
        }
        if (host != null) {
            host = null;
        }
    }
}
