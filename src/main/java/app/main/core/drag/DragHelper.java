package app.main.core.drag;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import app.signal.filter.Transform;
import app.ui.filter.ItemListAdapter;

import java.util.Collections;
import java.util.List;

/**
 * A dialog holding a list of filter stages that the user reorders by dragging a row's handle.
 * A move is applied to every channel's chain, so all channels keep the same stage order.
 */
public class DragHelper extends DialogFragment {

    public final ItemTouchHelper itemTouchHelper = new ItemTouchHelper(new ItemTouchHelper.SimpleCallback(
            ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0) {
        @Override
        public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder from,
                              @NonNull RecyclerView.ViewHolder to) {
            ItemListAdapter adapter = (ItemListAdapter) recyclerView.getAdapter();
            int fromPosition = from.getAdapterPosition();
            int toPosition = to.getAdapterPosition();
            for (List<Transform> chain : adapter.groups) {
                Collections.swap(chain, fromPosition, toPosition);
            }
            adapter.notifyItemMoved(fromPosition, toPosition);
            return true;
        }

        @Override
        public boolean isLongPressDragEnabled() {
            // Dragging starts from the handle only (DragTouchListener).
            return false;
        }

        @Override
        public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
        }
    });
}
