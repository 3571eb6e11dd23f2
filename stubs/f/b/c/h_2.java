package f.b.c;

import androidx.appcompat.app.AppCompatActivity;

/** Stand-in for appcompat's AppCompatActivity under its shrunk name. */
public class h_2 extends AppCompatActivity {
}
