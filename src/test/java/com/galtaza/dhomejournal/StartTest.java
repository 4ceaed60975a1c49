package com.galtaza.dhomejournal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

import com.galtaza.dhomejournal.data.JWTToken;
import com.galtaza.dhomejournal.ui.login.Login;
import com.galtaza.dhomejournal.ui.registration.RegistrationActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class StartTest extends AppTestBase {
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());

    @Test
    public void nextStoresTheAddressesAndOpensLogin() {
        prefs.edit().putString("base_url", "http://127.0.0.1:1/").putString("automation_url", "http://127.0.0.1:2/").apply();
        RegistrationActivity registration = Robolectric.buildActivity(RegistrationActivity.class).setup().get();
        assertEquals("http://127.0.0.1:1/", text(registration.getWindow().getDecorView(), R.id.etServerAplikasi));
        assertEquals("http://127.0.0.1:2/", text(registration.getWindow().getDecorView(), R.id.etServerAutomation));

        type(registration, R.id.etServerAplikasi, journalUrl());
        type(registration, R.id.etServerAutomation, domoticzUrl());
        registration.findViewById(R.id.btNext).performClick();

        assertEquals(journalUrl(), prefs.getString("base_url", null));
        assertEquals(domoticzUrl(), prefs.getString("automation_url", null));
        assertEquals(journalUrl(), Global.base_url);
        assertEquals(domoticzUrl(), Global.automation_url);
        assertEquals(Login.class.getName(), shadowOf(registration).getNextStartedActivity().getComponent().getClassName());
        assertTrue(registration.isFinishing());
    }

    @Test
    public void rightPasswordOpensTheMainScreenWithTheUserStored() {
        Intent main = login(register(), "ibu", "rahasia2");

        assertNotNull(main);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals(2, prefs.getInt("userId", 0));
        assertEquals("Ibu", prefs.getString("name", null));
        assertNotNull(JWTToken.getToken());
    }

    @Test
    public void wrongPasswordStaysOnLoginWithAMessage() {
        Login login = Robolectric.buildActivity(Login.class, register()).setup().get();
        type(login, R.id.etUsername, "ayah");
        type(login, R.id.etPassword, "salah");
        login.findViewById(R.id.btnLogin).performClick();

        assertEquals("Login gagal", waitFor(ShadowToast::getTextOfLatestToast));
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(login.isFinishing());
        assertFalse(prefs.contains("userId"));
    }
}
