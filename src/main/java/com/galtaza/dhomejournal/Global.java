/*
 * Mutable static settings shared app-wide: server URLs, the preferences file name, a
 * switch-command query, and the current account.
 */
package com.galtaza.dhomejournal;

public class Global {
    public static String base_url = "http://192.168.31.100:5073/";

    public static final String SHARED_PREF_NAME = "myPref";

    public static String automation_url = "http://192.168.31.100:5073/";
    public static String automation_url_switch_param = "json.htm?type=command&param=switchlight";

    public static String current_account;

}
