package com.elrovio.beautymain.utils;

import static org.junit.Assert.assertFalse;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

import testenv.Workers;

/**
 * Jobs 69 and 71: a saved photo page waits for the background save tasks before it closes. A page that found none
 * pending closes at once, and a later save's tasks don't tell it again (its late close closed the next page, so Edit
 * there never reached the editor).
 */
@RunWith(RobolectricTestRunner.class)
public class BeautyUtilTest {

    @Test
    public void aPageThatFoundNoTaskPendingIsNotToldOfALaterOne() {
        Application app = RuntimeEnvironment.getApplication();
        BeautyUtil tasks = BeautyUtil.getInstance();
        AtomicBoolean told = new AtomicBoolean();
        tasks.setCallback(wrote -> told.set(true));
        assertFalse(tasks.show(null));

        tasks.startTask();
        Workers.await(() -> !tasks.hasPendingTask(app));
        assertFalse(told.get());
    }
}
