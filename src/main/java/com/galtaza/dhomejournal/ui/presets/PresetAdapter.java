/*
 * Adapts presets to item_preset rows for HomeFragment. Tapping a row passes its PresetModel to the
 * item listener, and the delete button asks for confirmation before passing the row position to
 * the delete listener. Both listeners are set after construction and are skipped while null.
 * updatePresets only swaps the list, so the caller must notify the adapter, as HomeFragment does
 * with notifyDataSetChanged.
 */
package com.galtaza.dhomejournal.ui.presets;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galtaza.dhomejournal.R;
import com.galtaza.dhomejournal.data.model.PresetModel;

import java.util.ArrayList;

public class PresetAdapter extends RecyclerView.Adapter<PresetAdapter.PresetViewHolder> {

    private ArrayList<PresetModel> presets;

    /**
     * The confirmation dialog is built on this context, so it has to be one that can show a
     * window, such as the hosting activity.
     */
    private Context context;
    private OnItemClickListener listener;
    private OnPresetListener onPresetListener;

    public PresetAdapter(Context context, ArrayList<PresetModel> presets) {
        this.context = context;
        this.presets = presets;
    }

    public interface OnItemClickListener {
        void onItemClick(PresetModel item);
    }
    public interface OnPresetListener {
        void onDeleteClick(int position);
    }
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }
    public void setOnPresetListener(OnPresetListener listener) {
        this.onPresetListener = listener;
    }
    @NonNull
    @Override
    public PresetViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_preset, parent, false);
        return new PresetViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PresetViewHolder holder, int position) {
        PresetModel preset = presets.get(position);
        holder.tvPresetName.setText(preset.getDescription());
        // Captures the preset bound at this point, so the click reports an object rather than a
        // position.
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(preset);
            }
        });
        // The position is read when the button is tapped, so rows removed since binding count.
        holder.btnDelete.setOnClickListener(v -> {
            int current = holder.getBindingAdapterPosition();
            if (current != RecyclerView.NO_POSITION) {
                // The position passed on is the one read at the tap; it is not read again when the
                // dialog is confirmed.
                showDeleteConfirmationDialog(current, preset);
            }
        });

    }
    private void showDeleteConfirmationDialog(int position, PresetModel preset) {
        new AlertDialog.Builder(context)
                .setTitle("Konfirmasi Hapus")
                .setMessage("Apakah Anda yakin ingin menghapus preset ini?")
                .setPositiveButton("Ya", (dialog, which) -> {
                    // Only the positive button reports the delete, and the listener alone decides
                    // what is removed.
                    if (onPresetListener != null) {
                        onPresetListener.onDeleteClick(position);
                    }
                })
                .setNegativeButton("Tidak", (dialog, which) -> {
                    dialog.dismiss();
                })
                .show();
    }
    @Override
    public int getItemCount() {
        return presets != null ? presets.size() : 0;
    }
    /**
     * Replaces the reference without notifying, so nothing redraws until the caller calls a notify
     * method.
     */
    public void updatePresets(ArrayList<PresetModel> newPresets) {
        this.presets = newPresets;
    }
    /**
     * Removes from the current list and animates the row out; the position must be in range.
     */
    public void removeItem(int position) {
        presets.remove(position);
        notifyItemRemoved(position);
    }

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
