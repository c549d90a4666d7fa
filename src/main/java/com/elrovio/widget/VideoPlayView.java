/*
 * A TextureView that plays a video from an asset, a URI or a file path on its own HandlerThread. A
 * playFrom call stores the source and listener, starts the playback thread and main-thread
 * handler, and registers the view as its own surface listener. When the texture becomes available,
 * a setup task posted to the playback thread builds the Surface and MediaPlayer, picks the source
 * by mode, and prepares the player. Playback is torn down on the same thread when stopPlayback
 * runs or the texture is destroyed. Handler creation and teardown are synchronized on the view.
 */
package com.elrovio.widget;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;

import com.renvozo.library.io.util.CloseUtils;
import com.renvozo.library.util.Debug.Debug;

/**
 * 视频播放 textureView
 * 一个可以用来播放视频的控件
 */

public class VideoPlayView extends TextureView implements TextureView.SurfaceTextureListener {

	public static final int MODE_ASSET = 0;
	public static final int MODE_URI = 1;
	public static final int MODE_FILE = 2;
	private MediaPlayer mediaPlayer;
	private Handler playbackHandler;
	private Handler mainHandler;
	private HandlerThread playbackThread;
	private Surface surface;
	private String assetPath;
	private String uriString;
	private String filePath;
	private PlayCompletionListener completionListener;
	/**
	 * Chooses which stored source the setup task reads; setMode must match the playFrom call used.
	 * The default is MODE_ASSET, and any other value sets no data source.
	 */
	private int mode = 0;
	public boolean looping;
	private TextureAvailableListener availableListener;

	public VideoPlayView(Context context) {
		this(context, null);
	}

	public VideoPlayView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public VideoPlayView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	////////////////////////////////////////////////////////////////////////////
	//
	//                          公开方法
	//
	////////////////////////////////////////////////////////////////////////////

	/**
	 * 播放asset视频资源
	 *
	 * @param assetSrc 视频源地址
	 */
	public void playFromAsset(String assetSrc, PlayCompletionListener listener) {
		this.assetPath = assetSrc;
		completionListener = listener;
		this.initHandlers();
	}

	/**
	 * 播放网络视频
	 *
	 * @param uri      视频源地址
	 * @param listener 回调
	 */
	public void playFromUri(String uri, PlayCompletionListener listener) {
		this.uriString = uri;
		completionListener = listener;
		this.initHandlers();
	}

	/**
	 * 播放本地视频
	 *
	 * @param path     视频源地址
	 * @param listener 回调
	 */
	public void playFromFile(String path, PlayCompletionListener listener) {
		this.filePath = path;
		completionListener = listener;
		this.initHandlers();
	}

	/**
	 * 停止播放
	 */
	public synchronized void stopPlayback() {
		if (playbackHandler == null) {
			return;
		}
		// Posted to the playback thread, so it runs after any pending setup there. The thread is
		// quit unless more work has been posted to it meanwhile.
		playbackHandler.post(() -> {
			if (mediaPlayer != null) {
				mediaPlayer.stop();
				mediaPlayer.release();
				mediaPlayer = null;
				if (surface != null) {
					surface.release();
				}
			}
			// Uses the same lock as initHandlers and onSurfaceTextureAvailable, so the handler
			// cannot be replaced or used while it is being released.
			synchronized (VideoPlayView.this) {
				if (!playbackHandler.hasMessages(0)) {
					releaseHandlers();
				}
			}
		});
	}

	/**
	 * 获取播放状态
	 *
	 * @return 播放状态
	 */
	public boolean isPlaying() {
		return mediaPlayer != null && mediaPlayer.isPlaying();
	}

	/**
	 * 设置当前播放模式
	 *
	 * @param mode 模式
	 */
	public void setMode(int mode) {
		this.mode = mode;
	}

	/**
	 * 设置是否循环播放
	 *
	 * @param looping 是否循环播放
	 */
	public void setNeedLooping(boolean looping) {
		this.looping = looping;
	}

	public void setOnTextureAvailableListener(TextureAvailableListener listener) {
		availableListener = listener;
	}

	//////////////////////////////////////////////////////////////////////////////////////
	//
	//                              回调
	//
	/////////////////////////////////////////////////////////////////////////////////////

	@Override
	public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
		if (availableListener != null) {
			availableListener.onAvailable();
		}

		// The setup task captures the SurfaceTexture parameter. The field of the same name is
		// reached through VideoPlayView.this.
		Runnable setup = () -> {
			VideoPlayView.this.surface = new Surface(surface);
			AssetFileDescriptor afd = null;
			try {
				mediaPlayer = new MediaPlayer();
				if (mode == MODE_ASSET) {
					afd = getContext().getAssets().openFd(assetPath);
					mediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(),
							afd.getLength());
				} else if (mode == MODE_URI) {
					mediaPlayer.setDataSource(getContext(), Uri.parse(uriString));
				} else if (mode == MODE_FILE) {
					mediaPlayer.setDataSource(filePath);
				}
				mediaPlayer.setSurface(VideoPlayView.this.surface);
				mediaPlayer.prepare();
				mediaPlayer.setLooping(looping);
				// Starts playback when prepared, and calls completionListener on the main thread
				// from this prepared callback, not at the end of the video.
				mediaPlayer.setOnPreparedListener(player -> {
					mediaPlayer.start();
					mediaPlayer.setLooping(looping);
					if (completionListener != null && mainHandler != null) {
						mainHandler.post(() -> completionListener.onComplete());
					}
				});
			} catch (Exception e) {
				Debug.c(e);
				// On any failure the player and surface are released; afd is closed in finally and
				// stays null outside asset mode.
				if (mediaPlayer != null) {
					mediaPlayer.release();
					mediaPlayer = null;
				}
				VideoPlayView.this.surface.release();
			} finally {
				CloseUtils.closeQuietly(afd);
			}
		};
		// Recreates the thread if stopPlayback has already released it, and holds the lock so the
		// handler cannot be nulled between the check and the post.
		synchronized (this) {
			if (playbackHandler == null) {
				this.initHandlers();
			}
			playbackHandler.post(setup);
		}
	}

	@Override
	public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {

	}

	/**
	 * Returning true tells TextureView to release the SurfaceTexture itself once playback teardown
	 * is queued.
	 */
	@Override
	public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
		stopPlayback();
		return true;
	}

	@Override
	public void onSurfaceTextureUpdated(SurfaceTexture surface) {

	}

	/////////////////////////////////////////////////////////////////////
	//
	//                         Util methods
	//
	////////////////////////////////////////////////////////////////////


	private synchronized void initHandlers() {
		// Idempotent: the thread and handlers are created only when missing. Surface callbacks
		// reach this view only after it registers itself here.
		if (playbackHandler == null) {
			playbackThread = new HandlerThread("videoPlayThread");
			playbackThread.start();
			playbackHandler = new Handler(playbackThread.getLooper());
		}
		if (mainHandler == null) {
			mainHandler = new Handler(Looper.getMainLooper());
		}
		setSurfaceTextureListener(this);
	}

	/**
	 * Called with the view lock held. It drops queued work, quits the thread and nulls the handler
	 * so the next play creates a new thread; mainHandler is kept.
	 */
	private void releaseHandlers() {
		playbackHandler.removeCallbacksAndMessages(null);
		playbackThread.quit();
		playbackHandler = null;
	}

	//////////////////////////////////////////////////////////////////////////////////////
	//
	//                              listeners
	//
	/////////////////////////////////////////////////////////////////////////////////////

	public interface TextureAvailableListener {
		void onAvailable();
	}

	public interface PlayCompletionListener {
		void onComplete();
	}
}
