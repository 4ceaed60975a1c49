/*
 * Talks to the Domoticz JSON API at Global.automation_url: getNodeData fetches the used devices
 * and setLight sends one switch command, both as GET requests on the shared queue from
 * CookieManagerSetup. Each request carries a basic-auth header built from the user and password
 * last given to SetUserPass. Every outcome, parse failures included, goes to the one listener set
 * with setAutomationListener; with no listener set, results are dropped.
 */
package com.galtaza.dhomejournal.data.repository;

import android.content.Context;
import android.util.Base64;
import android.util.Log;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.galtaza.dhomejournal.Global;
import com.galtaza.dhomejournal.data.CookieManagerSetup;
import com.galtaza.dhomejournal.data.model.NodeModel;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lists and switches Domoticz devices at Global.automation_url with Volley, signing in with HTTP
 * basic auth. Results reach the caller through the AutomationListener.
 */
public class AutomationRepository {
    private Context context;
    private AutomationListener automationListener;
    private String user = "";
    private String password = "";

    public AutomationRepository(Context context) {
        this.context = context;
    }

    /**
     * Replaces the context too. Requests already queued report to the new listener, since the
     * callbacks read the field when they run.
     */
    public void setAutomationListener(Context context, AutomationListener automationListener) {
        this.context = context;
        this.automationListener = automationListener;
    }

    public void SetUserPass(String user, String password) {
        this.user = user;
        this.password = password;
    }

    public void getNodeData(Context context) {
        String url = Global.automation_url + "json.htm?type=command&param=getdevices&used=true";

        StringRequest stringRequest = new StringRequest(Request.Method.GET, url, response -> {
            ArrayList<NodeModel> nodes = new ArrayList<>();
            try {
                JSONObject json = new JSONObject(response);
                JSONArray result = json.optJSONArray("result");
                // A reply without a "result" array ends the loop at once, so the listener gets an
                // empty list rather than a failure.
                for (int i = 0; result != null && i < result.length(); i++) {
                    // A device missing any of the four fields throws, and the whole list is
                    // reported as failed, not just that device.
                    JSONObject device = result.getJSONObject(i);
                    NodeModel node = new NodeModel();
                    node.idx = device.getInt("idx");
                    node.name = device.getString("Name");
                    node.type = device.getString("Type");
                    node.status = device.getString("Status");
                    nodes.add(node);
                }
            } catch (JSONException e) {
                Log.e("AutomationRepository", "Bad device list: " + e.getMessage());
                if (automationListener != null)
                    automationListener.onNodesDataFailed();
                return;
            }
            if (automationListener != null)
                automationListener.onNodesData(nodes);
        }, error -> {
            Log.e("Volley Error", "Device list: " + error.getMessage());
            if (automationListener != null)
                automationListener.onNodesDataFailed();
        }) {
            @Override
            public Map<String, String> getHeaders() {
                return authorization();
            }
        };

        CookieManagerSetup.getRequestQueue(context).add(stringRequest);
    }

    /**
     * Sends switchcmd ("On" or "Off") for the device idx. A reply whose status is not "OK" counts
     * as a failure.
     */
    public void setLight(Context context, int idx, String switchcmd) {
        // idx and switchcmd are appended as given; for example, idx 5 and "On" add
        // "&idx=5&switchcmd=On".
        String url = Global.automation_url + Global.automation_url_switch_param + "&idx=" + idx + "&switchcmd=" + switchcmd;

        StringRequest stringRequest = new StringRequest(Request.Method.GET, url, response -> {
            boolean ok;
            try {
                // A reply that isn't JSON or has no status string counts the same as a status
                // other than "OK".
                ok = new JSONObject(response).getString("status").equals("OK");
            } catch (JSONException e) {
                ok = false;
            }
            if (automationListener == null)
                return;
            if (ok) {
                // The node passed on carries only idx and the sent command as status, with name
                // and type left null, so a listener has to find its own entry by idx.
                NodeModel node = new NodeModel();
                node.idx = idx;
                node.status = switchcmd;
                automationListener.onSwitchLight(node);
            } else {
                automationListener.onSwitchLightFailed(idx);
            }
        }, error -> {
            Log.e("Volley Error", "Switch light: " + error.getMessage());
            if (automationListener != null)
                automationListener.onSwitchLightFailed(idx);
        }) {
            @Override
            public Map<String, String> getHeaders() {
                return authorization();
            }
        };

        CookieManagerSetup.getRequestQueue(context).add(stringRequest);
    }

    /**
     * Built on each call. Volley calls getHeaders from OkHttpStack.executeRequest when the request
     * is sent, so the credentials in force at send time are used. For user "a" and password "b",
     * "a:b" becomes "Basic YTpi"; NO_WRAP keeps line breaks out of the header value.
     */
    private Map<String, String> authorization() {
        Map<String, String> headers = new HashMap<>();
        String credentials = user + ":" + password;
        headers.put("Authorization", "Basic " + Base64.encodeToString(credentials.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP));
        return headers;
    }
}
