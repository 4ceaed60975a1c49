/*
 * Relays a delete request for one transaction to the repository and reports success through a
 * LiveData flag. The constructor registers this view model as the repository's listener, so a
 * successful delete arrives in onDeleteTransaction and sets the flag to true. The remaining
 * listener callbacks have empty bodies here. A screen observes getDeleteTransaction and can reset
 * the flag through setDeleteTransaction once it has reacted.
 */
package com.galtaza.dhomejournal.ui.transaction_list;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.galtaza.dhomejournal.data.model.AccountModel;
import com.galtaza.dhomejournal.data.model.TransactionModel;
import com.galtaza.dhomejournal.data.repository.TransactionRepository;
import com.galtaza.dhomejournal.ui.transaction.TransactionListener;

import java.util.ArrayList;

public class TransactionInfoViewModel extends AndroidViewModel implements TransactionListener {
    private final TransactionRepository transactionRepository;
    /**
     * Stays null until the first set, so a new observer receives nothing until a delete succeeds
     * or the flag is set by hand.
     */
    private final MutableLiveData<Boolean> deleteTransaction = new MutableLiveData<Boolean>();

    public TransactionInfoViewModel(Application application) {
        super(application);
        transactionRepository = new TransactionRepository(application);
        // This registration is the only route by which repository results reach this object;
        // without it onDeleteTransaction would never be called.
        transactionRepository.setTransactionListener(application, this);
    }

    /**
     * LiveData.setValue must run on the main thread; observers that are active get the new value
     * right away.
     */
    public void setDeleteTransaction(boolean value) {
        deleteTransaction.setValue(value);
    }

    public LiveData<Boolean> getDeleteTransaction() {
        return deleteTransaction;
    }

    /**
     * Returns nothing; success is reported only through the onDeleteTransaction callback.
     */
    public void deleteTransaction(Context context, int id){
        transactionRepository.DeleteTransaction(context, id);
    }

    @Override
    public void onDeleteTransaction() {
        // Uses setValue, so the repository has to deliver this callback on the main thread.
        deleteTransaction.setValue(true);
    }

    @Override
    public void onDeleteTransactionFailed() {

    }

    @Override
    public void onUpdateTransaction() {

    }

    @Override
    public void onUpdateTransactionFailed() {

    }

    @Override
    public void onNewTransaction() {

    }

    @Override
    public void onNewTransactionFailed() {

    }

    @Override
    public void onAccountExpenseData(ArrayList<AccountModel> data) {

    }

    @Override
    public void onAccountExpenseDataFailed() {

    }

    @Override
    public void onAccountAssetData(ArrayList<AccountModel> data) {

    }

    @Override
    public void onAccountAssetDataFailed() {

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
    public void onGetTransactionById(TransactionModel model) {

    }

    @Override
    public void onGetTransactionByIdFailed() {

    }
}
