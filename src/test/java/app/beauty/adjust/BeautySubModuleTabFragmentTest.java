/*
 * Hosts the tool sub-menu in an activity that records every menu callback, gives the menu three
 * modules, and taps the second row. The test then checks that exactly the base callback and the
 * Rotate callback fired, in that order. It also checks that Rotate's "new" preference flips from
 * true to false.
 */
package app.beauty.adjust;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;


import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.camera.settings.BeautyPrefs;

import com.elrovio.beautymain.data.BeautySubModuleEnum;
import com.elrovio.beautyplus.R;
import com.renvozo.library.application.BaseApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import testenv.Taps;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The editor's tool sub-menu lists the modules it is given, and a tap through the window reaches the host
 * (the base callback, then the tool's own) and clears the tool's "new" mark.
 */
@RunWith(RobolectricTestRunner.class)
public class BeautySubModuleTabFragmentTest {

    /**
     * Implements every callback of the listener and records only the callback's name, so the test
     * can compare the whole sequence; the String values passed to onModule44 and onModule46 are
     * not recorded.
     */
    public static class Host extends FragmentActivity implements BeautySubModuleTabFragment.OnBeautyTabMenuClickListener {
        /**
         * Filled in call order; any extra callback adds an entry and fails the list comparison.
         */
        final List<String> calls = new ArrayList<>();

        @Override public void onMenuClickBase() { calls.add("onMenuClickBase"); }
        @Override public void onModule44(String value) { calls.add("onModule44"); }
        @Override public void onModule41() { calls.add("onModule41"); }
        @Override public void onModule2() { calls.add("onModule2"); }
        @Override public void onModule33() { calls.add("onModule33"); }
        @Override public void onModule46(String value) { calls.add("onModule46"); }
        @Override public void onModule49() { calls.add("onModule49"); }
        @Override public void onBrightness() { calls.add("onBrightness"); }
        @Override public void onRotate() { calls.add("onRotate"); }
        @Override public void onCrop() { calls.add("onCrop"); }
        @Override public void onContrast() { calls.add("onContrast"); }
        @Override public void onClarity() { calls.add("onClarity"); }
        @Override public void onSaturation() { calls.add("onSaturation"); }
        @Override public void onColorTemp() { calls.add("onColorTemp"); }
        @Override public void onVignette() { calls.add("onVignette"); }
        @Override public void onRelight() { calls.add("onRelight"); }
        @Override public void onHighlightRecover() { calls.add("onHighlightRecover"); }
        @Override public void onShadow() { calls.add("onShadow"); }
        @Override public void onLipColor() { calls.add("onLipColor"); }
        @Override public void onSkinTone() { calls.add("onSkinTone"); }
        @Override public void onFaceReshape() { calls.add("onFaceReshape"); }
        @Override public void onOneKeyBeauty() { calls.add("onOneKeyBeauty"); }
        @Override public void onSkinPolish() { calls.add("onSkinPolish"); }
        @Override public void onRemoveWrinkles() { calls.add("onRemoveWrinkles"); }
        @Override public void onEyeEnlarge() { calls.add("onEyeEnlarge"); }
        @Override public void onBodyBeauty() { calls.add("onBodyBeauty"); }
        @Override public void onSkinSpots() { calls.add("onSkinSpots"); }
        @Override public void onSlimNose() { calls.add("onSlimNose"); }
        @Override public void onBrightenEyes() { calls.add("onBrightenEyes"); }
        @Override public void onStereo3D() { calls.add("onStereo3D"); }
        @Override public void onEnhance() { calls.add("onEnhance"); }
        @Override public void onWhitenTeeth() { calls.add("onWhitenTeeth"); }
        @Override public void onDarkCircles() { calls.add("onDarkCircles"); }
        @Override public void onDecorate() { calls.add("onDecorate"); }
        @Override public void onModule43() { calls.add("onModule43"); }
        @Override public void onEnhanceFace() { calls.add("onEnhanceFace"); }
        @Override public void onSmartFill() { calls.add("onSmartFill"); }
        @Override public void onDisperse() { calls.add("onDisperse"); }
        @Override public void onRemover() { calls.add("onRemover"); }
        @Override public void onAiPortrait() { calls.add("onAiPortrait"); }
    }

    @Test
    public void tapOpensTheToolAndClearsItsNewMark() {
        // Registers the Robolectric application with BaseApplication before the activity and
        // fragment are built, so code that reaches the application through it finds one.
        BaseApplication.setApplication(RuntimeEnvironment.getApplication());
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        // Precondition: Rotate starts out marked new, which lets the last assertion show that the
        // tap cleared the mark.
        assertTrue(BeautyPrefs.isSubmoduleNew(host, BeautySubModuleEnum.Rotate.getType()));
        // The list order fixes the positions: Crop at 0, Rotate at 1, Brightness at 2.
        BeautySubModuleTabFragment fragment = BeautySubModuleTabFragment.newInstance(new ArrayList<>(Arrays.asList(
                BeautySubModuleEnum.Crop, BeautySubModuleEnum.Rotate, BeautySubModuleEnum.Brightness)), "BEAUTY_BASE_EDIT_TAG", false);
        // commitNow attaches the fragment synchronously, so getView is not null on the next lines.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // Runs the work posted to the main looper, so the list is laid out and
        // findViewHolderForAdapterPosition can find its rows.
        ShadowLooper.idleMainLooper();

        RecyclerView menu = fragment.getView().findViewById(R.id.rv_beauty_submodule_menu);
        // One row per module given, with no extra entries.
        assertEquals(3, menu.getAdapter().getItemCount());

        // Row 1 is Rotate, so this tap must lead to onRotate and change Rotate's preference.
        Taps.tap(menu.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.rl_beauty_submodule_container));
        // An exact match: the base callback comes first, then the tool's own, and no other
        // callback fires.
        assertEquals(Arrays.asList("onMenuClickBase", "onRotate"), host.calls);
        // The flag is read from the preferences again, so this confirms the tap stored the change
        // and did not only update the row's view.
        assertFalse(BeautyPrefs.isSubmoduleNew(host, BeautySubModuleEnum.Rotate.getType()));
    }
}
