/*
 * id matches ServerEntry.fileId, and content is the text stored as "connection_file".
 */
package app.vpn.core.model;

/** A connection file of the API. */
public class ServerFile {
    private int id;
    private String content;

    public int getId() { return id; }

    public String getContent() { return content; }
}
