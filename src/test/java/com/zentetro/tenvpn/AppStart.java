/*
 * Runs the whole startup under Robolectric from a main method, with JUnitCore executing the one
 * test. The test serves the sample data through TestApi and builds WelcomeActivity from a launcher
 * intent. It waits until the splash starts its next activity, builds HomeActivity from that same
 * intent, and prints the visible text of both screens.
 */
package com.zentetro.tenvpn;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start (see README), no test: serves the sample data on loopback, launches the app in
 * Robolectric as the launcher would, lets the startup reach the home screen and prints what each
 * screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    public static void main(String[] args) {
        Result result = new JUnitCore().run(AppStart.class);
        result.getFailures().forEach(failure -> System.out.println(failure.getTrace()));
        // The exit status is 0 only when the test passed and 1 otherwise; failure traces are
        // printed before exiting.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        System.out.println("API server replacement at " + TestApi.start(null));
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class, launch).setup().get();
        // peek leaves the started intent queued, so getNextStartedActivity below can still take
        // it.
        TestApi.waitFor(() -> shadowOf(welcome).peekNextStartedActivity() != null);
        show("Welcome screen", welcome);
        Intent home = shadowOf(welcome).getNextStartedActivity();
        show("Home screen", Robolectric.buildActivity(HomeActivity.class, home).setup().get());
        TestApi.stop();
    }

    private static void show(String screen, Activity activity) {
        System.out.println("== " + screen);
        print(activity.getWindow().getDecorView());
    }

    private static void print(View view) {
        // A hidden view hides its whole subtree, so the walk stops here. Visible TextViews,
        // including subclasses such as buttons, are printed depth first.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) System.out.println("  " + ((TextView) view).getText());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
        }
    }
}
