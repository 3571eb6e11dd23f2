/*
 * Any caller can run this, for example WelcomeAdListener when a load fails. The first run sets
 * isRunning, so later runs return at once and the home screen opens only once.
 */
package app.vpn.core;

import android.content.Intent;

import com.zentetro.tenvpn.HomeActivity;
import com.zentetro.tenvpn.WelcomeActivity;

/** Ends the splash on the home screen, once (isRunning marks it done), passing on "notify". */
public class SplashTimeoutRunnable implements Runnable {
    private final WelcomeActivity activity;

    public SplashTimeoutRunnable(WelcomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.isRunning) return;
        activity.isRunning = true;
        Intent intent = new Intent(activity, HomeActivity.class);
        intent.putExtra("notify", activity.notifyExtra);
        activity.startActivity(intent);
        activity.finish();
    }
}
