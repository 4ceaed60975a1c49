/*
 * Screen for entering one journal entry: an amount, a description, a date-time, a debit account
 * picked from the expense accounts and a credit account picked from the asset accounts. It copies
 * the account group and user id from default shared preferences onto the activity-scoped
 * TransactionViewModel, asks it to load both account lists, and fills the two spinners when its
 * LiveData emits. Choosing a credit account, a date or a time asks the ViewModel for that
 * account's balance, which comes back through another LiveData and is shown in rupiah. Posting or
 * saving a preset checks the inputs, turns the spinner names back into account ids and hands
 * everything to the ViewModel, whose success flags then trigger a toast and navigation home.
 */
package com.galtaza.dhomejournal.ui.transaction;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.Spinner;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavOptions;
import androidx.navigation.fragment.NavHostFragment;
import androidx.preference.PreferenceManager;

import com.galtaza.dhomejournal.R;
import com.galtaza.dhomejournal.data.model.AccountModel;
import com.galtaza.dhomejournal.databinding.FragmentNewTransactionBinding;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Currency;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;

public class NewTransactionFragment extends Fragment {

    TransactionViewModel mViewModel;
    /**
     * Date-time parts of the entry. SetInitialValues sets them to now and the pickers change them.
     * bulan is 0-based as in Calendar, so 0 means January. Each picker replaces only its own parts
     * and combines them with the others kept here.
     */
    int tahun, bulan, tanggal, jam, menit, detik;
    /**
     * formatDate and both pickers write the date text in this pattern, and stringToLocalDateTime
     * reads it back.
     */
    private static final String DATE_TIME_PATTERN = "dd/MM/yyyy HH:mm:ss";
    /**
     * Account id to account name for each spinner, rebuilt each time its list arrives. Spinners
     * hold only names, so these maps are how a selected name becomes an id again.
     */
    HashMap<Integer, String> accountExpenseMap = new HashMap<>();
    HashMap<Integer, String> accountAssetMap = new HashMap<>();
    /**
     * Rupiah formatter, configured in onCreateView and used only for the balance label.
     */
    NumberFormat currencyFormat;
    /**
     * Id of the credit account last selected, reused when the pickers request the balance again.
     * It stays 0 until the credit spinner reports a selection, and becomes -1 if the selected name
     * is not in accountAssetMap.
     */
    int sp_account_id = 0;
    private SharedPreferences sharedPreferences;
    private FragmentNewTransactionBinding binding;

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        binding = FragmentNewTransactionBinding.inflate(inflater, container, false);
        View root = binding.getRoot();

        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getContext());

        // Indonesian currency format with the positive prefix removed and no fraction digits, so a
        // balance of 1500000 is shown as 1.500.000 with no currency symbol.
        Locale indonesiaLocale = new Locale("id", "ID");
        currencyFormat = NumberFormat.getCurrencyInstance(indonesiaLocale);
        currencyFormat.setCurrency(Currency.getInstance("IDR"));

        mViewModel = new ViewModelProvider(requireActivity()).get(TransactionViewModel.class);
        // The cast does not copy, so the two setters below change currencyFormat itself.
        DecimalFormat decimalFormat = (DecimalFormat) currencyFormat;

        // Account group and user id default to "b" and 1. Both are placed on the shared ViewModel
        // before the two account lists are requested.
        mViewModel.sp_account_group = sharedPreferences.getString("selected_account_group", "b");
        decimalFormat.setPositivePrefix("");
        mViewModel.sp_userId = sharedPreferences.getInt("userId", 1);
        decimalFormat.setMaximumFractionDigits(0);

        mViewModel.getAccountExpenseData(getContext());
        mViewModel.getAccountAssetData(getContext());

        // Each emission replaces a spinner's items and its id map. Observing with the view
        // lifecycle owner stops delivery once the view is destroyed.
        mViewModel.getAccountsExpense().observe(getViewLifecycleOwner(), accounts -> PopulateSpinnerAccountExpense(accounts));
        mViewModel.getAccountsAsset().observe(getViewLifecycleOwner(), accounts -> PopulateSpinnerAccountAsset(accounts));

        // The ViewModel belongs to the activity and outlives this view, so a flag left true would
        // be delivered again the next time this screen is opened. Setting it back to false after
        // handling limits the toast and navigation to one per successful post.
        mViewModel.getNewTransaction ().observe(getViewLifecycleOwner(), newTransactionOccurred -> {
            if (newTransactionOccurred != null && newTransactionOccurred) {
                onNewTransactionReceived();
                // Reset values to prevent re-triggering
                mViewModel.setNewTransaction (false);
            }
        });

        // Same one-shot handling for a saved preset: toast, go home, then clear the flag.
        mViewModel.getNewPreset().observe(getViewLifecycleOwner(), newPresetOccurred -> {
            if (newPresetOccurred != null && newPresetOccurred) {

                Toast.makeText(getContext(), "Preset Berhasil Dibuat!", Toast.LENGTH_LONG).show();

                // Popping home off the stack before navigating to it leaves one home entry instead
                // of a new one stacked over the old.
                NavOptions navOptions = new NavOptions.Builder()
                        .setPopUpTo(R.id.nav_home, true) // Clear back stack up to and including home
                        .build();
                NavHostFragment.findNavController(this).navigate(R.id.nav_home, null, navOptions);
                mViewModel.setNewPreset(false);
            }
        });

        // Balance requests from the credit spinner and from both pickers all arrive here. A null
        // value leaves the previous label text in place.
        mViewModel.getNewBalance().observe(getViewLifecycleOwner(), newBalance -> {
            if (newBalance != null) {
                String Balance = "sisa : " + currencyFormat.format(newBalance);
                binding.txSisaKas.setText (Balance);
            }
        });

        // The debit id is not kept from this callback. PostTransaction and AddPreset read the
        // spinner again and look the id up with getKeyByValue.
        binding.spinnerDebit.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String selectedItem = parent.getItemAtPosition(position).toString();
                for (Map.Entry<Integer, String> entry : accountExpenseMap.entrySet()) {
                    if (entry.getValue().equals(selectedItem)) {
                        int selectedKey = entry.getKey();
                        break;
                    }
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Maps the chosen name back to an id by scanning accountAssetMap. If two accounts share a
        // name, the one found first in HashMap iteration order wins. The id is stored and a
        // balance is requested at the date now in the text field.
        binding.spinnerCredit.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String selectedItem = parent.getItemAtPosition(position).toString();
                int selectedKey = -1; // Default value if no match is found
                for (Map.Entry<Integer, String> entry : accountAssetMap.entrySet()) {
                    if (entry.getValue().equals(selectedItem)) {
                        selectedKey = entry.getKey();
                        break;
                    }
                }

                sp_account_id = selectedKey;
                // Date text that does not match DATE_TIME_PATTERN makes stringToLocalDateTime
                // return null, and that null is passed to the ViewModel.
                mViewModel.getBalance(getContext(), stringToLocalDateTime (binding.editTextDate.getText().toString()), selectedKey);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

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

        binding.buttonPostTransaction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                PostTransaction ();
            }
        });

        binding.buttonAddPreset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                showConfirmationDialog();
            }
        });

        // Runs after the listeners are attached and fills the date field with the current time, so
        // later balance requests read parsable text.
        SetInitialValues ();
        return root;
    }
    /**
     * Parses text in DATE_TIME_PATTERN with the default locale. On a mismatch, such as text
     * missing the seconds, it prints the text and the stack trace to standard error and returns
     * null instead of throwing.
     */
    public static LocalDateTime stringToLocalDateTime(String dateTimeString) {
        DateTimeFormatter formatter = DateTimeFormatter.ofPattern(DATE_TIME_PATTERN, Locale.getDefault());
        try {
            return LocalDateTime.parse(dateTimeString, formatter);
        } catch (DateTimeParseException e) {
            // Handle parse exception, e.g., log the error or show a message to the user
            System.err.println("Error parsing date-time string: " + dateTimeString);
            e.printStackTrace();
            return null; // Return null in case of an error
        }
    }

    /**
     * Asks for confirmation before AddPreset runs. "No" only dismisses the dialog and saves
     * nothing.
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
     * Captures the current moment into the date-time fields, so the pickers start from the full
     * current time, seconds included.
     */
    void SetInitialValues () {

        Calendar calendar = Calendar.getInstance();
        tahun = calendar.get(Calendar.YEAR);
        bulan = calendar.get(Calendar.MONTH);
        tanggal = calendar.get(Calendar.DAY_OF_MONTH);
        jam = calendar.get(Calendar.HOUR_OF_DAY);
        menit = calendar.get(Calendar.MINUTE);
        detik = calendar.get(Calendar.SECOND);
        String currentDate = formatDate(tahun, bulan, tanggal, jam, menit, detik);
        binding.editTextDate.setText(currentDate);

        mViewModel.getCurrentExpenseAccount ();
    }

    /**
     * Goes through a Calendar, which is lenient by default, so out-of-range parts roll over
     * instead of failing. For example, jam 24 is written as 00 on the following day.
     */
    public String formatDate(int tahun, int bulan, int tanggal, int jam, int menit, int detik) {
        // Create a Calendar instance
        Calendar calendar = Calendar.getInstance();

        // Set the data into the calendar
        calendar.set(tahun, bulan, tanggal, jam, menit, detik);

        // Get the Date from the calendar
        Date date = calendar.getTime();

        // Create a SimpleDateFormat to format the date, including time
        SimpleDateFormat dateFormat = new SimpleDateFormat(DATE_TIME_PATTERN, Locale.getDefault());

        // Get the current date as a string
        String currentDate = dateFormat.format(date);

        return currentDate;
    }

    /**
     * Unlike PostTransaction, an empty amount is allowed here and saved as 0. An amount outside the
     * int range, or an empty account list, stops with a toast and nothing is saved.
     */
    private void AddPreset () {

        String val = binding.editTextJumlah.getText().toString();
        // Starts at 0 so that an empty field saves a zero-amount preset. readAmount is skipped for
        // empty text, so no toast appears in that case.
        Integer total_amount = 0;
        if (!val.isEmpty()) {
            total_amount = readAmount(getContext(), val);
        }
        // The amount is checked first. If it fails, accountsChosen is never called, so at most one
        // toast is shown.
        if (total_amount == null || !accountsChosen(getContext(), binding.spinnerDebit, binding.spinnerCredit)) {
            return;
        }

        try {

            // Spinner names are turned back into ids by a linear scan of each map.
            int account_debit = getKeyByValue(accountExpenseMap, binding.spinnerDebit.getSelectedItem().toString ());
            int account_credit = getKeyByValue(accountAssetMap, binding.spinnerCredit.getSelectedItem().toString ());

            // The date goes to the ViewModel as the displayed text in DATE_TIME_PATTERN, not as a
            // LocalDateTime.
            mViewModel.AddNewPreset  (getContext(), binding.editTextDate.getText().toString (),
                    binding.editTextKeterangan.getText().toString(),
                    total_amount, account_debit, account_credit, 0);
        } catch (JSONException e) {
            // A JSONException from the ViewModel is rethrown unchecked and is not caught anywhere
            // in this fragment.
            throw new RuntimeException(e);
        }
    }

    /**
     * An empty amount, an amount outside the int range, or an empty account list stops with a
     * toast and nothing is posted.
     */
    private void PostTransaction () {
        // readAmount and accountsChosen each show their own toast, so an early return needs no
        // further message.
        Integer total_amount = readAmount(getContext(), binding.editTextJumlah.getText().toString());
        if (total_amount == null || !accountsChosen(getContext(), binding.spinnerDebit, binding.spinnerCredit)) {
            return;
        }

        try {

            int account_debit = getKeyByValue(accountExpenseMap, binding.spinnerDebit.getSelectedItem().toString ());
            int account_credit = getKeyByValue(accountAssetMap, binding.spinnerCredit.getSelectedItem().toString ());

            // Success is not signalled by this call returning. The toast and navigation wait for
            // the newTransaction flag observed in onCreateView.
            mViewModel.PostNewTransaction  (getContext(), binding.editTextDate.getText().toString (),
                    binding.editTextKeterangan.getText().toString(),
                    total_amount, account_debit, account_credit);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Linear scan that returns the first key whose value equals the given one, in the map's
     * iteration order, or null when none matches. The value must not be null, because equals is
     * called on it.
     */
    public static <K, V> K getKeyByValue(Map<K, V> map, V value) {
        for (Map.Entry<K, V> entry : map.entrySet()) {
            if (value.equals(entry.getValue())) {
                return entry.getKey();
            }
        }
        return null; // or throw an exception if the value is not found
    }

    /**
     * The amount as an int, or null after a toast when the text is empty or outside the int range.
     */
    static Integer readAmount(Context context, String amountString) {
        try {
            // parseInt accepts only an optional sign and decimal digits. "1500" gives 1500 and
            // "-5" gives -5. "1.500", "15 00" or "2147483648" lead to the invalid-amount toast,
            // and "" leads to the empty-amount one.
            return Integer.parseInt(amountString);
        } catch (NumberFormatException e) {
            Toast.makeText(context, amountString.isEmpty() ? "Jumlah tidak boleh kosong!" : "Jumlah tidak valid!", Toast.LENGTH_LONG).show();
            return null;
        }
    }

    /**
     * False after a toast when either spinner has no selection, as when its account list is empty
     * or not loaded yet.
     */
    static boolean accountsChosen(Context context, Spinner debit, Spinner credit) {
        // A Spinner has no selected item when its adapter is empty or not yet set, which is the
        // case this catches.
        if (debit.getSelectedItem() == null || credit.getSelectedItem() == null) {
            Toast.makeText(context, "Akun tidak boleh kosong!", Toast.LENGTH_LONG).show();
            return false;
        }
        return true;
    }

    /**
     * Removes every character except digits and '.', so "Rp 1,500.75" becomes "1500.75", and null
     * or blank text gives zero. Text left with no digits, or with two dots, makes the BigDecimal
     * constructor throw NumberFormatException.
     */
    private BigDecimal parseAmount (String amountString) throws ParseException {
        if (amountString == null || amountString.trim().isEmpty()) {
            return BigDecimal.ZERO; // Return 0 if the input is null or empty
        }

        // Remove any non-numeric characters except for . (decimal point)
        String cleanAmountString = amountString.replaceAll("[^\\d.]", "");

        // Create a BigDecimal from the cleaned string
        return new BigDecimal(cleanAmountString);
    }

    /**
     * The dialog opens at today's date, not at the date held in the fields.
     */
    private void showDatePickerDialog() {
        final Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog datePickerDialog = new DatePickerDialog(
                requireContext(),
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        // The picked date is combined with the stored jam, menit and detik. The
                        // text field is then rewritten and the balance is requested again for
                        // sp_account_id.
                        tahun = year;
                        bulan = month;
                        tanggal = dayOfMonth;
                        Calendar calendar = Calendar.getInstance();
                        calendar.set(tahun, bulan, tanggal, jam, menit, detik);

                        SimpleDateFormat dateFormat = new SimpleDateFormat(DATE_TIME_PATTERN, Locale.getDefault());
                        String currentDate = dateFormat.format(calendar.getTime());

                        binding.editTextDate.setText(currentDate);

                        mViewModel.getBalance(getContext(), stringToLocalDateTime (currentDate), sp_account_id);
                    }
                },
                year,
                month,
                day
        );

        datePickerDialog.show();
    }

    /**
     * Opens at the current time in 24-hour mode, not at the time held in the fields.
     */
    private void showTimePickerDialog() {
        final Calendar calendar = Calendar.getInstance();
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);

        TimePickerDialog timePickerDialog = new TimePickerDialog(
                requireContext(),
                new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker timePicker, int hour, int minute) {
                        jam = hour;
                        menit = minute;
                        // The picker has no seconds, so the seconds are reset to zero. A picked
                        // 14:05 gives "...14:05:00".
                        detik = 0;
                        Calendar calendar = Calendar.getInstance();
                        calendar.set(tahun, bulan, tanggal, hour, minute, 0);
                        SimpleDateFormat dateFormat = new SimpleDateFormat(DATE_TIME_PATTERN, Locale.getDefault());
                        String currentDate = dateFormat.format(calendar.getTime());

                        binding.editTextDate.setText(currentDate);

                        mViewModel.getBalance(getContext(), stringToLocalDateTime (currentDate), sp_account_id);
                    }
                },
                hour,
                minute,
                true // Whether the time should be in 24-hour format
        );

        timePickerDialog.show();
    }

    /**
     * Called only from the newTransaction observer, which clears the flag right after this
     * returns.
     */
    private void onNewTransactionReceived() {

        Toast.makeText(getContext(), "Transaksi Berhasil Direkam!", Toast.LENGTH_LONG).show();

        NavOptions navOptions = new NavOptions.Builder()
                .setPopUpTo(R.id.nav_home, true) // Clear back stack up to and including home
                .build();
        NavHostFragment.findNavController(this).navigate(R.id.nav_home, null, navOptions);
    }

    /**
     * Rebuilds the name list and the id map together, so positions in the adapter and entries in
     * the map describe the same accounts.
     */
    void PopulateSpinnerAccountExpense(ArrayList<AccountModel> accounts) {
        accountExpenseMap.clear();
        ArrayList<String> accountnames = new ArrayList<>();
        for (AccountModel account : accounts) {
            accountnames.add(account.name); // Add account names to the list for the spinner
            accountExpenseMap.put(account.id, account.name);
        }

        ArrayAdapter<String> adapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_item, accountnames);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.spinnerDebit.setAdapter(adapter);

        // Preselects the account stored on the ViewModel, for example by a tap in
        // TransactionFragment, by comparing names. If its id is not in the map, the lookup gives
        // null, nothing matches, and the selection stays where the new adapter puts it.
        AccountModel accountModel = mViewModel.getCurrentExpenseAccount().getValue();
        if (accountModel != null) {
            int position = -1;
            for (int i = 0; i < adapter.getCount(); i++) {
                if (adapter.getItem(i).equals(accountExpenseMap.get(accountModel.id))) {
                    position = i;
                    break;
                }
            }

            if (position != -1) {
                binding.spinnerDebit.setSelection(position);
            }
        }
    }

    /**
     * Same as PopulateSpinnerAccountExpense, but for the credit spinner. It preselects the
     * ViewModel's current asset account.
     */
    void PopulateSpinnerAccountAsset(ArrayList<AccountModel> accounts) {
        accountAssetMap.clear();
        ArrayList<String> accountnames = new ArrayList<>();
        for (AccountModel account : accounts) {
            accountnames.add(account.name); // Add account names to the list for the spinner
            accountAssetMap.put(account.id, account.name);
        }

        ArrayAdapter<String> adapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_item, accountnames);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.spinnerCredit.setAdapter(adapter);

        AccountModel accountModel = mViewModel.getCurrentAssetAccount().getValue();
        if (accountModel != null) {
            int position = -1;
            for (int i = 0; i < adapter.getCount(); i++) {
                if (adapter.getItem(i).equals(accountAssetMap.get(accountModel.id))) {
                    position = i;
                    break;
                }
            }

            if (position != -1) {
                binding.spinnerCredit.setSelection(position);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the binding so the fragment holds no views once they are destroyed. Code that uses
        // binding must not run after this point.
        binding = null;
    }
}
