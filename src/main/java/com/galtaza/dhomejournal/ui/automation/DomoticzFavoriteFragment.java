/*
 * Screen listing favorite nodes as rows that toggle a light when clicked. On view creation it
 * obtains the activity-scoped DomoticzViewModel, so it shares node data and the idx lookup map
 * with other fragments of the same activity. It then builds the RecyclerView and adapter, observes
 * the node list and switch results, and asks the ViewModel to load nodes. A row click goes to
 * setLight, and each reported switch triggers a full adapter refresh.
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
import com.galtaza.dhomejournal.databinding.FragmentDomoticzFavoriteBinding;

import java.util.ArrayList;

public class DomoticzFavoriteFragment extends Fragment implements AutomationFavoriteListAdapter.OnItemClickListener {
    private FragmentDomoticzFavoriteBinding binding;
    RecyclerView reNodes;
    RecyclerView.LayoutManager layoutManager;
    ArrayList <NodeModel> nodes;
    AutomationFavoriteListAdapter adapter;
    private DomoticzViewModel mViewModel;

    public static DomoticzFavoriteFragment newInstance() {
        return new DomoticzFavoriteFragment();
    }

    public DomoticzFavoriteFragment() {
        nodes = new ArrayList<>();
    }
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentDomoticzFavoriteBinding.inflate(inflater, container, false);
        View root = binding.getRoot();

        mViewModel = new ViewModelProvider(requireActivity()).get(DomoticzViewModel.class);

        // setData runs before the observers are registered so that the adapter field is already
        // set when any onChanged callback uses it.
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
                // After the redraw, the row shows the new status because the adapter's list holds
                // the same NodeModel objects whose status setLight changed.
                adapter.notifyDataSetChanged(); //Refreshes the complete adapter, not just the changed row
            }
        });

        // A load is requested every time this view is created, for example when the user navigates
        // back to this screen.
        mViewModel.getNodeData(getContext());
        return root;
    }
    void setData(){
        reNodes=binding.reNodes;
        reNodes.setHasFixedSize(true);
        layoutManager=new LinearLayoutManager(getActivity());
        reNodes.setLayoutManager(layoutManager);
        adapter=new AutomationFavoriteListAdapter(getContext(),new ArrayList<NodeModel>());
        adapter.setOnItemClickListener(this);
        reNodes.setAdapter(adapter);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onItemClick(NodeModel item) {
        // The ViewModel decides the new state from its own stored copy of this node, looked up by
        // idx.
        mViewModel.setLight(getContext(), item.getIdx(),item.getStatus());
    }

}
