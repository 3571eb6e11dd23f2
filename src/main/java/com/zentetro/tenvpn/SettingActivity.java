/*
 * Shows the settings screen with one auto-connect switch backed by AdManager. The switch starts
 * from isAutoConnect, and each change writes the "auto_connect" boolean through AdManager's shared
 * editor and confirms it with a toast. The back row finishes the activity with the same slide
 * animation used on the other screens.
 */
package com.zentetro.tenvpn;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.google.android.material.switchmaterial.SwitchMaterial;

import androidx.appcompat.app.AppCompatActivity;

import app.vpn.core.AdManager;

public class SettingActivity extends AppCompatActivity {
    public AdManager prefs ;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        prefs = new AdManager(SettingActivity.this);
        LinearLayout faqReturnll = findViewById(R.id.ll_faq_go_back);
        faqReturnll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_right);
            }
        });
        SwitchMaterial switchmaterial  = findViewById(R.id.auto_connect);
        // The state is set before the listener is attached, so showing the stored value does not
        // trigger a write or a toast.
        switchmaterial.setChecked(prefs.isAutoConnect());
        switchmaterial.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
                if (checked) {
                    Toast.makeText(SettingActivity.this, "Auto Connect Enable", Toast.LENGTH_SHORT).show();
                    // The key string is written literally in both branches, so renaming it means
                    // changing both lines.
                    prefs.editor.putBoolean("auto_connect",true).apply();
                    Log.i("webTag", "onCreate: auto is "+prefs.isAutoConnect());

                } else {
                    Toast.makeText(SettingActivity.this, "Auto Connect Disable", Toast.LENGTH_SHORT).show();
                    prefs.editor.putBoolean("auto_connect",false).apply();
                    Log.i("webTag", "onCreate: auto is "+prefs.isAutoConnect());

                }
            }
        });
    }
}
