package com.galtaza.dhomejournal.data.model;

/**
 * A transaction detail line. TransactionViewModel declares a list of them and nothing fills it yet.
 */
public class DetailModel {
}
