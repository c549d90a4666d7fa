/*
 * Invokes each public, no-argument, String-returning get* method of ServerUrls on its INSTANCE, by
 * reflection. Each returned address must start with ApiClient's current host and must not contain
 * ".example". At least 31 getters must match, so a filter that finds almost nothing cannot pass.
 */
package com.elrovio.beautyplus.network;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

import app.net.ApiClient;

/** Every service address the app builds goes to the API host setting, never to a fixed host. */
public class ServerUrlsTest {

    @Test
    public void everyUrlUsesTheApiHostSetting() throws Exception {
        String host = ApiClient.getHost();
        int urls = 0;
        // getDeclaredMethods sees only methods declared in ServerUrls itself; the filter below
        // keeps just the public get* String getters.
        for (Method getter : ServerUrls.class.getDeclaredMethods()) {
            if (!Modifier.isPublic(getter.getModifiers()) || getter.getParameterCount() != 0
                    || getter.getReturnType() != String.class || !getter.getName().startsWith("get")) {
                continue;
            }
            String value = (String) getter.invoke(ServerUrls.INSTANCE);
            assertTrue(getter.getName() + " = " + value, value.startsWith(host));
            assertFalse(getter.getName() + " = " + value, value.contains(".example"));
            urls++;
        }
        // Fails if the reflective filter found 30 or fewer addresses.
        assertTrue(urls > 30);
    }
}
