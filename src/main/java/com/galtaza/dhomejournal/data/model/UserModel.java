package com.galtaza.dhomejournal.data.model;

/**
 * The user a login returns, with the token that authorizes the following requests.
 */
public class UserModel {
    public int id;
    public String name;
    public String token;
}
