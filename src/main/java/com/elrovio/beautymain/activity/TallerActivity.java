/*
 * Lets the user mark a horizontal band of a photo with two draggable lines and lengthen that band
 * with a seek bar, then hands the result to a native processor. After the base class delivers the
 * bitmap, onBitmapReady builds an EffectLinearStretch and setupLines spaces the lines evenly.
 * Dragging a line or pressing the seek bar pushes the line positions into the effect through
 * refreshLines, and progress changes become a stretch in pixels. Each finished stretch is
 * committed and sent to the processor as a face step, and apply runs the processor's final frame
 * on a worker thread before the page closes through the hide animation. Seek bar listeners are
 * swapped between a clamping-only listener and a stretching one, and two dirty flags decide when
 * the line positions must be re-read.
 */
package com.elrovio.beautymain.activity;

import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import app.camera.settings.BeautyPrefs;
import app.context.AppContextHolder;
import app.ui.widget.toast.ToastUtil;

import com.elrovio.beautymain.nativecontroller.ImageStackModel;
import com.elrovio.beautymain.nativecontroller.TallerProcessor;
import com.elrovio.beautymain.taller.CompoundEffectActivityBase;
import com.elrovio.beautymain.taller.CompoundEffectPreview;
import com.elrovio.beautymain.taller.EffectLinearStretch;
import com.elrovio.beautymain.taller.RectBoundIndicateLine;
import com.elrovio.beautymain.taller.RectIndicateBlock;
import com.elrovio.beautymain.taller.ThumbSeekBar;
import com.elrovio.beautymain.utils.BeautyViewUtils;
import com.elrovio.beautyplus.R;
import com.elrovio.beautyplus.databinding.BeautyHeighten2Binding;
import com.elrovio.statistics.AnalyticsAgent;
import com.elrovio.util.TaskExecutor;
import com.elrovio.util.common.ClickGuard;
import com.elrovio.util.task.NamedTask;
import com.elrovio.widget.ProgressDialog;
import com.elrovio.widget.XSeekBar;
import com.renvozo.library.util.bitmap.BitmapUtils;
import com.renvozo.library.util.display.DensityUtils;
import com.renvozo.library.util.Debug.Debug;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Acts as its own listener for line touches, button clicks, ThumbSeekBar progress, stretch
 * callbacks from the effect and size reports from the lines; the XSeekBar path uses the separate
 * tipListener and xLimitListener instead.
 */
public class TallerActivity extends CompoundEffectActivityBase implements View.OnTouchListener, View.OnClickListener, SeekBar.OnSeekBarChangeListener, EffectLinearStretch.StretchListener, RectBoundIndicateLine.SizeChangeListener {

    private final static String TAG = TallerActivity.class.getSimpleName();

    private BeautyHeighten2Binding binding;

    /**
     * What codes handled by messageHandler; the init and restore messages are posted with a delay,
     * and onDestroy drops any still queued.
     */
    private static final int MSG_INIT_LINES = 1;
    private static final int MSG_FINISH_APPLY = 2;
    private static final int MSG_RESTORE_UI = 3;
    /**
     * Gap between releasing a seek bar and re-showing the lines and switching back to the clamping
     * listener.
     */
    private static final long RESTORE_DELAY_MS = 150;

    /**
     * Minimum gap between two limit toasts, compared against lastLimitToastTime in every place
     * that shows one.
     */
    public static final long REACH_LIMIT_INTERVAL_MS = 3500L;

    /**
     * Divisor in the progress-to-pixels curve newStretch = previewHeight / 1500 * (int)(p³ /
     * 15000); with previewHeight 1500 and p 100 this is 1 * 66 = 66 px, and p 50 gives 1 * 8 = 8
     * px.
     */
    private static final float STRETCH_SCALE = 1500;
    /**
     * Cap used while there is still room to stretch; maxProgress drops to 0 at the limit, or to
     * the value worked back in onReachLimit.
     */
    private static final int DEFAULT_MAX_PROGRESS = 101;
    /**
     * Raw-pixel distance a finger must travel before a line drag counts, so a tap on a line does
     * not shift it.
     */
    private static final int MIN_MOVE_PX = 8;

    /**
     * Space in dp kept between the lines and the image edges; onCreate turns it into pixels in
     * linePadding.
     */
    private static final int LINE_PADDING_DP = 30;
    private static final int MIN_PADDING = 0;
    /**
     * Sentinel for verticalPadding meaning no line has reported a size yet; each use checks it and
     * falls back to basePadding or a 15 dp minimum.
     */
    private static final int NO_PADDING = -1;


    /**
     * Set at the end of setupLines; both seek bar touch listeners swallow events until then, so no
     * stretch can start before the lines and the effect exist.
     */
    private volatile boolean linesReady = false;    //线已初始化完成

    /**
     * MIN_PADDING times density, so 0 as written; it trims the effect's max height and the clamp
     * bottom in applyLinesToEffect when no line size has been reported.
     */
    private int basePadding = MIN_PADDING;          //图像底部留白
    /**
     * Holds the last actionMoveHeight passed to onLineSizeChanged.
     */
    private int verticalPadding = NO_PADDING;
    /**
     * Starts at 60 until onCreate recomputes it as 30 dp in pixels.
     */
    private int linePadding = 2 * LINE_PADDING_DP;  //线距图像两边留白

    //处理UI消息
    private Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Posted 100 ms after resetStretch moved the lines back; recomputes which line is
                // top, shows the lines and hides the block.
                case MSG_INIT_LINES:
                    updateLineTypes();
                    setLinesVisible(true);
                    showIndicateBlock(false);
                    break;

                // Sent 150 ms after a seek bar is released; going back to the clamping listener
                // means later programmatic progress changes no longer stretch the image.
                case MSG_RESTORE_UI: {
                    setLinesVisible(true);
                    setListeners(false);
                }
                break;

                // Comes from the apply worker's finally block; the hide animation's listener then
                // finishes the page.
                case MSG_FINISH_APPLY: {
                    setResult(RESULT_OK);
                    playHideAnimation();
                }
                break;
            }

            super.handleMessage(msg);
        }
    };

    private TextView resetButton;
    private ImageButton contrastButton;
    private RectIndicateBlock indicateBlock;    //虚线区域块
    /**
     * Only one line may be dragged at a time: onTouch ignores the other line while this is set,
     * and it is cleared when the drag ends.
     */
    private RectBoundIndicateLine activeLine;   //当前触摸的线
    private EffectLinearStretch stretchEffect;  //局部拉伸效果

    private ThumbSeekBar thumbSeekBar;

    /**
     * Installed whenever the ThumbSeekBar should not stretch; it only pulls progress back down to
     * maxProgress.
     */
    private SeekBar.OnSeekBarChangeListener thumbLimitListener;

    //XSeekBar
    private XSeekBar xSeekBar;

    /**
     * XSeekBar counterpart of thumbLimitListener, which also keeps the tip bubble positioned.
     */
    private XSeekBar.OnProgressChangeListener xLimitListener;

    private Animation hideAnimation;   //隐藏动画
    private Animation showAnimation;   //显示动画
    private View bottomMenu;
    /**
     * Set by cancel and apply so the next onPause skips flushing the page analytics event; onPause
     * clears it again.
     */
    private boolean skipPauseTrack;

    private ViewStub helpTipsStub;
    private View helpTipsView;
    private ObjectAnimator helpTipsAnimator;

    /**
     * Filled with two lines by addLines; the rest of the class reads lines.get(0) and lines.get(1)
     * directly.
     */
    private ArrayList<RectBoundIndicateLine> lines = new ArrayList<>(2);   //线结合

    /**
     * Picks which of the two seek bars initViews shows and wires; the other field stays null, and
     * every seek bar call tests thumbSeekBar first, then xSeekBar.
     */
    private boolean useXSeekBar = true;

    private boolean lineMoved = false;          //线被移动

    /**
     * Both limit listeners and the stretching handlers clamp progress to this value; at 0 every
     * progress is pushed back to 0, since any value is at least 0.
     */
    private int maxProgress = DEFAULT_MAX_PROGRESS;   //实时监控拉伸后的图像，拉伸过多时调整拉伸进度。

    private long lastLimitToastTime = 0;        //记录最后一次拉伸达到上限时提示的时间

    //为true时需要重置拉伸线与进度条
    private boolean linesDirty = false;
    /**
     * progressDirty starts true and is cleared only when a seek bar press or line drag ends;
     * refreshLines re-applies the lines while it or linesDirty is set, but clears only linesDirty.
     */
    private boolean progressDirty = true;

    /**
     * Raw Y of the finger and the dragged line's offset at ACTION_DOWN; each move places the line
     * at lineStartOffset plus the raw distance travelled.
     */
    private int touchStartY = 0;
    private int lineStartOffset = 0;
    /**
     * hasDragged turns true once the finger passes MIN_MOVE_PX; touchIdle is false from
     * ACTION_DOWN and goes back to true only when the first pointer lifts during a multi-touch
     * gesture.
     */
    private boolean hasDragged = false;
    private boolean touchIdle = true;

    /**
     * Lets onResume skip the analytics flush on the very first resume.
     */
    private boolean firstResume = true;
    /**
     * Blocks a second apply while one is pending; cleared in the worker's finally block, or
     * straight away when nothing needs applying.
     */
    private boolean applying = false;
    private boolean enableApply = true;         //为true时无需应用效果，直接关闭页面
    /**
     * Makes onStart apply the status bar style only once.
     */
    private boolean statusBarApplied;
    /**
     * Set in refreshLines to the effect bitmap's height; it is the base of the progress-to-pixels
     * curve and of its inverse in onReachLimit.
     */
    private int previewHeight;

    /**
     * Stretch in pixels last sent to the effect from a seek bar; zeroed whenever the bar is zeroed
     * and replayed by onRestoreStretch.
     */
    private int currentStretch = 0;


    /**
     * applyFrame runs off the main thread behind a dialog that cannot be cancelled. The finally
     * block always clears applying, sends MSG_FINISH_APPLY and dismisses the dialog, so the page
     * closes with RESULT_OK even if the step threw.
     */
    private void applyStretch() {
        // Built non-cancelable and ignoring outside touches, so the dialog stays up until the
        // worker dismisses it.
        final Dialog dialog = new ProgressDialog.ProgressDialogBuilder(this)
                .setCancelable(false)
                .setTheme(R.style.waitingDialog)
                .setCanceledOnTouchOutside(false)
                .create();

        dialog.show();


        TaskExecutor.submit(new NamedTask("TallerApplyTask") {
            @Override
            public void execute() {

                try {
                    if (processor != null) {
                        ImageStackModel model = new ImageStackModel("Height");
                        model.setEditType(25);
                        processor.applyFrame(true, model);
                    }
                } catch (Exception e) {
                    Debug.logException(e);
                } finally {
                    applying = false;

                    //通知主线程关闭
                    messageHandler.sendEmptyMessage(MSG_FINISH_APPLY);

                    //关闭对话框
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            dialog.dismiss();
                        }
                    });
                }

            }
        });
    }


    /**
     * The hasStarted guard keeps cancel, back and apply from restarting a running animation;
     * FinishAnimationListener is the only place this class calls finish, so every exit goes
     * through here.
     */
    private void playHideAnimation() {
        if (hideAnimation != null && !hideAnimation.hasStarted()) {
            bottomMenu.startAnimation(hideAnimation);
        }
    }

    /**
     * Places the lines over the bitmap as drawn centred in the preview, splitting its height into
     * count + 1 equal parts. With a 900 px bitmap in a 1200 px preview, top is 150 and step is 3,
     * so the lines land at 450 and 750; both are also stored as the default offsets resetStretch
     * returns to.
     */
    private void setupLines() {
        Bitmap bitmap = stretchEffect.getBitmap();

        // Returns before linesReady is set, so seek bar touches stay ignored until a usable bitmap
        // arrives.
        if (!BitmapUtils.isAvailable(bitmap)) {
            return;
        }

        final int width = bitmap.getWidth();
        final int height = bitmap.getHeight();

        //更新线在图像上的位置，按比例均分图像。
        for (int i = 0, count = lines.size(), step = count + 1; i < count; i++) {
            final int top = (effectPreview.getHeight() - height) / 2;
            final int offsetX = (effectPreview.getWidth() - width) / 2;
            final int offsetY = height / step * (i + 1) + top;
            RectBoundIndicateLine line = lines.get(i);
            line.setImageBounds(offsetX, top, offsetX + width, top + height);
            line.setOffsetTop(offsetY);
            line.setDefaultTopOffset(offsetY);
            line.setOnTouchListener(this);
        }

        // Marking lines dirty before refreshLines forces the new line positions into the effect
        // and the seek bar back to 0 at once.
        updateLineTypes();
        setLinesVisible(true);
        linesDirty = true;
        // The clamping listener is installed first so that zeroing the bar inside refreshLines
        // does not hide the lines or change the reset and contrast buttons.
        setListeners(false);
        refreshLines();

        linesReady = true;
    }

    /**
     * Callbacks from the preview's own compare gesture; the lines are hidden while the original is
     * drawn.
     */
    @Override
    public void onContrastStart(CompoundEffectPreview preview) {
        setContrast(true);
        setLinesVisible(false);
    }

    @Override
    public void onContrastEnd(CompoundEffectPreview preview) {
        setContrast(false);
        setLinesVisible(true);
    }

    /**
     * Wires the toolbar buttons, adds the two lines and the indicate block, sets up one of the two
     * seek bars depending on useXSeekBar, and starts the bottom menu's show animation.
     */
    private void initViews() {
        resetButton = (TextView) findViewById(R.id.button_reset);
        resetButton.setOnClickListener(this);

        findViewById(R.id.ibtn_beauty_cancel).setOnClickListener(this);
        findViewById(R.id.ibtn_beauty_apply).setOnClickListener(this);
        findViewById(R.id.ibtn_beauty_help).setOnClickListener(this);
        ((TextView) findViewById(R.id.tv_beauty_title)).setText(R.string.beauty_main_taller);


        // Stays hidden and disabled until a stretch exists; commitStretch and the progress
        // handlers enable it.
        contrastButton = (ImageButton) findViewById(R.id.ibtn_beauty_contrast);
        contrastButton.setEnabled(false);
        contrastButton.setVisibility(View.GONE);
        // Press-and-hold compare: the effect draws the original while the finger is down and the
        // lines are hidden over it. Returning true keeps the whole gesture on this button.
        contrastButton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {

                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN: {
                        setContrast(true);
                        view.setPressed(true);

                        setLinesVisible(false);
                        break;
                    }
                    case MotionEvent.ACTION_UP: {
                        setContrast(false);
                        view.setPressed(false);
                        setLinesVisible(true);
                        break;
                    }

                }
                return true;
            }
        });

        //加入伸展线，用作拖拽调整高度
        addLines((ViewGroup) findViewById(R.id.stretch_view_container));


        // Each branch hides the other seek bar and its labels and assigns only its own bar field.
        if (useXSeekBar) {
            findViewById(R.id.heighten_seekbar).setVisibility(View.GONE);
            findViewById(R.id.tv_ori_old).setVisibility(View.GONE);
            findViewById(R.id.tv_hei_old).setVisibility(View.GONE);

            findViewById(R.id.tv_ori_new).setVisibility(View.VISIBLE);
            findViewById(R.id.tv_hei_new).setVisibility(View.VISIBLE);

            xSeekBar = (XSeekBar) findViewById(R.id.xsb);
            xSeekBar.setVisibility(View.VISIBLE);
            // Runs before the bar's own handling: returning false lets XSeekBar process the event
            // as well, while returning true before linesReady swallows it.
            xSeekBar.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // 未初始化完毕不处理手势
                    if (!linesReady) return true;

                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN: {
                            // Order matters: the clamping listener is in place while refreshLines
                            // zeroes the bar, then the stretching listener takes over for this
                            // press.
                            setListeners(false);
                            refreshLines();
                            setListeners(true);

                            // At the limit no stretch is begun and only a toast is shown, at most
                            // once per REACH_LIMIT_INTERVAL_MS.
                            if (!stretchEffect.isReachLimit()) {
                                stretchEffect.beginStretch();
                            } else {
                                long current = System.currentTimeMillis();
                                if (current - lastLimitToastTime > REACH_LIMIT_INTERVAL_MS) {
                                    ToastUtil.show(getString(R.string.beauty_heighten_stretch_reach_limit));
                                    lastLimitToastTime = current;
                                }
                            }
                            break;
                        }

                        // 抬起或取消后延迟恢复UI
                        case MotionEvent.ACTION_CANCEL:
                        case MotionEvent.ACTION_UP: {
                            // The switch back to xLimitListener is delayed through MSG_RESTORE_UI;
                            // clearing progressDirty means the next press re-applies the lines
                            // only if a commit or drag has set linesDirty.
                            stretchEffect.endStretch();
                            //延迟恢复UI
                            Message msg = Message.obtain();
                            msg.what = MSG_RESTORE_UI;
                            messageHandler.sendMessageDelayed(msg, RESTORE_DELAY_MS);
                            progressDirty = false;


                            break;
                        }
                        default:
                            break;
                    }

                    return false;
                }
            });

            // Clamping-only listener used between presses: it pulls progress back to maxProgress
            // and keeps the tip bubble in place, but never stretches.
            xLimitListener = new XSeekBar.OnProgressChangeListener() {
                @Override
                public void onProgressChanged(int progress, float closestXToThumbOnMove, boolean isTouch) {
                    if (progress >= maxProgress) {
                        xSeekBar.setProgress(maxProgress);
                    }
                }

                @Override
                public void onPositionChanged(int progress, float closestXToThumbOnMove) {
                    // 更新侧面Tip位置
                    binding.sideLayout.setTranslationX(closestXToThumbOnMove - binding.sideLayout.getWidth() / 2f);

                    // 更新侧面Tip文案
                    binding.counterText.setText(progress + "");
                }

                @Override
                public void onStartTrackingTouch(int progress, float closestXToThumbOnMove) {
                    // 更新侧面Tip位置和文案
                    binding.sideLayout.setTranslationY(binding.strengthSeekBar.getTop() + XSeekBar.TIP_OFFSET);
                    binding.sideLayout.setTranslationX(closestXToThumbOnMove - binding.sideLayout.getWidth() / 2f);
                    binding.counterText.setText(progress + "");

                    // 显示侧面Tip
                    binding.sideLayout.animate().cancel();
                    // Cancelling first stops a fade-out still running from the last release before
                    // fading in over 200 ms.
                    binding.sideLayout.animate().setDuration(200).alpha(1f).setStartDelay(0).start();
                    binding.sideLayout.setVisibility(View.VISIBLE);
                }

                @Override
                public void onStopTrackingTouch(int progress, float closestXToThumbOnMove, boolean isTouch) {
                    binding.sideLayout.setAlpha(1f);
                    binding.sideLayout.animate().cancel();
                    // Starts from full opacity and fades out over 200 ms after a 300 ms pause.
                    binding.sideLayout.animate().setDuration(200).alpha(0f).setStartDelay(300).start();

                    // 更新侧面Tip位置
                    binding.sideLayout.setTranslationX(closestXToThumbOnMove - binding.sideLayout.getWidth() / 2f);
                }
            };


        } else {
            findViewById(R.id.xsb).setVisibility(View.GONE);
            findViewById(R.id.tv_ori_old).setVisibility(View.VISIBLE);
            findViewById(R.id.tv_hei_old).setVisibility(View.VISIBLE);

            findViewById(R.id.tv_ori_new).setVisibility(View.GONE);
            findViewById(R.id.tv_hei_new).setVisibility(View.GONE);

            //初始化拉伸进度条
            thumbSeekBar = (ThumbSeekBar) findViewById(R.id.heighten_seekbar);
            thumbSeekBar.setVisibility(View.VISIBLE);

            // Same press and release handling as the XSeekBar path, except that the lines are
            // hidden at once when the press lands on the thumb.
            thumbSeekBar.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // 未初始化完毕不处理手势
                    if (!linesReady) return true;

                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN: {
                            setListeners(false);
                            refreshLines();
                            setListeners(true);

                            //判断是否处于拖动thumb部分，进行UI的调整。
                            if (thumbSeekBar.getSeekBarThumb().getBounds().contains((int) event.getX(), (int) event.getY())) {
                                setLinesVisible(false);
                            }

                            if (!stretchEffect.isReachLimit()) {
                                stretchEffect.beginStretch();
                            } else {
                                long current = System.currentTimeMillis();
                                if (current - lastLimitToastTime > REACH_LIMIT_INTERVAL_MS) {
                                    ToastUtil.show(getString(R.string.beauty_heighten_stretch_reach_limit));
                                    lastLimitToastTime = current;
                                }
                            }
                            break;
                        }

                        // 抬起或取消后延迟恢复UI
                        case MotionEvent.ACTION_UP:
                        case MotionEvent.ACTION_CANCEL: {
                            stretchEffect.endStretch();
                                //延迟恢复UI
                                Message msg = Message.obtain();
                                msg.what = MSG_RESTORE_UI;
                                messageHandler.sendMessageDelayed(msg, RESTORE_DELAY_MS);
                                progressDirty = false;


                            break;
                        }

                    }

                    return false;
                }
            });

            // Clamping-only listener for the ThumbSeekBar; the tracking callbacks are empty.
            thumbLimitListener = new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    if (progress >= maxProgress) {
                        seekBar.setProgress(maxProgress);
                    }
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {

                }
            };
        }


        //初始化底部菜单
        BeautyViewUtils.setupBottomMenu(this, (RelativeLayout) findViewById(R.id.heighten_bottom_menu_bar));

        //初始化底部菜单及动画
        bottomMenu = findViewById(R.id.beauty_bottom_menu);

        // Guarded like playHideAnimation; its listener checks the tips flag once the menu has slid
        // in.
        if (showAnimation != null && !showAnimation.hasStarted()) {
            bottomMenu.startAnimation(showAnimation);
        }
    }

    /**
     * If the bobbing tip is on screen it is stopped and hidden and every tool's show-tip flag is
     * cleared; then the help page opens with help type 9 and a fade-in.
     */
    private void openHelp() {
        if (null != helpTipsView && helpTipsView.isShown()) {
            helpTipsView = null;
            helpTipsAnimator.cancel();
            helpTipsStub.setVisibility(View.GONE);
            resetVideoTips();
        }
        Intent intent = new Intent(this, BeautyHelpActivity.class);
        intent.putExtra("EXTRA_KEY_HELP_TYPE", 9);
        startActivity(intent);
        overridePendingTransition(android.R.anim.fade_in, 0);
    }

    /**
     * Returns to the untouched image: restores the preview padding, gives the effect the source
     * bitmap again, moves both lines back to the defaults stored by setupLines and resets the
     * processor. Lines are hidden here and shown 100 ms later by MSG_INIT_LINES; enableApply is
     * set so apply just closes the page.
     */
    private void resetStretch() {
        //设置预览区的最小垂直留白
        if (verticalPadding != NO_PADDING) {
            // Example: verticalPadding 40 and linePadding 90 give 20 + 45 = 65 px of minimum
            // padding.
            effectPreview.setMinimalVerticalPadding(verticalPadding / 2 + linePadding / 2);
        } else {
            effectPreview.setMinimalVerticalPaddingInDip(15);
        }

        //清除当前的拉伸进度并重置拉伸引擎
        stretchEffect.setBitmap(sourceBitmap);
        stretchEffect.reset();
        stretchEffect.refresh();

        for (RectBoundIndicateLine line : lines) {
            line.setOffsetTop(line.getDefaultTopOffset());
        }

        //恢复UI
        setLinesVisible(false);
        Message msg = Message.obtain();
        msg.what = MSG_INIT_LINES;
        messageHandler.sendMessageDelayed(msg, 100);


        //恢复Seekbar
        if (thumbSeekBar != null) {
            thumbSeekBar.setOnSeekBarChangeListener(thumbLimitListener);
            thumbSeekBar.setProgress(0);
        } else if (xSeekBar != null) {
            xSeekBar.setOnProgressChangeListener(xLimitListener);
            xSeekBar.setProgress(0);
        }

        currentStretch = 0;
        maxProgress = DEFAULT_MAX_PROGRESS;

        // Setting both flags makes the next seek bar press re-apply the restored lines to the
        // reset effect.
        linesDirty = true;
        progressDirty = true;
        setListeners(false);

        if (processor != null) {
            processor.reset();
        }
        //禁用掉reset
        resetButton.setEnabled(false);
        //隐藏对比按钮
        contrastButton.setVisibility(View.GONE);
        contrastButton.setEnabled(false);
        enableApply = true;
    }

    /**
     * Reads the active bar's progress, and only a positive value commits. When the effect accepts
     * the commit, the buttons are enabled and the band's top, bottom and stretch height go to the
     * processor as one face step. enableApply is cleared for any positive progress even if commit
     * returns false, and linesDirty is always set.
     */
    private void commitStretch() {
        int progress = 0;
        if (thumbSeekBar != null) {
            progress = thumbSeekBar.getProgress();
        } else if (xSeekBar != null) {
            progress = xSeekBar.getProgress();
        }

        if (progress > 0) {
            //应用新的拉伸效果
            if (stretchEffect != null && stretchEffect.commit()) {
                stretchEffect.refresh();

                contrastButton.setEnabled(true);
                contrastButton.setVisibility(View.VISIBLE);
                resetButton.setEnabled(true);

                if (processor != null) {
                    processor.runFaceStep(new TallerProcessor.TallerProcessorData[]{new TallerProcessor.TallerProcessorData(
                            stretchEffect.getTopPosition(),
                            stretchEffect.getBottomPosition(),
                            stretchEffect.getStretchHeight())});
                }
            }

            enableApply = false;
        }

        linesDirty = true;
    }

    /**
     * Pushes the two line positions into the effect as its stretch range, then zeroes the seek bar
     * under the clamping listener and sets maxProgress to 0 when the effect already reports its
     * limit. With neither dirty flag set it does nothing.
     */
    private void refreshLines() {
        if (linesDirty || progressDirty) {

            //应用效果到引擎
            applyLinesToEffect(lines.get(0), lines.get(1));

            // Read after the range is set, from the effect's current bitmap.
            previewHeight = stretchEffect.getBitmap().getHeight();
            //重置SeekBar
            if (thumbSeekBar != null) {
                thumbSeekBar.setOnSeekBarChangeListener(thumbLimitListener);
                thumbSeekBar.setProgress(0);
            } else if (xSeekBar != null) {
                xSeekBar.setOnProgressChangeListener(xLimitListener);
                xSeekBar.setProgress(0);
            }

            currentStretch = 0;

            maxProgress = stretchEffect.isReachLimit() ? 0 : DEFAULT_MAX_PROGRESS;
            linesDirty = false;
        }
    }

    /**
     * 更新线的类型，Offset较小的为Top，较大的为Bottom
     */
    private void updateLineTypes() {
        // Offsets are SparseArray keys, so two lines at the same offset would map to a single
        // line; the drag handler nudges a line by one pixel to keep them apart.
        final int count = lines.size();
        final SparseArray<RectBoundIndicateLine> offsetToType = new SparseArray<>();
        int[] offsets = new int[count];

        for (int index = 0; index < count; index++) {
            RectBoundIndicateLine line = lines.get(index);
            offsets[index] = line.getOffsetTop();
            offsetToType.append(offsets[index], line);
        }

        Arrays.sort(offsets);

        RectBoundIndicateLine topLine = offsetToType.get(offsets[0]);
        RectBoundIndicateLine bottomLine = offsetToType.get(offsets[1]);

        topLine.setType(1);
        bottomLine.setType(2);

        // The dashed block runs from the top line down to the bottom line, starting at the top
        // line's left edge and as wide as the bitmap.
        indicateBlock.setArea(topLine.getRect().left, topLine.getOffsetTop(), stretchEffect.getBitmap().getWidth(), bottomLine.getOffsetTop() - topLine.getOffsetTop());
    }

    @Override
    @NonNull
    public CompoundEffectPreview createEffectPreview() {
        final CompoundEffectPreview preview = (CompoundEffectPreview) findViewById(R.id.view_heighten);

        if (verticalPadding != NO_PADDING) {
            preview.setMinimalVerticalPadding(verticalPadding / 2 + linePadding / 2);
        } else {
            preview.setMinimalVerticalPaddingInDip(15);
        }

        preview.setNeedTouchEditHelper(false);
        return preview;
    }

    /**
     * Called when the bottom menu's show animation ends; the tip starts only when the stored flag
     * is set.
     */
    public void checkShowTallerTips() {
        boolean showTips = BeautyPrefs.readFlag(this, "SP_KEY_SHOW_TALLER_VIDEO");
        if (showTips) {
            startTipsAnimation();
        }
    }

    /**
     * Clears the show-tip flag of each tool listed, this page's included, so opening help once
     * hides all of those tips.
     */
    protected void resetVideoTips() {
        BeautyPrefs.setFlag(AppContextHolder.getContext(), "SP_KEY_SHOW_SMOOTH_VIDEO", false);
        BeautyPrefs.setFlag(AppContextHolder.getContext(), "SP_KEY_SHOW_ACNE_VIDEO", false);
        BeautyPrefs.setFlag(AppContextHolder.getContext(), "SP_KEY_SHOW_COUNTOURING_VIDEO", false);
        BeautyPrefs.setFlag(AppContextHolder.getContext(), "SP_KEY_SHOW_DARK_CIRCLES_VIDEO", false);
        BeautyPrefs.setFlag(AppContextHolder.getContext(), "SP_KEY_SHOW_EYES_BRIGHTEN_VIDEO", false);
        BeautyPrefs.setFlag(AppContextHolder.getContext(), "SP_KEY_SHOW_EYES_ENLARGE_VIDEO", false);
        BeautyPrefs.setFlag(AppContextHolder.getContext(), "SP_KEY_SHOW_NARROW_NOSE_VIDEO", false);
        BeautyPrefs.setFlag(AppContextHolder.getContext(), "SP_KEY_SHOW_REMOLD_VIDEO", false);
        BeautyPrefs.setFlag(AppContextHolder.getContext(), "SP_KEY_SHOW_WRINKLE_VIDEO", false);
        BeautyPrefs.setFlag(AppContextHolder.getContext(), "SP_KEY_SHOW_SLIM_VIDEO", false);
        BeautyPrefs.setFlag(AppContextHolder.getContext(), "SP_KEY_SHOW_TEETH_WRITEN_VIDEO", false);
        BeautyPrefs.setFlag(AppContextHolder.getContext(), "SP_KEY_SHOW_TONE_VIDEO", false);
        BeautyPrefs.setFlag(AppContextHolder.getContext(), "SP_KEY_SHOW_TALLER_VIDEO", false);
    }

    /**
     * Inflates the tip stub and moves it up 5 dp and back every second until openHelp or onDestroy
     * cancels it.
     */
    protected void startTipsAnimation() {
        helpTipsView = helpTipsStub.inflate();
        float pxTip = DensityUtils.dip2px(5f);
        helpTipsAnimator = ObjectAnimator.ofFloat(helpTipsView, "translationY", 0f, -pxTip, 0f);
        helpTipsAnimator.setDuration(1000).setRepeatCount(ObjectAnimator.INFINITE);
        helpTipsAnimator.start();
    }

    /**
     * ***********************************点击事件**********************************
     */

    @Override
    public void onClick(View v) {
        // Clicks within 300 ms of the previous one are dropped, whichever button they hit.
        if (ClickGuard.isFastClick(300L)) {
            return;
        }

        switch (v.getId()) {
            // Cancels processor work and leaves through the hide animation without setting a
            // result.
            case R.id.ibtn_beauty_cancel:
                if (processor != null) {
                    processor.cancel();
                }

                setListeners(false);
                playHideAnimation();
                skipPauseTrack = true;

                break;
            case R.id.ibtn_beauty_apply:
                // commitStretch runs first so a pending seek bar stretch is committed and
                // enableApply reflects it; only when something was stretched does the slow apply
                // run, otherwise the page closes at once.
                if (!applying) {
                    applying = true;
                    commitStretch();
                    setListeners(false);

                    AnalyticsAgent.trackEvent("beauheightenyes");

                    if (!enableApply) {
                        applyStretch();
                    } else {
                        applying = false;

                        playHideAnimation();
                    }
                }

                skipPauseTrack = true;
                break;
            case R.id.button_reset:
                setListeners(false);
                // The clamping listener goes in first so zeroing the bar inside resetStretch does
                // not run the stretching handler.
                resetStretch();
                break;
            case R.id.ibtn_beauty_help: {
                openHelp();
            }
            break;

            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // initViews runs before density is read, so the padding fields keep their initial values
        // until the lines below; helpTipsStub is looked up after initViews, and the show-animation
        // listener that uses it fires only when that animation ends.
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this,R.layout.activity_beauty_heighten2_new);

        hideAnimation = AnimationUtils.loadAnimation(this, R.anim.beauty_bottom_menu_down);
        hideAnimation.setAnimationListener(new FinishAnimationListener());

        showAnimation = AnimationUtils.loadAnimation(this, R.anim.beauty_bottom_menu_up);
        showAnimation.setAnimationListener(new ShowTipsAnimationListener());

        initViews();

        // 算出基础参数
        float density = getResources().getDisplayMetrics().density;
        basePadding = (int) (MIN_PADDING * density);
        linePadding = (int) (density * LINE_PADDING_DP);

        helpTipsStub = (ViewStub) findViewById(R.id.vs_show_help_tips);
    }

    /**
     * Removing all handler messages keeps delayed init, restore or finish messages from reaching
     * the views after destroy.
     */
    @Override
    public void onDestroy() {
        // 释放拉伸效果资源
        if (stretchEffect != null) {
            stretchEffect.release();
        }

        if (messageHandler != null) {
            messageHandler.removeCallbacksAndMessages(null);
        }

        if (helpTipsView != null && helpTipsView.isShown()) {
            helpTipsView = null;
            helpTipsAnimator.cancel();
            helpTipsStub.setVisibility(View.GONE);
        }

        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back behaves like cancel but leaves skipPauseTrack unchanged, so the next onPause still
        // flushes analytics.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (processor != null) {
                processor.cancel();
            }

            setListeners(false);
            playHideAnimation();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Cancel and apply set skipPauseTrack, so this flush is skipped once and the flag cleared.
        if (!skipPauseTrack) {
            AnalyticsAgent.flushEvent("beautypage");
        } else {
            skipPauseTrack = false;
        }

    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // 不显示轮廓线
        setLinesVisible(false);

        // 根据进度更新对比按钮和Reset状态
        if (progress > 0) {
            setResetEnabled(true);
            contrastButton.setEnabled(true);
            contrastButton.setVisibility(View.VISIBLE);
            enableApply = false;
        } else {
            setResetEnabled(stretchEffect.hasStretch());
            contrastButton.setEnabled(stretchEffect.hasStretch());
            contrastButton.setVisibility(stretchEffect.hasStretch() ? View.VISIBLE : View.GONE);
            enableApply = !stretchEffect.hasStretch();
        }

        // Progress at or past maxProgress is forced back and nothing is stretched; user moves at
        // the cap show a toast at most once per REACH_LIMIT_INTERVAL_MS.
        if (progress >= maxProgress) {
            seekBar.setProgress(maxProgress);


            long current = System.currentTimeMillis();
            if (fromUser) {
                if (current - lastLimitToastTime > REACH_LIMIT_INTERVAL_MS) {
                    ToastUtil.show(getString(R.string.beauty_heighten_stretch_reach_limit));
                    lastLimitToastTime = current;
                }
            }
            return;
        }

        // The cube keeps small moves small: with previewHeight 3000, progress 50 gives 125000 /
        // 15000 = 8, then 3000 / 1500 * 8 = 16 px, while progress 100 gives 66, then 132 px.
        if (fromUser) {
            //计算拉伸
            int newStretch = (int) (previewHeight / STRETCH_SCALE * ((int) (progress * progress * progress / (100f * 100f * 1.5f))));
            //图像未超出预览区域或拉伸减小时，实施拉伸
            if (stretchEffect.getBitmap().getHeight() < effectPreview.getHeight() || currentStretch > newStretch) {
                currentStretch = newStretch;
                stretchEffect.stretchTo((float) newStretch);
            }

        }
    }

    /**
     * The first resume is skipped, so the single-event flush happens only when the user comes back
     * to the page.
     */
    @Override
    protected void onResume() {
        super.onResume();

        if (!firstResume) {
            // Called on every resume after the first.
            AnalyticsAgent.flushEventSingle("beautypage");
        } else {
            firstResume = false;
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (!statusBarApplied) {
            statusBarApplied = true;
            // applyStatusBar(false) runs on the first start only.
            applyStatusBar(false);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        Log.d(TAG, "onStartTrackingTouch");
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        Log.d(TAG, "onStopTrackingTouch");
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (v instanceof RectBoundIndicateLine) {
            RectBoundIndicateLine line = (RectBoundIndicateLine) v;

            // A finger on the other line is ignored while one line is being dragged.
            if (activeLine != null && activeLine != line) {
                return false;
            }

            switch (event.getAction() & MotionEvent.ACTION_MASK) {
                case MotionEvent.ACTION_DOWN: {
                    touchIdle = false;
                    hasDragged = false;
                    v.setPressed(true);
                    activeLine = line;
                    // Keeps the dragged line drawn above the other line and the indicate block.
                    v.bringToFront();

                    updateLineTypes();

                    lineStartOffset = line.getOffsetTop();
                    touchStartY = (int) event.getRawY();
                    lineMoved = false;
                    showIndicateBlock(true);

                }
                break;
                case MotionEvent.ACTION_MOVE: {
                    // Raw screen Y is used so the distance does not change as the line view moves
                    // under the finger.
                    int offset = (int) (event.getRawY() - touchStartY);
                    if (Math.abs(offset) >= MIN_MOVE_PX) {
                        hasDragged = true;
                    }

                    if (!touchIdle && hasDragged) {
                        int newOffset = lineStartOffset + offset;
                        // Limits follow the image as currently drawn, stretch included. Example:
                        // preview 1200, bitmap 900, stretch offset 0 give minOffset 150 and
                        // maxOffset 1049, so the line stays between 151 and 1049.
                        int minOffset = (effectPreview.getHeight() - (stretchEffect.getBitmap().getHeight() + stretchEffect.getStretchOffset())) / 2;
                        if (newOffset <= minOffset) {
                            newOffset = minOffset + 1;
                        }

                        int maxOffset = minOffset + stretchEffect.getBitmap().getHeight() + stretchEffect.getStretchOffset() - 1;
                        if (newOffset >= maxOffset) {
                            newOffset = maxOffset;
                        }

                        RectBoundIndicateLine anotherLine = getPairedLine(line);
                        // Landing on the other line's offset moves this one 1 px up, or 1 px down
                        // when it is already at the top limit, so the two offsets stay distinct.
                        if (anotherLine != null && anotherLine.getOffsetTop() == newOffset) {
                            line.setOffsetTop(newOffset > minOffset + 1 ? newOffset - 1 : newOffset + 1);

                        } else {
                            line.setOffsetTop(newOffset);
                        }
                        updateLineTypes();

                        lineMoved = true;
                    }
                }
                break;

                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_UP: {
                    // touchIdle is true before any ACTION_DOWN and after the first pointer lifted
                    // in ACTION_POINTER_UP, where the release was already handled.
                    if (touchIdle) {
                        break;
                    }

                    lineStartOffset = 0;
                    v.setPressed(false);
                    activeLine = null;
                    showIndicateBlock(false);

                    // A moved line first commits the stretch made on the old band, then zeroes the
                    // seek bar and marks the lines dirty so the next bar press applies the new
                    // range.
                    if (lineMoved) {
                        // 进行本次拉伸
                        if (stretchEffect.isReachLimit()) {
                            maxProgress = 0;
                        } else {
                            maxProgress = DEFAULT_MAX_PROGRESS;
                        }
                        commitStretch();

                        if (thumbSeekBar != null) {
                            thumbSeekBar.setOnSeekBarChangeListener(thumbLimitListener);
                            thumbSeekBar.setProgress(0);
                        } else if (xSeekBar != null) {
                            xSeekBar.setOnProgressChangeListener(xLimitListener);
                            xSeekBar.setProgress(0);
                        }
                        currentStretch = 0;

                        linesDirty = true;
                        progressDirty = false;
                        setListeners(false);
                        //恢复UI
                        setLinesVisible(true);

                        lineMoved = false;
                    }
                }
                break;

                case MotionEvent.ACTION_POINTER_UP: {
                    // Only the first pointer lifting ends the drag here; it does the same commit
                    // as ACTION_UP and also sets touchIdle, so the later ACTION_UP is skipped. At
                    // the limit enableApply is cleared as well.
                    if (event.getActionIndex() == 0) // 第一个Finger
                    {
                        lineStartOffset = 0;
                        v.setPressed(false);
                        activeLine = null;
                        showIndicateBlock(false);
                        touchIdle = true;
                        if (lineMoved) {
                            // 设置当前进度无可拉空间
                            if (stretchEffect.isReachLimit()) {
                                maxProgress = 0;
                                enableApply = false;
                            } else {
                                maxProgress = DEFAULT_MAX_PROGRESS;
                            }

                            // 进行本次拉伸
                            commitStretch();
                            if (thumbSeekBar != null) {
                                thumbSeekBar.setOnSeekBarChangeListener(thumbLimitListener);
                                thumbSeekBar.setProgress(0);
                            } else if (xSeekBar != null) {
                                xSeekBar.setOnProgressChangeListener(xLimitListener);
                                xSeekBar.setProgress(0);
                            }

                            currentStretch = 0;

                            linesDirty = true;
                            progressDirty = false;
                            setListeners(false);
                            //恢复UI
                            setLinesVisible(true);

                            lineMoved = false;
                        }
                    }
                }
                break;

                default:
                    break;
            }
        }

        return true;
    }

    /**
     * true installs the stretching listener, this activity for the ThumbSeekBar or tipListener for
     * the XSeekBar; false installs the clamping one.
     */
    private void setListeners(boolean isUse) {
        if (thumbSeekBar != null) {
            thumbSeekBar.setOnSeekBarChangeListener(isUse ? this : thumbLimitListener);
        } else if (xSeekBar != null) {
            xSeekBar.setOnProgressChangeListener(isUse ? tipListener : xLimitListener);
        }
    }

    private void showIndicateBlock(boolean isShow) {
        indicateBlock.setVisibility(isShow ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * INVISIBLE rather than GONE keeps the lines laid out while hidden.
     */
    private void setLinesVisible(boolean visible) {
        for (RectBoundIndicateLine line : lines) {
            line.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        }
    }

    /**
     * Invalidating makes the preview redraw with or without the stretch.
     */
    private void setContrast(boolean isContrast) {
        stretchEffect.setShowOriginal(isContrast);
        effectPreview.invalidate();

    }

    private void setResetEnabled(boolean isEnable) {
        resetButton.setEnabled(isEnable);
    }

    @Override
    protected void onBitmapReady(Bitmap bitmap) {
        if (stretchEffect == null) {
            stretchEffect = new EffectLinearStretch(effectPreview, 2, 3, 1);
            stretchEffect.setStretchListener(this);
            if (verticalPadding != NO_PADDING) {
                stretchEffect.setMaxHeight(effectPreview.getHeight() - verticalPadding);
            } else {
                stretchEffect.setMaxHeight(effectPreview.getHeight() - 2 * basePadding - 1);
            }

            effectPreview.addEffect(stretchEffect);
        }

        stretchEffect.setBitmap(bitmap);

        // The lines are re-spaced for each new bitmap.
        setupLines();
    }

    /**
     * Both lines come from the same layout, inflated with the application context and given types
     * 1 and 2 as their starting top and bottom; updateLineTypes reassigns the types from their
     * positions later. The lines stay hidden until setupLines, and the block is added after them.
     */
    private void addLines(ViewGroup container) {
        RectBoundIndicateLine line1 = (RectBoundIndicateLine) View.inflate(getApplicationContext(), R.layout.beauty_heighten_indicate_line2_new, null);
        RectBoundIndicateLine line2 = (RectBoundIndicateLine) View.inflate(getApplicationContext(), R.layout.beauty_heighten_indicate_line2_new, null);

        line1.setType(1);
        line1.setSizeChangeListener(this);
        lines.add(line1);
        container.addView(line1);

        line2.setType(2);
        line2.setSizeChangeListener(this);
        lines.add(line2);
        container.addView(line2);

        setLinesVisible(false);

        indicateBlock = (RectIndicateBlock) View.inflate(getApplicationContext(), R.layout.beauty_heighten_indicate_block2, null);
        indicateBlock.setIndicateText(getString(R.string.height_drag_to_select_area));
        container.addView(indicateBlock);

        showIndicateBlock(false);
    }

    /**
     * Returns the other of the two lines, or null for a view not in the list.
     */
    private RectBoundIndicateLine getPairedLine(RectBoundIndicateLine line) {
        if (lines != null) {
            if (line == lines.get(0)) {
                return lines.get(1);
            } else if (line == lines.get(1)) {
                return lines.get(0);
            }
        }

        return null;
    }

    /**
     * 把线上的拉伸高度应用到拉伸引擎
     *
     * @param topLine    拉伸高线
     * @param bottomLine 拉伸低线。
     */
    private void applyLinesToEffect(RectBoundIndicateLine topLine, RectBoundIndicateLine bottomLine) {
        if (topLine == null || bottomLine == null) {
            return;
        }

        float offset = (effectPreview.getHeight() - stretchEffect.getBitmap().getHeight()) * 0.5f;
        int offsetTop = (int) (topLine.getOffsetTop() - offset);
        int offsetBottom = (int) (bottomLine.getOffsetTop() - offset);

        int[] lineOffests = new int[]{offsetTop, offsetBottom};
        Arrays.sort(lineOffests);

        int topPositionInEffect = lineOffests[0];
        int bottomPositionInEffect = lineOffests[1];

        // Upper clamp is the preview's bottom edge less half the reported line size, or less
        // basePadding when none has been reported.
        int imageBottom = effectPreview.getBottom() - (verticalPadding != NO_PADDING ? (verticalPadding / 2) : basePadding);

        //让伸展区域在垂直方向不能超过面板底部
        if (topPositionInEffect >= imageBottom) {
            topPositionInEffect = imageBottom - 1;
        }

        if (bottomPositionInEffect >= imageBottom) {
            bottomPositionInEffect = imageBottom;
        }

        try {
            // Equal positions would make an empty band, so the bottom is pushed down by one pixel.
            if (topPositionInEffect == bottomPositionInEffect) {
                bottomPositionInEffect += 1;
            }

            stretchEffect.setStretchRange(topPositionInEffect, bottomPositionInEffect);

        } catch (EffectLinearStretch.InvalidStretchParameterException e) {
            // A range the effect rejects is logged and not rethrown.
            Debug.logException(e);
        }
    }

    @Override
    public void onRestoreStretch(EffectLinearStretch effect) {
        effect.stretchTo((float) currentStretch);
    }

    @Override
    public void onStretchBoundsChanged(EffectLinearStretch effect, Rect tempRect, int currentBottom) {
        if (lines != null && lines.size() > currentBottom) {
            lines.get(currentBottom).setOffsetTop(tempRect.bottom < stretchEffect.getMaxBottom() ? tempRect.bottom : stretchEffect.getMaxBottom());
        }
    }

    @Override
    public void onReachLimit(EffectLinearStretch effect, float currentHeight) {
        if (maxProgress == DEFAULT_MAX_PROGRESS) {
            int progress = (int) (Math.pow(((int) (currentHeight * STRETCH_SCALE / previewHeight)) * 100 * 100 * 1.5, 1 / 3d));
            if (progress <= 0) {
                progress = 1;
            }
            maxProgress = progress;
            if (thumbSeekBar != null) {
                thumbSeekBar.setProgress(progress);
            } else if (xSeekBar != null) {
                xSeekBar.setProgress(progress);
            }
            long current = System.currentTimeMillis();
            if (current - lastLimitToastTime > REACH_LIMIT_INTERVAL_MS) {
                ToastUtil.show(getString(R.string.beauty_heighten_stretch_reach_limit));
                lastLimitToastTime = current;
            }

        }
    }

    @Override
    public void onLineSizeChanged(RectBoundIndicateLine line, int lineStatus, int actionMoveHeight, int up, int down) {
        if (line == null || (line != lines.get(0) && line != lines.get(1))) {
            return;
        }
        verticalPadding = actionMoveHeight;
        if (effectPreview != null) {
            if (actionMoveHeight != NO_PADDING) {
                effectPreview.setMinimalVerticalPadding(actionMoveHeight / 2 + linePadding / 2);
            } else {
                effectPreview.setMinimalVerticalPaddingInDip(15);
            }
        }
    }

    /**
     * Ends the page once the menu has slid down, with a cross-fade.
     */
    private class FinishAnimationListener implements Animation.AnimationListener {
        @Override
        public void onAnimationStart(Animation animation) {
        }

        @Override
        public void onAnimationEnd(Animation animation) {
            finish();
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            bottomMenu.setVisibility(View.INVISIBLE);
        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }
    }

    /**
     * Ties the tips check to the end of the bottom menu's show animation.
     */
    private class ShowTipsAnimationListener implements Animation.AnimationListener {

        @Override
        public void onAnimationStart(Animation animation) {

        }

        @Override
        public void onAnimationEnd(Animation animation) {
            checkShowTallerTips();
        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }
    }

    /**
     * Stretching listener for the XSeekBar, installed by setListeners(true) on press; it mirrors
     * the activity's onProgressChanged and also drives the tip bubble.
     */
    private XSeekBar.OnProgressChangeListener tipListener = new XSeekBar.OnProgressChangeListener() {
        @Override
        public void onStartTrackingTouch(int value, float x) {
            // 更新侧面Tip位置和文案
            binding.sideLayout.setTranslationY(binding.strengthSeekBar.getTop() + XSeekBar.TIP_OFFSET);
            binding.sideLayout.setTranslationX(x - binding.sideLayout.getWidth() / 2f);
            binding.counterText.setText(value + "");

            // 显示侧面Tip
            binding.sideLayout.animate().cancel();
            binding.sideLayout.animate().setDuration(200).alpha(1f).setStartDelay(0).start();
            binding.sideLayout.setVisibility(View.VISIBLE);
        }

        @Override
        public void onPositionChanged(int value, float x) {
            // 更新侧面Tip位置
            binding.sideLayout.setTranslationX(x - binding.sideLayout.getWidth() / 2f);

            // 更新侧面Tip文案
            binding.counterText.setText(value + "");
        }

        @Override
        public void onProgressChanged(int value, float x, boolean isTouch) {
            // 不显示轮廓线
            setLinesVisible(false);

            // 根据进度更新对比按钮和Reset状态
            if (value > 0) {
                setResetEnabled(true);
                contrastButton.setEnabled(true);
                contrastButton.setVisibility(View.VISIBLE);
                enableApply = false;
            } else {
                setResetEnabled(stretchEffect.hasStretch());
                contrastButton.setEnabled(stretchEffect.hasStretch());
                contrastButton.setVisibility(stretchEffect.hasStretch() ? View.VISIBLE : View.GONE);
                enableApply = !stretchEffect.hasStretch();
            }

            // Clamped values are written back through setProgress; the toast shows only for
            // touch-driven changes.
            if (value >= maxProgress) {
                xSeekBar.setProgress(maxProgress);

                long current = System.currentTimeMillis();
                if (isTouch) {
                    if (current - lastLimitToastTime > REACH_LIMIT_INTERVAL_MS) {
                        ToastUtil.show(getString(R.string.beauty_heighten_stretch_reach_limit));
                        lastLimitToastTime = current;
                    }
                }
                return;
            }

            // Same curve as the ThumbSeekBar path: previewHeight 1500 and value 30 give 27000 /
            // 15000 = 1.8, truncated to 1, so a 1 px stretch.
            if (isTouch) {
                // 计算拉伸
                int newStretch = (int) (previewHeight / STRETCH_SCALE * ((int) (value * value * value / (100f * 100f * 1.5f))));

                // 图像未超出预览区域或拉伸减小时，实施拉伸
                if (stretchEffect.getBitmap().getHeight() < effectPreview.getHeight() || currentStretch > newStretch) {
                    currentStretch = newStretch;
                    stretchEffect.stretchTo((float) newStretch);
                }
            }
        }

        @Override
        public void onStopTrackingTouch(int value, float x, boolean isTouch) {
            // Alpha is set to 1 before the delayed fade, so the fade always starts from full
            // opacity.
            binding.sideLayout.setAlpha(1f);
            binding.sideLayout.animate().cancel();
            binding.sideLayout.animate().setDuration(200).alpha(0f).setStartDelay(300).start();

            // 更新侧面Tip位置
            binding.sideLayout.setTranslationX(x - binding.sideLayout.getWidth() / 2f);
        }
    };
}
