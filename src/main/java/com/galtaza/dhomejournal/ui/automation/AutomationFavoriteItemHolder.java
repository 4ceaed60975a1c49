/*
 * Row view holder for the favorites list: it takes the name text and status image from the view
 * binding and forwards row clicks to the listener given at construction. The adapter calls bind
 * each time the row is reused. A click reports the node most recently bound to this holder, so the
 * listener receives whichever node the row currently shows.
 */
package com.galtaza.dhomejournal.ui.automation;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galtaza.dhomejournal.R;
import com.galtaza.dhomejournal.data.model.NodeModel;
import com.galtaza.dhomejournal.databinding.AutomationFavoriteItemBinding;

class AutomationFavoriteItemHolder extends RecyclerView.ViewHolder {

    private NodeModel nodeModel;
    TextView textName;
    ImageView imgStatus;
    private AutomationFavoriteListAdapter.OnItemClickListener listener;
    private AutomationFavoriteItemBinding binding;

    public AutomationFavoriteItemHolder(View itemView, AutomationFavoriteListAdapter.OnItemClickListener listener) {
        super(itemView);
        binding = AutomationFavoriteItemBinding.bind(itemView);

        textName = binding.txName;
        imgStatus = binding.imgStatus;
        this.listener = listener;
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(nodeModel);
                }
            }
        });
    }

    public void bind(NodeModel nodeModel) {
        this.nodeModel = nodeModel;

        textName.setText(nodeModel.getName());
        boolean stat = true;
        // Only the exact, case-sensitive text "Off" selects the off image. Any other status string
        // shows the on image.
        if (nodeModel.getStatus().equals("Off")) {
            stat = false;
        }
        SetImageStatus(stat);
    }

    void SetImageStatus(boolean val) {
        if (val) {
            imgStatus.setImageResource(R.drawable.aon);
        } else {
            imgStatus.setImageResource(R.drawable.aoff);
        }
    }
}
