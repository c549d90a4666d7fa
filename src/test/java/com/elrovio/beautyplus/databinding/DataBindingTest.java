package com.elrovio.beautyplus.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.elrovio.beautyplus.R;

import org.junit.Test;
import org.junit.runner.RunWith;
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
        assertSame(binding.layoutProtocol, binding.getRoot());
        assertSame(binding, DataBindingUtil.getBinding(binding.getRoot()));

        binding.setShowCheckbox(false);
        binding.setIsEu(true);
        binding.executePendingBindings();
        assertEquals(View.GONE, binding.textContent.getVisibility());
        assertEquals(View.VISIBLE, binding.textOption1.getVisibility());

        DialogAbtestRemoteBinding remote = DialogAbtestRemoteBinding.inflate(inflater);
        remote.setText("group B");
        remote.executePendingBindings();
        assertEquals("group B", remote.textView.getText().toString());
    }
}
