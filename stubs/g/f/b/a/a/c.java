package g.f.b.a.a;

/** Stand-in for Google Mobile Ads' AdRequest under its shrunk name, with its Builder c.a. */
public class c {
    public static class a {
        /** build */
        public c a() {
            return new c();
        }
    }
}
