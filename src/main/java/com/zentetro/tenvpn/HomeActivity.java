/*
 * Wires three buttons in onCreate, and each one starts its screen with an explicit intent on top
 * of home. Home is never finished, so it stays in the back stack. HomeScreensTest checks the
 * target of each button.
 */
package com.zentetro.tenvpn;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/** The home screen: the gallery, and the server list, settings and help, which close back to it. */
public class HomeActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        findViewById(R.id.bt_servers).setOnClickListener(v -> startActivity(new Intent(this, ServerActivity.class)));
        findViewById(R.id.bt_settings).setOnClickListener(v -> startActivity(new Intent(this, SettingActivity.class)));
        findViewById(R.id.bt_help).setOnClickListener(v -> startActivity(new Intent(this, HelpActivity.class)));
    }
}
