package g.f.b.a.a;

/** Stand-in for Google Mobile Ads' AdSize under its shrunk name; j is BANNER, 320 x 50 dp. */
public class d_2 {
    public static final d_2 j = new d_2(320, 50);
    public final int width;
    public final int height;

    public d_2(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
