/*
 * Writes a row checkbox's state into the enabled flag of the stage at that row in every list of
 * groups. The row is read when the box changes, not when the listener is made, so it follows
 * drags.
 */
package app.ui.filter;

import android.widget.CompoundButton;

import app.ui.filter.ItemListAdapter.ItemViewHolder;

public final class CheckChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final ItemViewHolder holder;
    public final int position;

    public CheckChangeListener(ItemViewHolder holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        holder.adapter.groups.stream()
            // The row's place now, which changes when rows are dragged.
            .map(group -> group.get(holder.getAdapterPosition()))
            .forEach(agr -> agr.enabled = isChecked);
    }
}
