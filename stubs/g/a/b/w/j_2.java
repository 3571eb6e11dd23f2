package g.a.b.w;

import com.android.volley.toolbox.StringRequest;

import g.a.b.q;
import g.a.b.u;

/** Stand-in for Volley's StringRequest under its shrunk name: hands on to StringRequest. */
public class j_2 extends StringRequest {
    public j_2(int method, String url, q.b listener, q.a errorListener) {
        super(method, url, listener::a, error -> errorListener.a(new u(error)));
    }
}
