package com.elrovio.camera.xcamera.cover.bottomFunction.effect.makeup;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.renvozo.room.daowrapper.MakeupEffectDaoWrapper;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import localserver.LocalServerRule;
import testenv.Workers;

/** Camera makeup, preloaded at every start: the makeup repository pulls the served makeup groups into the database. */
@RunWith(RobolectricTestRunner.class)
public class MakeupMaterialRepositoryTest {

    @Rule
    public LocalServerRule server = new LocalServerRule();

    @Test
    public void servedGroupsAreStored() throws Exception {
        server.write("v1/material/beauty_plus_single_makeup_tag.json",
                "{\"code\":0,\"update\":\"makeuprepo-1\",\"data\":[{\"m_id\":4811,\"name\":\"Served makeup\"}]}");
        // The start's own preload (no server then) ends first.
        Workers.finish();
        MakeupMaterialRepository.INSTANCE.preloadMakeups();
        MakeupEffectDaoWrapper dao = MakeupMaterialRepository.INSTANCE.getGroupDao();
        long end = Workers.deadline();
        while (served(dao) == null && System.currentTimeMillis() < end) {
            Workers.finish();
        }
        MakeupGroup group = served(dao);
        assertTrue(server.getRequests().toString(), server.getRequests().stream().anyMatch(r -> r.startsWith("GET /v1/material?type=beauty_plus_single_makeup_tag&")));
        assertNotNull(group);
        // The database outlives this test: leave no served group behind.
        dao.delete(group);
    }

    private static MakeupGroup served(MakeupEffectDaoWrapper dao) {
        return dao.queryAll().stream().filter(group -> group.getOnlineId() == 4811).findFirst().orElse(null);
    }
}
