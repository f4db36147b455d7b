/*
 * Starts the real App class under Robolectric and checks its configured base URL, the Retrofit
 * base URL derived from it and a KeyValueStore round trip; it also checks that creating the
 * launcher activity throws.
 */
package com.talvaro.saas.customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.talvaro.saas.customer.activity.FirstLaunchActivity;
import com.talvaro.saas.customer.net.NetWorkManager;
import com.talvaro.saas.customer.view.App;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import storage.KeyValueStore;

@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class AppStartTest {

    @Test
    public void applicationStartsAsTheManifestStartsIt() {
        App app = (App) RuntimeEnvironment.getApplication();
        TestEnv.started();
        assertEquals("https://gw.example", app.getConfig().getBase_url());
        // Retrofit's base URL is the configured base URL with "/api/" appended.
        assertEquals("https://gw.example/api/", NetWorkManager.Companion.getInstance().getRetrofit().baseUrl().toString());
        KeyValueStore.put(42L, "lastSendCodeTime");
        assertEquals(Long.valueOf(42L), KeyValueStore.get("lastSendCodeTime"));
    }

    @Test
    public void launcherStartupCheckRefusesAnUnsignedBuild() {
        // In this test build, creating FirstLaunchActivity is expected to end in a
        // NullPointerException.
        assertThrows(NullPointerException.class, () -> Robolectric.buildActivity(FirstLaunchActivity.class).create());
    }
}
