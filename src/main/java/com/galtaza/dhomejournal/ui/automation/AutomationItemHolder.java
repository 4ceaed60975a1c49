/*
 * Row view holder for the full node list, showing each node's index, name, type and an on/off
 * image. bind stores the node and fills the views. The click handler set up in the constructor
 * reports the node most recently bound, so before the first bind it would pass null. The listener
 * comes from the adapter at construction and is not replaced later.
 */
package com.galtaza.dhomejournal.ui.automation;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galtaza.dhomejournal.R;
import com.galtaza.dhomejournal.data.model.NodeModel;
import com.galtaza.dhomejournal.databinding.AutomationItemBinding;

class AutomationItemHolder extends RecyclerView.ViewHolder{

    private NodeModel nodeModel;
    TextView textIdx,textName,textType;
    ImageView imgStatus;
    private AutomationListAdapter.OnItemClickListener listener;
    private AutomationItemBinding binding;

    public AutomationItemHolder(View itemView, AutomationListAdapter.OnItemClickListener listener) {
        super(itemView);
        binding = AutomationItemBinding.bind(itemView);

        textIdx = binding.txIdx;
        textName = binding.txName;
        textType = binding.txType;
        imgStatus = binding.imgStatus;
        this.listener=listener;
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener!=null){
                    listener.onItemClick(nodeModel);
                }
            }
        });
    }
    public void bind(NodeModel nodeModel) {
        this.nodeModel = nodeModel;

        // The integer index is converted to text first, because passing an int to setText would be
        // read as a string resource id.
        textIdx.setText(String.valueOf(nodeModel.getIdx()));
        textName.setText(nodeModel.getName());
        textType.setText(nodeModel.getType());
        boolean stat = true;
        // This is a case-sensitive match: only "Off" shows the off image, and every other status
        // shows the on image.
        if(nodeModel.getStatus().equals("Off")) stat = false;

        SetImageStatus(stat);
    }
    void SetImageStatus(boolean val) {
        if(val) {
            imgStatus.setImageResource(R.drawable.aon);
        } else {
            imgStatus.setImageResource(R.drawable.aoff);
        }
    }
}
