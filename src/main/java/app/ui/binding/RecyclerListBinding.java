/*
 * Binds the dialog_signal layout, a LinearLayout root with a header view and a RecyclerView.
 * inflate builds the tree and calls bind, which finds both by id and fails on the first one
 * missing. The constructor keeps the root and the list.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.zalradex.biomonitor.R;

public final class RecyclerListBinding {
  public final LinearLayout rootView;

  public final RecyclerView recyclerView;

  /**
   * The header argument is taken by position but not stored.
   */
  public RecyclerListBinding(@NonNull LinearLayout rootView, @NonNull View header,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent calls addView on the parent, so the parent must then be non-null.
    View root = inflater.inflate(R.layout.dialog_signal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up every view of the layout; the first one missing is reported by its resource name.
   */
  @NonNull
  public static RecyclerListBinding bind(@NonNull View rootView) {
    // id of the view being looked up, reported when it is missing
    int id;
    missingId: {
      // The header is fetched as a plain View, so any view type with this id passes.
      id = R.id.header;
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }
      // The cast throws ClassCastException when the root is not a LinearLayout.
      return new RecyclerListBinding((LinearLayout) rootView, header, recyclerView);
    }
    // The message names header or recycler_view, whichever lookup failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
