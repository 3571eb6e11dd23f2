package androidx.appcompat.app;

import android.app.Activity;

/** Stand-in for appcompat's AppCompatActivity: the platform's Activity. */
public class AppCompatActivity extends Activity {
}
