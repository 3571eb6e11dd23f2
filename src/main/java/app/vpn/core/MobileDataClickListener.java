/*
 * Each click starts the system activity for ACTION_DATA_ROAMING_SETTINGS. Nothing is dismissed or
 * checked here, so the calling screen stays open beneath it.
 */
package app.vpn.core;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;

/** Opens the system's mobile data settings. */
public class MobileDataClickListener implements View.OnClickListener {
    private final Activity activity;

    public MobileDataClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(Settings.ACTION_DATA_ROAMING_SETTINGS));
    }
}
