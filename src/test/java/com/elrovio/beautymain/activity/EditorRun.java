package com.elrovio.beautymain.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.elrovio.beautymain.data.BeautySubModuleEnum;
import com.elrovio.beautymain.nativecontroller.PhotoEditSession;
import com.elrovio.beautyplus.R;
import com.elrovio.mypage.FakeMediaProvider;
import com.elrovio.util.TaskExecutor;
import com.renvozo.library.application.BaseApplication;

import app.context.AppContextHolder;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.function.BooleanSupplier;

import testenv.Taps;
import testenv.Workers;

/** Opens the editor as the album does, on a photo made here, and drives its tool menu. */
public final class EditorRun {

    public final BeautyMainActivity activity;
    private final ActivityController<BeautyMainActivity> controller;

    private EditorRun(ActivityController<BeautyMainActivity> controller) {
        this.controller = controller;
        this.activity = controller.get();
    }

    /** A 64x48 photo, left half red and right half blue, saved as a JPEG in the cache folder. */
    public static File photo() throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        for (int x = 32; x < 64; x++) {
            for (int y = 0; y < 48; y++) {
                bitmap.setPixel(x, y, Color.BLUE);
            }
        }
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "editor_photo.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
        return file;
    }

    public static EditorRun open(Intent extras) throws Exception {
        TaskExecutor.setExecutor(Runnable::run);
        BaseApplication.setApplication(RuntimeEnvironment.getApplication());
        AppContextHolder.setApplication(RuntimeEnvironment.getApplication());
        Robolectric.setupContentProvider(FakeMediaProvider.class, MediaStore.AUTHORITY);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BeautyMainActivity.class);
        if (extras != null) {
            intent.putExtras(extras);
        }
        intent.putExtra(BeautyMainActivity.EXTRA_IMAGE_PATH, photo().getAbsolutePath());
        ActivityController<BeautyMainActivity> controller = Robolectric.buildActivity(BeautyMainActivity.class, intent).setup();
        EditorRun run = new EditorRun(controller);
        run.idle();
        run.finishWork();
        return run;
    }

    /** The editor recreated as on a configuration change (state saved, destroyed, created again from that state). */
    public EditorRun recreate() {
        controller.recreate();
        EditorRun run = new EditorRun(controller);
        run.idle();
        run.finishWork();
        return run;
    }

    public static void close() {
        TaskExecutor.setExecutor(null);
    }

    public void idle() {
        ShadowLooper.idleMainLooper();
    }

    /**
     * Runs the main thread's posts and draws GL frames until the work handed to the app's worker pool has ended (the
     * tools hand it there with TaskExecutor.submit, whatever executor the test sets).
     */
    public void finishWork() {
        ThreadPoolExecutor pool = Workers.pool();
        await(() -> {
            drawFrame();
            return pool.getCompletedTaskCount() >= pool.getTaskCount();
        });
    }

    /** Waits (up to Workers.BOUND_MILLIS) for work the tools hand to the worker pool. */
    public void await(BooleanSupplier done) {
        for (long end = Workers.deadline(); !done.getAsBoolean() && System.currentTimeMillis() < end; ) {
            idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        idle();
        if (!done.getAsBoolean()) {
            StringBuilder busy = new StringBuilder("timed out");
            for (java.util.Map.Entry<Thread, StackTraceElement[]> e : Thread.getAllStackTraces().entrySet()) {
                if (e.getKey().getName().startsWith("TaskExecutor")) {
                    busy.append('\n').append(e.getKey().getName()).append(java.util.Arrays.toString(e.getValue()));
                }
            }
            throw new AssertionError(busy.toString());
        }
    }

    /** Taps the module in the editor's menu (beauty tab or edit tab) through the window, scrolling the menu to it. */
    public void tapMenu(BeautySubModuleEnum module, boolean beautyTab) {
        Taps.tap(activity.findViewById(beautyTab ? R.id.tv_beauty_main_tab_beauty : R.id.tv_beauty_main_tab_edit));
        Fragment menu = activity.getSupportFragmentManager().findFragmentByTag("BeautySubModuleTabFragment");
        RecyclerView list = menu.getView().findViewById(R.id.rv_beauty_submodule_menu);
        String title = activity.getString(module.getTitleRes());
        for (int step = 0; step < 20; step++) {
            for (int i = 0; i < list.getChildCount(); i++) {
                View item = list.getChildAt(i);
                TextView titleView = item.findViewById(R.id.tv_beauty_submodule);
                if (titleView != null && title.contentEquals(titleView.getText())
                        && item.getLeft() >= 0 && item.getRight() <= list.getWidth()) {
                    Taps.tap(item.findViewById(R.id.rl_beauty_submodule_container));
                    return;
                }
            }
            // A finger's swipe along the menu that stops before it lifts (no fling): half a width at a time.
            float from = step < 10 ? 0.75f : 0.25f;
            float to = step < 10 ? 0.25f : 0.75f;
            int[] at = new int[2];
            list.getLocationInWindow(at);
            long t = SystemClock.uptimeMillis();
            float y = at[1] + list.getHeight() / 2f;
            for (int i = 0; i <= 7; i++) {
                int action = i == 0 ? android.view.MotionEvent.ACTION_DOWN : i == 7 ? android.view.MotionEvent.ACTION_UP : android.view.MotionEvent.ACTION_MOVE;
                float x = at[0] + list.getWidth() * (from + (to - from) * Math.min(i, 5) / 5f);
                list.getRootView().dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + (i < 6 ? 20 * i : 300 + i), action, x, y, 0));
            }
            ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        }
        throw new AssertionError("no menu item " + module);
    }

    /** The GL host's part: draws one frame of the editor's GL view (runs what the tools queued on it). */
    public void drawFrame() {
        com.elrovio.beautymain.opengl.MTGLSurfaceView gl = activity.findViewById(R.id.gl_beauty_main);
        if (gl.getMTGLRenderer() != null) {
            gl.getMTGLRenderer().onDrawFrame(null);
        }
        idle();
    }

    /** Lets the tool's menu animations finish, the GL view draw and the tool's work on the worker pool end. */
    public void settle() {
        for (int i = 0; i < 5; i++) {
            ShadowLooper.idleMainLooper(400, java.util.concurrent.TimeUnit.MILLISECONDS);
            drawFrame();
        }
        finishWork();
    }

    /** Taps a view of the open tool through the window. */
    public void tap(int id) {
        // The tools' tap guard reads the wall clock and is shared by every tool (and test): step past it.
        ShadowLooper.idleMainLooper(400, java.util.concurrent.TimeUnit.MILLISECONDS);
        try {
            Thread.sleep(310);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        View view = tool().getView().findViewById(id);
        if (view == null) {
            throw new AssertionError("no view " + activity.getResources().getResourceEntryName(id));
        }
        Taps.tap(view);
    }

    /** Drags a slider of the open tool through the window to the given fraction of its track, as a finger does. */
    public void slide(int id, float fraction) {
        slide(tool().getView().findViewById(id), fraction);
    }

    public void slide(View bar, float fraction) {
        float to = (bar.getPaddingLeft() + fraction * (bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight())) / bar.getWidth();
        drag(bar, 0.5f, 0.5f, to, 0.5f);
    }

    /** A finger's drag through the view's window, between two points given as fractions of the view's size. */
    public static void drag(View view, float fromX, float fromY, float toX, float toY) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i <= 6; i++) {
            int action = i == 0 ? android.view.MotionEvent.ACTION_DOWN : i == 6 ? android.view.MotionEvent.ACTION_UP : android.view.MotionEvent.ACTION_MOVE;
            float f = Math.min(i, 5) / 5f;
            view.getRootView().dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 20 * i, action,
                    at[0] + view.getWidth() * (fromX + (toX - fromX) * f), at[1] + view.getHeight() * (fromY + (toY - fromY) * f), 0));
        }
        ShadowLooper.idleMainLooper();
    }

    /** The first shown slider (SeekBar or XSeekBar) of the open tool. */
    public View shownSlider() {
        java.util.ArrayDeque<View> queue = new java.util.ArrayDeque<>();
        queue.add(tool().getView());
        while (!queue.isEmpty()) {
            View view = queue.poll();
            if (view.getVisibility() != View.VISIBLE) {
                continue;
            }
            if (view instanceof android.widget.SeekBar || view instanceof com.elrovio.widget.XSeekBar) {
                return view;
            }
            if (view instanceof android.view.ViewGroup) {
                for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                    queue.add(((android.view.ViewGroup) view).getChildAt(i));
                }
            }
        }
        throw new AssertionError("no slider shown in " + tool());
    }

    /** The open tool's shown apply control (its panel shows one of them). */
    public int shownApply() {
        return shown(R.id.ibtn_beauty_apply_new, R.id.ibtn_beauty_apply, R.id.iv_save);
    }

    /** The open tool's shown cancel control. */
    public int shownCancel() {
        return shown(R.id.ibtn_beauty_cancel_new, R.id.ibtn_beauty_cancel, R.id.iv_back);
    }

    private int shown(int... ids) {
        for (int id : ids) {
            View view = tool().getView().findViewById(id);
            if (view != null && view.isShown()) {
                return id;
            }
        }
        throw new AssertionError("none shown in " + tool());
    }

    /** Applies the open tool and waits until the editor has closed it. */
    public void applyTool(int applyId) {
        tap(applyId);
        await(() -> {
            drawFrame();
            return tool() == null;
        });
    }

    /**
     * A paid tool left locked on the unpaid billing stand-in: its apply opens the subscription page, and with
     * the subscription switch off it shows the tool's purchase prompt (the switch is turned back on after).
     */
    public void applyLocked(int applyId, String promptTag) {
        tap(applyId);
        settle();
        Intent started = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (started == null || !com.elrovio.billing.activity.SubscribeActivity.class.getName().equals(started.getComponent().getClassName())) {
            throw new AssertionError("no subscription page: " + started);
        }
        app.camera.settings.SubscribeStore.setSubSwitch(RuntimeEnvironment.getApplication(), false);
        try {
            tap(applyId);
            settle();
            if (!(activity.getSupportFragmentManager().findFragmentByTag(promptTag) instanceof com.elrovio.widget.dialog.PurchasePromptDialog)) {
                throw new AssertionError("no purchase prompt " + promptTag);
            }
        } finally {
            app.camera.settings.SubscribeStore.setSubSwitch(RuntimeEnvironment.getApplication(), true);
        }
    }

    public Fragment tool() {
        return activity.getSupportFragmentManager().findFragmentByTag("BeautySubmodule");
    }

    public PhotoEditSession session() {
        return PhotoEditSession.getInstance();
    }

    /** Taps the editor's top-bar control through the window, past its click guard. */
    public void tapTop(int id) throws InterruptedException {
        idle();
        Thread.sleep(310);
        Taps.tap(activity.findViewById(id));
    }

    /** Taps the editor's Save through the window and reads the photo it wrote (the file is deleted: the save folder is shared). */
    public Bitmap save() throws InterruptedException {
        tapTop(R.id.btn_beauty_main_save);
        Fragment share = shareAfterSave();
        File file = new File(share.getArguments().getString(com.elrovio.beautyplus.BaseShareFragment.EXTRA_SAVE_PIC_PATH));
        Bitmap saved = android.graphics.BitmapFactory.decodeFile(file.getPath());
        file.delete();
        return saved;
    }

    /** The share page the editor opens once its save (on a worker) has written the photo. */
    public Fragment shareAfterSave() {
        String tag = com.elrovio.beautyplus.BaseShareFragment.BASE_SHARE_FRAGMENT_TAG;
        await(() -> activity.getSupportFragmentManager().findFragmentByTag(tag) != null);
        return activity.getSupportFragmentManager().findFragmentByTag(tag);
    }

    public int shownPixel(int x, int y) {
        return session().getShowBitmap().getImage().getPixel(x, y);
    }
}
