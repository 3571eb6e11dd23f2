/*
 * Robolectric tests that drive WelcomeActivity's start-up end to end. Each test first sets a
 * condition: a local API through TestApi, a non-null OpenVPNService.O, or no active network. It
 * then launches the activity through its full lifecycle and polls with TestApi.waitFor until the
 * background work is done. Only then does it check the started Intent, the status text, the stored
 * preferences and any dialog. AppFlags, OpenVPNService.O and TestApi's server are static state
 * shared by all tests, so the @Before and @After methods reset them around each one.
 */
package com.zentetro.tenvpn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.provider.Settings;
import android.view.View;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import app.vpn.core.AppFlags;
import de.blinkt.openvpn.core.OpenVPNService;

@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {
    /**
     * Filled in by String.format with the version the server reports; with "2.0" the activity
     * shows the update dialog in outdatedInstallShowsUpdateDialog.
     */
    private static final String CONFIG = "{\"version\":\"%s\",\"title\":\"T\",\"fileId\":2}";
    private static final String AD = "{\"type\":\"admob\",\"bannerId\":\"b\"}";

    @Before
    public void reset() throws Exception {
        AppFlags.appReady = false;
        TestApi.start(null);
        TestApi.stop();
    }

    @After
    public void stop() {
        TestApi.stop();
        OpenVPNService.O = null;
    }

    /**
     * Builds a details response with no servers; for example details("", AD) gives an empty
     * configs array, which the failure test uses to break the details step.
     */
    private static String details(String configs, String ads) {
        return "{\"servers\":[],\"ads\":[" + ads + "],\"configs\":[" + configs + "]}";
    }

    private static WelcomeActivity launch() {
        return Robolectric.buildActivity(WelcomeActivity.class).setup().get();
    }

    /**
     * Peeks while polling so the wait consumes nothing, then takes the Intent off the queue so a
     * later getNextStartedActivity sees only newer starts.
     */
    private static Intent awaitStart(WelcomeActivity activity) throws InterruptedException {
        TestApi.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void startupWritesDetailsAndOpensHomeOnce() throws Exception {
        // null selects TestApi's default data, which must hold the values asserted below.
        TestApi.start(null);
        WelcomeActivity activity = launch();
        Intent home = awaitStart(activity);
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        assertTrue(home.hasExtra("notify"));
        assertEquals("GETTING CONNECTION DETAILS", activity.statusText.getText().toString());
        SharedPreferences details = activity.getSharedPreferences("app_details", Context.MODE_PRIVATE);
        assertEquals("1.0", details.getString("app_version", null));
        assertEquals("Sample", details.getString("ad_title", null));
        // The default is true, so this passes only if false was actually stored.
        assertFalse(details.getBoolean("DISCCONNECT", true));
        SharedPreferences settings = activity.adManager.preferences;
        assertEquals("admob", settings.getString("banner_server_type", null));
        assertEquals("sample-banner", settings.getString("banner_server", null));
        assertEquals("client\nremote usa.example.com 1194\n", settings.getString("connection_file", null));
        assertTrue(AppFlags.appReady);
        // Runs eight seconds of delayed main-thread work; a null start afterwards shows Home was
        // opened only once.
        ShadowLooper.idleMainLooper(8, TimeUnit.SECONDS);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void runningVpnSkipsDetailsAndOpensHome() throws Exception {
        // The test then expects the details fetch to be skipped, so the status text stays empty.
        OpenVPNService.O = new Object();
        WelcomeActivity activity = launch();
        assertEquals(HomeActivity.class.getName(), awaitStart(activity).getComponent().getClassName());
        assertTrue(AppFlags.serviceRunning && AppFlags.appReady);
        assertEquals("", activity.statusText.getText().toString());
    }

    @Test
    public void outdatedInstallShowsUpdateDialog() throws Exception {
        TestApi.start(details(String.format(CONFIG, "2.0"), AD));
        WelcomeActivity activity = launch();
        TestApi.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        assertEquals("CHECKING APP VERSION", activity.statusText.getText().toString());
        // Nothing from the details is saved while the install is out of date.
        assertFalse(activity.getSharedPreferences("app_details", 0).contains("app_version"));
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.bt_ok).performClick();
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.zentetro.tenvpn", store.getDataString());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void failuresRetryFiveTimesThenReloadLoadsAgain() throws Exception {
        // Started and stopped at once, this URL points at a closed port, which gives the
        // ConnectException case.
        String noServer = TestApi.start(null);
        TestApi.stop();
        String url = TestApi.start(details("", AD));
        // The empty configs make the details step fail; any request under missing/ matches no
        // route in ApiServer, which answers 404, shown as Not Found.
        String[][] cases = {{url, "GETTING APP DETAILS creshed by"},
                {url + "missing/", "OOPS WE HAVE A PROBLEM Not Found"},
                {noServer, "OOPS WE HAVE A PROBLEM java.net.ConnectException"}};
        WelcomeActivity activity = null;
        for (String[] failure : cases) {
            // Only this property changes between cases, so each launch must take its API base from
            // it.
            System.setProperty("tenvpn.api", failure[0]);
            // welcome is effectively final for the lambda; activity keeps the last launch for the
            // reload step.
            WelcomeActivity welcome = activity = launch();
            TestApi.waitFor(() -> welcome.reloadLayout.getVisibility() == View.VISIBLE);
            // After five failed attempts the activity stops retrying and shows the reload layout.
            assertEquals(5, welcome.retryCount);
            assertTrue(welcome.statusText.getText().toString().startsWith(failure[1]));
        }
        TestApi.stop();
        TestApi.start(null);
        activity.reloadLayout.performClick();
        // Checked right after the click, before any background work, so the layout is hidden
        // synchronously.
        assertEquals(View.GONE, activity.reloadLayout.getVisibility());
        assertEquals(HomeActivity.class.getName(), awaitStart(activity).getComponent().getClassName());
    }

    @Test
    public void offlineDialogOpensSettingsAndRetriesTheNetwork() throws Exception {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Saved so the last retry can bring the network back.
        android.net.NetworkInfo online = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        WelcomeActivity activity = launch();
        // No wait is needed: the offline dialog is already up when setup() returns.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.bt_mobile).performClick();
        assertEquals(Settings.ACTION_DATA_ROAMING_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
        dialog.findViewById(R.id.bt_wifi).performClick();
        assertEquals(Settings.ACTION_WIFI_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
        dialog.findViewById(R.id.bt_retry).performClick();
        // Still offline, so retry keeps the dialog open.
        assertTrue(dialog.isShowing());
        shadowOf(connectivity).setActiveNetworkInfo(online);
        dialog.findViewById(R.id.bt_retry).performClick();
        assertFalse(dialog.isShowing());
    }
}
