package g.f.b.a.a;

/** Stand-in for Google Mobile Ads' AdListener under a shrunk name; a(code) is onAdFailedToLoad. */
public abstract class b {
    public void a(int errorCode) {
    }
}
