/*
 * Records a transaction built from a preset. The preset arrives as a navigation argument and is
 * stored in an activity-scoped AddPresetTransactionViewModel. It supplies the debit account, the
 * credit account and the description. The chosen moment lives in six int fields and is mirrored
 * into two text views. The first load and every date change ask TransactionViewModel for the
 * credit account's balance at that moment, which the getNewBalance observer displays. Posting
 * sends the amount, the date text and the preset's accounts. When TransactionViewModel flags a new
 * transaction, the fragment shows a toast and returns to home.
 */
package com.galtaza.dhomejournal.ui.transaction;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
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
import com.galtaza.dhomejournal.data.model.PresetModel;
import com.galtaza.dhomejournal.data.model.TransactionModel;
import com.galtaza.dhomejournal.databinding.FragmentAddPresetBinding;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Currency;
import java.util.Date;
import java.util.Locale;

import org.json.JSONException;

public class AddPresetTransactionFragment extends Fragment implements TransactionListener {

    /**
     * Example: day 5, zero-based month 2, 14:07:09 formats as 05/03/… 14:07:09, with a four-digit
     * year.
     */
    private static final String DATE_TIME_PATTERN = "dd/MM/yyyy HH:mm:ss";
    private static final String DATE_MONTH_PATTERN = "dd MMMM";
    /**
     * Shared by SetInitialValues and both picker listeners, so setting the time keeps the picked
     * date and the reverse; bulan holds the zero-based Calendar month.
     */
    int tahun, bulan, tanggal, jam, menit, detik;
    /**
     * Set from the same argument as the view model copy; the balance requests read
     * credit_account_id from here, while posting reads the view model copy.
     */
    PresetModel preset;
    NumberFormat currencyFormat;
    private SharedPreferences sharedPreferences;
    private FragmentAddPresetBinding binding;
    private TransactionViewModel mViewModel;
    private AddPresetTransactionViewModel addPresetTransactionViewModel;

    public static AddPresetTransactionFragment newInstance() {
        return new AddPresetTransactionFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = FragmentAddPresetBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Both view models come from the activity, so they outlive this fragment's view and are
        // shared with other fragments in the same activity.
        addPresetTransactionViewModel = new ViewModelProvider(requireActivity()).get(AddPresetTransactionViewModel.class);
        mViewModel = new ViewModelProvider(requireActivity()).get(TransactionViewModel.class);
        mViewModel.getNewTransaction().observe(getViewLifecycleOwner(), newTransactionOccurred -> {
            if (newTransactionOccurred != null && newTransactionOccurred) {
                // Handle the navigation here
                onNewTransactionReceived();
                // LiveData hands its latest value to every new observer, so without resetting the
                // flag, reopening this screen would at once show the toast and navigate home
                // again.
                mViewModel.setNewTransaction(false); // Reset the event trigger
            }
        });
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getContext());

        // Falls back to "b" when no account group has been chosen.
        mViewModel.sp_account_group = sharedPreferences.getString("selected_account_group", "b");


        // Get a reference to the currency format for Indonesia
        Locale indonesiaLocale = new Locale("id", "ID");
        // Indonesian grouping uses dots, and with the prefix and decimals removed below, 1500000
        // formats as 1.500.000.
        currencyFormat = NumberFormat.getCurrencyInstance(indonesiaLocale);

        // Set the currency to IDR (Indonesian Rupiah)
        Currency currency = Currency.getInstance("IDR");
        currencyFormat.setCurrency(currency);

        // Treat the currency format as a DecimalFormat to adjust prefix and decimals
        DecimalFormat decimalFormat = (DecimalFormat) currencyFormat;
        mViewModel.sp_account_group = sharedPreferences.getString("selected_account_group", "b");

        decimalFormat.setPositivePrefix(""); // Remove any positive prefix
        // Falls back to 1 when no userId is stored.
        mViewModel.sp_userId = sharedPreferences.getInt("userId", 1);

        // Set maximum fraction digits to 0 to display no decimals
        decimalFormat.setMaximumFractionDigits(0);


        AddPresetTransactionFragmentArgs args = AddPresetTransactionFragmentArgs.fromBundle(getArguments());
        preset = args.getAddPresetArgument();
        // Must run before SetInitialValues, which reads the preset back through getModel.
        addPresetTransactionViewModel.setModel(preset);

        // Set up the button click listeners
        binding.imageButtonDate2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDatePickerDialog();
            }
        });

        binding.imageButtonTime2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showTimePickerDialog();
            }
        });

        binding.buttonPostTransaction2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PostTransaction();
            }
        });

        // Load the data from TransactionViewModel and bind it to the UI
        mViewModel.getNewBalance().observe(getViewLifecycleOwner(), newBalance -> {
                    // Update the UI with the new data
                    if (newBalance != null) {
                        // For a balance of 1500000 this shows "sisa : 1.500.000".
                        String Balance = "sisa : " + currencyFormat.format(newBalance);
                        binding.txSisa.setText(Balance);
                    }
                }
        );


        // Runs after the preset is stored and the balance observer is attached.
        SetInitialValues();


        binding.editTextJumlah2.requestFocus();

        InputMethodManager imm = (InputMethodManager) requireContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_IMPLICIT asks for the keyboard without forcing it; together with requestFocus, the
        // cursor lands on the amount field.
        imm.showSoftInput(binding.editTextJumlah2, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * Takes the current moment into the six fields, fills the date, account and description views
     * from the preset, and asks for the credit account's balance at that moment; the result
     * arrives later through the getNewBalance observer.
     */
    void SetInitialValues() {
        Calendar calendar = Calendar.getInstance();
        tahun = calendar.get(Calendar.YEAR);
        bulan = calendar.get(Calendar.MONTH);
        tanggal = calendar.get(Calendar.DAY_OF_MONTH);
        jam = calendar.get(Calendar.HOUR_OF_DAY);
        menit = calendar.get(Calendar.MINUTE);
        detik = calendar.get(Calendar.SECOND);
        PresetModel pm = addPresetTransactionViewModel.getModel();
        String currentDate = formatDate(tahun, bulan, tanggal, jam, menit, detik);
        binding.editTextDate2.setText(currentDate);
        binding.txTanggalSingkat.setText(formatDateMonth(tahun, bulan, tanggal));
        binding.txKasir.setText(pm.credit_account_name);
        binding.txKelompok.setText(pm.debit_account_name);
        binding.editTextKeterangan2.setText(pm.description);
        // The same text shown in editTextDate2 is parsed for the balance query, so both use the
        // identical moment.
        mViewModel.getBalance(getContext(), NewTransactionFragment.stringToLocalDateTime(currentDate), preset.credit_account_id);
    }

    private void onNewTransactionReceived() {
        // Confirm the recorded transaction and return to the home screen
        Toast.makeText(getContext(), "Transaksi Berhasil Direkam!", Toast.LENGTH_LONG).show();
        // popUpTo nav_home inclusive removes home and everything above it before home is pushed
        // again, so Back does not return to this form.
        NavOptions navOptions = new NavOptions.Builder().setPopUpTo(R.id.nav_home, true).build();
        NavHostFragment.findNavController(AddPresetTransactionFragment.this).navigate(R.id.nav_home, null, navOptions);
    }

    /**
     * Builds the string later posted as the transaction date.
     */
    public String formatDate(int tahun, int bulan, int tanggal, int jam, int menit, int detik) {
        // Create a Calendar instance and set the desired date and time
        Calendar calendar = Calendar.getInstance();
        // Calendar is lenient by default, so out-of-range parts roll over, for example day 32 of
        // month 0 becomes 01/02.
        calendar.set(tahun, bulan, tanggal, jam, menit, detik);

        // Get the date object from the Calendar instance
        Date date = calendar.getTime();

        // Create a SimpleDateFormat object with the custom format
        SimpleDateFormat dateFormat = new SimpleDateFormat(DATE_TIME_PATTERN, Locale.getDefault());

        // Format the date and return the result as a string
        String currentDate = dateFormat.format(date);
        return currentDate;
    }

    public String formatDateMonth(int tahun, int bulan, int tanggal) {
        // Create a Calendar instance and set the desired date
        Calendar calendar = Calendar.getInstance();
        // The three-argument set keeps the current time of day; only day and month name are
        // printed, in the device locale.
        calendar.set(tahun, bulan, tanggal);

        // Get the date object from the Calendar instance
        Date date = calendar.getTime();

        // Create a SimpleDateFormat object with the custom format
        SimpleDateFormat dateFormat = new SimpleDateFormat(DATE_MONTH_PATTERN, Locale.getDefault());

        // Format the date and return the result as a string
        String currentDate = dateFormat.format(date);
        return currentDate;
    }

    /**
     * The dialog always opens on today's date rather than on the date picked before.
     */
    private void showDatePickerDialog() {
        // Get the current date
        final Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);

        // Create a DatePickerDialog and show it
        DatePickerDialog datePickerDialog = new DatePickerDialog(requireContext(),
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        // Handle the date chosen by the user
                        tahun = year;
                        bulan = month;
                        tanggal = dayOfMonth;
                        Calendar calendar = Calendar.getInstance();
                        // Joins the picked date with the stored time fields, so an earlier time
                        // choice is kept.
                        calendar.set(year, month, dayOfMonth, jam, menit, detik);
                        SimpleDateFormat dateFormat = new SimpleDateFormat(DATE_TIME_PATTERN, Locale.getDefault());
                        String formattedDate = dateFormat.format(calendar.getTime());
                        binding.editTextDate2.setText(formattedDate);
                        binding.txTanggalSingkat.setText(formatDateMonth(year, month, dayOfMonth));
                        // The balance is queried again, because it depends on the chosen moment.
                        mViewModel.getBalance(getContext(), NewTransactionFragment.stringToLocalDateTime(formattedDate), preset.credit_account_id);

                    }
                }, year, month, day);

        datePickerDialog.show();
    }

    /**
     * The dialog always opens on the current clock time, in 24-hour mode.
     */
    private void showTimePickerDialog() {
        // Get the current time
        final Calendar calendar = Calendar.getInstance();
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);

        // Create a TimePickerDialog and show it
        TimePickerDialog timePickerDialog = new TimePickerDialog(requireContext(),
                new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker timePicker, int hour, int minute) {
                        jam = hour;
                        menit = minute;
                        // The picker has no seconds, so seconds are reset to zero.
                        detik = 0;
                        Calendar calendar = Calendar.getInstance();
                        // Uses the stored date fields so the picked day is kept.
                        calendar.set(tahun, bulan, tanggal, hour, minute, 0);
                        SimpleDateFormat dateFormat = new SimpleDateFormat(DATE_TIME_PATTERN, Locale.getDefault());
                        String formattedDate = dateFormat.format(calendar.getTime());
                        binding.editTextDate2.setText(formattedDate);
                        binding.txTanggalSingkat.setText(formatDateMonth(tahun, bulan, tanggal));
                    }
                }, hour, minute, true); // 'true' for 24-hour format

        timePickerDialog.show();
    }

    /**
     * Sends the transaction; the outcome is not returned here but reaches the getNewTransaction
     * observer set up in onViewCreated.
     */
    private void PostTransaction() {
        String amountString = binding.editTextJumlah2.getText().toString();
        // Empty text, or a value above 2147483647, stops with a toast and nothing is sent.
        Integer total_amount = NewTransactionFragment.readAmount(getContext(), amountString);
        if (total_amount == null) {
            return;
        }
        try {

            // The date goes as the displayed text in DATE_TIME_PATTERN, and the accounts come from
            // the preset held by the shared view model.
            mViewModel.PostNewTransaction(
                    getContext(),
                    binding.editTextDate2.getText().toString(),
                    binding.editTextKeterangan2.getText().toString(),
                    total_amount,
                    addPresetTransactionViewModel.getModel().debit_account_id,
                    addPresetTransactionViewModel.getModel().credit_account_id);

        } catch (JSONException e) {
            // A JSONException from building the request is rethrown unchecked, ending the click
            // handler with that exception.
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onAccountExpenseData(ArrayList<AccountModel> accounts) {

    }

    @Override
    public void onAccountExpenseDataFailed() {

    }

    @Override
    public void onAccountAssetData(ArrayList<AccountModel> accounts) {

    }

    @Override
    public void onAccountAssetDataFailed() {

    }

    @Override
    public void onNewTransaction() {

    }

    @Override
    public void onNewTransactionFailed() {

    }

    @Override
    public void onUpdateTransaction() {

    }

    @Override
    public void onUpdateTransactionFailed() {

    }

    @Override
    public void onDeleteTransaction() {

    }

    @Override
    public void onDeleteTransactionFailed() {

    }

    @Override
    public void onNewAddPreset() {

    }

    @Override
    public void onNewAddPresetFailed() {

    }

    @Override
    public void onDeletePreset() {

    }

    @Override
    public void onDeletePresetFailed() {

    }

    @Override
    public void onGetTransactionById(TransactionModel transaction) {

    }

    @Override
    public void onGetTransactionByIdFailed() {

    }

}
