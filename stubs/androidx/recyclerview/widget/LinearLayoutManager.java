package androidx.recyclerview.widget;

import android.content.Context;

/** Stand-in for recyclerview's LinearLayoutManager: item views in one vertical column. */
public class LinearLayoutManager extends RecyclerView.LayoutManager {
    /**
     * context is ignored; the layout comes from RecyclerView's fixed vertical column.
     */
    public LinearLayoutManager(Context context) {
    }
}
