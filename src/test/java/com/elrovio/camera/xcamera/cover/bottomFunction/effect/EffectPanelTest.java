package com.elrovio.camera.xcamera.cover.bottomFunction.effect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testenv.Taps.tapAt;
import static testenv.Taps.tapLater;
import static testenv.Views.find;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elrovio.beautyfilter.FilterCategoryInfo;
import com.elrovio.beautyfilter.NewBeautyFilterManager;
import com.elrovio.billing.activity.SubscribeActivity;
import com.elrovio.beautyplus.R;
import com.elrovio.beautyplus.util.PathUtil;
import com.elrovio.camera.xcamera.BpCameraViewModel;
import com.elrovio.camera.face.BeautyFilterUtils;
import com.elrovio.camera.xcamera.CameraNewActivity;
import com.elrovio.camera.xcamera.cover.bottomFunction.BottomFunction;
import com.elrovio.camera.xcamera.cover.bottomFunction.effect.beauty.BeautyFragment;
import com.elrovio.camera.xcamera.cover.bottomFunction.effect.filter.BeautyFilterFragment;
import com.elrovio.camera.xcamera.cover.bottomFunction.effect.filter.SubscribeInfo;
import com.elrovio.camera.xcamera.cover.bottomFunction.effect.filter.shop.FilterManagerFragment;
import com.elrovio.camera.xcamera.cover.bottomFunction.effect.filter.shop.FilterManagerViewModel;
import com.elrovio.camera.xcamera.cover.bottomFunction.effect.look.LookFragment;
import com.elrovio.camera.xcamera.cover.bottomFunction.effect.look.LookViewModel;
import com.elrovio.camera.xcamera.cover.bottomFunction.effect.filter.CameraFilterViewModel;
import com.elrovio.camera.xcamera.cover.bottomFunction.effect.makeup.MakeupConfig;
import com.elrovio.camera.xcamera.cover.bottomFunction.effect.makeup.MakeupMaterial;
import com.elrovio.camera.xcamera.cover.bottomFunction.effect.makeup.MakeupMaterialRepository;
import com.elrovio.camera.xcamera.cover.bottomFunction.effect.makeup.NewMakeupFragment;
import com.elrovio.widget.XSeekBar;
import com.elrovio.widget.v2.MultiTypeAdapter;
import com.renvozo.library.util.display.DensityUtils;
import com.renvozo.template.bean.Filter;
import com.renvozo.template.bean.LookMaterial;
import com.renvozo.template.bean.MakeupState;

import localserver.LocalServerRule;
import testenv.Taps;
import testenv.Workers;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowStatFs;

import java.time.Duration;


/**
 * The camera's effect panel, tapped through the window. The effect entry shows it, and each of its Beauty, Filter, Look and Makeup tabs
 * shows its own page. The Look tab lists the served looks; a tapped look is downloaded and applied to the
 * camera, and the reset item puts the default look back. The Filter tab's manage entry opens the filter manager
 * over the camera, where a filter dragged to a new place in its category keeps it after back closes the manager and
 * the entry opens it again, and a row's favourite collects its filter; the back key closes the manager, then the panel, then the camera. A served makeup chosen in the Makeup tab is downloaded and
 * applied by the camera with its own configuration. The Filter tab shows a stored subscription discount, and
 * a long press collects a filter. A filter chosen in the tab shows its name through the tips cover.
 */
@RunWith(RobolectricTestRunner.class)
public class EffectPanelTest {

    @Rule
    public LocalServerRule server = new LocalServerRule();

    private ActivityController<CameraNewActivity> controller;
    private CameraNewActivity camera;
    private Fragment panel;

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        ShadowStatFs.registerStats(app.getExternalFilesDir(null), 100_000, 100_000, 100_000);
    }

    @After
    public void tearDown() {
        Workers.finish();
        // The look and filter lists observe the app's singletons: the next tests' data must not reach this camera's.
        if (controller != null) {
            controller.pause().stop().destroy();
        }
    }

    private void openPanel() {
        // The start's own look load (no server then) ends first.
        Workers.finish();
        controller = Robolectric.buildActivity(CameraNewActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                CameraNewActivity.class)).setup();
        camera = controller.get();
        tapLater(camera.findViewById(R.id.ll_filter_enter));
        panel = camera.getSupportFragmentManager().findFragmentByTag(BottomFunction.EFFECT.getTag());
        assertTrue(panel instanceof EffectFragment);
        assertTrue(panel.isVisible());
    }

    /** Taps the tab and returns its page, checking it is the only page shown. */
    private Fragment showTab(EffectFunction function) {
        tapAt(find(panel.getView(), list -> list.getAdapter() instanceof EffectTabAdapter), function.ordinal());
        Fragment page = null;
        for (EffectFunction each : EffectFunction.values()) {
            Fragment fragment = panel.getChildFragmentManager().findFragmentByTag("Effect_" + each.name());
            if (each == function) {
                page = fragment;
                assertTrue(fragment.isVisible());
            } else if (fragment != null) {
                assertFalse(fragment.isVisible());
            }
        }
        return page;
    }

    @Test
    public void eachTabShowsItsPage() {
        openPanel();
        assertEquals(EffectFunction.values().length, find(panel.getView(), list -> list.getAdapter() instanceof EffectTabAdapter).getAdapter().getItemCount());
        assertTrue(showTab(EffectFunction.Filter) instanceof BeautyFilterFragment);
        assertTrue(showTab(EffectFunction.Look) instanceof LookFragment);
        assertTrue(showTab(EffectFunction.Makeup) instanceof NewMakeupFragment);
        assertTrue(showTab(EffectFunction.Beauty) instanceof BeautyFragment);
    }

    @Test
    public void servedLookIsDownloadedAppliedAndReset() throws Exception {
        server.write("v1/material/beauty_plus_style.json", "{\"code\":0,\"update\":\"camlook-1\",\"data\":[{\"onlineId\":4712,"
                + "\"title\":\"Camera look\",\"uiColor\":\"#FF8800\",\"url\":\"" + server.getUrl() + "/look4712.zip\",\"status\":1}]}");
        server.zip("look4712.zip", "look/configuration.plist", "<plist version=\"1.0\"><dict/></plist>");
        openPanel();
        Fragment page = showTab(EffectFunction.Look);
        RecyclerView list = (RecyclerView) page.getView();
        Workers.await(() -> indexOfServedLook(list) != -1);
        tapAt(list, indexOfServedLook(list));

        LookViewModel looks = ViewModelProviders.of(camera).get(LookViewModel.class);
        Workers.await(() -> looks.getApplyLookEvent().getValue() != null && !looks.getApplyLookEvent().getValue().isDefaultLook());
        LookMaterial applied = looks.getApplyLookEvent().getValue();
        assertEquals(4712, applied.getOnlineId());
        assertTrue(applied.isDownload());
        assertTrue(server.getRequests().contains("GET /look4712.zip"));
        assertSame(applied, ViewModelProviders.of(camera).get(BpCameraViewModel.class).currentEffectParam().getLookMaterial());

        // The first item resets to the default look.
        tapAt(list, 0);
        Workers.await(looks::isApplyDefaultLook);
        assertFalse(looks.hasApplyLookMaterial());
    }

    @Test
    public void filterManageEntryOpensManagerWhereADraggedFilterKeepsItsPlace() throws Exception {
        serveFilters();
        openPanel();
        RecyclerView list = showTab(EffectFunction.Filter).getView().findViewById(R.id.first_recycler);
        RecyclerView rows = openManager(list);
        int sun1 = indexOfFilter(rows, 660101);
        int sun2 = indexOfFilter(rows, 660102);
        drag(rows, sun2, sun1);

        // Back closes the manager; opened again, it keeps the new order.
        tapLater(managerFragment().getView().findViewById(R.id.back_icon));
        assertNull(managerFragment());
        rows = openManager(list);
        assertEquals(sun1, indexOfFilter(rows, 660102));
        assertEquals(sun2, indexOfFilter(rows, 660101));

        // A row's favourite collects its filter.
        try {
            tapLater(rows.findViewHolderForAdapterPosition(indexOfFilter(rows, 660101)).itemView.findViewById(R.id.favorite_area));
            assertEquals(660101, ViewModelProviders.of(camera).get(FilterManagerViewModel.class).getFilterCollectData().getValue().getFilterId());
            assertEquals(1, NewBeautyFilterManager.Companion.getInstance().getFilter(660101).getCollectedState());
        } finally {
            Filter collected = NewBeautyFilterManager.Companion.getInstance().getFilter(660101);
            collected.setCollectedState(0);
            NewBeautyFilterManager.Companion.getInstance().updateFilterToDb(collected);
        }

        // The back key closes the manager, not the panel under it; then the panel; then the camera.
        pressBack();
        assertNull(managerFragment());
        assertTrue(panel.isVisible());
        assertFalse(camera.isFinishing());
        pressBack();
        assertTrue(panel.isHidden());
        assertFalse(camera.isFinishing());
        pressBack();
        assertTrue(camera.isFinishing());
    }

    /** The back key, down and up, as the window hands it to the camera. */
    private void pressBack() {
        View window = camera.getWindow().getDecorView();
        window.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        window.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The Filter tab's list ends with the manage entry: its tap opens the manager over the camera, listing its rows. */
    private RecyclerView openManager(RecyclerView list) {
        Workers.await(() -> indexOfFilter(list, -109) != -1);
        list.scrollToPosition(indexOfFilter(list, -109));
        shadowOf(Looper.getMainLooper()).idle();
        Taps.tap(list.findViewHolderForAdapterPosition(indexOfFilter(list, -109)).itemView);
        assertTrue(managerFragment().isVisible());
        RecyclerView rows = managerFragment().getView().findViewById(R.id.filter_rv);
        Workers.await(() -> indexOfFilter(rows, 660102) != -1);
        return rows;
    }

    private Fragment managerFragment() {
        return camera.getSupportFragmentManager().findFragmentByTag(FilterManagerFragment.class.getSimpleName());
    }

    /** A finger held on a row until it lifts, moved onto another row's upper half and let go, through the window. */
    private static void drag(RecyclerView rows, int from, int onto) {
        shadowOf(Looper.getMainLooper()).idle();
        View row = rows.findViewHolderForAdapterPosition(from).itemView;
        int[] at = new int[2];
        row.getLocationInWindow(at);
        float x = at[0] + row.getWidth() / 2f;
        float y = at[1] + row.getHeight() / 2f;
        View target = rows.findViewHolderForAdapterPosition(onto).itemView;
        target.getLocationInWindow(at);
        float toY = at[1] + target.getHeight() / 4f;
        long down = SystemClock.uptimeMillis();
        rows.getRootView().dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        for (int step = 1; step <= 10; step++) {
            rows.getRootView().dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, x, y + (toY - y) * step / 10, 0));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        rows.getRootView().dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, toY, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void chosenMakeupIsAppliedByTheCameraAndAMissingOneLeavesIt() throws Exception {
        server.zip("m6401.zip", "configuration.plist", "<plist version=\"1.0\"><dict/></plist>");
        storeServedLipsticks("cammakeup-1", "{\"m_id\":6401,\"config_file\":\"" + server.getUrl() + "/m6401.zip\"},"
                + "{\"m_id\":6402,\"config_file\":\"" + server.getUrl() + "/m6402.zip\"}");
        try {
            openPanel();
            Fragment page = showTab(EffectFunction.Makeup);
            // The camera's makeup map holds the applied lipstick's layer.
            MakeupMaterial lipstick = applyFirstLipstick(page);
            RecyclerView items = page.getView().findViewById(R.id.rv_child);
            MakeupState state = ViewModelProviders.of(camera).get(BpCameraViewModel.class).currentEffectParam().getMakeUpState();
            String config = PathUtil.getMakeupStylePath(lipstick.getId()) + "/configuration.plist";
            assertEquals(config, state.getMakeupParamMap().get(3).getPlistPath());

            // A makeup whose zip is missing fails to download and leaves the lipstick as it was.
            tapAt(items, 2);
            Workers.await(() -> server.getRequests().contains("GET /m6402.zip"));
            Workers.finish();
            assertSame(lipstick, MakeupMaterialRepository.INSTANCE.getSelectedMaterials().get(3));
            assertEquals(config, state.getMakeupParamMap().get(3).getPlistPath());
        } finally {
            removeLipsticks();
        }
    }

    @Test
    public void filterTabShowsTheDiscountAndALongPressCollectsAFilter() throws Exception {
        serveFilters();
        SubscribeInfo.Companion.getInstance().setDiscount(25);
        try {
            openPanel();
            Fragment page = showTab(EffectFunction.Filter);
            assertEquals(View.VISIBLE, page.getView().findViewById(R.id.premium_tips).getVisibility());
            assertTrue(((TextView) page.getView().findViewById(R.id.premium_tips)).getText().toString().contains("25%"));

            RecyclerView list = page.getView().findViewById(R.id.first_recycler);
            Workers.await(() -> indexOfFilter(list, 660102) != -1);
            longPress(list.findViewHolderForAdapterPosition(indexOfFilter(list, 660102)).itemView);
            assertEquals(1, NewBeautyFilterManager.Companion.getInstance().getFilter(660102).getCollectedState());
            // Its copy leads the list, in the collection category.
            assertEquals(Filter.CLONE_COLLECTED, ((Filter) ((MultiTypeAdapter) list.getAdapter()).getDataAt(1)).getCloneType());
            assertEquals(camera.getString(R.string.add_collect), ((TextView) page.getView().findViewById(R.id.tv_floating)).getText().toString());
        } finally {
            SubscribeInfo.Companion.getInstance().setDiscount(0);
            Filter collected = NewBeautyFilterManager.Companion.getInstance().getFilter(660102);
            collected.setCollectedState(0);
            NewBeautyFilterManager.Companion.getInstance().updateFilterToDb(collected);
        }
    }

    @Test
    public void chosenFilterShowsItsNameThroughTheTipsCover() throws Exception {
        serveFilters();
        openPanel();
        RecyclerView list = showTab(EffectFunction.Filter).getView().findViewById(R.id.first_recycler);
        Workers.await(() -> indexOfFilter(list, 660101) != -1);
        // The first tap downloads it, the next applies it.
        Taps.tap(list.findViewHolderForAdapterPosition(indexOfFilter(list, 660101)).itemView);
        Workers.await(() -> BeautyFilterUtils.isAvailable(NewBeautyFilterManager.Companion.getInstance().getFilter(660101)));
        Workers.finish();
        Taps.tap(list.findViewHolderForAdapterPosition(indexOfFilter(list, 660101)).itemView);
        View tips = (View) camera.findViewById(R.id.second_tip_text).getParent();
        assertEquals("Sun 1", ((TextView) tips.findViewById(R.id.tv_floating)).getText().toString());
        assertEquals(View.VISIBLE, tips.findViewById(R.id.rl_floating).getVisibility());
        assertEquals(660101, ViewModelProviders.of(camera).get(CameraFilterViewModel.class).getSelectFilterData().getValue().getFilterId());
        assertEquals(660101, ViewModelProviders.of(camera).get(BpCameraViewModel.class).getCameraEffectManager().filterRenderProxy.getFilter().getFilterId());
    }

    /** A paid filter chosen in the tab goes with the shot, whose Save on the confirm page (unpaid) opens the
     * subscription page for that filter instead of saving. */
    @Test
    public void chosenPaidFilterGoesWithTheShotWhoseSaveAsksForTheSubscription() throws Exception {
        serveFilters(5025);
        openPanel();
        RecyclerView list = showTab(EffectFunction.Filter).getView().findViewById(R.id.first_recycler);
        Workers.await(() -> indexOfFilter(list, 660101) != -1);
        Taps.tap(list.findViewHolderForAdapterPosition(indexOfFilter(list, 660101)).itemView);
        Workers.await(() -> BeautyFilterUtils.isAvailable(NewBeautyFilterManager.Companion.getInstance().getFilter(660101)));
        Workers.finish();
        Taps.tap(list.findViewHolderForAdapterPosition(indexOfFilter(list, 660101)).itemView);

        tapLater(camera.findViewById(R.id.cb));
        Fragment confirm = camera.getSupportFragmentManager().findFragmentById(R.id.fl_confirm_container);
        tapLater(confirm.getView().findViewById(R.id.saveLoadingView));
        Intent subscribe = shadowOf(camera).getNextStartedActivity();
        assertEquals(SubscribeActivity.class.getName(), subscribe.getComponent().getClassName());
        assertEquals("filter660101", subscribe.getStringExtra("SubSource"));
    }

    /** The Filter tab's control opens the category strip over the tabs; a tapped category brings its filters to
     * the list's start, and the strip's back closes it. */
    @Test
    public void categoryStripOpensLeadsTheListToATappedCategoryAndCloses() throws Exception {
        StringBuilder served = new StringBuilder();
        for (int category = 6601; category <= 6602; category++) {
            served.append(category == 6601 ? "" : ",").append("{\"m_id\":").append(category).append(",\"name\":\"C").append(category)
                    .append("\",\"filter_pack_list\":[{\"m_id\":").append(category + 4).append(",\"title\":\"G\",\"tag\":2,\"filter_list\":[");
            for (int i = 1; i <= 6; i++) {
                served.append(i == 1 ? "" : ",").append("{\"m_id\":").append(category * 100 + i).append(",\"name\":\"F").append(i).append("\"}");
            }
            served.append("]}]}");
        }
        server.write("v1/material/beauty_plus_filter_tag.json", "{\"update\":\"62\",\"data\":[" + served + "]}");
        Workers.finish();
        NewBeautyFilterManager.Companion.getInstance().pullOnlineData();
        Workers.finish();
        openPanel();
        View page = showTab(EffectFunction.Filter).getView();
        RecyclerView list = page.findViewById(R.id.first_recycler);
        Workers.await(() -> indexOfFilter(list, 660201) != -1);
        View strip = panel.getView().findViewById(R.id.ll_filter_category_tab);
        assertTrue(strip.getTranslationX() > 0);

        tapLater(page.findViewById(R.id.tv_category_unfold));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(0f, strip.getTranslationX(), 0f);
        RecyclerView categories = panel.getView().findViewById(R.id.rv_filter_category);
        MultiTypeAdapter tabs = (MultiTypeAdapter) categories.getAdapter();
        int secondCategory = -1;
        for (int i = 0; i < tabs.getItemCount(); i++) {
            if (((FilterCategoryInfo) tabs.getDataAt(i)).getCategoryId() == 6602) {
                secondCategory = i;
            }
        }
        tapAt(categories, secondCategory);
        assertEquals(indexOfFilter(list, 660201), ((LinearLayoutManager) list.getLayoutManager()).findFirstVisibleItemPosition());

        tapLater(panel.getView().findViewById(R.id.rfl_back));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(strip.getTranslationX() > 0);
    }

    /** A served makeup is applied at its served degree, and the makeup suspend panel's slider sets its strength. */
    @Test
    public void makeupIsAppliedAtItsServedDegreeAndTheSliderSetsItsStrength() throws Exception {
        server.zip("m6464.zip", "configuration.plist", "<plist version=\"1.0\"><dict/></plist>");
        storeServedLipsticks("cammakeup-64",
                "{\"m_id\":6464,\"slider_degree\":70,\"config_file\":\"" + server.getUrl() + "/m6464.zip\"}");
        try {
            openPanel();
            MakeupMaterial lipstick = applyFirstLipstick(showTab(EffectFunction.Makeup));
            BpCameraViewModel cameraModel = ViewModelProviders.of(camera).get(BpCameraViewModel.class);
            assertEquals(0.7f, cameraModel.currentEffectParam().getMakeUpState().getMakeupParamMap().get(3).getAlpha(), 0.001f);

            // The slider, dragged from 70 to 30 through the window.
            XSeekBar bar = panel.getChildFragmentManager().findFragmentByTag("Suspend_Makeup").getView().findViewById(R.id.seek_bar);
            assertEquals(70, bar.getProgress());
            int[] at = new int[2];
            bar.getLocationInWindow(at);
            float left = bar.getPaddingLeft() + DensityUtils.dpToPxFloat(9);
            float to = at[0] + left + (bar.getWidth() - bar.getPaddingRight() - DensityUtils.dpToPxFloat(9) - left) * 0.3f;
            float y = at[1] + bar.getHeight() / 2f;
            long down = SystemClock.uptimeMillis();
            bar.getRootView().dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, at[0] + bar.thumbX(), y, 0));
            bar.getRootView().dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_MOVE, to, y, 0));
            bar.getRootView().dispatchTouchEvent(MotionEvent.obtain(down, down + 100, MotionEvent.ACTION_UP, to, y, 0));
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(30, lipstick.getSortIndex());
            assertEquals(0.3f, cameraModel.getCameraEffectManager().arRenderProxy.getFilterFeature().getMakeupAlpha(lipstick.getOrder()), 0.001f);
        } finally {
            removeLipsticks();
        }
    }

    /** Serves the lipstick list under its update tag; the start's preload had no server, so it is stored, then listed. */
    private void storeServedLipsticks(String tag, String lipsticks) throws Exception {
        server.write("v1/material/beauty_plus_single_makeup_tag.json", "{\"code\":0,\"update\":\"" + tag + "\",\"data\":[{\"m_id\":3,"
                + "\"name\":\"Lipstick\",\"single_makeup_list\":[" + lipsticks + "]}]}");
        Workers.finish();
        MakeupMaterialRepository.INSTANCE.preloadMakeups();
        Workers.await(() -> tag.equals(MakeupConfig.INSTANCE.getUpdateTag()));
        MakeupMaterialRepository.INSTANCE.preloadMakeups();
        Workers.finish();
    }

    /** Opens the makeup page's lipstick group and taps its first lipstick twice: the first tap downloads it, the next applies it. */
    private static MakeupMaterial applyFirstLipstick(Fragment page) {
        tapAt(page.getView().findViewById(R.id.rv_makeup), 0);
        RecyclerView items = page.getView().findViewById(R.id.rv_child);
        MakeupMaterial lipstick = (MakeupMaterial) ((MultiTypeAdapter) items.getAdapter()).getDataAt(1);
        tapAt(items, 1);
        Workers.await(lipstick::isUsable);
        tapAt(items, 1);
        return lipstick;
    }

    /** Leaves no lipstick chosen or stored for the next test. */
    private static void removeLipsticks() {
        MakeupMaterialRepository.INSTANCE.getSelectedMaterials().clear();
        for (MakeupMaterial each : MakeupMaterialRepository.INSTANCE.getMaterialDao().loadAll()) {
            if (each.getGroupKey() == 3) {
                MakeupMaterialRepository.INSTANCE.getMaterialDao().delete(each);
            }
        }
    }

    /** After a drag in the filter manager and its Back, the Filter tab shows the new order at once (and again
     * after the drag back, which leaves the order as it was). */
    @Test
    public void managerDragShowsItsOrderInTheFilterTabOnBack() throws Exception {
        serveFilters();
        openPanel();
        RecyclerView list = showTab(EffectFunction.Filter).getView().findViewById(R.id.first_recycler);
        Workers.await(() -> indexOfFilter(list, 660102) != -1);
        for (int round = 0; round < 2; round++) {
            boolean sun1First = indexOfFilter(list, 660101) < indexOfFilter(list, 660102);
            RecyclerView rows = openManager(list);
            int first = Math.min(indexOfFilter(rows, 660101), indexOfFilter(rows, 660102));
            int second = Math.max(indexOfFilter(rows, 660101), indexOfFilter(rows, 660102));
            drag(rows, second, first);
            tapLater(managerFragment().getView().findViewById(R.id.back_icon));
            assertEquals(!sun1First, indexOfFilter(list, 660101) < indexOfFilter(list, 660102));
        }
    }

    /** One served filter category (6601) of one group: Sun 1, whose zip is served beside it, and Sun 2. */
    private void serveFilters() throws Exception {
        serveFilters(6605);
    }

    /** The same, in the given group (5025: the paid group). */
    private void serveFilters(int group) throws Exception {
        server.zip("f660101.zip", "filterConfig.plist", "<plist/>");
        server.write("v1/material/beauty_plus_filter_tag.json", "{\"update\":\"66\",\"data\":[{\"m_id\":6601,\"name\":\"Warm\","
                + "\"filter_pack_list\":[{\"m_id\":" + group + ",\"title\":\"Sun\",\"tag\":2,\"filter_list\":[{\"m_id\":660101,\"name\":\"Sun 1\","
                + "\"config_file\":\"" + server.getUrl() + "/f660101.zip\"},{\"m_id\":660102,\"name\":\"Sun 2\"}]}]}]}");
        Workers.finish();
        NewBeautyFilterManager.Companion.getInstance().pullOnlineData();
        Workers.finish();
    }

    /** A finger held on the view's centre past the long-press time, through its window. */
    private static void longPress(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        long down = SystemClock.uptimeMillis();
        MotionEvent press = MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, at[0] + view.getWidth() / 2f, at[1] + view.getHeight() / 2f, 0);
        view.getRootView().dispatchTouchEvent(press);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        press.setAction(MotionEvent.ACTION_UP);
        view.getRootView().dispatchTouchEvent(press);
        shadowOf(Looper.getMainLooper()).idle();
    }


    private static int indexOfFilter(RecyclerView list, int filterId) {
        if (!(list.getAdapter() instanceof MultiTypeAdapter)) {
            return -1;
        }
        MultiTypeAdapter adapter = (MultiTypeAdapter) list.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            Object data = adapter.getDataAt(i);
            if (data instanceof Filter && ((Filter) data).getFilterId() == filterId) {
                return i;
            }
        }
        return -1;
    }

    private static int indexOfServedLook(RecyclerView list) {
        MultiTypeAdapter adapter = (MultiTypeAdapter) list.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            Object data = adapter.getDataAt(i);
            if (data instanceof LookMaterial && ((LookMaterial) data).getOnlineId() == 4712) {
                return i;
            }
        }
        return -1;
    }

    /** Of a group's downloaded default makeups, the first in the list (largest sort) is restored as chosen. */
    @Test
    public void firstDefaultMakeupIsRestoredAsChosen() throws Exception {
        storeServedLipsticks("cammakeup-49", "{\"m_id\":6491,\"default\":1,\"sort\":2},{\"m_id\":6492,\"default\":1,\"sort\":1}");
        try {
            for (MakeupMaterial each : MakeupMaterialRepository.INSTANCE.getMaterialDao().loadAll()) {
                if (each.getGroupKey() == 3) {
                    each.setState(1);
                    MakeupMaterialRepository.INSTANCE.getMaterialDao().update(each);
                }
            }
            MakeupMaterialRepository.INSTANCE.preloadMakeups();
            Workers.finish();
            assertEquals(6491, ((MakeupMaterial) MakeupMaterialRepository.INSTANCE.getSelectedMaterials().get(3)).getOnlineId());
        } finally {
            removeLipsticks();
        }
    }
}
