/*
 * Rechecks connectivity on every tap, using ConnectivityManager's active network. The dialog is
 * always dismissed first and is shown again only when there is no connected network.
 */
package app.vpn.core;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

/** Closes the network dialog and checks the network again: still offline, the dialog comes back. */
public class RetryClickListener implements View.OnClickListener {
    private final Activity activity;
    private final Dialog dialog;

    public RetryClickListener(Activity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        NetworkInfo network = ((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        // A null active network means no network at all, so it counts as offline just like one
        // that is not connected.
        if (network == null || !network.isConnected()) dialog.show();
    }
}
