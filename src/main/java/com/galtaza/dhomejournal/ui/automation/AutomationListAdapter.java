/*
 * Adapter for the full node list that inflates the automation row layout for each holder and binds
 * the node at each position. It keeps the list given to its constructor, and updateNodes changes
 * that same list in place: it clears it, copies in the new references, then redraws everything
 * with notifyDataSetChanged. Because holders receive the click listener only when they are
 * created, setOnItemClickListener has to be called before the list is attached and populated.
 */
package com.galtaza.dhomejournal.ui.automation;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galtaza.dhomejournal.R;
import com.galtaza.dhomejournal.data.model.NodeModel;

import java.util.ArrayList;

public class AutomationListAdapter extends RecyclerView.Adapter<AutomationItemHolder> {
    Context context;
    ArrayList<NodeModel> listNodes;
    OnItemClickListener listener;

    public AutomationListAdapter(Context context, ArrayList<NodeModel> data) {
        this.context = context;
        this.listNodes = data;
    }
    public void setOnItemClickListener(OnItemClickListener listener){
        this.listener=listener;
    }
    public void updateNodes(ArrayList<NodeModel> nodes) {
        listNodes.clear();
        listNodes.addAll(nodes);
        notifyDataSetChanged();
    }

    public interface OnItemClickListener{
        void onItemClick(NodeModel node);
    }

    @NonNull
    @Override
    public AutomationItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v= LayoutInflater.from(context).inflate(R.layout.automation_item,parent,false);
        return new AutomationItemHolder(v,listener);
    }

    @Override
    public void onBindViewHolder(@NonNull AutomationItemHolder holder, int position) {
        NodeModel nodeModel=listNodes.get(position);

        holder.bind(nodeModel);
    }

    @Override
    public int getItemCount() {
        return listNodes.size();
    }
}
