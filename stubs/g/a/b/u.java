package g.a.b;

import com.android.volley.VolleyError;

/** Stand-in for Volley's VolleyError under its shrunk name: wraps the error that Volley gave. */
public class u extends VolleyError {
    public u(VolleyError cause) {
        super(cause);
    }
}
