package f.n;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the shrunk helper class f.n.a: the ads start-up (no ad network here), and the
 * code's own string hiding, where a and u decode nothing and hand their string back unchanged.
 */
public class a {
    /** Ads start-up (MobileAds.initialize): nothing to start without an ad network. */
    public static void k(Context context, String appId) {
        Log.i("ads", "ads start-up: " + appId);
    }

    public static String a(String value) {
        return value;
    }

    public static String u(String value) {
        return value;
    }
}
