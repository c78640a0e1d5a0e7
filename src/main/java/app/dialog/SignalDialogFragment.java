package app.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.zalradex.biomonitor.viewModel.MainViewModel;

import app.main.core.drag.DragHelper;
import app.ui.binding.RecyclerListBinding;
import app.ui.filter.ItemListAdapter;

/**
 * The filter-stage dialog of the ECG and EMG screens: the current processor's stages, each with its
 * enable box, parameters and drag handle.
 */
public class SignalDialogFragment extends DragHelper {
    public RecyclerListBinding binding;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = RecyclerListBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        MainViewModel viewModel = new ViewModelProvider(requireActivity()).get(MainViewModel.class);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setAdapter(new ItemListAdapter(this, viewModel.healthManager.data.stageChains));
        itemTouchHelper.attachToRecyclerView(binding.recyclerView);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The window sets no width of its own: the rows take the screen's.
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }
}
