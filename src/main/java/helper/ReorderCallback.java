package helper;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import app.files.adapter.ReorderFilesAdapter;

/**
 * Drag-to-reorder for the merge list: a long press lifts a row, dragging it up or down moves it.
 * Rows cannot be swiped away.
 */
public final class ReorderCallback extends ItemTouchHelper.Callback {
    public final Listener listener;

    /**
     * Told about each move and when a row is lifted and put down again.
     */
    public interface Listener {
        void onItemMove(int fromPosition, int toPosition);

        void onItemSelected(ReorderFilesAdapter.FileViewHolder viewHolder);

        void onItemClear(ReorderFilesAdapter.FileViewHolder viewHolder);
    }

    public ReorderCallback(ReorderFilesAdapter adapter) {
        // The adapter itself is the listener for moves, lifts and drops.
        this.listener = adapter;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Rows can be dragged up or down only. The swipe flags are 0, so no row can be swiped.
        return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source,
            RecyclerView.ViewHolder target) {
        // Returning true tells ItemTouchHelper the move happened. Each step past a neighbouring
        // row therefore reports one move.
        listener.onItemMove(source.getAdapterPosition(), target.getAdapterPosition());
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        super.onSelectedChanged(viewHolder, actionState);
        // In the idle state ItemTouchHelper passes a null holder, so only the start of a drag is
        // reported here.
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
            listener.onItemSelected((ReorderFilesAdapter.FileViewHolder) viewHolder);
        }
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        // Called when a row is dropped or its drag is cancelled.
        listener.onItemClear((ReorderFilesAdapter.FileViewHolder) viewHolder);
    }
}
