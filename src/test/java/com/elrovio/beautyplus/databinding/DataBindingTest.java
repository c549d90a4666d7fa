/*
 * Two Robolectric tests of the generated data-binding classes. The first inflates one layout
 * through DataBindingUtil and checks its view fields and root. It also checks that bound variables
 * drive visibility and text once executePendingBindings runs. The second lists every *Binding
 * class file in the folder that holds DialogAbtestRemoteBinding and calls each one's
 * inflate(LayoutInflater) by reflection. It gathers every null final view field and every thrown
 * error into one list, so a single run reports all broken bindings at once.
 */
package com.elrovio.beautyplus.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.elrovio.beautyplus.R;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DataBindingTest {

    @Test
    public void inflatesThroughMapperAndAppliesBinding() {
        LayoutInflater inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());
        DialogUserProtocolLayoutBinding binding =
                DataBindingUtil.inflate(inflater, R.layout.dialog_user_protocol_layout, null, false);
        assertNotNull(binding.buttonAgree);
        assertNotNull(binding.textContent);
        // layoutProtocol is the layout's root, so the field and getRoot() must be the same view;
        // getBinding on that root returning this binding shows inflation went through the mapper,
        // which tags the root.
        assertSame(binding.layoutProtocol, binding.getRoot());
        assertSame(binding, DataBindingUtil.getBinding(binding.getRoot()));

        // Setters only mark the binding dirty; executePendingBindings applies them at once, so the
        // visibility checks below see showCheckbox false and isEu true already evaluated.
        binding.setShowCheckbox(false);
        binding.setIsEu(true);
        binding.executePendingBindings();
        assertEquals(View.GONE, binding.textContent.getVisibility());
        assertEquals(View.VISIBLE, binding.textOption1.getVisibility());

        // The binding's own static inflate(inflater) path, with no parent, is checked as well as
        // DataBindingUtil.
        DialogAbtestRemoteBinding remote = DialogAbtestRemoteBinding.inflate(inflater);
        remote.setText("group B");
        remote.executePendingBindings();
        assertEquals("group B", remote.textView.getText().toString());
    }

    /** Every binding inflates its layout through the mapper with every view field set, and binds with its defaults. */
    @Test
    public void everyBindingInflatesWithEveryField() throws Exception {
        // The inflater comes from a set-up activity given the app theme, so theme attributes used
        // by layouts resolve against AppTheme.
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.setTheme(R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(activity);
        // The package's compiled class folder is found from one known binding class file; toURI
        // and list() work only while classes sit as plain files on disk.
        File dir = new File(DialogAbtestRemoteBinding.class.getResource("DialogAbtestRemoteBinding.class").toURI()).getParentFile();
        List<String> faults = new ArrayList<>();
        int count = 0;
        for (String name : dir.list()) {
            if (!name.endsWith("Binding.class")) {
                continue;
            }
            Class<?> type = Class.forName(getClass().getPackage().getName() + "." + name.replace(".class", ""));
            count++;
            try {
                ViewDataBinding binding = null;
                // Matches any public method whose name starts with inflate and takes exactly one
                // LayoutInflater; if none matches, binding stays null and field.get on an instance
                // field throws, which is caught and recorded as a fault.
                for (java.lang.reflect.Method method : type.getMethods()) {
                    if (method.getName().startsWith("inflate") && Arrays.equals(method.getParameterTypes(), new Class<?>[]{LayoutInflater.class})) {
                        binding = (ViewDataBinding) method.invoke(null, inflater);
                    }
                }
                for (Field field : type.getFields()) {
                    // Only final fields holding a view, a nested binding or a ViewStubProxy count;
                    // other public fields are skipped.
                    boolean view = View.class.isAssignableFrom(field.getType()) || ViewDataBinding.class.isAssignableFrom(field.getType())
                            || field.getType() == ViewStubProxy.class;
                    if (view && Modifier.isFinal(field.getModifiers()) && field.get(binding) == null) {
                        faults.add(type.getSimpleName() + "." + field.getName());
                    }
                }
                // Bindings run with every variable left unset, so an expression that fails on its
                // defaults is caught here.
                binding.executePendingBindings();
            } catch (Throwable e) {
                // A failure inside inflate arrives wrapped in InvocationTargetException; its cause
                // is recorded instead, and an exception with no cause is recorded as itself.
                Throwable cause = e.getCause() != null ? e.getCause() : e;
                faults.add(type.getSimpleName() + ": " + cause);
            }
        }
        // Guards against the folder scan quietly finding few classes; the count is the failure
        // message.
        assertTrue(String.valueOf(count), count > 200);
        assertEquals(String.join("\n", faults), 0, faults.size());
    }
}
