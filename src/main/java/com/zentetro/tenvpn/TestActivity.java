/*
 * When created, sets the DISCCONNECT flag in the "app_details" preferences and opens HomeActivity
 * with a "notify" extra of "1", without a transition animation.
 */
package com.zentetro.tenvpn;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

public class TestActivity extends AppCompatActivity {

    public SharedPreferences appPrefs;

    public SharedPreferences.Editor appPrefsEditor;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test);
        appPrefs=getSharedPreferences("app_details", MODE_PRIVATE);
        appPrefsEditor=appPrefs.edit();
        appPrefsEditor.putBoolean("DISCCONNECT",true);
        // apply updates the in-memory preferences at once, so the flag is already set when
        // HomeActivity starts.
        appPrefsEditor.apply();
        Intent intent = new Intent(TestActivity.this, HomeActivity.class);
        intent.putExtra("notify","1");
        startActivity(intent);
        Log.i("webTag", "onCreate: TestActivity is running");
        // Zero for both resources turns off the transition animation.
        overridePendingTransition(0, 0);
    }
}
