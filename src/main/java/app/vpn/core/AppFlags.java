/*
 * Static flags shared across screens; FileDetailsCallback sets appReady after it keeps the
 * connection file.
 */
package app.vpn.core;

/** Process-wide startup flags. */
public class AppFlags {
    public static boolean serviceRunning;
    public static boolean appReady;
}
