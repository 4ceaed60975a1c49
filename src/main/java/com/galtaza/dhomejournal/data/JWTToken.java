package com.galtaza.dhomejournal.data;

/**
 * The token the journal server gave at login. Every request sends it as a Bearer token.
 */
public class JWTToken {
    private static String token;

    public static String getToken() {
        return token;
    }

    public static void setToken(String token) {
        JWTToken.token = token;
    }
}
