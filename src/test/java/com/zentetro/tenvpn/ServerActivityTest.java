/*
 * Runs ServerActivity against TestApi in two ways. One uses the sample data to check the list and
 * a pick. The other uses an unreachable path to use up the retries.
 */
package com.zentetro.tenvpn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ServerActivityTest {
    @After
    public void stop() {
        TestApi.stop();
    }

    @Test
    public void listShowsTheServersAndAPickKeepsItsFile() throws Exception {
        TestApi.start(null);
        ServerActivity activity = Robolectric.buildActivity(ServerActivity.class).setup().get();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.adMobView).getVisibility());
        // The adapter appears once FilesListCallback.onResponse has run, and that method has also
        // dismissed the progress dialog.
        TestApi.waitFor(() -> activity.adapter != null);
        assertFalse(activity.progressDialog.isShowing());
        ViewGroup rows = (ViewGroup) activity.recyclerView.getChildAt(0);
        assertEquals(3, rows.getChildCount());
        assertEquals("Germany", ((TextView) rows.getChildAt(1).findViewById(R.id.tv_server_name)).getText().toString());
        // Tapping row 1 must store that server's file content, finish the screen and set the
        // slide-in animation.
        rows.getChildAt(1).performClick();
        assertEquals("client\nremote de.example.com 1194\n",
                activity.serverPrefs.preferences.getString("connection_file", null));
        assertTrue(activity.isFinishing());
        assertEquals(R.anim.anim_slide_in_left, shadowOf(activity).getPendingTransitionEnterAnimationResourceId());
    }

    @Test
    public void failingApiEndsOnTheReloadLayout() throws Exception {
        // Appending "missing/" keeps the server running but makes every request fail, so each
        // answer takes the retry path.
        System.setProperty("tenvpn.api", TestApi.start(null) + "missing/");
        ServerActivity activity = Robolectric.buildActivity(ServerActivity.class).setup().get();
        TestApi.waitFor(() -> activity.reloadLayout.getVisibility() == View.VISIBLE);
        // Five retries starting from zero; the sixth failure then shows the reload layout.
        assertEquals(5, activity.retryCount);
        assertFalse(activity.progressDialog.isShowing());
        assertEquals("OOPS WE HAVE A PROBLEM TO GET SERVER LIST", ShadowToast.getTextOfLatestToast());
        // A tap on the reload layout must hide it again.
        activity.reloadLayout.performClick();
        assertEquals(View.GONE, activity.reloadLayout.getVisibility());
    }
}
