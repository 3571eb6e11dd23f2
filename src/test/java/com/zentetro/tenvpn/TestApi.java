/*
 * A static helper shared by the tests and AppStart. start serves a data directory through
 * ApiServer and points the app's base URL property at it, and stop shuts the server down. waitFor
 * runs the Robolectric main looper while it polls.
 */
package com.zentetro.tenvpn;

import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import backend.ApiServer;

/** Runs the API server replacement for the tests and the start, and waits on the main looper. */
final class TestApi {
    static final File SAMPLE = new File("stubs/backend/data");
    static ApiServer server;

    /** Serves the sample data, or a copy of it with other details.json, and points the app at it. */
    static String start(String details) throws IOException {
        File data = SAMPLE;
        if (details != null) {
            // A custom details.json goes into a fresh temporary directory next to copies of the
            // sample files.json and tokens.json, so the sample data is left untouched.
            data = Files.createTempDirectory("api").toFile();
            for (String name : new String[] {"files.json", "tokens.json"}) {
                Files.copy(new File(SAMPLE, name).toPath(), new File(data, name).toPath());
            }
            Files.write(new File(data, "details.json").toPath(), details.getBytes(StandardCharsets.UTF_8));
        }
        server = new ApiServer(data);
        String url = server.start();
        System.setProperty("tenvpn.api", url);
        return url;
    }

    static void stop() {
        if (server != null) server.stop();
        server = null;
    }

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Polls up to 250 times with a 20 ms sleep, about five seconds, and runs queued
        // main-looper tasks on each round so that posted callbacks can finish. On timeout it
        // returns silently and leaves the caller's assertion to fail.
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
    }
}
