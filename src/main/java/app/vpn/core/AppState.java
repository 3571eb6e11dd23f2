/*
 * The static field stays null until some code assigns it.
 */
package app.vpn.core;

/** The process-wide app state; WelcomeActivity creates the one instance. */
public class AppState {
    public static AppState instance;
}
