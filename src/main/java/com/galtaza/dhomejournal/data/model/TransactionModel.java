package com.galtaza.dhomejournal.data.model;

import java.io.Serializable;
import java.util.Date;

/**
 * A double-entry transaction. Travels as a navigation argument. account_debit and account_credit
 * are what a new transaction is posted with, debit_account_id and credit_account_id what an update
 * sends and the server's full record gives.
 */
public class TransactionModel implements Serializable {
    public String id;
    public Date transaction_date;
    public String description;
    public int total_amount;
    public String group;
    public int userId;
    public int account_debit;
    public int account_credit;
    public int debit_account_id;
    public int credit_account_id;
    public String debit_account_name;
    public String credit_account_name;
    public String debit_account_type;
    public String credit_account_type;
    private int saldo;

    public String getId() {
        return id;
    }

    public Date getTransaction_date() {
        return transaction_date;
    }

    public String getDescription() {
        return description;
    }

    public int getTotal_amount() {
        return total_amount;
    }

    public int getUserId() {
        return userId;
    }

    public String getDebit_account_name() {
        return debit_account_name;
    }

    public String getCredit_account_name() {
        return credit_account_name;
    }

    /**
     * The type of the debit account, the side the running saldo is counted by.
     */
    public String getAccount_type() {
        return debit_account_type;
    }

    public int getSaldo() {
        return saldo;
    }

    public void setSaldo(int saldo) {
        this.saldo = saldo;
    }
}
