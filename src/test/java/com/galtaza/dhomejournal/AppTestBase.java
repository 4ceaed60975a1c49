package com.galtaza.dhomejournal;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.galtaza.dhomejournal.ui.login.Login;
import com.galtaza.dhomejournal.ui.registration.RegistrationActivity;
import com.google.android.material.navigation.NavigationView;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.Supplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubs.DomoticzServer;
import stubs.JournalServer;

/**
 * Starts both stand-ins in-process and drives the app as a person does: the launcher, Login, then
 * the drawer of the main screen.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected JournalServer journal;
    protected DomoticzServer domoticz;

    @Before
    public void startStandIns() throws Exception {
        // AndroidViewModelFactory keeps the first Application it was given in a static; on a
        // device there is one per process, Robolectric makes one per test.
        Field factory = ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("sInstance");
        factory.setAccessible(true);
        factory.set(null, null);
        journal = JournalServer.start(0, "stubs/journal-seed.json");
        domoticz = DomoticzServer.start(0, null, null);
    }

    @After
    public void stopStandIns() {
        journal.stop();
        domoticz.stop();
    }

    protected String journalUrl() {
        return "http://127.0.0.1:" + journal.port() + "/";
    }

    protected String domoticzUrl() {
        return "http://127.0.0.1:" + domoticz.port() + "/";
    }

    /** The launcher with both addresses typed in and Next tapped; returns the intent it started. */
    protected Intent register() {
        RegistrationActivity registration = Robolectric.buildActivity(RegistrationActivity.class).setup().get();
        type(registration, R.id.etServerAplikasi, journalUrl());
        type(registration, R.id.etServerAutomation, domoticzUrl());
        registration.findViewById(R.id.btNext).performClick();
        return shadowOf(registration).getNextStartedActivity();
    }

    /** Login with the given user; returns the activity, and the intent it started once answered. */
    protected Intent login(Intent loginIntent, String user, String password) {
        Login login = Robolectric.buildActivity(Login.class, loginIntent).setup().get();
        type(login, R.id.etUsername, user);
        type(login, R.id.etPassword, password);
        login.findViewById(R.id.btnLogin).performClick();
        return waitFor(() -> shadowOf(login).getNextStartedActivity());
    }

    protected MainActivity openMain(String user, String password) {
        Intent main = login(register(), user, password);
        assertNotNull("login opened no main screen", main);
        return Robolectric.buildActivity(MainActivity.class, main).setup().get();
    }

    protected MainActivity openMain() {
        return openMain("ayah", "rahasia");
    }

    /** Taps a drawer entry and returns the screen it shows. */
    protected Fragment drawer(MainActivity main, int itemId) {
        NavigationView navigationView = main.findViewById(R.id.nav_view);
        navigationView.getMenu().performIdentifierAction(itemId, 0);
        return screen(main);
    }

    protected Fragment screen(MainActivity main) {
        idle();
        NavHostFragment host = (NavHostFragment) main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_content_main);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    protected static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Picks the spinner's entry that equals the item, as a person's tap on it does. */
    protected static void select(View view, int spinnerId, Object item) {
        Spinner spinner = view.findViewById(spinnerId);
        for (int i = 0; i < spinner.getCount(); i++) {
            if (spinner.getItemAtPosition(i).equals(item)) {
                spinner.setSelection(i);
            }
        }
        idle();
    }

    /** Runs the main looper until the value is there (Volley answers on it), for at most 10 s. */
    protected static <T> T waitFor(Supplier<T> value) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            idle();
            T result = value.get();
            if ((result != null && !Boolean.FALSE.equals(result)) || System.currentTimeMillis() > end) {
                return result;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    /** Waits until the list shows at least n rows and returns row i. */
    protected static View row(RecyclerView list, int n, int i) {
        return waitFor(() -> {
            if (list.getAdapter() == null || list.getAdapter().getItemCount() < n) {
                return null;
            }
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 1920);
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            return holder == null ? null : holder.itemView;
        });
    }

    protected static Dialog latestDialog() {
        idle();
        return ShadowDialog.getLatestDialog();
    }
}
