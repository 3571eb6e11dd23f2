/*
 * Handles the Retrofit answer for one connection file during the splash. On success it stores the
 * content under "connection_file" through the activity's AdManager editor, sets AppFlags.appReady
 * and asks the splash to show its interstitial. An HTTP error is wrapped in an IOException and
 * handled as a failure.
 */
package app.vpn.core;

import android.view.View;

import com.zentetro.tenvpn.WelcomeActivity;

import java.io.IOException;

import app.vpn.core.model.ServerFile;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** Keeps the splash's connection file, then lets the splash end; a failure retries as the details do. */
public class FileDetailsCallback implements Callback<ServerFile> {
    private final WelcomeActivity activity;

    public FileDetailsCallback(WelcomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ServerFile> call, Response<ServerFile> response) {
        if (!response.isSuccessful()) {
            onFailure(call, new IOException(response.message()));
            return;
        }
        activity.adManager.editor.putString("connection_file", response.body().getContent()).apply();
        AppFlags.appReady = true;
        activity.showInterstitial();
    }

    @Override
    public void onFailure(Call<ServerFile> call, Throwable t) {
        activity.statusText.setText("OOPS WE HAVE A PROBLEM " + t);
        // Starting from a count of zero, failures at counts 0 through 4 each retry loadAppDetails.
        // The sixth failure finds a count of 5 and shows the reload layout instead.
        if (activity.retryCount > 4) {
            activity.reloadLayout.setVisibility(View.VISIBLE);
        } else {
            activity.retryCount++;
            activity.loadAppDetails();
        }
    }
}
