package com.galtaza.dhomejournal.ui.transaction_list;

import com.galtaza.dhomejournal.data.model.TransactionModel;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Each success callback has a matching failure callback. A list result also carries the total
 * amount the server gives for it.
 */
public interface TransactionListListener {
    void onTransactionList(ArrayList<TransactionModel> transactionList, int totalAmount);
    void onTransactionListFailed();
    void onTransactionBalance(JSONObject data);
    void onTransactionBalanceFailed();
    void onTransactionInfo(TransactionModel transactionInfo);
    void onTransactionInfoFailed();
}
