/*
 * Splash screen that forces an English locale and left-to-right layout, shows a dialog when no
 * network is active, then either goes straight to ad loading when OpenVPNService.O is already set
 * or fetches app details from the backend through Retrofit. A successful response is checked
 * against the installed version name, saved to the "app_details" preferences, and used to register
 * the first ad entry and request a connection file by id through FileDetailsCallback. Failures
 * retry through retryCount and, after enough attempts, reveal a reload button. State is shared
 * with the listener classes through public fields and the AppState and AppFlags statics.
 */
package com.zentetro.tenvpn;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;

import com.google.android.gms.ads.InterstitialAd;
import com.zentetro.tenvpn.web_service.ApiInterface;

import de.blinkt.openvpn.core.OpenVPNService;

import app.vpn.core.AdConfigUpdateListener;
import app.vpn.core.AdManager;
import app.vpn.core.AppFlags;
import app.vpn.core.AppState;
import app.vpn.core.FileDetailsCallback;
import app.vpn.core.MobileDataClickListener;
import app.vpn.core.RetryClickListener;
import app.vpn.core.SplashTimeoutRunnable;
import app.vpn.core.UpdateCancelClickListener;
import app.vpn.core.UpdateConfirmClickListener;
import app.vpn.core.WelcomeAdListener;
import app.vpn.core.WifiClickListener;
import app.vpn.core.model.AdItem;
import app.vpn.core.model.AppDetailsResponse;
import app.vpn.core.model.ServerEntry;
import app.vpn.core.model.ServerItem;
import app.vpn.core.network.ApiClient;
import g.e.a.a.a.e.o;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WelcomeActivity extends AppCompatActivity {

    public String apiKey = "YOUR_API_KEY";
    public String logTag = "webTag";

    public SharedPreferences prefs;

    public List<ServerEntry> serverList = new ArrayList<>();

    public List<AdItem> adList = new ArrayList<>();
    public List<ServerItem> configList = new ArrayList<>();
    public String appVersion = "1.0.2";
    /**
     * Counts automatic retries of loadAppDetails across all failure paths; nothing shown resets
     * it, so a reload tap starts with the count already spent.
     */
    public int retryCount = 0;
    /**
     * Replaced by the "notify" intent extra in onCreate, which is null when the extra is absent.
     */
    public String notifyExtra = "0";
    public boolean isRunning = false;

    public Boolean initialized = false;
    public TextView statusText;
    public TextView appNameText;
    public LinearLayout reloadLayout;

    public AdManager adManager;
    public NewAdConfig adConfig;
    public InterstitialAd interstitialAdLoader;
    public AppState appState;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);

        //language fix***************************************
        Locale locale = new Locale("en");
        // Overwrites the locale on the shared resources so strings and formatting use English
        // regardless of the device language.
        Resources resources = getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        Configuration config = resources.getConfiguration();
        config.locale = locale;
        resources.updateConfiguration(config, metrics);

        Configuration configuration = getResources().getConfiguration();
        configuration.setLayoutDirection(Locale.ENGLISH);
        getResources().updateConfiguration(configuration, getResources().getDisplayMetrics());
        //***************************************************
        //check network*************************************
        boolean isConnected = false;
        // Any exception here is only logged, leaving isConnected false, so the no-network dialog
        // is shown.
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
            NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
            isConnected = activeNetwork != null && activeNetwork.isConnected();
        } catch (Exception e) {
            Log.e("isInternetAvailable:", e.toString());
        }
        //***************************************************
        //check network*************************************
        if (!isConnected) {
            final Dialog dialog = new Dialog(this, R.style.CustomAlertDialog);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_network_disabled);
            dialog.setCancelable(true);
            WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
            // Copies the dialog window's current attributes so that only width and height change
            // when they are applied after show().
            layoutParams.copyFrom(dialog.getWindow().getAttributes());
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;

            AppCompatButton bt_mobile = dialog.findViewById(R.id.bt_mobile);
            AppCompatButton bt_wifi = dialog.findViewById(R.id.bt_wifi);
            AppCompatButton bt_retry = dialog.findViewById(R.id.bt_retry);
            bt_mobile.setOnClickListener(new MobileDataClickListener(this));
            bt_wifi.setOnClickListener(new WifiClickListener(this));
            // The retry listener receives the dialog so it can act on this instance; the activity
            // keeps running behind it either way.
            bt_retry.setOnClickListener(new RetryClickListener(this, dialog));
            //**************************************
            dialog.show();
            dialog.getWindow().setAttributes(layoutParams);
        }
        //***************************************************

        try {
            Log.i(logTag, "get intent is run");
            notifyExtra = getIntent().getStringExtra("notify");
            Log.i(logTag, "onCreate: " + notifyExtra);
        } catch (Exception e) {
            Log.i(logTag, "intent e is : " + e.toString());
        }

        //check package for secure
        String p_name = getPackageName().toUpperCase();
        String erth = null;
        try {
            MessageDigest m = MessageDigest.getInstance("MD5");
            m.update(p_name.getBytes(), 0, p_name.length());
            erth = new BigInteger(1, m.digest()).toString(16);
        } catch (Exception e) {
        }
        String myMd5 = "7199461115a153c08642569af3ef23d";
        if (!erth.equals(myMd5)) {
            finishAffinity();
        }

        // The ad helpers are created before the branch below because both paths call into them.
        adManager = new AdManager(this);
        adConfig = new NewAdConfig(this);
        adConfig.openCount();
        adConfig.updateToken();
        adConfig.updateBack();
        interstitialAdLoader = new InterstitialAd(this.getApplicationContext());

        // Lazily creates the static AppState so every screen and listener shares one instance.
        if (AppState.instance == null) {
            AppState.instance = new AppState();
        }
        appState = AppState.instance;

        Typeface mediumFont = Typeface.createFromAsset(this.getAssets(), "fonts/Roboto-Medium.ttf");
        Typeface regularFont = Typeface.createFromAsset(this.getAssets(), "fonts/Roboto-Regular.ttf");
        Typeface boldFont = Typeface.createFromAsset(this.getAssets(), "fonts/Roboto-Bold.ttf");
        statusText = findViewById(R.id.tv_welcome_status);
        appNameText = findViewById(R.id.tv_welcome_app);
        reloadLayout = findViewById(R.id.la_reload);
        statusText.setTypeface(mediumFont);
        appNameText.setTypeface(boldFont);

        // Restarts the details fetch and hides the button; retryCount is not reset, so with the
        // count already above 4 a single further failure shows the button again.
        reloadLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadAppDetails();
                reloadLayout.setVisibility(View.GONE);
            }
        });

        //getdetails***********************
        try {
            PackageInfo pInfo = this.getPackageManager().getPackageInfo(getPackageName(), 0);
            // If the lookup fails, the field default "1.0.2" stays in use for the label and
            // version check.
            appVersion = pInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        appNameText.setText("Version " + appVersion);
        //*********************************
        ProgressBar spinKitColor = findViewById(R.id.spin_kit);
        spinKitColor.setIndeterminateDrawable(new o());
        //*********************************************//
        if (OpenVPNService.O != null) {
            Log.i(logTag, "onCreate: " + OpenVPNService.O);
            AppFlags.serviceRunning = true;
            AppFlags.appReady = true;
            adManager.preload();
            adManager.start();
            loadAdConfig();

            adManager.preload();
            adManager.start();
            showInterstitial();
        } else {
            loadAppDetails();
        }

    } // end on create*********************************************************


    /**
     * Static so callbacks can pass the activity in; setCancelable(false) means back and outside
     * taps do not close it, leaving only the two buttons.
     */
    public static void showUpdateDialog(WelcomeActivity activity) {
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_submit_update);
        dialog.setCancelable(false);
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(dialog.getWindow().getAttributes());
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;

        //click listener
        AppCompatButton btnCancel = dialog.findViewById(R.id.bt_cancel);
        AppCompatButton btnConfirm = dialog.findViewById(R.id.bt_ok);
        btnCancel.setOnClickListener(new UpdateCancelClickListener(activity));
        btnConfirm.setOnClickListener(new UpdateConfirmClickListener(activity, dialog));
        dialog.show();
        dialog.getWindow().setAttributes(layoutParams);
    }

    /**
     * Fetches servers, ads and configs asynchronously; every failure path either calls itself
     * again or reveals the reload layout, so the screen never sits idle without one of them.
     */
    public void loadAppDetails() {
        statusText.setText("GETTING APP DETAILS");
        ApiInterface getDetailsCall = ApiClient.getClient().create(ApiInterface.class);
        getDetailsCall.getDetails().enqueue(new Callback<AppDetailsResponse>() {
            @Override
            public void onResponse(Call<AppDetailsResponse> call, Response<AppDetailsResponse> response) {
                if (response.isSuccessful()) {
                    statusText.setText("GETTING APP DETAILS" + "...");
                    Log.i("webTag", "getDetails: SUCCES");
                    // Assumes a successful response has a body; a null body throws into the catch
                    // below and counts as a retry.
                    serverList = response.body().getServers();
                    adList = response.body().getAds();
                    configList = response.body().getConfigs();
                    try {
                        //update if not updated
                        double version = Double.valueOf(configList.get(0).getVersion());
                        double currentV = Double.valueOf(appVersion);
                        if (version > currentV) {
                            statusText.setText("CHECKING APP VERSION");
                            showUpdateDialog(WelcomeActivity.this);
                            AppFlags.appReady = false;
                            return;
                        }

                        //write just ad app details**********
                        statusText.setText("CONFIG ADS");
                        // Only the first config entry is saved; an empty config list throws in the
                        // version check above before anything is written.
                        prefs = getSharedPreferences(
                                "app_details", MODE_PRIVATE);
                        SharedPreferences.Editor editor = prefs.edit();
                        editor.putString("ads", "true");
                        editor.putString("app_version", configList.get(0).getVersion());
                        editor.putString("ad_active", configList.get(0).getActive());
                        editor.putString("ad_title", configList.get(0).getTitle());
                        editor.putString("ad_dec", configList.get(0).getDescription());
                        editor.putString("ad_button_link", configList.get(0).getButtonLink());
                        editor.putString("ad_button_title", configList.get(0).getTitle());
                        editor.putString("ad_img", configList.get(0).getImage());
                        editor.putBoolean("DISCCONNECT", false);
                        editor.apply();
                        statusText.setText("GETTING APP DETAILS" + ".........");
                        //endwrite*****************************************
                        adManager.register(adList.get(0));
                        statusText.setText("GETTING APP DETAILS" + ".");
                        int fileId = configList.get(0).getFileId();
                        statusText.setText("GETTING CONNECTION DETAILS");
                        ApiInterface getFileCall = ApiClient.getClient().create(ApiInterface.class);
                        // The file request runs asynchronously, so the ad calls below run without
                        // waiting for it.
                        getFileCall.getFile(fileId).enqueue(new FileDetailsCallback(WelcomeActivity.this));
                        adManager.preload();
                        adManager.start();
                        loadAdConfig();
                    } catch (Exception e) {
                        statusText.setText("GETTING APP DETAILS creshed by  " + e.toString());
                        Log.i("webTag", "getDetails: crashed by " + e);
                        // Same limit as the other branches: counts 0 to 4 retry, so after five
                        // retries the sixth failure, with the count at 5, shows the reload layout.
                        if (retryCount <= 4) {
                            retryCount++;
                            loadAppDetails();
                        } else {
                            reloadLayout.setVisibility(View.VISIBLE);
                        }
                    }
                } else {
                    Log.i("webTag", "getDetails: " + response.message());
                    statusText.setText("OOPS WE HAVE A PROBLEM " + response.message());
                    // Non-2xx responses use the same retry budget, with the server's status
                    // message shown on screen.
                    if (retryCount > 4) {
                        reloadLayout.setVisibility(View.VISIBLE);
                    } else {
                        retryCount++;
                        loadAppDetails();
                    }
                }
            }

            @Override
            public void onFailure(Call<AppDetailsResponse> call, Throwable t) {
                Log.i("webTag", "getDetails: Failure");
                Log.i("webTag", "getDetails:" + t.toString());
                statusText.setText("OOPS WE HAVE A PROBLEM " + t.toString());
                // Network or conversion failures share the same counter, so mixed failure kinds
                // together exhaust one budget.
                if (retryCount > 4) {
                    reloadLayout.setVisibility(View.VISIBLE);
                } else {
                    retryCount++;
                    loadAppDetails();
                }
            }
        });
    }

    public void loadAdConfig() {
        // Delegates to NewAdConfig; the listener gets the activity to continue once the update
        // finishes.
        adConfig.updateConfig(new AdConfigUpdateListener(this));
    }


    public void showInterstitial() {
        // Reads the first interstitial slot; the listener is attached only when its type is
        // "admob", but the splash timeout is scheduled in every case.
        if (adConfig.getInter(0).type.equals("admob")) {
            Log.i("webTag1", "admob is show 0");
            interstitialAdLoader.setAdListener(new WelcomeAdListener(this));
        }
        // The Handler binds to the calling thread's looper, the main thread when called from
        // onCreate, and runs SplashTimeoutRunnable after 8000 ms.
        new Handler().postDelayed(new SplashTimeoutRunnable(this), 8000);//MAIN SPLASH
    }

    @Override
    public void onBackPressed() {
        // Back press is ignored on this screen
    }
}
