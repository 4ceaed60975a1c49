/*
 * Keeps one PresetModel in a ViewModel so it outlives configuration changes; the public field,
 * setter and getter share one value.
 */
package com.galtaza.dhomejournal.ui.transaction;

import androidx.lifecycle.ViewModel;

import com.galtaza.dhomejournal.data.model.PresetModel;

public class AddPresetTransactionViewModel extends ViewModel {

    public PresetModel model;

    public void setModel(PresetModel model) {
        this.model = model;
    }

    public PresetModel getModel() {
        return model;
    }


}
