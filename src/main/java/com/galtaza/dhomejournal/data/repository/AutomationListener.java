package com.galtaza.dhomejournal.data.repository;

import com.galtaza.dhomejournal.data.model.NodeModel;

import java.util.ArrayList;

/**
 * Outcome of the Domoticz requests: the device list, and each switch command.
 */
public interface AutomationListener {
    void onNodesData(ArrayList<NodeModel> nodes);
    void onNodesDataFailed();
    void onSwitchLight(NodeModel node);
    void onSwitchLightFailed(int idx);
}
