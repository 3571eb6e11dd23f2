package g.f.b.a.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/** Stand-in for Google Mobile Ads' InterstitialAd under its shrunk name; no ad network here. */
public class h_2 {
    public h_2(Context context) {
    }

    /** Sets the listener and loads: no ad ever loads, so the listener hears "no fill" (3). */
    public void b(b listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.a(3));
    }
}
