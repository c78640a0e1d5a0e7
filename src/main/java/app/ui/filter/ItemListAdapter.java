/*
 * Lists filter stages for editing in a RecyclerView. groups is a list of parallel stage lists: row
 * i shows stage i of the first list, and each edit made on a row (the enabled box and three
 * numeric fields) is written to stage i of every list by the listener classes, which reach the
 * lists through the holder's adapter field. Rows can be reordered by dragging the handle through
 * the DragHelper's ItemTouchHelper. Every list must be at least as long as the first, since the
 * listeners index all of them by the same row.
 */
package app.ui.filter;

import android.content.Context;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.InputFormBinding;
import app.main.core.drag.DragHelper;
import app.signal.filter.Transform;
import app.util.AppEnums;


import com.zalradex.biomonitor.R;
import com.google.android.material.checkbox.MaterialCheckBox;

import java.util.List;
import java.util.Objects;

public class ItemListAdapter extends RecyclerView.Adapter<ItemListAdapter.ItemViewHolder> {

    /**
     * Stored as given, not copied, so the caller's lists are edited in place; it must hold at
     * least one list.
     */
    public final List<List<Transform>> groups;
    public final DragHelper helper;

    public ItemListAdapter(DragHelper helper, List<List<Transform>> groups) {
        this.helper = helper;
        this.groups = groups;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list_dialog, parent, false);
        // Id of the view being looked up, reported if it is missing
        int missingId = R.id.cut_or_center;
        // Each lookup first records its id in missingId, so a null result stops the chain with
        // that id in hand; if the order field is absent, the throw below reports R.id.order.
        EditText cutOrCenter = (EditText) view.findViewById(R.id.cut_or_center);
        if (cutOrCenter != null) {
            missingId = R.id.cut_or_center_container;
            LinearLayout cutOrCenterContainer = (LinearLayout) view.findViewById(R.id.cut_or_center_container);
            if (cutOrCenterContainer != null) {
                missingId = R.id.cut_or_center_label;
                TextView cutOrCenterLabel = (TextView) view.findViewById(R.id.cut_or_center_label);
                if (cutOrCenterLabel != null) {
                    missingId = R.id.order;
                    EditText order = (EditText) view.findViewById(R.id.order);
                    if (order != null) {
                        missingId = R.id.order_button;
                        ImageButton orderButton = (ImageButton) view.findViewById(R.id.order_button);
                        if (orderButton != null) {
                            missingId = R.id.order_container;
                            LinearLayout orderContainer = (LinearLayout) view.findViewById(R.id.order_container);
                            if (orderContainer != null) {
                                missingId = R.id.order_label;
                                TextView orderLabel = (TextView) view.findViewById(R.id.order_label);
                                if (orderLabel != null) {
                                    missingId = R.id.type_filter;
                                    MaterialCheckBox typeFilter = (MaterialCheckBox) view.findViewById(R.id.type_filter);
                                    if (typeFilter != null) {
                                        missingId = R.id.width;
                                        EditText width = (EditText) view.findViewById(R.id.width);
                                        if (width != null) {
                                            missingId = R.id.with_container;
                                            LinearLayout widthContainer = (LinearLayout) view.findViewById(R.id.with_container);
                                            if (widthContainer != null) {
                                                // The layout's root must be a ConstraintLayout, or
                                                // this cast throws ClassCastException.
                                                ConstraintLayout root = (ConstraintLayout) view;
                                                InputFormBinding binding = new InputFormBinding(root, cutOrCenter,
                                                        cutOrCenterContainer, cutOrCenterLabel, order, orderButton,
                                                        orderContainer, orderLabel, typeFilter, width, widthContainer);
                                                return new ItemViewHolder(binding);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the missing id into its full resource name for the message.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        // Only the first list feeds the display; the other lists are changed only by the row's
        // listeners.
        holder.bind(groups.get(0).get(position), helper, position);
    }

    @Override
    public int getItemCount() {
        // The first list's length sets the row count, so an empty groups throws here.
        return groups.get(0).size();
    }

    /**
     * Inner, not static, so each holder reaches its adapter's groups; the listeners use that to
     * find the stages for the row.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {
        public final InputFormBinding binding;
        // Enclosing adapter, read by the item listeners
        final ItemListAdapter adapter = ItemListAdapter.this;
        // The watchers the last bind attached, which the next bind removes
        TextWatcher quantityWatcher, primaryWatcher, secondaryWatcher;

        public ItemViewHolder(InputFormBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * Throws NullPointerException when holder is null and otherwise shows a short toast; the
         * listeners pass the DragHelper's context.
         */
        public static void showToast(ItemViewHolder holder, Context context, String msg) {
            Objects.requireNonNull(holder);
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
        }

        /**
         * Each optional row shows only when its stage has that value, so a recycled row keeps none.
         */
        void bind(Transform agr, DragHelper helper, int position) {
            // A reused row drops the listeners of the stage it showed before, so this stage's
            // values below reach none of them.
            binding.agreeCheckBox.setOnCheckedChangeListener(null);
            binding.emailInput.removeTextChangedListener(quantityWatcher);
            binding.nameInput.removeTextChangedListener(primaryWatcher);
            binding.noteInput.removeTextChangedListener(secondaryWatcher);
            // Each of the three value rows is shown and filled only when its stage field is
            // non-null, so a null hides that row entirely; an upperLimit of 2.0 shows as "2.0".
            if (agr.cachedValue != null) {
                binding.emailRow.setVisibility(View.VISIBLE);
                binding.emailInput.setText(String.valueOf(agr.cachedValue));
            } else {
                binding.emailRow.setVisibility(View.GONE);
            }

            if (agr.upperLimit != null) {
                binding.nameRow.setVisibility(View.VISIBLE);
                binding.nameInput.setText(String.valueOf(agr.upperLimit));
            } else {
                binding.nameRow.setVisibility(View.GONE);
            }

            if (agr.lowerLimit != null) {
                binding.noteRow.setVisibility(View.VISIBLE);
                binding.noteInput.setText(String.valueOf(agr.lowerLimit));
            } else {
                binding.noteRow.setVisibility(View.GONE);
            }

            binding.agreeCheckBox.setText(AppEnums.filterLabel(agr.sampleIndex));
            binding.agreeCheckBox.setChecked(agr.enabled);

            // Listeners go on only after the values are set, so the setText and setChecked calls
            // above do not write back into the stages. The watchers are kept in fields so the next
            // bind can remove them.
            binding.agreeCheckBox.setOnCheckedChangeListener(new CheckChangeListener(this, position));
            binding.emailInput.addTextChangedListener(quantityWatcher = new QuantityWatcher(this, position, helper));
            binding.nameInput.addTextChangedListener(primaryWatcher = new PrimaryValueWatcher(this, position, helper));
            binding.noteInput.addTextChangedListener(secondaryWatcher = new SecondaryValueWatcher(this, position, helper));
            // The send button serves as the drag handle for this row.
            binding.sendButton.setOnTouchListener(new DragTouchListener(this, helper));

            // Kinds 0 and 2 label the name field as a cut-off, and kinds 1 and 3 as a center; any
            // other kind leaves the label as the row last had it.
            switch (AppEnums.filterKind(agr.sampleIndex)) {
                case 0:
                case 2:
                    binding.nameLabel.setText(R.string.cut_off);
                    break;

                case 1:
                case 3:
                    binding.nameLabel.setText(R.string.center);
                    break;
            }
        }
    }
}
