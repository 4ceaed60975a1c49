/*
 * Adapter that fills favorites rows from a list of nodes, inflating one row layout per holder and
 * binding the node at each position. The list passed to the constructor is kept and changed in
 * place by updateNodes, which empties it, copies in the new node references and redraws every row.
 * The click listener is handed to each holder only when that holder is created. It must therefore
 * be set before the RecyclerView starts creating holders, because holders made earlier keep
 * whatever listener they were given.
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

public class AutomationFavoriteListAdapter extends RecyclerView.Adapter<AutomationFavoriteItemHolder> {
    Context context;
    ArrayList<NodeModel> listNodes;
    OnItemClickListener listener;

    public AutomationFavoriteListAdapter(Context context, ArrayList<NodeModel> data) {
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
    public AutomationFavoriteItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v= LayoutInflater.from(context).inflate(R.layout.automation_favorite_item,parent,false);
        return new AutomationFavoriteItemHolder(v,listener);
    }

    @Override
    public void onBindViewHolder(@NonNull AutomationFavoriteItemHolder holder, int position) {
        NodeModel nodeModel=listNodes.get(position);

        holder.bind(nodeModel);
    }

    @Override
    public int getItemCount() {
        return listNodes.size();
    }
}
