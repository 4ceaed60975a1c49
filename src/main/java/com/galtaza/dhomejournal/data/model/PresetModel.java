package com.galtaza.dhomejournal.data.model;

import java.io.Serializable;

/**
 * A saved transaction template of one user and group. Travels as a navigation argument.
 */
public class PresetModel implements Serializable {
    public int id;
    public int order;
    public String group;
    public String group_name;
    public int userId;
    public String user_name;
    public String description;
    public int total_amount;
    public int debit_account_id;
    public int credit_account_id;
    public String debit_account_name;
    public String credit_account_name;
    public int icon;

    public int getId() {
        return id;
    }

    public String getDescription() {
        return description;
    }
}
