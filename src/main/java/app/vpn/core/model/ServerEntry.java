/*
 * fileId refers to a ServerFile id; ServerAdapter matches the two to find the content to keep.
 */
package app.vpn.core.model;

/** A server in the list, naming the id of its connection file. */
public class ServerEntry {
    private String name;
    private int fileId;

    public String getName() { return name; }

    public int getFileId() { return fileId; }
}
