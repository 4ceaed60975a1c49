/*
 * Lists a period's transactions with a balance header and lets the user choose month, year,
 * monthly mode and cashier. onCreateView inflates the binding, builds a whole-rupiah formatter and
 * gets the activity-scoped TransactionListViewModel, then observes four of its values: the list
 * rebuilds the RecyclerView, the balance fills the header, the cashier name fills its label, and a
 * fetched transaction opens the info screen. Header clicks, the checkbox and the two spinners
 * forward to the view model, and both spinners first restore selections stored there. A row click
 * asks the view model for that transaction by id, and the reply comes back through the
 * transaction-info observer.
 */
package com.galtaza.dhomejournal.ui.transaction_list;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavDirections;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galtaza.dhomejournal.data.model.TransactionModel;
import com.galtaza.dhomejournal.databinding.FragmentTransactionListBinding;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Currency;
import java.util.Locale;

public class TransactionListFragment extends Fragment implements TransactionListAdapter.OnItemClickListener {
    private FragmentTransactionListBinding binding;
    NumberFormat currencyFormat;
    TransactionListViewModel mViewModel;
    RecyclerView reTransactions;
    ArrayList<TransactionModel> transactions = new ArrayList<>();
    TransactionListAdapter adapter;
    RecyclerView.LayoutManager layoutManager;

    public TransactionListFragment() {
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentTransactionListBinding.inflate(inflater, container, false);
        View root = binding.getRoot();

        Locale indonesiaLocale = new Locale("id", "ID");
        currencyFormat = NumberFormat.getCurrencyInstance(indonesiaLocale);
        currencyFormat.setCurrency(Currency.getInstance("IDR"));
        // Atur prefix positif menjadi kosong
        ((DecimalFormat)currencyFormat).setPositivePrefix("");
        ((DecimalFormat)currencyFormat).setMaximumFractionDigits(0);

        // Scoped to the activity, so the saved month, year and monthly flag outlive this
        // fragment's view and are shared with other fragments of the same activity.
        mViewModel = new ViewModelProvider(requireActivity()).get(TransactionListViewModel.class);
        // Observers are tied to the view lifecycle, so they stop before onDestroyView nulls the
        // binding they write to.
        mViewModel.getTransactionList().observe(getViewLifecycleOwner(), new Observer<ArrayList<TransactionModel>>() {
            @Override
            public void onChanged(ArrayList<TransactionModel> models) {
                // A fresh adapter is built around the fragment's own transactions list on every
                // emission, and updateTransactions then clears that list and fills it with the
                // models.
                setData();
                adapter.updateTransactions(models);
                adapter.notifyDataSetChanged();
            }
        });

        mViewModel.getBalance().observe(getViewLifecycleOwner(), new Observer<Integer>() {
            @Override
            public void onChanged(Integer balance) {
                String formattedAmount = currencyFormat.format(balance);
                binding.txBalance.setText(formattedAmount);
                // Whenever a balance arrives, the label text follows keterangan_state: 0 selects
                // the first label and any other value the second.
                if (mViewModel.keterangan_state==0)
                    binding.txJudul.setText("Terpakai:");
                else
                    binding.txJudul.setText("Sisa:");
            }
        });

        mViewModel.getNamaKasir().observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String keterangan) {
                binding.txKasir.setText("  " + keterangan);
            }
        });

        mViewModel.getTransactionInfo().observe(getViewLifecycleOwner(), new Observer<TransactionModel>() {
            @Override
            public void onChanged(TransactionModel transactionModel) {
                // LiveData hands its last value to each new observer, for example when this view
                // is rebuilt on return from the info screen, so the flag is checked and then
                // cleared to keep that old value from opening the screen again.
                if (mViewModel.new_transaction_info){
                    NavDirections action = TransactionListFragmentDirections.actionNavTransactionListToTransactionInfoFragment(transactionModel);
                    NavHostFragment.findNavController(TransactionListFragment.this).navigate(action);
                    mViewModel.new_transaction_info = false;
                }
            }
        });

        binding.txBalance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mViewModel.switchBalanceInfo();
            }
        });

        binding.txJudul.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mViewModel.switchBalanceInfo();
            }
        });

        binding.checkBoxBulanan.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The listener is attached before setChecked below; CompoundButton calls it only
                // on a real change, so restoring a saved true state also calls SetMonthly once.
                mViewModel.SetMonthly(getContext(), isChecked);
            }
        });

        binding.txKasir.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mViewModel.SelectCashierDialog(getContext());
            }
        });

        binding.checkBoxBulanan.setChecked(mViewModel.sp_monthly);

        SetSpinnerBulan();
        SetSpinnerTahun();

        return root;
    }


    void SetSpinnerBulan(){
        ArrayAdapter<String> adapter = new ArrayAdapter<>(requireContext(), android.R.layout.simple_spinner_item, mViewModel.monthNames);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.spinnerBulan.setAdapter(adapter);
        // Finds the entry whose month number equals the saved month; if none matches, the spinner
        // stays on its first entry.
        int savedMonth = mViewModel.sp_selectedMonth;
        for (int i = 0; i < mViewModel.monthNames.size(); i++) {
            int monthNumber = mViewModel.getMonthNumberFromName(mViewModel.monthNames.get(i));
            if (monthNumber == savedMonth) {
                binding.spinnerBulan.setSelection(i);
                break;
            }
        }

        binding.spinnerBulan.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Passes the list position, not a month number; the view model maps it.
                mViewModel.SelectMonth(getContext(), position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    void SetSpinnerTahun(){
        ArrayAdapter<Integer> yearAdapter = new ArrayAdapter<>(requireContext(), android.R.layout.simple_spinner_item, mViewModel.years);
        yearAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.spinnerTahun.setAdapter(yearAdapter);
        int currentYear = Calendar.getInstance().get(Calendar.YEAR);
        // Assumes years is ordered newest first from the current year: with current year Y and a
        // saved year of Y-2, the index is 2.
        int selected = currentYear - mViewModel.sp_selectedYear;
        binding.spinnerTahun.setSelection(selected);
        binding.spinnerTahun.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // As with months, the position is passed and the view model turns it into a year.
                mViewModel.SelectYear(getContext(), position);
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {}
        });
    }

    void setData(){
        reTransactions = binding.reTransactions;
        // The RecyclerView's size does not depend on its adapter contents, so content changes need
        // no relayout of the list itself.
        reTransactions.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(getActivity());
        reTransactions.setLayoutManager(layoutManager);
        adapter = new TransactionListAdapter(getContext(), transactions);
        adapter.setOnItemClickListener(this);
        reTransactions.setAdapter(adapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view tree so the fragment does not keep the destroyed view alive while it
        // sits on the back stack.
        binding = null;
    }

    @Override
    public void onItemClick(TransactionModel item) {
        // The id is held as a string and parsed here, so a non-numeric id throws
        // NumberFormatException.
        mViewModel.getTransactionById(getContext(), Integer.parseInt(item.id));
    }
}
