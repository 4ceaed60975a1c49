/*
 * Screen listing all automation nodes with index, name, type and status, where clicking a row
 * toggles that light. It shares the activity-scoped DomoticzViewModel, including its node map,
 * with the favorites screen. The view is created in a fixed order: binding, ViewModel,
 * RecyclerView and adapter, observers, then the node load request. Node list updates replace the
 * adapter contents, and successful switch reports trigger a full redraw.
 */
package com.galtaza.dhomejournal.ui.automation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galtaza.dhomejournal.data.model.NodeModel;
import com.galtaza.dhomejournal.databinding.FragmentDomoticzBinding;

import java.util.ArrayList;

public class DomoticzFragment extends Fragment implements AutomationListAdapter.OnItemClickListener {
    private FragmentDomoticzBinding binding;
    RecyclerView reNodes;
    RecyclerView.LayoutManager layoutManager;
    ArrayList <NodeModel> nodes;
    AutomationListAdapter adapter;
    private DomoticzViewModel mViewModel;

    public static DomoticzFragment newInstance() {
        return new DomoticzFragment();
    }

    public DomoticzFragment() {
        nodes = new ArrayList<>();
    }
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentDomoticzBinding.inflate(inflater, container, false);
        View root = binding.getRoot();

        mViewModel = new ViewModelProvider(requireActivity()).get(DomoticzViewModel.class);

        // The adapter has to be created here, before the observers below, because their callbacks
        // call it directly.
        setData();

        mViewModel.getNodes().observe(getViewLifecycleOwner(), new Observer<ArrayList<NodeModel>>() {
            @Override
            public void onChanged(ArrayList<NodeModel> nodeModels) {
                adapter.updateNodes(nodeModels);
            }
        });

        mViewModel.getSwitchingLight().observe(getViewLifecycleOwner(), new Observer<NodeModel>() {
            @Override
            public void onChanged(NodeModel nodeModel) {
                // The switched node is the same object that sits in the adapter's list, so
                // redrawing picks up its changed status without replacing any data.
                adapter.notifyDataSetChanged(); //Refreshes the complete adapter, not just the changed row
            }
        });

        // The node list is reloaded each time this view is created, not only once per ViewModel.
        mViewModel.getNodeData(getContext());
        return root;
    }
    void setData(){
        reNodes=binding.reNodes;
        reNodes.setHasFixedSize(true);
        layoutManager=new LinearLayoutManager(getActivity());
        reNodes.setLayoutManager(layoutManager);
        adapter=new AutomationListAdapter(getContext(),new ArrayList<NodeModel>());
        adapter.setOnItemClickListener(this);
        reNodes.setAdapter(adapter);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onItemClick(NodeModel item) {
        // Only the idx matters for the toggle, because setLight looks the node up in its map and
        // flips that stored status.
        mViewModel.setLight(getContext(), item.getIdx(),item.getStatus());
    }

}
