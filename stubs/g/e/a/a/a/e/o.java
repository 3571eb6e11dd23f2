package g.e.a.a.a.e;

import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;

/** Stand-in for a SpinKit progress drawable under its shrunk name: a plain blue circle. */
public class o extends ShapeDrawable {
    public o() {
        super(new OvalShape());
        getPaint().setColor(0xFF1565C0);
    }
}
