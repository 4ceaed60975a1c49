/*
 * Holds node state for the automation screens and connects them with AutomationRepository.
 * Construction reads the automation user and password from default shared preferences, defaulting
 * to empty strings, hands them to the repository and registers this object as its listener. Loaded
 * nodes are published through a LiveData list and indexed by idx. setLight flips a node's status
 * in place before asking the repository to switch it; a success is republished to observers, and a
 * failure flips the status back. The transaction callbacks have empty bodies.
 */
package com.galtaza.dhomejournal.ui.automation;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.preference.PreferenceManager;

import com.galtaza.dhomejournal.data.model.NodeModel;
import com.galtaza.dhomejournal.data.model.TransactionModel;
import com.galtaza.dhomejournal.data.repository.AutomationListener;
import com.galtaza.dhomejournal.data.repository.AutomationRepository;
import com.galtaza.dhomejournal.ui.transaction_list.TransactionListListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class DomoticzViewModel extends AndroidViewModel implements TransactionListListener, AutomationListener {

    private final MutableLiveData<ArrayList<NodeModel>> node_list = new MutableLiveData<>();
    private final MutableLiveData<NodeModel> switchingLight = new MutableLiveData<>();
    /**
     * Maps a node's idx to the same NodeModel objects that were published in node_list, so a
     * status changed through this map is also seen in the list.
     */
    private final Map<Integer, NodeModel> nodeMap = new HashMap<>();
    private SharedPreferences sharedPreferences;
    private final AutomationRepository automationRepository;
    private String sp_user,sp_password;

    public DomoticzViewModel(@NonNull Application application) {
        super(application);
        automationRepository = new AutomationRepository(application);
        automationRepository.setAutomationListener(application,this);
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(application);
        // The credentials are read only once, here, so preference changes made later do not reach
        // this instance.
        sp_user = sharedPreferences.getString("automation_user", "");
        sp_password = sharedPreferences.getString("automation_password", "");
        automationRepository.SetUserPass(sp_user, sp_password);
    }
    public void getNodeData(Context context) {
        automationRepository.getNodeData(context);
    }
    public LiveData<ArrayList<NodeModel>> getNodes() {
        return node_list;
    }
    public void setLight(Context context, int idx,String status) {
        String stat;
        // Only nodes from the most recent successful load can be switched. An unknown idx does
        // nothing and sends no request.
        NodeModel node = findNodeByIdxUsingMap(idx);
        if(node!=null) {
            // The target status comes from the stored node: "Off" becomes "On", and any other
            // value becomes "Off".
            if (node.getStatus().equals("Off")) {
                stat = "On";
            } else {
                stat = "Off";
            }
            node.setStatus(stat);
            nodeMap.put(idx, node);

            automationRepository.setLight(context, idx, stat);
        }
    }
    public LiveData<NodeModel> getSwitchingLight() {
        return switchingLight;
    }

    @Override
    public void onTransactionList(ArrayList<TransactionModel> transaction_list,int totalAmount) {

    }
    @Override
    public void onTransactionListFailed() {

    }
    @Override
    public void onTransactionInfo(TransactionModel transactionModel) {

    }
    @Override
    public void onTransactionInfoFailed() {

    }
    @Override
    public void onTransactionBalance(JSONObject response) {

    }
    @Override
    public void onTransactionBalanceFailed() {

    }
    @Override
    public void onNodesData(ArrayList<NodeModel> nodes) {
        // postValue delivers the list to observers later on the main thread, so this callback may
        // run on another thread. The map is rebuilt immediately, and if two nodes share an idx,
        // the later one in the list wins.
        node_list.postValue(nodes);
        nodeMap.clear();
        for (NodeModel node : nodes) {
            nodeMap.put(node.getIdx(), node);
        }
    }
    @Override
    public void onNodesDataFailed() {
    }

    @Override
    public void onSwitchLight(NodeModel node) {
        // Observers receive the switched node and redraw, because its status was already changed
        // in setLight.
        switchingLight.postValue(node);
    }
    @Override
    public void onSwitchLightFailed(int idx) {
        // Switching failed: toggle the locally stored status back
        String stat;
        NodeModel node = findNodeByIdxUsingMap(idx);
        if(node!=null) {
            // Applying the same flip a second time undoes setLight: a node that went from "Off" to
            // "On" is set back to "Off".
            if (node.getStatus().equals("Off")) {
                stat = "On";
            } else {
                stat = "Off";
            }
            node.setStatus(stat);
            nodeMap.put(idx, node);
        }
    }
    public NodeModel findNodeByIdxUsingMap(int targetIdx) {
        return nodeMap.get(targetIdx);
    }
}
