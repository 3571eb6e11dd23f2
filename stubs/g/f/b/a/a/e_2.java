package g.f.b.a.a;

import android.content.Context;
import android.util.Log;
import android.view.View;

/** Stand-in for Google Mobile Ads' AdView under its shrunk name: a plain grey box; no ad network. */
public class e_2 extends View {
    public String adUnitId;

    public e_2(Context context) {
        super(context);
        setBackgroundColor(0xFFB0BEC5);
    }

    public void setAdSize(d_2 size) {
        float density = getResources().getDisplayMetrics().density;
        setMinimumWidth((int) (size.width * density));
        setMinimumHeight((int) (size.height * density));
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** loadAd: there is no ad to load; the box stays. */
    public void a(c request) {
        Log.i("ads", "banner placeholder for " + adUnitId);
    }
}
