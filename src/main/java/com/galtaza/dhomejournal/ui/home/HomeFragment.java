/*
 * Lists the presets for the account group and user saved in default preferences, and lets the user
 * start a transaction, open a preset or delete one. Loading and deleting go through an
 * activity-scoped HomeViewModel whose presets LiveData drives the list. Confirmed deletes arrive
 * as a row position, which is looked up in the fragment's own list.
 */
package com.galtaza.dhomejournal.ui.home;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.fragment.NavHostFragment;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galtaza.dhomejournal.R;
import com.galtaza.dhomejournal.data.model.PresetModel;
import com.galtaza.dhomejournal.databinding.FragmentHomeBinding;

import java.util.ArrayList;

public class HomeFragment extends Fragment implements com.galtaza.dhomejournal.ui.presets.PresetAdapter.OnItemClickListener, com.galtaza.dhomejournal.ui.presets.PresetAdapter.OnPresetListener{

    private FragmentHomeBinding binding;
    RecyclerView rePresets;
    com.galtaza.dhomejournal.ui.presets.PresetAdapter adapter;
    HomeViewModel homeViewModel;
    /**
     * Starts empty, so no rows show until the view model posts; afterwards it is the same list the
     * adapter holds, which keeps delete positions aligned.
     */
    ArrayList<PresetModel> presets = new ArrayList<>();
    RecyclerView.LayoutManager layoutManager;
    private SharedPreferences sharedPreferences;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {

        binding = FragmentHomeBinding.inflate(inflater, container, false);
        View root = binding.getRoot();

        binding.btTransaksi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                // Navigation goes straight to the destination id rather than through a directions
                // action, with ListType set to Account.
                bundle.putString("ListType", "Account");
                NavController navController = Navigation.findNavController(view);
                navController.navigate(R.id.nav_new_transaction, bundle);
            }
        });

        // Scoped to the activity, so the view model and its last posted presets outlive this view;
        // re-observing redelivers that list.
        homeViewModel =
                new ViewModelProvider(requireActivity()).get(HomeViewModel.class);

        // Bound to the view lifecycle, so callbacks stop before onDestroyView clears binding,
        // which setData reads.
        homeViewModel.getPresets().observe(getViewLifecycleOwner(), new Observer<ArrayList<PresetModel>>() {
            @Override
            public void onChanged(ArrayList<PresetModel> newPresets) {
                // A fresh adapter is built around the old list, then pointed at newPresets and
                // redrawn, so the rows show the new data.
                setData();
                presets = newPresets;
                adapter.updatePresets(presets);
                adapter.notifyDataSetChanged();
            }
        });

        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getContext());
        // Both values are set before the load below, because the view model passes them to the
        // repository; unset preferences give group "b" and user 1.
        homeViewModel.sp_account_group =  sharedPreferences.getString("selected_account_group","b");
        homeViewModel.sp_userId =  sharedPreferences.getInt("userId", 1);

        // load preset data for the selected account group and user
        homeViewModel.getPresetData(getContext());
        setData();
        return root;
    }

    void setData(){
        rePresets = binding.rePresets;
        rePresets.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(getActivity());
        rePresets.setLayoutManager(layoutManager);

        adapter = new com.galtaza.dhomejournal.ui.presets.PresetAdapter(getContext(), presets);
        adapter.setOnItemClickListener(this);
        adapter.setOnPresetListener(this);
        rePresets.setAdapter(adapter);
    }

    @Override
    public void onStart() {
        super.onStart();

        // Read in onStart so that returning to this screen shows the current value; an unset
        // preference shows empty text.
        String signature =  sharedPreferences.getString("notification_tone","");
        binding.textView12.setText(signature);
    }

    @Override
    public void onItemClick(PresetModel item) {
        // Navigate to AddPresetFragment with the clicked item
        HomeFragmentDirections.ActionNavHomeToAddPresetFragment action =
                HomeFragmentDirections.actionNavHomeToAddPresetFragment(item);
        NavHostFragment.findNavController(this).navigate(action);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The fragment can outlive its views, so the binding to them is dropped here.
        binding = null;
    }

    @Override
    public void onDeleteClick(int position) {
        // delete item from data source
        PresetModel deletedPreset = presets.get(position);

        // Only the id reaches the view model, which deletes and then reloads.
        homeViewModel.deletePreset(getContext(), deletedPreset.getId());
    }
}
