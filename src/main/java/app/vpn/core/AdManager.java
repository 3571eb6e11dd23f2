package app.vpn.core;

import android.content.Context;
import android.content.SharedPreferences;

import app.vpn.core.model.AdItem;
import g.f.b.a.a.c;
import g.f.b.a.a.d_2;
import g.f.b.a.a.e_2;

/** The app's settings: auto connect, the connection file, and the registered ad entry. */
public class AdManager {
    public Context context;
    public SharedPreferences preferences;
    public SharedPreferences.Editor editor;

    public AdManager(Context context) {
        this.context = context;
        preferences = context.getSharedPreferences("settings", Context.MODE_PRIVATE);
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
        e_2 banner = new e_2(context);
        banner.setAdSize(d_2.j);
        banner.setAdUnitId(preferences.getString("banner_server", ""));
        banner.a(new c.a().a());
    }

    /** Starts the ads SDK for the registered entry. */
    public void start() {
        f.n.a.k(context, preferences.getString("banner_server", ""));
    }
}
