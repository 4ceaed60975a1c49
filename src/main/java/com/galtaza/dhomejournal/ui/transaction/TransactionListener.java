/*
 * Callback contract for requests about transactions, presets and account lists. Each operation has
 * a success method and a matching failed method. The failed methods take no arguments, so no error
 * detail reaches the receiver.
 */
package com.galtaza.dhomejournal.ui.transaction;

import com.galtaza.dhomejournal.data.model.AccountModel;
import com.galtaza.dhomejournal.data.model.TransactionModel;

import java.util.ArrayList;

public interface TransactionListener {

    void onGetTransactionById(TransactionModel transaction);
    void onGetTransactionByIdFailed();

    void onNewTransaction();
    void onNewTransactionFailed();
    void onUpdateTransaction();
    void onUpdateTransactionFailed();
    void onDeleteTransaction();
    void onDeleteTransactionFailed();

    void onNewAddPreset();
    void onNewAddPresetFailed();
    void onDeletePreset();
    void onDeletePresetFailed();

    /**
     * The two list callbacks carry expense and asset accounts separately, matching the two account
     * lists the fragments show.
     */
    void onAccountExpenseData(ArrayList<AccountModel> accounts);
    void onAccountAssetData(ArrayList<AccountModel> accounts);
    void onAccountExpenseDataFailed();
    void onAccountAssetDataFailed();

}
