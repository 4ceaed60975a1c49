/*
 * Drives the two Domoticz screens under Robolectric. Each test logs in through the base class,
 * opens a drawer entry, reads rows from the node list and taps one. It then checks both the status
 * the in-process Domoticz server now holds and the icon the row shows. The setup here runs after
 * the base class's setup. It replaces the server that setup started with one that requires a user
 * and password, and writes the same pair to the default preferences before any screen is built.
 */
package com.galtaza.dhomejournal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galtaza.dhomejournal.ui.automation.DomoticzFavoriteFragment;
import com.galtaza.dhomejournal.ui.automation.DomoticzFragment;
import com.galtaza.dhomejournal.ui.automation.DomoticzViewModel;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import stubs.DomoticzServer;

public class AutomationTest extends AppTestBase {

    /** Domoticz with a login, and the login in the settings the app reads it from. */
    @Before
    public void domoticzWithLogin() throws Exception {
        // The server the base setup opened is stopped before the new one starts, so it does not
        // keep running; stopStandIns later stops this replacement.
        domoticz.stop();
        domoticz = DomoticzServer.start(0, "admin", "lampu");
        // apply() writes to disk later but updates the in-memory preferences at once, so the app
        // already sees the pair when openMain builds its screens.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("automation_user", "admin").putString("automation_password", "lampu").apply();
    }

    /**
     * Returns the resource id Robolectric recorded for the status drawable, so rows can be
     * compared against R.drawable.aon and R.drawable.aoff.
     */
    private static int icon(View row) {
        return shadowOf(((ImageView) row.findViewById(R.id.imgStatus)).getDrawable()).getCreatedFromResId();
    }

    private static RecyclerView nodes(Fragment screen) {
        return screen.requireView().findViewById(R.id.reNodes);
    }

    @Test
    public void aTapSwitchesTheLightAndTheIconFollows() {
        MainActivity main = openMain();
        Fragment lights = drawer(main, R.id.nav_automation);
        assertEquals(DomoticzFragment.class, lights.getClass());
        View teras = row(nodes(lights), 3, 0);
        assertEquals("1", text(teras, R.id.txIdx));
        assertEquals("Lampu Teras", text(teras, R.id.txName));
        assertEquals("Light/Switch", text(teras, R.id.txType));
        assertEquals(R.drawable.aoff, icon(teras));
        assertEquals(R.drawable.aon, icon(row(nodes(lights), 3, 1)));

        // Each waitFor returns false after 10 s instead of failing, so assertTrue is what turns a
        // status or icon that never changes into a failure.
        teras.performClick();
        assertTrue(waitFor(() -> "On".equals(domoticz.status(1))));
        assertTrue(waitFor(() -> icon(row(nodes(lights), 3, 0)) == R.drawable.aon));
    }

    @Test
    public void favouritesSwitchTooAndTheListShowsIt() {
        MainActivity main = openMain();
        Fragment favourites = drawer(main, R.id.nav_automation_favorite);
        assertEquals(DomoticzFavoriteFragment.class, favourites.getClass());
        View dapur = row(nodes(favourites), 3, 1);
        assertEquals("Lampu Dapur", text(dapur, R.id.txName));
        assertEquals(R.drawable.aon, icon(dapur));

        dapur.performClick();
        assertTrue(waitFor(() -> "Off".equals(domoticz.status(2))));
        assertTrue(waitFor(() -> icon(row(nodes(favourites), 3, 1)) == R.drawable.aoff));
        // The lights screen, opened after the tap on the favourites screen, must also show node 2
        // as off.
        Fragment lights = drawer(main, R.id.nav_automation);
        assertTrue(waitFor(() -> icon(row(nodes(lights), 3, 1)) == R.drawable.aoff));
    }

    @Test
    public void aSwitchThatFailsPutsTheStatusBack() {
        MainActivity main = openMain();
        View teras = row(nodes(drawer(main, R.id.nav_automation)), 3, 0);
        DomoticzViewModel lights = new ViewModelProvider(main).get(DomoticzViewModel.class);
        // With the server down, the switch request gets no answer.
        domoticz.stop();

        teras.performClick();
        // Read straight after the tap, without idling: the node already reads "On", and only the
        // failed request puts it back to "Off".
        assertEquals("On", lights.findNodeByIdxUsingMap(1).getStatus());
        assertTrue(waitFor(() -> "Off".equals(lights.findNodeByIdxUsingMap(1).getStatus())));
    }
}
