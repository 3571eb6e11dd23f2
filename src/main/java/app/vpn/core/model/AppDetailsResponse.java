/*
 * Gson maps the JSON of the details endpoint onto these lists. A key missing from the JSON leaves
 * its list null, so callers must check for null before using it.
 */
package app.vpn.core.model;

import java.util.List;

/** The API's app details: the servers, the ad entries and the config entries. */
public class AppDetailsResponse {
    private List<ServerEntry> servers;
    private List<AdItem> ads;
    private List<ServerItem> configs;

    public List<ServerEntry> getServers() { return servers; }

    public List<AdItem> getAds() { return ads; }

    public List<ServerItem> getConfigs() { return configs; }
}
