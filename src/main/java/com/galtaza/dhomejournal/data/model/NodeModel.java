package com.galtaza.dhomejournal.data.model;

/**
 * A Domoticz device: its idx, name, type and switch status ("On" or "Off").
 */
public class NodeModel {
    public int idx;
    public String name;
    public String type;
    public String status;

    public int getIdx() {
        return idx;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
