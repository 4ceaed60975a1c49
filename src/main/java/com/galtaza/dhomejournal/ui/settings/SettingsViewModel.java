/*
 * Loads the cashier list for the settings screen through TransactionRepository and publishes it.
 * getCashierData registers this view model as the repository's CashierListener and then starts the
 * request. onCashierData pushes the result into the LiveData returned by getCashiers and also
 * keeps it in allCashiers for direct reads through getAllCashier.
 */
package com.galtaza.dhomejournal.ui.settings;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.galtaza.dhomejournal.data.model.CashierModel;
import com.galtaza.dhomejournal.data.repository.TransactionRepository;
import com.galtaza.dhomejournal.ui.account.CashierListener;

import java.util.ArrayList;

public class SettingsViewModel extends AndroidViewModel implements CashierListener{

    private final MutableLiveData<ArrayList<CashierModel>> cashiers;
    private final TransactionRepository transactionRepository;
    public ArrayList<CashierModel> allCashiers;


    public SettingsViewModel(Application application) {
        super(application);
        cashiers = new MutableLiveData<>();
        allCashiers = new ArrayList<>();
        transactionRepository = new TransactionRepository(application);
    }
    public LiveData<ArrayList<CashierModel>> getCashiers() {
        return cashiers;
    }

    public void getCashierData(Context context) {
        // The listener is set before the request is made, so the callback for this request comes
        // back to this object.
        transactionRepository.setCashierListener(context, this);
        transactionRepository.getCashierData(context);
    }

    @Override
    public void onCashierData(ArrayList<CashierModel> cs) {
        // postValue may be called from any thread and delivers on the main thread; several quick
        // posts can reach observers as only the last list.
        cashiers.postValue(cs);
        allCashiers = cs;
    }

    public ArrayList<CashierModel> getAllCashier() {
        return allCashiers;
    }

    @Override
    public void onCashierDataFailed() {
    }

}
