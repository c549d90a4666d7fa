/*
 * Calls MaterialApi against LocalServerRule, which answers each request from a file written under
 * its path. The callbacks run asynchronously, so each call passes results out through
 * AtomicReference. It signals with a CountDownLatch counted down in onComplete, and the test
 * awaits that latch within the Workers bound before asserting. The look list is checked both as a
 * parsed bean and in the recorded request line. The makeup tags request has no file served and
 * must end in onError, with onSuccess never run.
 */
package app.net.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.renvozo.library.application.BaseApplication;
import com.renvozo.template.bean.LookMaterial;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import app.context.AppContextHolder;
import app.net.HttpResult;
import app.net.ResponseListener;
import localserver.LocalServerRule;
import testenv.Workers;

/** The material API against the local material server: a list parsed into its beans, and a missing one reported as an error. */
@RunWith(RobolectricTestRunner.class)
public class MaterialApiTest {

    @Rule
    public LocalServerRule server = new LocalServerRule();

    @Before
    public void setUp() throws Exception {
        // Both holders get the application for code that reaches it through either one.
        AppContextHolder.setApplication(RuntimeEnvironment.getApplication());
        BaseApplication.setApplication(RuntimeEnvironment.getApplication());
        // Only the style list is written; nothing is served for the makeup tags, which is what
        // makes the second request fail.
        server.write("v1/material/beauty_plus_style.json", "{\"code\":0,\"update\":\"3\",\"data\":[{\"onlineId\":11,"
                + "\"title\":\"Soft\",\"uiColor\":\"#FF8800\",\"url\":\"http://localhost/look11.zip\",\"status\":1}]}");
    }

    @Test
    public void looksAreParsedAndAMissingListIsAnError() throws Exception {
        AtomicReference<HttpResult<List<LookMaterial>>> looks = new AtomicReference<>();
        // await returns false if onComplete never runs within the bound, so the assert fails
        // instead of the test hanging.
        CountDownLatch done = new CountDownLatch(1);
        new MaterialApi().getLookMaterials("0", new ResponseListener<HttpResult<List<LookMaterial>>>() {
            @Override
            public void onSuccess(HttpResult<List<LookMaterial>> result) {
                looks.set(result);
            }

            @Override
            public void onComplete() {
                done.countDown();
            }
        });
        assertTrue(done.await(Workers.BOUND_MILLIS, TimeUnit.MILLISECONDS));
        // update comes back as the string "3", exactly as served.
        assertEquals("3", looks.get().update);
        assertEquals("Soft", looks.get().data.get(0).getTitle());
        // Passing the request log as the message shows every request on failure. The request must
        // carry the type and update=0, which matches the "0" passed to getLookMaterials.
        assertTrue(server.getRequests().toString(), server.getRequests().stream().anyMatch(r -> r.startsWith("GET /v1/material?type=beauty_plus_style&") && r.contains("&update=0&")));

        AtomicReference<Throwable> error = new AtomicReference<>();
        AtomicReference<Object> makeup = new AtomicReference<>();
        // A separate latch, so the second wait covers only the makeup call.
        CountDownLatch failed = new CountDownLatch(1);
        new MaterialApi().getMakeupTags("0", new ResponseListener<HttpResult<List<com.elrovio.camera.xcamera.cover.bottomFunction.effect.makeup.MakeupGroup>>>() {
            @Override
            public void onSuccess(HttpResult<List<com.elrovio.camera.xcamera.cover.bottomFunction.effect.makeup.MakeupGroup>> result) {
                makeup.set(result);
            }

            @Override
            public void onError(Throwable throwable) {
                error.set(throwable);
            }

            @Override
            public void onComplete() {
                failed.countDown();
            }
        });
        assertTrue(failed.await(Workers.BOUND_MILLIS, TimeUnit.MILLISECONDS));
        // The error message carries the 404 status of the unserved path.
        assertTrue(error.get().getMessage().contains("404"));
        // Still null here shows that onSuccess never ran for the failed request.
        assertNull(makeup.get());
    }
}
