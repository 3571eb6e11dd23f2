/*
 * Robolectric tests of the home screen and the screens around it. They cover home's three buttons,
 * the gallery text, TestActivity's disconnect handling, and SettingActivity's auto connect switch
 * being kept across instances through AdManager.
 */
package com.zentetro.tenvpn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.Switch;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.vpn.core.AdManager;

@RunWith(RobolectricTestRunner.class)
public class HomeScreensTest {
    @Test
    public void homeOpensServersSettingsAndHelp() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        int[] entries = {R.id.bt_servers, R.id.bt_settings, R.id.bt_help};
        Class<?>[] screens = {ServerActivity.class, SettingActivity.class, HelpActivity.class};
        // entries and screens are parallel arrays. getNextStartedActivity consumes each intent, so
        // every click is checked against its own screen.
        for (int i = 0; i < entries.length; i++) {
            home.findViewById(entries[i]).performClick();
            assertEquals(screens[i].getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void galleryShowsItsViewModelText() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        assertEquals("This is gallery fragment", ((TextView) home.findViewById(R.id.gallery)).getText().toString());
    }

    @Test
    public void disconnectRequestMarksItAndOpensHome() {
        TestActivity activity = Robolectric.buildActivity(TestActivity.class).setup().get();
        // The flag is read from the "app_details" preferences with a default of false, so the
        // assertion passes only if TestActivity wrote true during setup.
        assertTrue(activity.getSharedPreferences("app_details", 0).getBoolean("DISCCONNECT", false));
        Intent home = shadowOf(activity).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        // notify arrives as the string "1", not as a number.
        assertEquals("1", home.getStringExtra("notify"));
    }

    @Test
    public void autoConnectSwitchIsKept() {
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        Switch autoConnect = activity.findViewById(R.id.auto_connect);
        assertFalse(autoConnect.isChecked());
        autoConnect.performClick();
        assertEquals("Auto Connect Enable", ShadowToast.getTextOfLatestToast());
        // A new AdManager reads the same "settings" preferences, which proves the click was saved
        // and not only held by the switch.
        assertTrue(new AdManager(activity).isAutoConnect());
        // A second SettingActivity must restore the checked state from storage. Tapping it again
        // must flip both the toast and the stored value.
        SettingActivity again = Robolectric.buildActivity(SettingActivity.class).setup().get();
        Switch kept = again.findViewById(R.id.auto_connect);
        assertTrue(kept.isChecked());
        kept.performClick();
        assertEquals("Auto Connect Disable", ShadowToast.getTextOfLatestToast());
        assertFalse(new AdManager(activity).isAutoConnect());
        // The back control must finish the screen.
        again.findViewById(R.id.ll_faq_go_back).performClick();
        assertTrue(again.isFinishing());
    }
}
