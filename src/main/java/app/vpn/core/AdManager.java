/*
 * Wraps the private "settings" SharedPreferences so that every screen shares one store. register
 * writes the ad entry, and preload and start read the banner id back from it. Other classes, such
 * as the connection file callbacks, write through the public editor directly.
 */
package app.vpn.core;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import app.vpn.core.model.AdItem;

/** The app's settings: auto connect, the connection file, and the registered ad entry. */
public class AdManager {
    public Context context;
    public SharedPreferences preferences;
    public SharedPreferences.Editor editor;

    public AdManager(Context context) {
        this.context = context;
        preferences = context.getSharedPreferences("settings", Context.MODE_PRIVATE);
        // One editor is kept for the object's whole life. Each write made through it must end in
        // apply, or the value is never saved to the preferences.
        editor = preferences.edit();
    }

    public boolean isAutoConnect() {
        return preferences.getBoolean("auto_connect", false);
    }

    public void register(AdItem ad) {
        editor.putString("banner_server_type", ad.getType()).putString("banner_server", ad.getBannerId()).apply();
    }

    /** Loads the registered banner ahead of its screen. */
    public void preload() {
        AdView banner = new AdView(context);
        banner.setAdSize(AdSize.BANNER);
        // If no banner has been registered, the id falls back to the empty string, so register
        // must run before preload and start.
        banner.setAdUnitId(preferences.getString("banner_server", ""));
        banner.loadAd(new AdRequest.Builder().build());
    }

    /** Starts the ads SDK for the registered entry. */
    public void start() {
        MobileAds.initialize(context, preferences.getString("banner_server", ""));
    }
}
