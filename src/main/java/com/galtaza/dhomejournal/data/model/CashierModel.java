package com.galtaza.dhomejournal.data.model;

/**
 * A cashier: a child account of the cash account.
 */
public class CashierModel {
    public int id;
    public String account_number;
    public String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
