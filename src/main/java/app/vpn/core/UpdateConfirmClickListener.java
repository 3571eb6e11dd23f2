/*
 * Handles an update tap: opens this app's store listing through a market: link, then dismisses the
 * dialog.
 */
package app.vpn.core;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

/** Update: opens this package's store page and closes the dialog. */
public class UpdateConfirmClickListener implements View.OnClickListener {
    private final Activity activity;
    private final Dialog dialog;

    public UpdateConfirmClickListener(Activity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // With no app for the market: scheme, startActivity throws ActivityNotFoundException, so
        // dismiss is skipped.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
        dialog.dismiss();
    }
}
