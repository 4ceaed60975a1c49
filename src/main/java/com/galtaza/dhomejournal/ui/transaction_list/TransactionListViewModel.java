/*
 * Holds the state of the transaction list screen. The period, account group and cashier filter are
 * read from default shared preferences in the constructor, changed by the Select and Set methods,
 * written back, and each change reloads through getTransactionListData. The repository answers
 * through the listener callbacks: onTransactionList computes a running saldo and publishes the
 * list and total, then requests the balance with the stored currentTransactionQuery, whose answer
 * arrives in onTransactionBalance. Which of the two figures reaches balance depends on
 * keterangan_state, toggled by switchBalanceInfo, and cashier choices come from onCashierData.
 */
package com.galtaza.dhomejournal.ui.transaction_list;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.preference.PreferenceManager;

import com.galtaza.dhomejournal.data.model.CashierModel;
import com.galtaza.dhomejournal.data.model.TransactionModel;
import com.galtaza.dhomejournal.data.repository.TransactionRepository;
import com.galtaza.dhomejournal.ui.account.CashierListener;

import java.time.LocalDateTime;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class TransactionListViewModel extends AndroidViewModel implements TransactionListListener, CashierListener {
    private final TransactionRepository transactionRepository;
    private final MutableLiveData<ArrayList<TransactionModel>> transaction_list;
    /**
     * balance publishes either total_amount (the total delivered with the list) or sisa_kas (the
     * balance from the follow-up request), as keterangan_state selects; both ints stay 0 until
     * their callbacks run.
     */
    private final MutableLiveData<Integer> balance; private int total_amount; private int sisa_kas;
    private final MutableLiveData<String> nama_kasir;
    private final MutableLiveData<TransactionModel> transaction_info;
    /**
     * Set to false by getTransactionById and to true only in onTransactionInfo, so it tells
     * whether transaction_info holds the answer to the latest request.
     */
    public boolean new_transaction_info;
    private SharedPreferences sharedPreferences;
    /**
     * Parameters of the last list request; null until getTransactionListData has run once.
     */
    TransactionQuery currentTransactionQuery;
    public String sp_account_group; public int sp_userId, sp_selectedMonth,sp_selectedYear, sp_cashier_id; public boolean sp_monthly, sp_cashier; public String sp_cashier_id_name;
    public Map<Integer, String> monthMap; public List<String> monthNames; public List<Integer> years;
    public ArrayList<CashierModel> allCashiers;
    /**
     * 0 selects total_amount and 1 selects sisa_kas for balance.
     */
    int keterangan_state;

//    AndroidViewModel adalah Subkelas ViewModel yang menyimpan referensi ke aplikasi.
    public TransactionListViewModel(Application application) {
        super(application);
        allCashiers = new ArrayList<>();
        keterangan_state = 0;
        transaction_list = new MutableLiveData<>();
        balance = new MutableLiveData<>();
        nama_kasir = new MutableLiveData<>();
        transaction_info = new MutableLiveData<>();
        transactionRepository = new TransactionRepository(application);
        // Registered before any request is made, so list, info and balance results always have a
        // receiver.
        transactionRepository.setTransactionListListener(application,this);
        new_transaction_info = false;
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(application);
        int currentYear = Calendar.getInstance().get(Calendar.YEAR);
        // Calendar.MONTH is zero-based; the month numbers used here run from 1 to 12
        int currentMonth = Calendar.getInstance().get(Calendar.MONTH) + 1;

        sp_account_group = sharedPreferences.getString("selected_account_group", "b");
        sp_userId = sharedPreferences.getInt("userId", 1);
        sp_selectedMonth = sharedPreferences.getInt("selectedMonth",currentMonth);
        sp_selectedYear = sharedPreferences.getInt("selectedYear",currentYear);
        sp_monthly = sharedPreferences.getBoolean("monthly",true);
        sp_cashier = sharedPreferences.getBoolean("cashier",true);
        String cashierId = sharedPreferences.getString("cashier_id", "-1");
        // cashier_id is stored as a string, so it is parsed here; -1 is also the value
        // SelectCashierDialog stores for its first entry, and a non-numeric stored value would
        // throw NumberFormatException.
        sp_cashier_id = Integer.parseInt(cashierId);
        sp_cashier_id_name = sharedPreferences.getString("cashier_id_name", "-1");

        transactionRepository.setCashierListener(application,this);
        // The cashiers arrive later through onCashierData; until then allCashiers is the empty
        // list, so the dialog offers only its first entry.
        transactionRepository.getCashierData(application);
        monthMap = createMonthMap();
        // SelectMonth maps a spinner position to a name through this list and then back to a
        // number, so the position-to-month pairing depends only on this list's order.
        monthNames = new ArrayList<>(monthMap.values());
        // Six entries, the current year first and then each year back to five years ago;
        // SelectYear indexes it by position.
        years = createYearList();
    }

    public LiveData<ArrayList<TransactionModel>> getTransactionList() {
        return transaction_list;
    }

    /**
     * Builds the date range and asks the repository for that account's transactions, with -1
     * meaning no cashier filter. In monthly mode month 3 gives day 1 of month 3 at 00:00:00 to day
     * 31 at 23:59:59; otherwise the start moves to day 1 of month 1, so the range covers January
     * through the selected month.
     */
    public void getTransactionListData(Context context,int account_id){
        LocalDateTime startDateTime;
        if(sp_monthly){
            startDateTime = LocalDateTime.of(sp_selectedYear,sp_selectedMonth,1,0,0,0);
        }
        else{
            startDateTime = LocalDateTime.of(sp_selectedYear,1,1,0,0,0);
        }
        // lastDayOfMonth handles month lengths and leap years, e.g. month 2 ends on day 29 in a
        // leap year.
        LocalDateTime endDateTime = LocalDateTime.of(sp_selectedYear,sp_selectedMonth,1,0,0,0)
                .with(TemporalAdjusters.lastDayOfMonth())
                .withHour(23)
                .withMinute(59)
                .withSecond(59);
        transactionRepository.getTransactionListData(context,startDateTime,endDateTime,sp_account_group,account_id);
        // onTransactionList reads this to request the balance with the same end date and account,
        // so it must be set before that callback arrives.
        // The application is kept in place of the caller's context, so a recreated activity is not
        // held by this model.
        currentTransactionQuery = new TransactionQuery(getApplication(),startDateTime,endDateTime,sp_account_group,account_id);
    }

    public LiveData<Integer> getBalance() {
        return balance;
    }
    public LiveData<String> getNamaKasir() {
        return nama_kasir;
    }

    /**
     * Saves the flag, then reloads with the cashier id when sp_cashier is true, or -1 when it is
     * false.
     */
    public void SetMonthly(Context context,Boolean val){
        sp_monthly = val;
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("monthly", val);
        editor.apply();

        int account_id;
        if(sp_cashier){ account_id = sp_cashier_id; }
        else{ account_id = -1; }
        getTransactionListData(context,account_id);
    }

    /**
     * position must fall within monthNames; the name is turned back into its 1 to 12 number,
     * stored and used for the reload.
     */
    void SelectMonth(Context context, int position) {
        String selectedMonthName = monthNames.get(position);
        int selectedMonthNumber = getMonthNumberFromName(selectedMonthName);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt("selectedMonth", selectedMonthNumber);
        editor.apply();
        sp_selectedMonth= selectedMonthNumber;
        getTransactionListData(context,sp_cashier_id);
    }

    void SelectYear(Context context, int position) {
        int selectedYear = years.get(position);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt("selectedYear", selectedYear);
        editor.apply();
        sp_selectedYear = selectedYear;
        getTransactionListData(context,sp_cashier_id);
    }

    private Map<Integer, String> createMonthMap() {
        Map<Integer, String> monthMap = new HashMap<>();
        monthMap.put(1, "Januari");
        monthMap.put(2, "Februari");
        monthMap.put(3, "Maret");
        monthMap.put(4, "April");
        monthMap.put(5, "Mei");
        monthMap.put(6, "Juni");
        monthMap.put(7, "Juli");
        monthMap.put(8, "Agustus");
        monthMap.put(9, "September");
        monthMap.put(10, "Oktober");
        monthMap.put(11, "November");
        monthMap.put(12, "Desember");
        return monthMap;
    }

    /**
     * Linear search over the twelve entries, matching names exactly with equals.
     */
    public int getMonthNumberFromName(String monthName) {
        for (Map.Entry<Integer, String> entry : monthMap.entrySet()) {
            if (entry.getValue().equals(monthName)) {
                return entry.getKey();
            }
        }
        return -1; // Indikator bahwa nama bulan tidak ditemukan
    }

    private List<Integer> createYearList() {
        List<Integer> years = new ArrayList<>();
        // Get the current year
        int currentYear = Calendar.getInstance().get(Calendar.YEAR);
        // Add the current year and the previous five years to the list
        for (int i = currentYear; i >= currentYear - 5; i--) {
            years.add(i);
        }
        return years;
    }

    /**
     * Slot 0 of both arrays is the fixed option with value -1, followed by each cashier in
     * allCashiers order, so the clicked index picks matching label and id. The choice is saved as
     * strings under cashier_id and cashier_id_name, then the list reloads with that id.
     */
    void SelectCashierDialog(Context context){
        if(allCashiers !=null){
            String[] cashierArray = new String[allCashiers.size()+1];
            Integer[] valueArray = new Integer[allCashiers.size()+1];
            cashierArray[0] = "Semua";
            valueArray[0] = -1;
            for (int i = 0; i < allCashiers.size(); i++) {
                CashierModel cashierModel = allCashiers.get(i);
                cashierArray[i+1] = cashierModel.getName();
                valueArray[i+1] = cashierModel.getId();
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setTitle("Pilih Kasir");
            builder.setItems(cashierArray, (dialog, which) -> {
                if(which==-1){sp_cashier=false;}
                else{sp_cashier=true;}
                // Stored as a string because the constructor reads cashier_id with getString.
                String selectedOption = String.valueOf(valueArray[which]);
                String selectedOptionName = cashierArray[which];
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putString("cashier_id", selectedOption);
                editor.putString("cashier_id_name", selectedOptionName);
                // The in-memory fields are updated too, because preferences are read only once, in
                // the constructor.
                sp_cashier_id = Integer.parseInt(selectedOption);
                sp_cashier_id_name = selectedOptionName;
                editor.apply();
                getTransactionListData(context,valueArray[which]);
            });
            AlertDialog dialog = builder.create();
            dialog.show();
        }
    }

    /**
     * Clears the flag before the request; onTransactionInfo sets it again when the record arrives.
     */
    public void getTransactionById(Context context, int id){
        new_transaction_info = false;
        transactionRepository.getTransactionById(context,id);
    }

    /**
     * postValue can be called from any thread; observers receive the value on the main thread, and
     * quick successive posts may deliver only the last.
     */
    public void setTransactionInfo(TransactionModel transactionModel){
        transaction_info.postValue(transactionModel);
    }

    public LiveData<TransactionModel> getTransactionInfo() {
        return transaction_info;
    }

    /**
     * Cycles 0, 1, 0 and republishes at once.
     */
    public void switchBalanceInfo(){
        keterangan_state++;
        if(keterangan_state>1){ keterangan_state = 0; }
        setKeterangan();
    }

    public void setKeterangan(){
        // postValue lets this run from repository callbacks on any thread.
        if(keterangan_state==0){ balance.postValue(total_amount); }
        else if(keterangan_state==1){ balance.postValue(sisa_kas); }
    }

    @Override
    public void onTransactionList(ArrayList<TransactionModel> transactions, int totalAmount) {
        // Running balance in list order: asset debits add, others subtract. Amounts 100 (asset),
        // 30 (other), 50 (asset) give saldo 100, 70, 120.
        int saldo = 0;
        for (TransactionModel transaction : transactions) {
            if(transaction.debit_account_type.equals("asset")){
                saldo+=transaction.total_amount;
            }
            else{
                saldo-=transaction.total_amount;
            }
            transaction.setSaldo(saldo);
        }
        transaction_list.postValue(transactions);
        this.total_amount = totalAmount;
        nama_kasir.postValue(sp_cashier_id_name);
        setKeterangan();
        // Chained request for the balance up to the same end date and account, which is why
        // getTransactionListData must have stored currentTransactionQuery first.
        transactionRepository.getBalanceData(currentTransactionQuery.context,
                                            currentTransactionQuery.endDateTime,
                                            currentTransactionQuery.sp_account_group,
                                            currentTransactionQuery.account_id);
    }
    /**
     * On failure the LiveData keep their previous values.
     */
    @Override
    public void onTransactionListFailed() {

    }

    @Override
    public void onTransactionInfo(TransactionModel transactionInfo) {
        new_transaction_info = true;
        transaction_info.postValue(transactionInfo);
    }

    @Override
    public void onTransactionInfoFailed() {

    }

    @Override
    public void onTransactionBalance(JSONObject response) {
        response.optInt("totalDebit");
        response.optInt("totalCredit");
        // Only balance is kept, as sisa_kas; optInt yields 0 when the key is missing or not
        // numeric. It is shown when keterangan_state is 1.
        int balance = response.optInt("balance");
        this.sisa_kas = balance;
        setKeterangan();
    }

    @Override
    public void onTransactionBalanceFailed() {

    }

    @Override
    public void onCashierData(ArrayList<CashierModel> cashiers) {
        // Replaces the list reference; SelectCashierDialog reads it each time it opens.
        allCashiers = cashiers;
    }

    @Override
    public void onCashierDataFailed() {

    }
}
