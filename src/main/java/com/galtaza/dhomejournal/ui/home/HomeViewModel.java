/*
 * Holds the home screen's preset list and loads it from TransactionRepository for the account
 * group and user id that the caller stores in the public fields. The repository answers through
 * the PresetListener callbacks, and results are published with postValue, which accepts calls from
 * any thread.
 */
package com.galtaza.dhomejournal.ui.home;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.galtaza.dhomejournal.data.model.PresetModel;
import com.galtaza.dhomejournal.data.repository.TransactionRepository;
import com.galtaza.dhomejournal.ui.presets.PresetListener;

import java.util.ArrayList;

public class HomeViewModel extends AndroidViewModel implements PresetListener {

    private final MutableLiveData<ArrayList<PresetModel>> presets;
    private final MutableLiveData<String> mListType;
    private Boolean newPreset;
    /**
     * Must be set before getPresetData or deletePreset, since both pass them to the repository.
     */
    public String sp_account_group;
    public int sp_userId;
    private final TransactionRepository transactionRepository;

    public HomeViewModel(Application application) {
        super(application);

        presets = new MutableLiveData<>();
        mListType = new MutableLiveData<>();
        mListType.setValue("Account");

        transactionRepository = new TransactionRepository(application);
    }

    public LiveData<ArrayList<PresetModel>> getPresets() {
        return presets;
    }

    public void getPresetData(Context context){
        // Registers this view model before the request so that the result reaches onPresetData.
        transactionRepository.setPresetListener(context, this);
        transactionRepository.getPresetData(context,sp_account_group, sp_userId);
    }

    @Override
    public void onPresetData(ArrayList<PresetModel> presets) {
        this.presets.postValue(presets);
    }

    @Override
    public void onPresetDataFailed() {

    }

    public void deletePreset(Context context,int presetId){
        transactionRepository.setPresetListener(context, this);
        // A reload follows the delete request, so observers get a freshly posted list.
        transactionRepository.DeletePreset(context,presetId);

        // get new preset data after delete
        getPresetData(context);
    }
}
