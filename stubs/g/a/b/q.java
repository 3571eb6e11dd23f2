package g.a.b;

/** Stand-in for Volley's Response under its shrunk name: its two listener types. */
public class q {
    /** Response.Listener: a(response) */
    public interface b {
        void a(Object response);
    }

    /** Response.ErrorListener: a(error) */
    public interface a {
        void a(u error);
    }
}
