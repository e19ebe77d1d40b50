package app.status;

import androidx.recyclerview.widget.GridLayoutManager;

public class GridSpanLookup extends GridLayoutManager.SpanSizeLookup {
    public final StatusesFragment.StatusLoadTask task;

    public GridSpanLookup(StatusesFragment.StatusLoadTask task) {
        this.task = task;
    }

    // Items of view type 0 take the whole row of two spans.
    @Override
    public int getSpanSize(int position) {
        // Reads statusAdapter through the task's fragment, so it must already be set.
        if (task.fragment.statusAdapter.getItemViewType(position) == 0) {
            return 2;
        }
        return 1;
    }
}
