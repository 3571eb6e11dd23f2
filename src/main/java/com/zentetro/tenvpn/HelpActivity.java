/*
 * Shows the help screen and hides a token check behind repeated taps on the servers layout. Taps
 * are counted in clickCount; the first tap after the third sends one FileDownloader request built
 * from the token and back values that NewAdConfig reads from preferences. Its callback stores the
 * outcome in tokenValid and shows a toast, and every later tap only repeats that stored result.
 * Both the back button and the back row finish the activity with the same slide animation.
 */
package com.zentetro.tenvpn;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import app.vpn.core.network.FileDownloader;

import androidx.appcompat.app.AppCompatActivity;

public class HelpActivity extends AppCompatActivity {
    public LinearLayout serversLayout;
    public NewAdConfig adConfig;
    /**
     * Counts taps for the life of this activity and is never reset, so once it passes three every
     * further tap reaches the token branch.
     */
    public int clickCount=0;
    /**
     * Set before the request is sent, so taps made while the download is still pending show the
     * current tokenValid instead of starting a second request.
     */
    public boolean tokenRequested =false;
    /**
     * Stays false until the callback runs, so a tap during the pending request reports "TOKEN
     * ERROR".
     */
    public boolean tokenValid;
    @Override
    public void onBackPressed() {
        finish();
        overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_right);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help);


        serversLayout = findViewById(R.id.linearLayoutMainServers);
        // NewAdConfig opens its SharedPreferences in the constructor, so getToken and getBack
        // below read the values stored at that point.
        adConfig=new NewAdConfig(HelpActivity.this);
        // after more than three taps the stored token is checked once, later taps show the result
        serversLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickCount++;
                // Example: taps one to three only raise the counter; tap four makes it 4 and sends
                // the request.
                if(clickCount>3){
                    if (!tokenRequested){
                        tokenRequested =true;
                        new FileDownloader().download(
                                HelpActivity.this,
                                f.n.a.u("usa"),
                                adConfig.getToken(),
                                adConfig.getBack(), new FileDownloader.ResultCallback() {
                                    @Override
                                    public String onResult(String parsedContent) {
                                        Log.i("file", "result file is : \n" + parsedContent );
                                        // Only a null result counts as a failed check; any
                                        // non-null string, even an empty one, marks the token
                                        // valid.
                                        if(parsedContent!=null) {
                                            Toast.makeText(HelpActivity.this, "TOKEN OK", Toast.LENGTH_SHORT).show();
                                            tokenValid=true;
                                        }else{
                                            Toast.makeText(HelpActivity.this, "TOKEN ERROR", Toast.LENGTH_SHORT).show();
                                            tokenValid=false;
                                        }
                                        return null;
                                    }
                                });
                    }else{
                        Toast.makeText(HelpActivity.this, tokenValid?"TOKEN OK":"TOKEN ERROR", Toast.LENGTH_SHORT).show();
                    }


                }
            }
        });


        ImageView faqReturn = findViewById(R.id.iv_faq_goback);
        LinearLayout faqReturnll = findViewById(R.id.ll_faq_go_back);
        // Only the enclosing row gets a click listener; the image inside it is looked up but not
        // wired.
        faqReturnll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_right);
            }
        });

    }


}
