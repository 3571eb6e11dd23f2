/*
 * Binds ServerActivity's server entries to item_server rows. A tapped entry is matched to its
 * connection file by comparing ServerEntry.fileId with ServerFile.id. The matching content is
 * saved to the activity's serverPrefs under "connection_file", and then the activity finishes with
 * a slide animation.
 */
package app.vpn.core.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zentetro.tenvpn.R;
import com.zentetro.tenvpn.ServerActivity;

import java.util.List;

import app.vpn.core.model.ServerEntry;
import app.vpn.core.model.ServerFile;

/** The server list: a row per server; a tap keeps that server's connection file and closes the list. */
public class ServerAdapter extends RecyclerView.Adapter<ServerAdapter.ViewHolder> {
    private final ServerActivity activity;
    private final List<ServerEntry> servers;
    private final List<ServerFile> files;

    public ServerAdapter(ServerActivity activity, List<ServerEntry> servers, List<ServerFile> files) {
        this.activity = activity;
        this.servers = servers;
        this.files = files;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_server, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ServerEntry server = servers.get(position);
        holder.name.setText(server.getName());
        // The lambda captures this row's entry, so a recycled holder gets a fresh listener on
        // every bind.
        holder.itemView.setOnClickListener(v -> pick(server));
    }

    @Override
    public int getItemCount() {
        return servers.size();
    }

    private void pick(ServerEntry server) {
        // Every file with a matching id is written, so when ids repeat, the last one wins. When
        // nothing matches, nothing is written, but the list still closes.
        for (ServerFile file : files) {
            if (file.getId() == server.getFileId()) {
                activity.serverPrefs.editor.putString("connection_file", file.getContent()).apply();
            }
        }
        activity.finish();
        // This must follow finish so that the exit uses these slide animations instead of the
        // default transition.
        activity.overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_right);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView name;

        public ViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.tv_server_name);
        }
    }
}
