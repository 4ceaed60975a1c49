/*
 * Adapts a list of presets to item_preset rows that show each description. Delete-button taps go
 * to the OnPresetListener given at construction, as the row's position at tap time. The list is
 * kept by reference, not copied, so removeItem also shortens the caller's list.
 */
package com.galtaza.dhomejournal.ui.home;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galtaza.dhomejournal.R;
import com.galtaza.dhomejournal.data.model.PresetModel;

import java.util.List;

/**
 * Shows preset descriptions, each with a delete button that reports its row position.
 */
public class PresetAdapter extends RecyclerView.Adapter<PresetAdapter.PresetViewHolder> {

    public interface OnPresetListener {
        void onDeleteClick(int position);
    }
    /**
     * May be null, in which case getItemCount reports no rows and nothing is bound.
     */
    private List<PresetModel> presetList;
    private OnPresetListener onPresetListener;

    public PresetAdapter(List<PresetModel> presetList, OnPresetListener onPresetListener) {
        this.presetList = presetList;
        this.onPresetListener = onPresetListener;
    }

    @NonNull
    @Override
    public PresetViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing false lets RecyclerView attach the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_preset, parent, false);
        return new PresetViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PresetViewHolder holder, int position) {
        PresetModel preset = presetList.get(position);
        holder.tvPresetName.setText(preset.getDescription());
        // The position is read when the button is tapped, so rows removed since binding count.
        holder.btnDelete.setOnClickListener(v -> {
            int current = holder.getBindingAdapterPosition();
            // With no listener set, or while the row is being removed, a tap does nothing.
            if (onPresetListener != null && current != RecyclerView.NO_POSITION) {
                onPresetListener.onDeleteClick(current);
            }
        });
    }

    @Override
    public int getItemCount() {
        return presetList != null ? presetList.size() : 0;
    }

    /**
     * The position must be in range or the list throws. Notifying after the removal shifts later
     * rows: removing row 1 of 3 makes the old row 2 position 1.
     */
    public void removeItem(int position) {
        presetList.remove(position);
        notifyItemRemoved(position);
    }

    /**
     * Looks up the two views once per created row, so rebinding only sets the text and the
     * listener.
     */
    static class PresetViewHolder extends RecyclerView.ViewHolder {
        TextView tvPresetName;
        ImageButton btnDelete;

        PresetViewHolder(@NonNull View itemView) {
            super(itemView);
            tvPresetName = itemView.findViewById(R.id.tvPresetName);
            btnDelete = itemView.findViewById(R.id.btnDelete);
        }
    }
}
