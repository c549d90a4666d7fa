package app.beauty.adjust;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static testenv.Views.find;
import static testenv.Views.wordOver;

import android.app.Application;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import app.camera.settings.EffectInstallChecker;

import com.elrovio.beautymain.activity.EditorRun;
import com.elrovio.beautymain.data.BeautySubModuleEnum;
import com.elrovio.beautyplus.R;
import com.elrovio.camera.ArTextEditDialog;
import com.elrovio.camera.xcamera.cover.bottomFunction.arGroup.ArGroupManager;
import com.elrovio.camera.xcamera.cover.bottomFunction.arGroup.ArMaterialViewModel;
import com.elrovio.camera.xcamera.cover.bottomFunction.arGroup.arChild.ArChildAdapter;
import com.elrovio.widget.v2.MultiTypeAdapter;
import com.renvozo.room.database.BeautyplusDatabaseManager;
import com.renvozo.template.bean.ArMaterial;

import localserver.LocalServerRule;
import testenv.Taps;
import testenv.Workers;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The editor's AR tool, opened before the camera ever was, lists the served AR materials; its Back and Save
 * show their words. A text
 * material's "Aa" opens the text dialog, which keeps the sticker's five characters.
 */
@RunWith(RobolectricTestRunner.class)
public class BeautyArFragmentTest {

    /** A text material, served in the second of two categories (the panel starts on the second one). */
    private static final int TEXT = 7801;

    @Rule
    public LocalServerRule server = new LocalServerRule();

    private final Application app = RuntimeEnvironment.getApplication();
    private EditorRun run;

    @Before
    public void setUp() throws Exception {
        server.zip("ar/" + TEXT + ".zip", "ar/configuration.plist", "<plist version=\"1.0\"><dict/></plist>");
        server.write("v1/material/beauty_plus_ar.json", "{\"code\":0,\"data\":[{\"number\":7831},{\"number\":7832,\"materials\":["
                + "{\"number\":" + TEXT + ",\"title\":\"Text\",\"enableText\":1,\"fileUrl\":\"" + server.getUrl() + "/ar/" + TEXT + ".zip\"}]}]}");
        // A user who never opened the camera: no AR list loaded, and no AR groups read (the flag and the groups outlive
        // a test).
        EffectInstallChecker.setArMaterialInstalled(app, false);
        ArGroupManager.getInstance().getGroupsLiveData().setValue(null);
    }

    @After
    public void tearDown() {
        EditorRun.close();
        Workers.finish();
        // The database outlives one test in this JVM.
        BeautyplusDatabaseManager.getArMaterialDao(app).deleteById(TEXT);
        BeautyplusDatabaseManager.getArMaterialGroupDao(app).deleteById(7831);
        BeautyplusDatabaseManager.getArMaterialGroupDao(app).deleteById(7832);
        ArGroupManager.getInstance().getGroupsLiveData().setValue(null);
    }

    @Test
    public void arToolListsTheServedMaterialsAndATextMaterialsAaOpensTheTextDialog() throws Exception {
        RecyclerView list = openArTool();
        // The tool's bar: Back and Save show their words over their controls.
        assertEquals(app.getString(R.string.beauty_main_back), wordOver(run.tool().getView().findViewById(R.id.iv_back)));
        assertEquals(app.getString(R.string.beauty_main_save), wordOver(run.tool().getView().findViewById(R.id.iv_save)));
        // The material's cell, scrolled to and tapped through the window (the panel sits above the tool's bar).
        list.scrollToPosition(indexOf(list, TEXT));
        run.settle();
        Taps.tap(list.findViewHolderForAdapterPosition(indexOf(list, TEXT)).itemView);
        Fragment tool = run.tool();
        // Once its download ends the material is applied, which shows Aa anew and drops an open text dialog: the tap
        // waits for that.
        ArMaterialViewModel materials = ViewModelProviders.of(tool.requireActivity()).get(ArMaterialViewModel.class);
        Workers.await(() -> materials.getCurrentMaterialLiveData().getValue() != null
                && materials.getCurrentMaterialLiveData().getValue().getNumber() == TEXT);
        run.settle();

        Taps.tap(tool.getView().findViewById(R.id.pv_edit_text));
        ArTextEditDialog dialog = (ArTextEditDialog) tool.getChildFragmentManager().findFragmentByTag("ArTextEditFragment");
        assertTrue(dialog.getDialog().isShowing());
        // The sticker's text keeps five characters.
        EditText input = dialog.getDialog().findViewById(R.id.et_input);
        input.setText("Happy day");
        assertEquals("Happy", input.getText().toString());
    }

    /** Opens the editor and, once the AR list it loads is stored, its AR tool; the list that shows the text material. */
    private RecyclerView openArTool() throws Exception {
        run = EditorRun.open(null);
        Workers.await(() -> EffectInstallChecker.isArMaterialInstalled(app));
        run.tapMenu(BeautySubModuleEnum.ArSticker, false);
        run.settle();
        Fragment tool = run.tool();
        assertNotNull(tool);
        RecyclerView list = find(tool.getView(), each -> each.getAdapter() instanceof ArChildAdapter && indexOf(each, TEXT) != -1
                && each.isShown());
        assertNotNull(list);
        return list;
    }

    private static int indexOf(RecyclerView list, int number) {
        MultiTypeAdapter adapter = (MultiTypeAdapter) list.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            Object data = adapter.getDataAt(i);
            if (data instanceof ArMaterial && ((ArMaterial) data).getNumber() == number) {
                return i;
            }
        }
        return -1;
    }
}
