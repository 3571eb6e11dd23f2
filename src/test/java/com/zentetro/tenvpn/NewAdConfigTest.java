/*
 * Tests NewAdConfig through its stored JSON. Each case writes STORED_CONFIG into the package-named
 * preferences before constructing NewAdConfig, so the constructor's parsing is what gets
 * exercised. The cases cover group selection by the version lists, the rate-us counter, forced
 * updates and the callback after updateConfig.
 */
package com.zentetro.tenvpn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.vpn.core.ConfigLoadListener;

@RunWith(RobolectricTestRunner.class)
public class NewAdConfigTest {
    /**
     * The template for one ad group: %1$s fills appId, type and the ad id prefixes, and %2$d fills
     * forceUpdate's lastVersion. The banner is switched on and the interstitial off, so the two
     * slots resolve differently.
     */
    private static final String GROUP = "{\"appId\":\"%1$s\",\"banners\":[{\"adSwitch\":true,\"type\":\"%1$s\",\"adId\":\"%1$s-b\"}],"
            + "\"inters\":[{\"adSwitch\":false,\"type\":\"%1$s\",\"adId\":\"%1$s-i\"}],\"natives\":[],"
            + "\"forceUpdate\":{\"forceSwitch\":true,\"lastVersion\":%2$d}}";

    private static NewAdConfig stored(boolean adSwitch, String lists, int lastVersion) {
        String json = "{\"adSwitch\":" + adSwitch + "," + lists + ",\"play\":" + String.format(GROUP, "play", lastVersion)
                + ",\"common\":" + String.format(GROUP, "common", lastVersion) + "}";
        return stored(json);
    }

    private static NewAdConfig stored(String json) {
        Context app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences(app.getPackageName(), 0).edit().putString("STORED_CONFIG", json).apply();
        return new NewAdConfig(app);
    }

    /**
     * These place version 101 in play only, in common only, or in both play and black.
     */
    private static final String PLAY = "\"playVersions\":[101],\"blackVersions\":[],\"commonVersions\":[]";
    private static final String COMMON = "\"playVersions\":[],\"blackVersions\":[],\"commonVersions\":[101]";
    private static final String BLACK = "\"playVersions\":[101],\"blackVersions\":[101],\"commonVersions\":[]";

    @Test
    public void slotsFollowTheStoredConfig() {
        NewAdConfig play = stored(true, PLAY, 0);
        assertEquals("play-b", play.getBanner(0).adId);
        assertEquals("admob", play.getInter(0).type);
        // An empty natives list yields an entry with an empty adId rather than null.
        assertEquals("", play.getNative(0).adId);
        assertEquals("101P", play.getVersionString());
        NewAdConfig common = stored(true, COMMON, 0);
        assertEquals("common-b", common.getBanner(0).adId);
        assertEquals("101C", common.getVersionString());
        // With the top-level adSwitch off, even the play group's switched-on banner comes back as
        // the admob default.
        assertEquals("admob", stored(false, PLAY, 0).getBanner(0).type);
        NewAdConfig black = stored(true, BLACK, 0);
        assertFalse(black.isAdOn());
        assertEquals("admob", black.getBanner(0).type);
        // Emptying playVersions lets the black match show in the version string as 101BL.
        black.config.playVersions.clear();
        assertEquals("101BL", black.getVersionString());
        // Unparsable JSON still constructs, leaving config with a null adSwitch.
        assertNull(stored("not json").config.adSwitch);
    }

    @Test
    public void rateUsFollowsTheOpenCounter() {
        NewAdConfig config = stored("");
        String[] types = {config.VAL_NOW, config.VAL_LATER, config.VAL_NEVER};
        // Rate-us must first show on open 4 for NOW, 10 for LATER and 30 for NEVER, and
        // isShowRateUs must be false before that.
        int[] shownAt = {4, 10, 30};
        for (int t = 0; t < types.length; t++) {
            config.setRateType(types[t]);
            // Resets the open counter so each rate type counts from zero.
            config.shared.edit().putInt(config.OPEN_KEY, 0).apply();
            for (int open = 1; open <= shownAt[t]; open++) {
                config.openCount();
                assertEquals(types[t] + " at " + open, open == shownAt[t], config.isShowRateUs());
            }
        }
    }

    @Test
    public void forcedUpdateOnlyForANewerVersion() {
        NewAdConfig newer = stored(true, PLAY, 102);
        // assertSame requires the play group's own forceUpdate object, not a copy.
        assertSame(newer.config.play.forceUpdate, newer.forceUpdate());
        // A lastVersion of 101 forces nothing while 102 does, so only a strictly newer version
        // triggers an update.
        assertNull(stored(true, PLAY, 101).forceUpdate());
        assertNull(stored("").forceUpdate());
        // With no play group, the common group's forceUpdate is used.
        NewAdConfig commonOnly = stored("{" + COMMON + ",\"common\":" + String.format(GROUP, "common", 102) + "}");
        assertSame(commonOnly.config.common.forceUpdate, commonOnly.forceUpdate());
    }

    @Test
    public void updateConfigCallsBackAfterItsRequestFails() throws Exception {
        class Heard implements NewAdConfig.ConfigCallback, ConfigLoadListener {
            boolean loaded;

            @Override
            public void onConfigLoaded() {
                loaded = true;
            }
        }
        Heard heard = new Heard();
        // Even with an empty stored config, updateConfig must still call back once its request
        // ends.
        stored("").updateConfig(heard);
        TestApi.waitFor(() -> heard.loaded);
        assertTrue(heard.loaded);
    }
}
