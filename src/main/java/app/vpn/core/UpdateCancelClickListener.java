/*
 * finishAffinity ends every activity in the task, so declining the update leaves no screen of the
 * app open.
 */
package app.vpn.core;

import android.app.Activity;
import android.view.View;

/** Cancel on the update dialog: leaves the app. */
public class UpdateCancelClickListener implements View.OnClickListener {
    private final Activity activity;

    public UpdateCancelClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finishAffinity();
    }
}
