package app.vpn.core;

import com.zentetro.tenvpn.WelcomeActivity;

import g.f.b.a.a.b;

/** The splash interstitial's listener: when no ad loads, the splash ends. */
public class WelcomeAdListener extends b {
    private final WelcomeActivity activity;

    public WelcomeAdListener(WelcomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(int errorCode) {
        new SplashTimeoutRunnable(activity).run();
    }
}
