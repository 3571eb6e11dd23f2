/*
 * A plain Gson holder with no logic. Every field is read straight from the details JSON, and
 * fileId refers to a ServerFile id in the same way ServerEntry's does. active is kept as text, so
 * the code that reads it decides what it means.
 */
package app.vpn.core.model;

/** A config entry of the app details: the current app version, its notice and its connection file. */
public class ServerItem {
    private String version;
    private String active;
    private String title;
    private String description;
    private String buttonLink;
    private String image;
    private int fileId;

    public String getVersion() { return version; }

    public String getActive() { return active; }

    public String getTitle() { return title; }

    public String getDescription() { return description; }

    public String getButtonLink() { return buttonLink; }

    public String getImage() { return image; }

    public int getFileId() { return fileId; }
}
