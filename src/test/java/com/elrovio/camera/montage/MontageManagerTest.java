/*
 * Runs MontageManager.requestMontageFromPath against local HTTP servers and collects its
 * MontageEvents through EventBus. In the first test, a success answer leads to an ArMaterial in
 * group 6 whose folder holds the unzipped AR configuration, and an empty zip leads to a failed
 * event. In the second test, MTFaceDetector is supplied two faces and the raw upload is captured,
 * so the sent JPEG's crop and its covered face can be checked. tearDown resets the supplied faces,
 * the subscription, the stored rows, the server and the API host, because the database and this
 * static state outlive each test in the JVM.
 */
package com.elrovio.camera.montage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.Base64;

import com.renvozo.face.bean.MTFaceFeature;
import com.renvozo.face.detect.MTFaceDetector;

import com.renvozo.library.application.BaseApplication;
import com.renvozo.room.database.BeautyplusDatabaseManager;
import com.renvozo.template.bean.ArMaterial;
import com.renvozo.template.bean.ArMaterialGroup;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileOutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicReference;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import app.context.AppContextHolder;
import app.net.ApiClient;
import localserver.MaterialServer;

import testenv.Workers;

/**
 * A face photo picked for montage is uploaded, and the AR zip the server builds becomes a montage AR material.
 * With two faces, the others than the chosen one are covered and the upload is cropped around the faces.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MontageManagerTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Set only by the first test. The second test uses a JDK HttpServer, so tearDown skips stop
     * when this is null.
     */
    private MaterialServer server;
    /**
     * Non-null only after the first test has stored group 6. tearDown then looks the row up by
     * number 6 and deletes it.
     */
    private ArMaterialGroup group;
    /**
     * EventBus calls the subscriber on the posting thread, which may be a worker, while the test
     * thread polls this list through Workers.await; a copy-on-write list allows that.
     */
    private final List<MontageManager.MontageEvent> events = new CopyOnWriteArrayList<>();

    @Subscribe
    public void onMontageEvent(MontageManager.MontageEvent event) {
        events.add(event);
    }

    @After
    public void tearDown() {
        MTFaceDetector.supplyFaces(null);
        EventBus.getDefault().unregister(this);
        // The database outlives this test in the JVM: the rows added here go again.
        if (group != null) {
            ArMaterialGroup stored = BeautyplusDatabaseManager.getArMaterialGroupDao(RuntimeEnvironment.getApplication()).findById(6);
            BeautyplusDatabaseManager.getArMaterialGroupDao(RuntimeEnvironment.getApplication()).delete(stored);
        }
        // Every event with a material has it deleted, the failed one included, since that event
        // still carries a material.
        for (MontageManager.MontageEvent event : events) {
            if (event.getMaterial() != null) {
                BeautyplusDatabaseManager.getArMaterialDao(RuntimeEnvironment.getApplication()).delete(event.getMaterial());
            }
        }
        if (server != null) {
            server.stop();
        }
        ApiClient.setHost(null);
    }

    @Test
    public void uploadedPhotoBecomesMontageMaterial() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppContextHolder.setApplication(app);
        BaseApplication.setApplication(app);
        File data = tmp.newFolder("server");
        // Port 0 lets the system pick a free port, which getUrl then includes.
        server = new MaterialServer(data, 0).start();
        File zip = new File(data, "files/montage.zip");
        zip.getParentFile().mkdirs();
        // The zip holds only ar/configuration.plist, the file the success path is checked for
        // after unzipping.
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            out.putNextEntry(new ZipEntry("ar/configuration.plist"));
            out.write("<plist/>".getBytes(StandardCharsets.UTF_8));
            out.closeEntry();
        }
        // The POST to /v1/montage is answered with this file, whose zip_file points back at this
        // same server.
        write(new File(data, "v1/montage"), "{\"parameter\":{\"zip_file\":\"" + server.getUrl() + "/files/montage.zip\"}}");
        // A zero-byte file, used below as a zip that lacks the AR configuration.
        write(new File(data, "files/empty.zip"), "");
        ApiClient.setHost(server.getUrl());
        group = new ArMaterialGroup();
        group.setNumber(6);
        BeautyplusDatabaseManager.getArMaterialGroupDao(app).insertOrReplace(group);
        // The test registers only after its setup, so the list collects just the events of its own
        // requests.
        EventBus.getDefault().register(this);

        // The arguments are the photo path, the chosen face index 0 and request id 7, which comes
        // back on the event.
        MontageManager.requestMontageFromPath(photo(), 0, 7);
        Workers.await(() -> !events.isEmpty());
        MontageManager.MontageEvent event = events.get(0);
        assertEquals(MontageManager.STATUS_SUCCESS, event.getStatus());
        assertEquals(7, event.getRequestId());
        ArMaterial material = event.getMaterial();
        assertEquals(6, material.getGroupNumber());
        // The first montage material gets MATERIAL_ID_OFFSET itself as its id.
        assertEquals(MontageManager.MATERIAL_ID_OFFSET, material.getId().longValue());
        String folder = MontageMaterialHelper.getMaterialPath(material);
        assertTrue(new File(folder, "ar/configuration.plist").isFile());
        // The store resolves the same folder from the id as a string.
        assertEquals(folder, MontageMaterialStore.getMaterialPath(String.valueOf(material.getId())));
        // Work left running by an earlier test in the JVM may reach this server too.
        assertTrue(server.getRequests().stream().anyMatch(r -> r.startsWith("POST /v1/montage")));

        // A zip without the AR configuration is refused and removed.
        write(new File(data, "v1/montage"), "{\"parameter\":{\"zip_file\":\"" + server.getUrl() + "/files/empty.zip\"}}");
        // The answer file was just rewritten, so request 8 downloads empty.zip.
        MontageManager.requestMontageFromPath(photo(), 0, 8);
        Workers.await(() -> events.size() > 1);
        assertEquals(MontageManager.STATUS_FAILED, events.get(1).getStatus());
        assertNotNull(events.get(1).getMaterial());
    }

    @Test
    public void twoFacesCoverTheOtherAndCropAroundTheFaces() throws Exception {
        AppContextHolder.setApplication(RuntimeEnvironment.getApplication());
        BaseApplication.setApplication(RuntimeEnvironment.getApplication());
        // On a 200 x 200 photo: face 0 at x 40-60, face 1 (chosen) at x 80-100, both at y 80-100.
        MTFaceDetector.supplyFaces(Arrays.asList(face(0.2f), face(0.4f)));
        AtomicReference<String> upload = new AtomicReference<>();
        HttpServer http = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        http.createContext("/v1/montage", exchange -> {
            upload.set(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            // No answer (an empty body): the montage ends with no face found, and no failure is kept for the next request.
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        http.start();
        ApiClient.setHost("http://localhost:" + http.getAddress().getPort());
        EventBus.getDefault().register(this);
        try {
            // A square 200 × 200 photo, with face index 1 chosen, under request id 9.
            MontageManager.requestMontageFromPath(photo(200, 200), 1, 9);
            Workers.await(() -> !events.isEmpty());
        } finally {
            // Stopping in finally frees the port even if the wait fails.
            http.stop(0);
        }

        // The upload is JSON whose first media_info_list entry carries the photo as base64 JPEG.
        String media = new JSONObject(upload.get()).getJSONArray("media_info_list").getJSONObject(0).getString("media_data");
        byte[] jpeg = Base64.decode(media, Base64.DEFAULT);
        Bitmap sent = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
        // The faces' union (x 40-100, y 80-100) widened by half its size on each side: x 10-130, y 70-110.
        assertEquals(3f, sent.getWidth() / (float) sent.getHeight(), 0.1f);
        // The crop spans x 10–130 and y 70–110. A third of its width is photo x 50, inside face 0,
        // and two thirds is photo x 90, inside face 1; half its height is y 90, inside both faces.
        int other = sent.getPixel(sent.getWidth() / 3, sent.getHeight() / 2);
        int chosen = sent.getPixel(sent.getWidth() * 2 / 3, sent.getHeight() / 2);
        // The face not chosen is painted over in near-white, every channel above 240.
        assertTrue(Color.red(other) > 240 && Color.green(other) > 240 && Color.blue(other) > 240);
        // The chosen face keeps the photo's green of 160. The tolerance of 20 absorbs JPEG loss.
        assertEquals(160, Color.green(chosen), 20);
    }

    /** A 20 px square face at x (fraction of the photo), y 0.4, as the kernel reports it. */
    private static MTFaceFeature face(float x) {
        MTFaceFeature face = new MTFaceFeature();
        face.faceBounds = new RectF(x, 0.4f, x + 0.1f, 0.5f);
        // Three points, all inside the face bounds.
        face.facePoints = new PointF[]{new PointF(x + 0.03f, 0.43f), new PointF(x + 0.07f, 0.43f), new PointF(x + 0.05f, 0.47f)};
        return face;
    }

    private String photo() throws Exception {
        // A 120 × 160 photo for the upload test, where no faces are supplied.
        return photo(120, 160);
    }

    private String photo(int width, int height) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // This fill's green of 160 is the value expected where the chosen face stays uncovered.
        bitmap.eraseColor(Color.rgb(200, 160, 140));
        File file = tmp.newFile();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file.getPath();
    }

    private static void write(File file, String text) throws Exception {
        // The v1 and files folders may not exist yet under the server's data folder.
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
    }
}
