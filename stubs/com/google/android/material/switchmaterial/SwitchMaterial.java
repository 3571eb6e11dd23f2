package com.google.android.material.switchmaterial;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Switch;

/** Stand-in for Material Components' SwitchMaterial: a platform Switch that layouts inflate. */
public class SwitchMaterial extends Switch {
    /**
     * Only the inflation constructor exists here; Material's SwitchMaterial also has (Context) and
     * three-argument ones.
     */
    public SwitchMaterial(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
