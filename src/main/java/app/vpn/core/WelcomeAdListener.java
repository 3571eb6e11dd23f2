/*
 * Only a load failure is handled here. It runs a new SplashTimeoutRunnable at once, and that
 * runnable's isRunning guard keeps the home screen from opening twice.
 */
package app.vpn.core;

import com.google.android.gms.ads.AdListener;
import com.zentetro.tenvpn.WelcomeActivity;

/** The splash interstitial's listener: when no ad loads, the splash ends. */
public class WelcomeAdListener extends AdListener {
    private final WelcomeActivity activity;

    public WelcomeAdListener(WelcomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        new SplashTimeoutRunnable(activity).run();
    }
}
