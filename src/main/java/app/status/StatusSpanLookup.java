/*
 * Gives items of view type 0 a full row in the two-column status grid, reading the adapter through
 * the load task's fragment.
 */
package app.status;

import androidx.recyclerview.widget.GridLayoutManager;

public class StatusSpanLookup extends GridLayoutManager.SpanSizeLookup {
    public final StatusFragment.StatusLoadTask task;


    public StatusSpanLookup(StatusFragment.StatusLoadTask statusLoadTask) {
        this.task = statusLoadTask;
    }

    @Override
    public int getSpanSize(int position) {
        // Returns 2 for view type 0 and 1 otherwise. The adapter must be set before layout runs,
        // and onPostExecute sets it before attaching the layout manager.
        return this.task.fragment.adapter.getItemViewType(position) == 0 ? 2 : 1;
    }


}
