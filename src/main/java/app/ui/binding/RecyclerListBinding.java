package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Exposes a LinearLayout root and a RecyclerView; no adapter or layout manager is set here.
 */
public final class RecyclerListBinding {
  public final LinearLayout rootView;

  public final RecyclerView recyclerView;

  public RecyclerListBinding(@NonNull LinearLayout rootView, @NonNull View header,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }
}
