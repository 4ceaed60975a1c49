/*
 * Shows one transaction received through navigation arguments and lets its owner edit or delete
 * it. onCreateView reads the TransactionModel from the arguments and builds a rupiah number
 * format. It shows the edit and delete buttons only when the transaction's userId equals the
 * userId stored in default shared preferences, then fills the text views. Deleting passes through
 * a confirmation dialog to the activity-scoped TransactionInfoViewModel, and the fragment
 * navigates to the reports screen when that view model's delete flag turns true.
 */
package com.galtaza.dhomejournal.ui.transaction_list;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavDirections;
import androidx.navigation.fragment.NavHostFragment;
import androidx.preference.PreferenceManager;

import com.galtaza.dhomejournal.data.model.TransactionModel;
import com.galtaza.dhomejournal.databinding.FragmentTransactionInfoBinding;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Currency;
import java.util.Date;
import java.util.Locale;

public class TransactionInfoFragment extends Fragment {
    /**
     * Scoped to the activity, so its delete flag outlives this fragment and must be reset after
     * use.
     */
    private TransactionInfoViewModel mViewModel;
    private FragmentTransactionInfoBinding binding;
    TransactionModel transaction;

    private SharedPreferences sharedPreferences;
    /**
     * Built in onCreateView before setData runs, because setData formats the amount with it.
     */
    NumberFormat currencyFormat;


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {

        binding = FragmentTransactionInfoBinding.inflate(inflater, container, false);
        View root = binding.getRoot();

        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getContext());


        mViewModel = new ViewModelProvider(requireActivity()).get(TransactionInfoViewModel.class);
        // fromBundle throws IllegalArgumentException when the "transaction" argument is missing or
        // null.
        TransactionInfoFragmentArgs args = TransactionInfoFragmentArgs.fromBundle(getArguments());
        transaction = args.getTransaction();

        // format currency
        Locale indonesiaLocale = new Locale("id", "ID");
        // Uses the Indonesian locale for grouping, removes the symbol from positive values and
        // shows no decimals: 150000 displays as 150.000.
        currencyFormat = NumberFormat.getCurrencyInstance(indonesiaLocale);
        currencyFormat.setCurrency(Currency.getInstance("IDR"));
        ((DecimalFormat)currencyFormat).setPositivePrefix("");
        ((DecimalFormat)currencyFormat).setMaximumFractionDigits(0);

        // Determine if Edit/Delete should be shown
        final int currentUserId = sharedPreferences.getInt("userId", 0);
        if (transaction != null) {
            // Check if the transaction user matches the active user
            if (transaction.userId == currentUserId) {
                binding.btDeleteTransaction.setVisibility(View.VISIBLE);
                binding.btEditTransaction.setVisibility(View.VISIBLE);
            } else {
                binding.btDeleteTransaction.setVisibility(View.GONE);
                binding.btEditTransaction.setVisibility(View.GONE);
            }
        } else {
            binding.btDeleteTransaction.setVisibility(View.GONE);
            binding.btEditTransaction.setVisibility(View.GONE);
        }

        // listener
        binding.btEditTransaction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Passes the same transaction object to the edit screen under that action's own
                // argument key.
                NavDirections action = TransactionInfoFragmentDirections.actionNavTransactionInfoToEditTransactionFragment(transaction);
                NavHostFragment.findNavController(TransactionInfoFragment.this).navigate(action);

            }

        });

        binding.btDeleteTransaction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (transaction != null) {
                    // getContext is read when the button is clicked, while the fragment is
                    // attached.
                    new AlertDialog.Builder(getContext())
                            .setTitle("Delete Transaction")
                            .setMessage("Are you sure you want to delete this transaction?")
                            .setPositiveButton("Delete", (dialog, which) -> {
                                // Check again before deleting, as a safety measure
                                if (transaction.userId == currentUserId) {
                                    // transaction.id is a String and is parsed to int here; a
                                    // non-numeric id throws NumberFormatException.
                                    mViewModel.deleteTransaction(getContext(), Integer.parseInt(transaction.id));
                                }
                            })
                            .setNegativeButton("Cancel", null)
                            .show();
                }
            }
        });



        // observe deleted transaction
        mViewModel.getDeleteTransaction()
                .observe(getViewLifecycleOwner(), deleteTransactionOccurred -> {
                    if (deleteTransactionOccurred!= null && deleteTransactionOccurred) {
                        // Reset before navigating because the view model outlives this fragment.
                        // LiveData replays its last value to new observers, so a leftover true
                        // would send the next info screen straight back to reports.
                        mViewModel.setDeleteTransaction(false);
                        NavDirections action = TransactionInfoFragmentDirections.actionTransactionInfoFragmentToNavReports();
                        NavHostFragment.findNavController(this).navigate(action);
                    }

                });

        // SET DATA
        setData(transaction);

        return root;
    }
    /**
     * Copies the transaction's fields into the views. It must run after onCreateView has set
     * binding and currencyFormat.
     */
    void setData(TransactionModel transactionModel)
    {
        binding.tvTransactionId.setText(transactionModel.getId());
        binding.tvDescription.setText(transactionModel.getDescription());
        // Uses the default locale and the same dd/MM/yyyy HH:mm:ss pattern that
        // TransactionViewModel parses.
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");


        Date date = transactionModel.getTransaction_date();
        String formattedDate = dateFormat.format(date);

        binding.tvTransactionDate.setText(formattedDate);


        String formattedAmount = currencyFormat.format(transactionModel.getTotal_amount());
        binding.tvAmount.setText(formattedAmount);

        binding.tvCredit2.setText(transactionModel.getCredit_account_name());
        binding.tvDebit2.setText(transactionModel.getDebit_account_name());

        // Shows the numeric user id, not a name.
        binding.tvUser.setText(String.valueOf(transactionModel.getUserId()));

    }



}
