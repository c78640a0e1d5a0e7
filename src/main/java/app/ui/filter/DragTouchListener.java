/*
 * Starts an ItemTouchHelper drag of the holder's row as soon as a finger goes down on the handle,
 * with no long press needed.
 */
package app.ui.filter;

import android.util.Log;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;

import app.main.core.drag.DragHelper;
import app.ui.filter.ItemListAdapter.ItemViewHolder;

import androidx.recyclerview.widget.ItemTouchHelper;

import java.util.Objects;

public final class DragTouchListener implements View.OnTouchListener {
    public final ItemViewHolder holder;
    public final DragHelper helper;

    public DragTouchListener(ItemViewHolder holder, DragHelper helper) {
        this.holder = holder;
        this.helper = helper;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        Objects.requireNonNull(holder);
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // Start dragging on touch
            ItemTouchHelper touchHelper = helper.itemTouchHelper;
            touchHelper.startDrag(holder);
        }
        // Returning true consumes every touch event on this view, including moves and ups, not
        // just the down.
        return true;
    }
}
