/*
 * Gson fills the private fields from the details JSON, and other code can only read them.
 */
package app.vpn.core.model;

/** An ad entry of the app details: the ad network and the banner's id there. */
public class AdItem {
    private String type;
    private String bannerId;

    public String getType() { return type; }

    public String getBannerId() { return bannerId; }
}
