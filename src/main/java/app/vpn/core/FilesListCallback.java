/*
 * Finishes ServerActivity's server list load. On success it stores the files, builds a
 * ServerAdapter over the activity's servers and these files, wires up the RecyclerView and
 * dismisses the progress dialog. An HTTP error takes the failure path, which shows a toast and
 * retries until retryCount passes 4.
 */
package app.vpn.core;

import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.zentetro.tenvpn.R;
import com.zentetro.tenvpn.ServerActivity;

import java.io.IOException;
import java.util.List;

import app.vpn.core.adapter.ServerAdapter;
import app.vpn.core.model.ServerFile;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** Shows the server list once the files are in; a failure retries as the server list does. */
public class FilesListCallback implements Callback<List<ServerFile>> {
    private final ServerActivity activity;

    public FilesListCallback(ServerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<List<ServerFile>> call, Response<List<ServerFile>> response) {
        if (!response.isSuccessful()) {
            onFailure(call, new IOException(response.message()));
            return;
        }
        activity.files = response.body();
        // activity.servers must already be set when this runs, because the adapter reads it for
        // every row and for its item count.
        activity.adapter = new ServerAdapter(activity, activity.servers, activity.files);
        activity.recyclerView = activity.findViewById(R.id.recyclerView);
        activity.layoutManager = new LinearLayoutManager(activity);
        activity.recyclerView.setLayoutManager(activity.layoutManager);
        activity.recyclerView.setAdapter(activity.adapter);
        activity.progressDialog.dismiss();
    }

    @Override
    public void onFailure(Call<List<ServerFile>> call, Throwable t) {
        Toast.makeText(activity, "OOPS WE HAVE A PROBLEM TO GET SERVER LIST", Toast.LENGTH_SHORT).show();
        // Starting from zero, five retries raise the count to 5, so the sixth failure dismisses
        // the dialog and shows the reload layout, as ServerActivityTest expects.
        if (activity.retryCount > 4) {
            activity.progressDialog.dismiss();
            activity.reloadLayout.setVisibility(View.VISIBLE);
        } else {
            activity.retryCount++;
            activity.loadServers();
        }
    }
}
