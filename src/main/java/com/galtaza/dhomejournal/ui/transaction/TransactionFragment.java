/*
 * Lists expense accounts for the user to pick one before entering a transaction. It requires a
 * "ListType" argument, copies the account group and user id from preferences onto the
 * activity-scoped TransactionViewModel, and fetches the expense accounts only when ListType is
 * "Account". Each list emission builds a fresh adapter and fills it. Tapping a row stores that
 * account as the current expense account on the shared ViewModel and opens the new-transaction
 * screen, which preselects it in its debit spinner.
 */
package com.galtaza.dhomejournal.ui.transaction;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galtaza.dhomejournal.R;
import com.galtaza.dhomejournal.data.model.AccountModel;
import com.galtaza.dhomejournal.databinding.FragmentTransactionBinding;

import java.util.ArrayList;

public class TransactionFragment extends Fragment implements TransactionAccountAdapter.OnItemClickListener {

    TransactionViewModel transactionViewModel;
    TransactionAccountAdapter adapter;
    RecyclerView reAccounts;
    RecyclerView.LayoutManager layoutManager;

    private FragmentTransactionBinding binding;
    String ListType;
    private SharedPreferences sharedPreferences;
    /**
     * Backing list handed to every adapter built by setData. updateAccounts refills it in place.
     */
    ArrayList<AccountModel> accounts = new ArrayList<>();

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        binding = FragmentTransactionBinding.inflate(inflater, container, false);
        View root = binding.getRoot();

        // Creation stops with AssertionError when there are no arguments. If the bundle lacks
        // "ListType", getString returns null and the equals call further down throws
        // NullPointerException.
        if (getArguments() == null) {

            throw new AssertionError();
        }

        ListType = getArguments().getString("ListType");

        transactionViewModel = new ViewModelProvider(requireActivity()).get(TransactionViewModel.class);

        // The ViewModel is shared with the activity, so a list the LiveData already holds is
        // delivered here even when no fetch is made below.
        transactionViewModel.getAccountsExpense ().observe(getViewLifecycleOwner(), new Observer<ArrayList<AccountModel>>() {
            @Override
            public void onChanged(ArrayList<AccountModel> accounts) {

                setData();

                adapter.updateAccounts(accounts);
                adapter.notifyDataSetChanged();
            }
        });

        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getContext());
        // Both preference values are set on the ViewModel before the fetch below is started.
        transactionViewModel.sp_account_group = sharedPreferences.getString("selected_account_group", "b");
        transactionViewModel.sp_userId = sharedPreferences.getInt("userId", 1);

        if (ListType.equals ("Account")) {

            transactionViewModel.getAccountExpenseData (getContext());
        }

        return root;
    }

    /**
     * Builds a new adapter over the accounts field on every call. The observer then fills that
     * list through updateAccounts.
     */
    void setData () {
        reAccounts = binding.reAccounts;
        reAccounts.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(getActivity());
        reAccounts.setLayoutManager(layoutManager);
        adapter = new TransactionAccountAdapter (getContext(), accounts);
        adapter.setOnItemClickListener(this);
        reAccounts.setAdapter(adapter);
    }

    @Override
    public void onItemClick(AccountModel item) {

        // NewTransactionFragment reads this value through getCurrentExpenseAccount to preselect
        // its debit spinner.
        transactionViewModel.setCurrentExpenseAccount (item);

        NavController navController = Navigation.findNavController(requireView());
        navController.navigate(R.id.nav_new_transaction);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

}
