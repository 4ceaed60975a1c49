/*
 * Shows an existing transaction for editing and sends the changed values to the activity-scoped
 * TransactionViewModel. onCreateView reads the transaction from the navigation arguments and asks
 * the view model to load expense and asset accounts. As those lists arrive it fills the two
 * spinners, and each spinner keeps an id-to-name map that later turns the selected name back into
 * an account id. The date and time pickers write into the shared tahun to detik fields and into
 * the date text box. Pressing update validates the form and calls the view model, whose update
 * flag, observed here, triggers a toast and navigation back.
 */
package com.galtaza.dhomejournal.ui.transaction;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavOptions;
import androidx.navigation.fragment.NavHostFragment;
import androidx.preference.PreferenceManager;

import com.galtaza.dhomejournal.R;
import com.galtaza.dhomejournal.data.model.AccountModel;
import com.galtaza.dhomejournal.data.model.TransactionModel;
import com.galtaza.dhomejournal.databinding.FragmentEditTransactionBinding;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;

public class EditTransactionFragment extends Fragment {

    private static final String DATE_TIME_PATTERN = "dd/MM/yyyy HH:mm:ss";
    private FragmentEditTransactionBinding binding;
    private SharedPreferences sharedPreferences;
    /**
     * Comes from the activity's ViewModelProvider, so its state, including the update flag, is
     * shared with other fragments of the same activity and outlives this view.
     */
    TransactionViewModel mViewModel;
    /**
     * Parts of the date and time shown in editTextDate, with bulan zero-based as in Calendar. Both
     * pickers read and update these fields, so each picker keeps the other one's choice.
     */
    int tahun,bulan,tanggal,jam,menit,detik;
    /**
     * Maps account id to name for the debit spinner. It is rebuilt on every list update and
     * searched by value when a selection is saved.
     */
    HashMap<Integer,String> accountExpenseMap = new HashMap<>();
    HashMap<Integer,String> accountAssetMap = new HashMap<>();
    /**
     * The transaction being edited, read from the arguments in onCreateView. Its id is passed to
     * the update so that the matching record changes.
     */
    TransactionModel transaction;


    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {

        binding = FragmentEditTransactionBinding.inflate(inflater, container, false);
        View root = binding.getRoot();

        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getContext());
        mViewModel = new ViewModelProvider(requireActivity()).get(TransactionViewModel.class);
        // The defaults "b" and 1 apply when the preferences hold no saved account group or user
        // id.
        mViewModel.sp_account_group = sharedPreferences.getString("selected_account_group", "b");
        mViewModel.sp_userId = sharedPreferences.getInt("userId",1);

        EditTransactionFragmentArgs args = EditTransactionFragmentArgs.fromBundle(getArguments());
        transaction = args.getEditTransactionArgument();

        // The loads start before any observer is attached. LiveData still hands its current value
        // to a newly active observer, so a list that loads early still reaches the spinner.
        mViewModel.getAccountExpenseData(getContext());
        mViewModel.getAccountAssetData(getContext());

        mViewModel.getAccountsExpense().observe(getViewLifecycleOwner(), accounts -> {
            PopulateSpinnerAccountExpense(accounts);
        });

        mViewModel.getAccountsAsset().observe(getViewLifecycleOwner(), accounts -> {
            PopulateSpinnerAccountAsset(accounts);
        });

        mViewModel.getUpdateTransaction().observe(getViewLifecycleOwner(), newTransactionOccurred -> {
            // The flag is reset after handling because the view model outlives this view. If it
            // stayed true, a recreated view would show the toast and navigate again.
            if (newTransactionOccurred != null && newTransactionOccurred) {
                onUpdateTransactionReceived();
                mViewModel.setUpdateTransaction(false);
            }
        });

        mViewModel.getNewPreset().observe(getViewLifecycleOwner(), newPresetOccurred -> {
            if (newPresetOccurred != null && newPresetOccurred) {
                Toast.makeText(getContext(), "Preset Berhasil Dibuat!", Toast.LENGTH_LONG).show();
            }
        });
        binding.spinnerDebit.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                String selectedItem  = adapterView.getItemAtPosition(i).toString();
                for (Map.Entry<Integer, String> entry : accountExpenseMap.entrySet()) {
                    if (entry.getValue().equals(selectedItem)) {
                        int key = entry.getKey(); // Here's your key
                        break;
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        binding.spinnerCredit.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                String selectedItem  = adapterView.getItemAtPosition(i).toString();
                for (Map.Entry<Integer, String> entry : accountAssetMap.entrySet()) {
                    if (entry.getValue().equals(selectedItem)) {
                        int key = entry.getKey(); // Here's your key
                        break;
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        binding.imageButtonDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDatePickerDialog();
            }
        });
        binding.imageButtonTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showTimePickerDialog();
            }
        });
        binding.buttonUpdateTransaction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UpdateTransaction();
            }
        });

        // Runs after all listeners are set, so the fields and text boxes start from the
        // transaction being edited.
        SetInitialValues();
        return root;
    }

    /**
     * Asks before creating a preset. Only the Yes button calls AddPreset, and No just closes the
     * dialog.
     */
    private void showConfirmationDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle("Add Preset");
        builder.setMessage("Are you sure you want to add a new preset?");

        builder.setPositiveButton("Yes", (dialog, which) -> {
            AddPreset();
        });

        builder.setNegativeButton("No", (dialog, which) -> {
            dialog.dismiss();
        });

        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * tahun through detik start at the transaction's date and time, so a picker that changes only
     * the time or only the date keeps the other part of the transaction.
     */
    void SetInitialValues(){

        Calendar c = Calendar.getInstance();
        // Reading through Calendar splits the stored Date into local-time parts. For example, a
        // time of 14:05:09 gives jam 14, menit 5 and detik 9.
        c.setTime(transaction.transaction_date);
        tahun = c.get(Calendar.YEAR);
        bulan = c.get(Calendar.MONTH);
        tanggal = c.get(Calendar.DAY_OF_MONTH);
        jam = c.get(Calendar.HOUR_OF_DAY);
        menit = c.get(Calendar.MINUTE);
        detik = c.get(Calendar.SECOND);

        SimpleDateFormat dateFormat = new SimpleDateFormat(DATE_TIME_PATTERN, Locale.getDefault());
        // Writes the date in the same dd/MM/yyyy HH:mm:ss form the pickers use, so the text sent
        // on update has one format however it was set.
        binding.editTextDate.setText(dateFormat.format(transaction.transaction_date));
        binding.editTextKeterangan.setText(transaction.description);
        binding.editTextJumlah.setText(String.valueOf(transaction.total_amount));
        mViewModel.getCurrentExpenseAccount();
    }

    public String formatDate(int tahun, int bulan, int tanggal, int jam, int menit, int detik) {
        // Create a Calendar object and set it to the given date and time
        Calendar calendar = Calendar.getInstance();
        // Calendar.set takes a zero-based month, so bulan 0 prints as 01 and bulan 11 as 12.
        // Out-of-range parts roll over under Calendar's default lenient rules; for example, detik
        // 60 becomes the next minute with 00 seconds.
        calendar.set(tahun, bulan, tanggal, jam, menit, detik);

        // Get the Date object from the Calendar
        Date date = calendar.getTime();

        // Format the Date object to the desired string format
        SimpleDateFormat dateFormat = new SimpleDateFormat(DATE_TIME_PATTERN, Locale.getDefault());
        String currentDate = dateFormat.format(date);
        return currentDate;
    }

    /**
     * Builds a preset from the current form. The amount text is parsed as an int and both spinner
     * names are mapped back to account ids. The date text, description, amount and ids then go to
     * AddNewPreset with a final argument of 0.
     */
    private void AddPreset(){

        int total_amount = Integer.parseInt(binding.editTextJumlah.getText().toString());
        int account_debit = 0;
        int account_credit = 0;

        try {
            account_debit = getKeyByValue(accountExpenseMap, binding.spinnerDebit.getSelectedItem().toString());
            account_credit = getKeyByValue(accountAssetMap, binding.spinnerCredit.getSelectedItem().toString());
            mViewModel.AddNewPreset(getContext(),binding.editTextDate.getText().toString(),
                    binding.editTextKeterangan.getText().toString(),
                    total_amount,account_debit,account_credit,0);
        } catch (JSONException e) {
            // A JSONException from the view model is rethrown unchecked, so it propagates out of
            // the dialog's button handler.
            throw new RuntimeException(e);
        }
    }

    private void UpdateTransaction(){

        // An empty amount, one outside the int range, or an empty account list stops with a toast.
        Integer total_amount = NewTransactionFragment.readAmount(getContext(), binding.editTextJumlah.getText().toString());
        if (total_amount == null || !NewTransactionFragment.accountsChosen(getContext(), binding.spinnerDebit, binding.spinnerCredit)) {
            return;
        }
        int debit_account_id = 0;
        int credit_account_id = 0;

        try {
            // The selected names are turned back into ids through the maps that the populate
            // methods filled from the same account lists.
            debit_account_id = getKeyByValue(accountExpenseMap, binding.spinnerDebit.getSelectedItem().toString());
            credit_account_id = getKeyByValue(accountAssetMap, binding.spinnerCredit.getSelectedItem().toString());
            // The date is sent as the text in editTextDate rather than as the tahun to detik
            // fields, and transaction.id picks the record to change.
            mViewModel.UpdateTransaction(getContext(),binding.editTextDate.getText().toString(),
                    binding.editTextKeterangan.getText().toString(),
                    total_amount,debit_account_id,credit_account_id,transaction.id);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Returns the key of the first entry whose value equals the given one in the map's iteration
     * order, or null if none matches. If two accounts share a name, a HashMap gives no fixed
     * choice between their ids. The value must not be null, since equals is called on it.
     */
    public static <K, V> K getKeyByValue(Map<K, V> map, V value) {
        for (Map.Entry<K, V> entry : map.entrySet()) {
            if (value.equals(entry.getValue())) {
                return entry.getKey();
            }
        }
        return null;
    }

    private void showDatePickerDialog() {
        // Get the current date to show as default in the picker
        final Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DAY_OF_MONTH);

        // Create a DatePickerDialog
        DatePickerDialog datePickerDialog = new DatePickerDialog(requireContext(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                tahun = year;
                bulan = month;
                tanggal = dayOfMonth;
                // Create a Calendar object and set it to the selected date and time
                Calendar calendar = Calendar.getInstance();
                calendar.set(year, month, dayOfMonth, jam, menit, detik);

                // Format the date and time according to your preference
                SimpleDateFormat dateFormat = new SimpleDateFormat(DATE_TIME_PATTERN, Locale.getDefault());
                String formattedDate = dateFormat.format(calendar.getTime());
                binding.editTextDate.setText(formattedDate);
            }
        }, year, month, day);

        // Show the dialog
        datePickerDialog.show();
    }

    private void showTimePickerDialog() {
        // Get the current time to show as default in the picker
        final Calendar c = Calendar.getInstance();
        int hour = c.get(Calendar.HOUR_OF_DAY);
        int minute = c.get(Calendar.MINUTE);

        // Create a TimePickerDialog
        TimePickerDialog timePickerDialog = new TimePickerDialog(requireContext(), new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker timePicker, int hour, int minute) {
                jam = hour;
                menit = minute;
                detik = 0;
                // Create a Calendar object and set it to the selected date and time
                Calendar calendar = Calendar.getInstance();
                calendar.set(tahun, bulan, tanggal, hour, minute, 0);

                // Format the date and time according to your preference
                SimpleDateFormat dateFormat = new SimpleDateFormat(DATE_TIME_PATTERN, Locale.getDefault());
                String formattedDate = dateFormat.format(calendar.getTime());
                binding.editTextDate.setText(formattedDate);
            }
        }, hour, minute, true);

        // Show the dialog
        timePickerDialog.show();
    }

    private void onUpdateTransactionReceived() {
        Toast.makeText(getContext(), "Transaksi Berhasil Diupdate!", Toast.LENGTH_LONG).show();
        // popBackStack returns false when the list screen is not on the back stack. In that case
        // the app navigates to home with popUpTo nav_home inclusive, so the old home entry is
        // removed rather than stacked twice.
        boolean success = NavHostFragment.findNavController(this).popBackStack(R.id.nav_transaction_list, false);
        if (!success) {
            NavOptions navOptions = new NavOptions.Builder()
                    .setPopUpTo(R.id.nav_home, true)
                    .build();

            NavHostFragment.findNavController(this).navigate(R.id.nav_home, null, navOptions);
        }
    }


    void PopulateSpinnerAccountExpense(ArrayList<AccountModel> accounts){
        // Clearing first stops ids from a previous list from matching names that are no longer
        // shown.
        accountExpenseMap.clear();
        ArrayList<String> accountnames = new ArrayList<>();
        for (AccountModel account : accounts) {
            accountnames.add(account.name);
            accountExpenseMap.put(account.id,account.name);
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<>(getContext(),android.R.layout.simple_spinner_item, accountnames);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.spinnerDebit.setAdapter(adapter);

        // Selects the transaction's debit account by name. If its id is not in the list, the map
        // lookup gives null, no item matches, and the spinner keeps its first item.
        int position = -1;
        for (int i = 0; i < adapter.getCount(); i++) {
            if (adapter.getItem(i).equals(accountExpenseMap.get(transaction.debit_account_id))) {
                position = i; // Found the index of the item
                break; // Exit the loop once the item is found
            }
        }

        // Set the selected item if the index is valid (not -1)
        if (position != -1) {
            binding.spinnerDebit.setSelection(position);
        }
    }
    void PopulateSpinnerAccountAsset(ArrayList<AccountModel> accounts){
        accountAssetMap.clear();
        ArrayList<String> accountnames = new ArrayList<>();
        for (AccountModel account : accounts) {
            accountnames.add(account.name);
            accountAssetMap.put(account.id,account.name);
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<>(getContext(),android.R.layout.simple_spinner_item, accountnames);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.spinnerCredit.setAdapter(adapter);

        // Uses the same lookup for the credit account. With duplicate names, the first listed item
        // is chosen.
        int position = -1;
        for (int i = 0; i < adapter.getCount(); i++) {
            if (adapter.getItem(i).equals(accountAssetMap.get(transaction.credit_account_id))) {
                position = i; // Found the index of the item
                break; // Exit the loop once the item is found
            }
        }

        // Set the selected item if the index is valid (not -1)
        if (position != -1) {
            binding.spinnerCredit.setSelection(position);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The binding references the view tree, which is gone after this call. Clearing it lets
        // those views be freed while the fragment itself may live on in the back stack.
        binding = null;
    }
}
