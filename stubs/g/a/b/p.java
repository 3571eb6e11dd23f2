package g.a.b;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/** Stand-in for Volley's RequestQueue under a shrunk name: hands on to Volley's queue. */
public class p {
    private final RequestQueue queue;

    public p(Context context) {
        queue = Volley.newRequestQueue(context);
    }

    /** add */
    public void a(Request<?> request) {
        queue.add(request);
    }
}
