/*
 * Callback pair that reports either a list of cashier records or that loading them failed.
 */
package com.galtaza.dhomejournal.ui.account;

import com.galtaza.dhomejournal.data.model.CashierModel;

import java.util.ArrayList;

public interface CashierListener {
    void onCashierData(ArrayList<CashierModel> cashiers);
    void onCashierDataFailed();
}
