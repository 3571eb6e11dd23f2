/*
 * Only the inflation constructor exists here; appcompat's AppCompatButton also has (Context) and
 * three-argument ones.
 */
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

/** Stand-in for appcompat's AppCompatButton: a platform Button that layouts inflate. */
public class AppCompatButton extends Button {
    public AppCompatButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
