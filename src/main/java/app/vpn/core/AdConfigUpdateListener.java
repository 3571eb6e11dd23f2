/*
 * Bridges the completion of NewAdConfig.updateConfig to the splash screen. Its one callback only
 * sets the activity's initialized flag, so whatever reads that flag decides what happens next.
 */
package app.vpn.core;

import com.zentetro.tenvpn.NewAdConfig;
import com.zentetro.tenvpn.WelcomeActivity;

/** Hears that the splash's ad config update ended, loaded or not. */
public class AdConfigUpdateListener implements NewAdConfig.ConfigCallback, ConfigLoadListener {
    private final WelcomeActivity activity;

    public AdConfigUpdateListener(WelcomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfigLoaded() {
        activity.initialized = true;
    }
}
