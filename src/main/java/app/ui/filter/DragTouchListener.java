package app.ui.filter;

import android.util.Log;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;

import app.main.core.drag.DragHelper;
import app.ui.filter.ItemListAdapter.ItemViewHolder;

import c.t.b.n;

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
            n touchHelper = helper.itemTouchHelper;
            String message;
            // When the flags returned for this holder allow no drag, only an error is logged and
            // no drag starts.
            if ((touchHelper.m.d(touchHelper.r, holder) & 0xff0000) == 0) {
                message = "Start drag has been called but dragging is not enabled";
            } else {
                // The holder's view must be a direct child of the helper's RecyclerView, or the
                // drag is refused.
                if (holder.itemView.getParent() == touchHelper.r) {
                    // The previous tracker is recycled before a new one is obtained, so each drag
                    // starts with a fresh tracker.
                    VelocityTracker tracker = touchHelper.t;
                    if (tracker != null) {
                        tracker.recycle();
                    }
                    touchHelper.t = VelocityTracker.obtain();
                    touchHelper.i = 0.0F;
                    touchHelper.h = 0.0F;
                    touchHelper.r(holder, 2);
                    return true;
                }
                message = "Start drag has been called with a view holder which is not a child of the RecyclerView which is controlled by this ItemTouchHelper.";
            }
            Log.e("ItemTouchHelper", message);
        }
        // Returns true even when the drag was refused, so the event is always consumed.
        return true;
    }
}
