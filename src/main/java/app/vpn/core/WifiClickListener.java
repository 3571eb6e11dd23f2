/*
 * Each click starts the system Wi-Fi settings screen on top of the current activity, which is not
 * finished and stays open beneath it.
 */
package app.vpn.core;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;

/** Opens the system's Wi-Fi settings. */
public class WifiClickListener implements View.OnClickListener {
    private final Activity activity;

    public WifiClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
    }
}
