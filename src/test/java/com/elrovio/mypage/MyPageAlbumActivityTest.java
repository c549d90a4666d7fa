/*
 * Tests the album screen against a fake media-store provider seeded with two photos, so the newer
 * photo (taken at 2000) is at grid position 0 and the older one (taken at 1000) is at position 1.
 * Each test opens an album through openAlbum, which records its controller in opened so
 * closeAlbums can destroy every album afterwards. A test taps grid items and then checks the
 * started activity, the activity result, a toast, a dialog or the requests to the local server.
 * Waits poll by sleeping and idling the main looper until a condition holds or the Workers
 * deadline passes, then assert, so a timeout fails at the assertion instead of hanging.
 */
package com.elrovio.mypage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.elrovio.aieditor.AiEditorProcessActivity;
import com.elrovio.beautymain.activity.BeautyMainActivity;
import com.elrovio.beautyplus.R;
import com.elrovio.camera.ar.FaceSelectDialog;
import com.elrovio.easyeditor.EasyEditorActivity;
import com.elrovio.widget.dialog.ShareLinkDialog;

import app.sharelink.ShareLinkUploader;
import com.renvozo.face.bean.MTFaceFeature;
import com.renvozo.face.detect.MTFaceDetector;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowBitmapFactory;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import localserver.LocalServerRule;
import testenv.Taps;
import testenv.Workers;

/**
 * The album lists the photos in the media store, newest first; a picked photo goes to the
 * editor, the AI editor or the easy editor by the mode the album was opened in.
 */
@RunWith(RobolectricTestRunner.class)
public class MyPageAlbumActivityTest {

    /**
     * Holds the photo files and their folder; JUnit deletes them after each test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    /**
     * Local HTTP server: write gives a path its canned response body, and getRequests lists the
     * requests it received, such as "POST /v1/upload".
     */
    @Rule
    public LocalServerRule server = new LocalServerRule();

    /**
     * Used both to build intents and, through shadowOf, to grant permissions and read activities
     * the album started.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Every controller built by openAlbum, in opening order; tests reach the first album through
     * opened.get(0).
     */
    private final List<ActivityController<MyPageAlbumActivity>> opened = new ArrayList<>();
    /**
     * Path of the photo taken at 1000, expected at grid position 1.
     */
    private File older;
    /**
     * Path of the photo taken at 2000, expected at grid position 0.
     */
    private File newer;

    @Before
    public void putPhotosInTheMediaStore() throws Exception {
        // Routes media-store inserts and queries through the content resolver to
        // FakeMediaProvider.
        Robolectric.setupContentProvider(FakeMediaProvider.class, MediaStore.AUTHORITY);
        // Granting both storage permissions up front lets the album read the media store without a
        // permission prompt.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File dir = folder.newFolder("Camera");
        // The DATE_TAKEN values 1000 and 2000 decide the grid order, newest first.
        older = photo(dir, "a.jpg", 1000);
        newer = photo(dir, "b.jpg", 2000);
    }

    /**
     * Writes a one-byte file, makes the shadow bitmap factory report 300x400 when decoding that
     * path, and inserts a media-store row with path, date, JPEG type and size.
     */
    private File photo(File dir, String name, long taken) throws Exception {
        File file = new File(dir, name);
        Files.write(file.toPath(), new byte[]{1});
        // The file holds no real image, so this hint is what gives decoding a 300x400 size.
        ShadowBitmapFactory.provideWidthAndHeightHints(file.getPath(), 300, 400);
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DATA, file.getPath());
        values.put(MediaStore.Images.Media.DATE_TAKEN, taken);
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        values.put(MediaStore.Images.Media.WIDTH, 300);
        values.put(MediaStore.Images.Media.HEIGHT, 400);
        // The insert reaches FakeMediaProvider, registered in putPhotosInTheMediaStore, which must
        // run first.
        app.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        return file;
    }

    /** Opens the album with the intent's extras and waits until the grid shows both photos. */
    private RecyclerView openAlbum(Intent intent) throws InterruptedException {
        // setup() takes the activity through create, start and resume, so the grid view exists
        // right away.
        ActivityController<MyPageAlbumActivity> controller = Robolectric.buildActivity(MyPageAlbumActivity.class, intent).setup();
        opened.add(controller);
        MyPageAlbumActivity album = controller.get();
        RecyclerView grid = album.findViewById(R.id.rv_album);
        // Polls every 20 ms, running queued main-looper work, until the adapter holds both photos
        // or the deadline passes.
        for (long end = Workers.deadline(); grid.getAdapter().getItemCount() < 2 && System.currentTimeMillis() < end; ) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Fails here if the deadline passed with fewer than two items.
        assertEquals(2, grid.getAdapter().getItemCount());
        // One more idle runs work posted while the last items were bound, before any tap.
        shadowOf(Looper.getMainLooper()).idle();
        // Anything the album started while opening is dropped, so getNextStartedActivity in a test
        // returns what its own tap started.
        shadowOf(app).clearNextStartedActivities();
        return grid;
    }

    /** Closing the albums lets the shared album data go, as the app does. */
    @After
    public void closeAlbums() {
        for (ActivityController<MyPageAlbumActivity> controller : opened) {
            // Lifecycle order matters: each album is paused, then stopped, then destroyed.
            controller.pause().stop().destroy();
        }
    }

    private Intent album() {
        return new Intent(app, MyPageAlbumActivity.class);
    }

    @Test
    public void fromHomeEditOpensTheEditorWithTheNewestPhoto() throws Exception {
        // The three extras are checked again on the started editor intent; the value 4 only has to
        // come back unchanged.
        RecyclerView grid = openAlbum(album().putExtra("EXTRA_FROM_HOME", true).putExtra("EXTRA_FROM", 4)
                .putExtra("EXTRA_TO_FILTER", true));
        // Position 0 is the newer photo, so the editor must receive newer's path.
        Taps.tap(grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_preview));

        Intent editor = shadowOf(app).getNextStartedActivity();
        assertEquals(BeautyMainActivity.class.getName(), editor.getComponent().getClassName());
        assertEquals(newer.getPath(), editor.getStringExtra("EXTRA_IMAGE_PATH"));
        assertTrue(editor.getBooleanExtra("EXTRA_TO_FILTER", false));
        assertTrue(editor.getBooleanExtra("EXTRA_FROM_HOME", false));
        assertEquals(4, editor.getIntExtra("EXTRA_FROM", 0));

        // The entry flag is used once: a second edit from the same album opens the plain editor.
        Taps.tap(grid.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_preview));
        // This tap was on position 1, so the path is the older photo's.
        Intent again = shadowOf(app).getNextStartedActivity();
        assertEquals(older.getPath(), again.getStringExtra("EXTRA_IMAGE_PATH"));
        // With default true, this passes only if the extra is present and set to false, so a
        // leftover filter flag or a missing extra both fail.
        assertFalse(again.getBooleanExtra("EXTRA_TO_FILTER", true));
    }

    @Test
    public void groupPhotoPickWithoutAFaceIsRefusedAndTheAlbumStays() throws Exception {
        // No faces are supplied to MTFaceDetector in this test, so detection on the picked photo
        // finds none.
        RecyclerView grid = openAlbum(album().putExtra("EXTRA_FROM", MyPageAlbumActivity.FROM_GROUP_PHOTO));
        Taps.tap(grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_preview));
        // Polls until the latest toast is the detect-failed text or the deadline passes.
        for (long end = Workers.deadline(); !app.getString(R.string.montage_photo_detect_failed).equals(ShadowToast.getTextOfLatestToast()) && System.currentTimeMillis() < end; ) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(app.getString(R.string.montage_photo_detect_failed), ShadowToast.getTextOfLatestToast());
        // The refused pick leaves the album open rather than finishing it.
        assertFalse(opened.get(0).get().isFinishing());
    }

    /**
     * Montage's album pick: a montage pick of a two-face photo opens the face chooser, which draws a box on each face
     * (the first chosen); tapping the second face's box and Ok returns the photo with face index 1.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void montagePickOfTwoFacesReturnsTheTappedFace() throws Exception {
        // A real 300x400 grey JPEG replaces the one-byte newer file, so native graphics can decode
        // and draw it in the chooser.
        Bitmap two = Bitmap.createBitmap(300, 400, Bitmap.Config.ARGB_8888);
        two.eraseColor(Color.GRAY);
        try (FileOutputStream out = new FileOutputStream(newer)) {
            two.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // Two faces, one at 0.1 and one at 0.6 of the width, so the first face lies left of the
        // second.
        MTFaceDetector.supplyFaces(Arrays.asList(face(0.1f), face(0.6f)));
        try {
            RecyclerView grid = openAlbum(album().putExtra("EXTRA_FROM", MyPageAlbumActivity.FROM_MONTAGE_LIMIT));
            Taps.tap(grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_preview));
            // Waits at most 100 polls of 20 ms, about two seconds, for the face chooser dialog.
            for (int i = 0; i < 100 && !(ShadowDialog.getLatestDialog() instanceof FaceSelectDialog); i++) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idle();
            }
        } finally {
            // Resetting in finally keeps the supplied faces from reaching later tests, even when
            // the wait throws.
            MTFaceDetector.supplyFaces(null);
        }
        View chooser = ShadowDialog.getLatestDialog().findViewById(R.id.face_select_view);
        Bitmap drawn = Bitmap.createBitmap(chooser.getWidth(), chooser.getHeight(), Bitmap.Config.ARGB_8888);
        // Rendering the chooser view to a bitmap lets the test find the boxes from pixel colours.
        chooser.draw(new Canvas(drawn));
        // The chosen face's box is pink, the other's white: each box's bounds from its colour.
        Rect chosen = new Rect();
        Rect other = new Rect();
        // Each opaque pixel joins one of two rectangles: green above 200 goes to the white box of
        // the other face, anything else to the pink box of the chosen one.
        for (int y = 0; y < drawn.getHeight(); y++) {
            for (int x = 0; x < drawn.getWidth(); x++) {
                int pixel = drawn.getPixel(x, y);
                Rect box = Color.green(pixel) > 200 ? other : chosen;
                // Fully transparent pixels belong to neither box.
                if (Color.alpha(pixel) == 0) {
                    continue;
                } else if (box.isEmpty()) {
                    box.set(x, y, x + 1, y + 1);
                }
                box.union(x, y);
            }
        }
        assertFalse(chosen.isEmpty());
        // The white box lies wholly right of the pink one: the first face (x 0.1) is chosen and
        // the second (x 0.6) is the other.
        assertTrue(other.left > chosen.right);

        int[] at = new int[2];
        // The box bounds are in view coordinates; adding the view's window offset gives the point
        // to dispatch on the root view.
        chooser.getLocationInWindow(at);
        long now = SystemClock.uptimeMillis();
        // A DOWN and then an UP at the centre of the second face's box make one tap that selects
        // it.
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent event = MotionEvent.obtain(now, now, action, at[0] + other.centerX(), at[1] + other.centerY(), 0);
            chooser.getRootView().dispatchTouchEvent(event);
            event.recycle();
        }
        Taps.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok));
        MyPageAlbumActivity album = opened.get(0).get();
        // Ok after selecting the second face finishes the pick with RESULT_OK.
        assertEquals(Activity.RESULT_OK, shadowOf(album).getResultCode());
        assertEquals(newer.getPath(), shadowOf(album).getResultIntent().getStringExtra(MyPageAlbumActivity.KEY_RETURN_IMG_PATH));
        // Index 1 is the second supplied face, the one tapped; the default 0 would mean the first.
        assertEquals(1, shadowOf(album).getResultIntent().getIntExtra(MyPageAlbumActivity.KEY_RETURN_FACE_INDEX, 0));
    }

    /** A face a fifth of the photo wide at x (fraction of the photo), y 0.3-0.5, as the kernel reports it. */
    private static MTFaceFeature face(float x) {
        MTFaceFeature face = new MTFaceFeature();
        face.faceBounds = new RectF(x, 0.3f, x + 0.2f, 0.5f);
        face.facePoints = new PointF[]{new PointF(x + 0.06f, 0.36f), new PointF(x + 0.14f, 0.36f), new PointF(x + 0.1f, 0.45f)};
        return face;
    }

    @Test
    public void aiAndEasyEditorModesSendThePickToTheirEditor() throws Exception {
        // AI edit mode 2; the same value must come back on the AI editor intent.
        RecyclerView grid = openAlbum(album().putExtra("EXTRA_AI_EDIT_MODE", 2));
        // Taps the whole item at position 1, the older photo.
        Taps.tap(grid.findViewHolderForAdapterPosition(1).itemView);
        Intent ai = shadowOf(app).getNextStartedActivity();
        assertEquals(AiEditorProcessActivity.class.getName(), ai.getComponent().getClassName());
        assertEquals(older.getPath(), ai.getStringExtra("EXTRA_AI_EDIT_IMAGE_PATH"));
        assertEquals(2, ai.getIntExtra("EXTRA_AI_EDIT_MODE", 0));

        // A second album with the source extra set; it is recorded in opened too, so both albums
        // are closed after the test.
        grid = openAlbum(album().putExtra("EXTRA_SOURCE", "桌面快捷方式"));
        // Position 0 in this album is the newer photo, which goes to the easy editor.
        Taps.tap(grid.findViewHolderForAdapterPosition(0).itemView);
        Intent easy = shadowOf(app).getNextStartedActivity();
        assertEquals(EasyEditorActivity.class.getName(), easy.getComponent().getClassName());
        assertEquals(newer.getPath(), easy.getStringExtra(EasyEditorActivity.IMAGE_PATH_KEY));
    }

    /**
     * The more menu's Share HD opens the share selection; two picks show "Share HD (2)", and the bar's tap (off
     * Wi-Fi, once confirmed) uploads both to the server and shows the share link.
     */
    @Test
    public void shareHdSharesThePickedPhotosByLink() throws Exception {
        // Each upload answers with a picture url and a nonce.
        server.write("v1/upload", "{\"url\":\"http://localhost/pic.png\",\"nonce\":\"n\"}");
        // The share link the page should show, before the language parameter is added.
        server.write("v1/setSharePics", "{\"url\":\"http://localhost/s?id=7\"}");
        MyPageAlbumActivity album = pickBothForShareHd();
        // The bar's label is the Share HD text followed by the pick count in brackets.
        assertEquals(app.getString(R.string.hd_share) + " (2)", ((TextView) album.findViewById(R.id.hd_selected_count)).getText().toString());

        Taps.tap(album.findViewById(R.id.hd_selected_view));
        // The confirmation dialog found by its fragment tag; its positive button lets the upload
        // go ahead.
        DialogFragment confirm = (DialogFragment) album.getSupportFragmentManager().findFragmentByTag("CommonDialog");
        Taps.tap(confirm.getView().findViewById(R.id.common_positive));
        ShareLinkDialog share = (ShareLinkDialog) album.getSupportFragmentManager().findFragmentByTag("SHARE_LINK");
        TextView status = share.getView().findViewById(R.id.tv_share_link_status);
        // Waits until the status text turns into a link.
        Workers.await(() -> status.getText().toString().startsWith("http"));
        // The link from setSharePics with "&language=en" appended.
        assertEquals("http://localhost/s?id=7&language=en", status.getText().toString());
        // Two uploads, one for each picked photo.
        assertEquals(2, server.getRequests().stream().filter("POST /v1/upload"::equals).count());
    }

    /** A montage pick whose face chooser was closed by Back, then another two-face pick: Ok returns the second photo. */
    @Test
    public void montagePickAfterAClosedChooserReturnsTheNewPhoto() throws Exception {
        // Both picks see the same two faces, so each opens the chooser.
        MTFaceDetector.supplyFaces(Arrays.asList(face(0.1f), face(0.6f)));
        try {
            RecyclerView grid = openAlbum(album().putExtra("EXTRA_FROM", MyPageAlbumActivity.FROM_MONTAGE_LIMIT));
            Taps.tap(grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_preview));
            awaitChooser();
            // The chooser's back button closes it without returning a result.
            Taps.tap(ShadowDialog.getLatestDialog().findViewById(R.id.iv_back));
            Taps.tapLater(grid.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_preview));
            // awaitChooser needs a showing chooser, so it waits for the chooser of the second
            // pick.
            awaitChooser();
        } finally {
            MTFaceDetector.supplyFaces(null);
        }
        Taps.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok));
        MyPageAlbumActivity album = opened.get(0).get();
        assertEquals(Activity.RESULT_OK, shadowOf(album).getResultCode());
        // The older photo is at position 1, the second pick, so the result is not the first,
        // closed pick.
        assertEquals(older.getPath(), shadowOf(album).getResultIntent().getStringExtra(MyPageAlbumActivity.KEY_RETURN_IMG_PATH));
    }

    private static void awaitChooser() throws InterruptedException {
        // After Back the latest dialog can still be the closed chooser, so the wait also needs
        // isShowing to be true.
        for (long end = Workers.deadline(); !(ShadowDialog.getLatestDialog() instanceof FaceSelectDialog && ShadowDialog.getLatestDialog().isShowing()) && System.currentTimeMillis() < end; ) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Fails if no chooser was showing before the deadline.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    /** A drag of the grid slides the puzzle entry out; once the grid rests, the entry is back where it was. */
    @Test
    public void puzzleEntryComesBackWhenTheGridRests() throws Exception {
        RecyclerView grid = openAlbum(album());
        View entry = opened.get(0).get().findViewById(R.id.ll_puzzle);
        assertEquals(View.VISIBLE, entry.getVisibility());
        // The entry's resting left edge, compared again after the drag.
        int left = entry.getLeft();
        int[] at = new int[2];
        grid.getLocationInWindow(at);
        // The drag starts at the grid's centre, in window coordinates.
        float x = at[0] + grid.getWidth() / 2f;
        float y = at[1] + grid.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        touch(grid, now, MotionEvent.ACTION_DOWN, x, y);
        // Moving 200 px up drags the grid and slides the entry out.
        touch(grid, now + 100, MotionEvent.ACTION_MOVE, x, y - 200);
        // 400 ms of main-looper time passes with the finger still down.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        // Releasing at the moved point ends the drag; the next 400 ms let the grid come to rest.
        touch(grid, now + 600, MotionEvent.ACTION_UP, x, y - 200);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        // The entry's left edge is back at its value from before the drag.
        assertEquals(left, entry.getLeft());
    }

    /**
     * Builds one touch event whose down time and event time are both the time passed in, sends it
     * through the root view and recycles it.
     */
    private static void touch(View view, long down, int action, float x, float y) {
        MotionEvent event = MotionEvent.obtain(down, down, action, x, y, 0);
        view.getRootView().dispatchTouchEvent(event);
        event.recycle();
    }

    /** A rotation of the share link page after a failed upload: the restored page uploads the two picks again. */
    @Test
    public void shareLinkPageUploadsThePicksAgainAfterARotation() throws Exception {
        // No upload response has been written yet, and the test waits for the page to show the
        // failed status.
        MyPageAlbumActivity album = openShareLink();
        Workers.await(() -> app.getString(R.string.share_link_failed).contentEquals(shareStatus(album).getText()));
        // Responses written only now, after the failure, serve the upload that follows the
        // rotation.
        server.write("v1/upload", "{\"url\":\"http://localhost/pic.png\",\"nonce\":\"n\"}");
        server.write("v1/setSharePics", "{\"url\":\"http://localhost/s?id=8\"}");
        // recreate() rebuilds the activity as a rotation would; get() returns the new instance.
        MyPageAlbumActivity rotated = opened.get(0).recreate().get();
        Workers.await(() -> shareStatus(rotated).getText().toString().startsWith("http"));
        // id=8 is only in the responses written after the failure, so the restored page uploaded
        // again.
        assertEquals("http://localhost/s?id=8&language=en", shareStatus(rotated).getText().toString());
    }

    /** The share link page closed (back) while it uploads: that upload still ends, so the next share can start. */
    @Test
    public void shareLinkPageClosedWhileUploadingLetsTheUploadEnd() throws Exception {
        server.write("v1/upload", "{\"url\":\"http://localhost/pic.png\",\"nonce\":\"n\"}");
        server.write("v1/setSharePics", "{\"url\":\"http://localhost/s?id=9\"}");
        MyPageAlbumActivity album = openShareLink();
        ((DialogFragment) album.getSupportFragmentManager().findFragmentByTag("SHARE_LINK")).getDialog().onBackPressed();
        // The uploader singleton has to leave its uploading state after the page is closed;
        // otherwise the await times out.
        Workers.await(() -> !ShareLinkUploader.getInstance().isUploading());
    }

    /** Picks both photos for Share HD and confirms the upload off Wi-Fi; the share link page is open. */
    private MyPageAlbumActivity openShareLink() throws Exception {
        // Follows the same taps as shareHdSharesThePickedPhotosByLink up to the confirmation.
        MyPageAlbumActivity album = pickBothForShareHd();
        Taps.tap(album.findViewById(R.id.hd_selected_view));
        DialogFragment confirm = (DialogFragment) album.getSupportFragmentManager().findFragmentByTag("CommonDialog");
        Taps.tap(confirm.getView().findViewById(R.id.common_positive));
        return album;
    }

    /** Opens the album, picks Share HD in the more menu and picks both photos. */
    private MyPageAlbumActivity pickBothForShareHd() throws Exception {
        // Opens the first album of the test, so opened.get(0) is this album.
        RecyclerView grid = openAlbum(album());
        MyPageAlbumActivity album = opened.get(0).get();
        Taps.tap(album.findViewById(R.id.iv_menu));
        // The more menu opens as a popup; its content view's children are the menu items.
        ViewGroup menu = (ViewGroup) shadowOf(app).getLatestPopupWindow().getContentView();
        for (int i = 0; i < menu.getChildCount(); i++) {
            // The Share HD item is matched by its text rather than by its position.
            if (app.getString(R.string.hd_share).contentEquals(((TextView) menu.getChildAt(i)).getText())) {
                Taps.tap(menu.getChildAt(i));
            }
        }
        // In share selection, tapping the items picks both photos instead of opening an editor.
        Taps.tap(grid.findViewHolderForAdapterPosition(0).itemView);
        Taps.tap(grid.findViewHolderForAdapterPosition(1).itemView);
        return album;
    }

    /**
     * Looks up the fragment again on each call, so after a recreate it returns the restored page's
     * status view.
     */
    private static TextView shareStatus(MyPageAlbumActivity album) {
        return album.getSupportFragmentManager().findFragmentByTag("SHARE_LINK").getView().findViewById(R.id.tv_share_link_status);
    }
}
