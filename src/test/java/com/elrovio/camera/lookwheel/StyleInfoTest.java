/*
 * Checks that StyleInfo turns a downloaded style folder into an EffectBean. parseEffect returns
 * null while the folder has no BeautyPlus.plist. Once that plist names a Filter and a Makeup
 * entry, the filter's folder and alpha and the makeup's configuration path and strength come back,
 * each path resolved against the style's local effect path.
 */
package com.elrovio.camera.lookwheel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.elrovio.beautyplus.R;
import com.elrovio.camera.param.MakeupParam;
import com.renvozo.library.application.BaseApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** Camera looks: a downloaded style folder gives the look's filter and makeup. */
@RunWith(RobolectricTestRunner.class)
public class StyleInfoTest {

    @Test
    public void downloadedStyleParsesItsFilterAndMakeup() throws Exception {
        BaseApplication.setApplication(RuntimeEnvironment.getApplication());
        StyleInfo style = new StyleInfo("20002", "Blink", "#D8C9AE", R.drawable.b20002, "http://localhost/20002.zip");
        // Nothing has been written under the local effect path yet, so there is nothing to parse.
        assertNull(style.parseEffect());

        File dir = new File(style.getLocalEffectPath());
        new File(dir, "filter").mkdirs();
        new File(dir, "makeup").mkdirs();
        new File(dir, "makeup/configuration.plist").createNewFile();
        // Both ConfigPath values are relative to the style folder. filter/filter.plist itself is
        // never created; only its folder exists.
        Files.write(new File(dir, "BeautyPlus.plist").toPath(), ("<plist><dict>"
                + "<key>Makeup</key><dict><key>Whole</key><real>0.8</real>"
                + "<key>ConfigPath</key><string>makeup/configuration.plist</string></dict>"
                + "<key>Filter</key><dict><key>Alpha</key><real>0.7</real>"
                + "<key>ConfigPath</key><string>filter/filter.plist</string></dict>"
                + "</dict></plist>").getBytes(StandardCharsets.UTF_8));

        EffectBean bean = style.parseEffect();
        // The filter's material path is the folder holding its ConfigPath, not the plist file.
        assertEquals(dir + "/filter", bean.getFilter().getMaterialPath());
        // The plist's Alpha of 0.7 comes back on a 0–100 scale as 70.
        assertEquals(70, bean.getFilter().getFilterDefaultAlpha());
        // The makeup is stored under key 2 of the parameter map, and its Whole value of 0.8 stays
        // a 0–1 float.
        MakeupParam makeup = bean.getParamHashMap().get(2);
        assertEquals(dir + "/makeup/configuration.plist", makeup.getPlistPath());
        assertEquals(0.8f, makeup.getAlpha(), 1e-6f);
    }
}
