package com.galtaza.dhomejournal.data.model;

/**
 * An account of the journal, as the server lists it.
 */
public class AccountModel {
    public int id;
    public String account_number;
    public String name;
    public String type;
    public String group;
    public int parent_id;

    public String getName() {
        return name;
    }

    public String getAccount_number() {
        return account_number;
    }
}
