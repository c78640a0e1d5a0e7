/*
 * Parses the row's count field as an int on every keystroke, in onTextChanged rather than
 * afterTextChanged. If the value is above zero, it stores it as cachedValue on the stage at the
 * holder's current row in every list, then calls reset on each.
 */
package app.ui.filter;

import android.text.Editable;
import android.text.TextWatcher;

import app.main.core.drag.DragHelper;
import app.ui.filter.ItemListAdapter.ItemViewHolder;
import app.signal.filter.Transform;

public class QuantityWatcher implements TextWatcher {

    public final ItemViewHolder holder;
    public final int position;
    public final DragHelper helper;

    public QuantityWatcher(ItemViewHolder holder, int position, DragHelper helper) {
        this.holder = holder;
        this.position = position;
        this.helper = helper;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

        // Typing "12" fires twice, storing 1 and then 12. "1.5" or a number past Integer.MAX_VALUE
        // fails parseInt and shows the toast, while empty text, 0 and negatives change nothing.
        if (s.length() > 0) {
            try {
                int value = Integer.parseInt(s.toString());
                if (value > 0)
                    holder.adapter.groups.forEach(group -> {
                        // The row's place now, which changes when rows are dragged.
                        Transform agr = group.get(holder.getAdapterPosition());
                        agr.cachedValue = value;
                        agr.reset();
                    });
            } catch (NumberFormatException ex) {
                ItemViewHolder.showToast(holder, helper.getContext(), "Number format invalid");
            } catch (Exception ex) {
                ItemViewHolder.showToast(holder, helper.getContext(), ex.getLocalizedMessage());
            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
