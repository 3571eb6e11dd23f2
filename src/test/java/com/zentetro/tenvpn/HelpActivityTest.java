/*
 * Checks HelpActivity's token check end to end. Each test seeds the package-named preferences with
 * a token under TKEY and the test server's address under BKEY. It expects no toast for three taps
 * on linearLayoutMainServers and a result toast after the fourth.
 */
package com.zentetro.tenvpn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.view.View;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HelpActivityTest {
    /**
     * Runs after every test; TestApi.stop tolerates a server that was already stopped.
     */
    @After
    public void stop() {
        TestApi.stop();
    }

    private static View helpWithToken(String token) throws Exception {
        String url = TestApi.start(null);
        Context app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences(app.getPackageName(), 0).edit().putString("TKEY", token).putString("BKEY", url).apply();
        View area = Robolectric.buildActivity(HelpActivity.class).setup().get().findViewById(R.id.linearLayoutMainServers);
        for (int tap = 0; tap < 3; tap++) area.performClick();
        // Three taps must stay silent; only the fourth tap starts the check.
        assertNull(ShadowToast.getTextOfLatestToast());
        area.performClick();
        TestApi.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        return area;
    }

    @Test
    public void heldTokenSaysOkOnceChecked() throws Exception {
        View area = helpWithToken("sample-token");
        assertEquals("TOKEN OK", ShadowToast.getTextOfLatestToast());
        // With the server stopped, the next tap must still say TOKEN OK without making a request,
        // so a result that has been checked once is expected to be remembered.
        TestApi.stop();
        area.performClick();
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals("TOKEN OK", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void refusedTokenSaysError() throws Exception {
        helpWithToken("stolen-token");
        assertEquals("TOKEN ERROR", ShadowToast.getTextOfLatestToast());
    }
}
