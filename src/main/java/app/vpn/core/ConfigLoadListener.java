/*
 * A single callback for when a config load ends; AdConfigUpdateListener implements it for the
 * splash.
 */
package app.vpn.core;

public interface ConfigLoadListener {
    void onConfigLoaded();
}
