/*
 * Callback for a preset load: success delivers the loaded list, while failure gives no details.
 */
package com.galtaza.dhomejournal.ui.presets;

import com.galtaza.dhomejournal.data.model.PresetModel;

import java.util.ArrayList;

public interface PresetListener {
    void onPresetData(ArrayList<PresetModel> presets);
    void onPresetDataFailed();

}
