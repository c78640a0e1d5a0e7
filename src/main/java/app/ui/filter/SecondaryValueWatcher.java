/*
 * Copies the row's lower-limit field into every group when an edit ends. afterTextChanged parses
 * the text as a double and, if it is above zero, sets lowerLimit on the stage at the holder's
 * current row in each list and then calls reset on that stage.
 */
package app.ui.filter;

import android.text.Editable;
import android.text.TextWatcher;

import app.main.core.drag.DragHelper;
import app.ui.filter.ItemListAdapter.ItemViewHolder;
import app.signal.filter.Transform;

public class SecondaryValueWatcher implements TextWatcher {

    public final ItemViewHolder holder;
    public final int position;
    public final DragHelper helper;

    public SecondaryValueWatcher(ItemViewHolder holder, int position, DragHelper helper) {
        this.holder = holder;
        this.position = position;
        this.helper = helper;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Empty text changes nothing, and 0 or a negative value is dropped silently, so the stage
        // keeps its last limit. "0.5" sets 0.5, while "abc" shows the invalid-format toast.
        if (s.length() > 0) {
            try {
                double value = Double.parseDouble(s.toString());
                if (value > 0)
                    holder.adapter.groups.forEach(group -> {
                        // The row's place now, which changes when rows are dragged.
                        Transform agr = group.get(holder.getAdapterPosition());
                        agr.lowerLimit = value;
                        agr.reset();
                    });
            } catch (NumberFormatException ex) {
                ItemViewHolder.showToast(holder, helper.getContext(), "Number format invalid");
            } catch (Exception ex) {
                // Any other exception, such as an index error from the row lookup, shows its own
                // message as a toast.
                ItemViewHolder.showToast(holder, helper.getContext(), ex.getLocalizedMessage());
            }
        }
    }
}
