/*
 * Sits between the transaction entry screens and TransactionRepository. The constructor registers
 * this view model as the repository's listener for both single-transaction and list events.
 * Request methods forward to the repository, and the callbacks turn the replies into LiveData
 * values that the screens observe. Requests read the public sp_account_group and sp_userId fields,
 * so callers must fill them before any request; until then they hold null and 0. The Boolean flags
 * work as one-shot signals: a success callback sets them to true, and the observing screen resets
 * them through the matching setter.
 */
package com.galtaza.dhomejournal.ui.transaction;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.galtaza.dhomejournal.data.model.AccountModel;
import com.galtaza.dhomejournal.data.model.DetailModel;
import com.galtaza.dhomejournal.data.model.PresetModel;
import com.galtaza.dhomejournal.data.model.TransactionModel;
import com.galtaza.dhomejournal.data.repository.TransactionRepository;
import com.galtaza.dhomejournal.ui.transaction_list.TransactionListListener;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class TransactionViewModel extends AndroidViewModel implements TransactionListener, TransactionListListener {


    /**
     * Built from the Application, not from a screen, in the constructor.
     */
    private final TransactionRepository transactionRepository;
    /**
     * Expense and asset account lists are kept apart so each picker observes only its own kind.
     * The repository callbacks fill both with postValue.
     */
    private final MutableLiveData<ArrayList<AccountModel>> accounts_expense = new MutableLiveData<>();
    private final MutableLiveData<ArrayList<AccountModel>> accounts_asset  = new MutableLiveData<>();
    private final MutableLiveData<ArrayList<DetailModel>> details = new MutableLiveData<>();
    /**
     * One-shot success signals: true after the repository confirms the write, and false again once
     * the observer resets them through the setters.
     */
    private final MutableLiveData<Boolean> newTransaction= new MutableLiveData<>();
    private final MutableLiveData<Boolean> updateTransaction= new MutableLiveData<>();
    private final MutableLiveData<Boolean> newPreset= new MutableLiveData<>();
    /**
     * The accounts the user has picked, held in the view model so the choice survives
     * configuration changes.
     */
    private final MutableLiveData<AccountModel> currentExpenseAccount = new MutableLiveData<>();
    private final MutableLiveData<AccountModel> currentAssetAccount = new MutableLiveData<>();
    private final MutableLiveData<Integer> newBalance= new MutableLiveData<>();
    private final MutableLiveData<Integer> newBudget= new MutableLiveData<>();
    /**
     * Must be set before any request. Every request reads at least the group, and the write
     * requests also copy the user id into the model.
     */
    public int sp_userId;
    public String sp_account_group;

    public TransactionViewModel(@NonNull Application application) {
        super(application);
        transactionRepository = new TransactionRepository(application);
        // Registering under both interfaces lets one repository deliver account, write, list and
        // balance replies to this single object.
        transactionRepository.setTransactionListener(application, this);
        transactionRepository.setTransactionListListener(application, this);

    }

    public LiveData<ArrayList<AccountModel>> getAccountsExpense() {
        return accounts_expense;
    }


    /**
     * Returns nothing; the result arrives asynchronously in onAccountExpenseData.
     */
    public void getAccountExpenseData(Context context) {
        transactionRepository.getAccountExpenseData(context, sp_account_group);
    }
    @Override
    public void onAccountExpenseData(ArrayList<AccountModel> accounts) {
        // postValue may be called from any thread and delivers the list to observers on the main
        // thread.
        accounts_expense.postValue(accounts);
    }

    @Override
    public void onAccountExpenseDataFailed() {

    }
    public LiveData<ArrayList<AccountModel>> getAccountsAsset() {
        return accounts_asset;
    }


    public void getAccountAssetData(Context context) {
        transactionRepository.getAccountAssetData(context, sp_account_group);
    }
    @Override
    public void onAccountAssetData(ArrayList<AccountModel> accounts) {
        accounts_asset.postValue(accounts);

    }

    @Override
    public void onAccountAssetDataFailed() {

    }

    /**
     * setValue must run on the main thread. Screens pass false here after reacting to a true, so
     * the signal does not fire again when they re-observe.
     */
    public void setNewTransaction(boolean value) {
        newTransaction.setValue(value);
    }
    public LiveData<Boolean> getNewTransaction() {
        return newTransaction;
    }

    /**
     * Converts the form values into a TransactionModel and hands it to the repository; success
     * comes back through onNewTransaction. transactionDate must match dd/MM/yyyy HH:mm:ss.
     * SimpleDateFormat is lenient by default, so a day of 32 rolls into the following month
     * instead of failing.
     */
    public void PostNewTransaction(Context context, String transactionDate, String description, int amount, int debitAccountId, int creditAccountId) throws JSONException {
        TransactionModel transactionModel = new TransactionModel();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.getDefault());
        try {
            Date date = simpleDateFormat.parse(transactionDate);
            transactionModel.transaction_date = date;
        } catch (ParseException e) {
            Log.e("TransactionViewModel", "Error parsing date: " + e.getMessage());
            throw new RuntimeException(e);
        }
        transactionModel.description = description;
        transactionModel.total_amount = amount;
        // The group and user come from the fields set by the screen, not from parameters.
        transactionModel.group = sp_account_group;
        transactionModel.userId = sp_userId;
        transactionModel.account_debit = debitAccountId;
        transactionModel.account_credit = creditAccountId;
        transactionRepository.PostNewTransaction(context, transactionModel);
    }


    @Override
    public void onNewTransaction() {
        // Tells the observer that the insert succeeded.
        newTransaction.setValue(true);
    }

    @Override
    public void onNewTransactionFailed() {

    }
    public void setUpdateTransaction(boolean value) {
        updateTransaction.setValue(value);
    }
    public LiveData<Boolean> getUpdateTransaction() {
        return updateTransaction;
    }

    /**
     * Same conversion as PostNewTransaction, with the same date pattern and the same exception
     * path. It also sets the id that selects which stored transaction is replaced; success arrives
     * in onUpdateTransaction.
     */
    public void UpdateTransaction(Context context, String transactionDate, String description, int amount, int debitAccountId, int creditAccountId, String id) throws JSONException {
        TransactionModel transactionModel = new TransactionModel();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.getDefault());
        try {
            Date date = simpleDateFormat.parse(transactionDate);
            transactionModel.transaction_date = date;
        } catch (ParseException e) {
            Log.e("TransactionViewModel", "Error parsing date: " + e.getMessage());
            throw new RuntimeException(e);
        }
        transactionModel.description = description;
        transactionModel.total_amount = amount;
        transactionModel.group = sp_account_group;
        transactionModel.userId = sp_userId;
        transactionModel.debit_account_id = debitAccountId;
        transactionModel.credit_account_id = creditAccountId;
        transactionModel.id = id;
        transactionRepository.UpdateTransaction(context, transactionModel);
    }

    @Override
    public void onUpdateTransaction() {
        updateTransaction.setValue(true);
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

    public void setNewPreset(boolean value) {
        newPreset.setValue(value);
    }
    public LiveData<Boolean> getNewPreset() {
        return newPreset;
    }
    /**
     * Stores a reusable template: the description, the two account ids and an icon resource id,
     * tagged with the current group and user. Success arrives in onNewAddPreset.
     */
    public void AddNewPreset(Context context, String transactionDate, String description, int amount, int debitAccountId, int creditAccountId, int iconResId) throws JSONException {
        PresetModel presetModel = new PresetModel();
        presetModel.group = sp_account_group;
        presetModel.description = description;
        presetModel.debit_account_id = debitAccountId;
        presetModel.credit_account_id = creditAccountId;
        presetModel.icon = iconResId;
        presetModel.userId = sp_userId;
        transactionRepository.AddNewPreset(context, presetModel);
    }

    @Override
    public void onNewAddPreset() {
        newPreset.setValue(true);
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

    /**
     * Uses setValue, so it must be called from the main thread, as UI code does.
     */
    public void setCurrentExpenseAccount(AccountModel accountModel) {
        currentExpenseAccount.setValue(accountModel);
    }

    public LiveData<AccountModel> getCurrentExpenseAccount() {
        return currentExpenseAccount;
    }

    public void setCurrentAssetAccount(AccountModel accountModel) {
        currentAssetAccount.setValue(accountModel);
    }

    public LiveData<AccountModel> getCurrentAssetAccount() {
        return currentAssetAccount;
    }


    @Override
    public void onTransactionList(ArrayList<TransactionModel> transactions, int totalAmount) {

    }

    @Override
    public void onTransactionListFailed() {

    }
    @Override
    public void onTransactionInfo(TransactionModel transactionInfo) {

    }

    @Override
    public void onTransactionInfoFailed() {

    }


    /**
     * Asks for the balance of one account in the current group as of end_date; the figure arrives
     * in onTransactionBalance.
     */
    public void getBalance(Context context, LocalDateTime end_date, int account_id) {
        transactionRepository.getBalanceData(context,end_date,sp_account_group,account_id);
    }
    @Override
    public void onTransactionBalance(JSONObject response) {
        // optInt returns 0 when "balance" is absent or not numeric, so such a reply shows a zero
        // balance instead of failing. It also coerces numeric strings, so {"balance":"1500"}
        // yields 1500.
        int balance = response.optInt("balance");
        newBalance.postValue(balance);
    }

    public LiveData<Integer> getNewBalance() {
        return newBalance;
    }

    @Override
    public void onTransactionBalanceFailed() {

    }
    @Override
    public void onGetTransactionById(TransactionModel transaction){}
    @Override
    public void onGetTransactionByIdFailed(){}
}
