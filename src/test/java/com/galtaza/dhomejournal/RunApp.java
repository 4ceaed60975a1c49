package com.galtaza.dhomejournal;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.galtaza.dhomejournal.ui.login.Login;
import com.galtaza.dhomejournal.ui.registration.RegistrationActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Runs the app in its host against the stand-ins that stubs/start.sh started on this machine, as
 * a person would, and saves a picture of each screen under target/screens/. Not part of the test
 * run: mvn -B test -Dtest=RunApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RunApp {

    @Test
    public void run() throws IOException {
        Activity registration = Robolectric.buildActivity(RegistrationActivity.class).setup().get();
        AppTestBase.type(registration, R.id.etServerAplikasi, "http://127.0.0.1:5073/");
        AppTestBase.type(registration, R.id.etServerAutomation, "http://127.0.0.1:8080/");
        save(registration, "1-registration");
        registration.findViewById(R.id.btNext).performClick();

        Activity login = Robolectric.buildActivity(Login.class, shadowOf(registration).getNextStartedActivity()).setup().get();
        AppTestBase.type(login, R.id.etUsername, "ayah");
        AppTestBase.type(login, R.id.etPassword, "rahasia");
        save(login, "2-login");
        login.findViewById(R.id.btnLogin).performClick();

        Intent mainIntent = AppTestBase.waitFor(() -> shadowOf(login).getNextStartedActivity());
        assertNotNull("the login did not open the main screen; are the stand-ins running?", mainIntent);
        Activity main = Robolectric.buildActivity(MainActivity.class, mainIntent).setup().get();
        RecyclerView presets = main.findViewById(R.id.rePresets);
        AppTestBase.waitFor(() -> presets.getAdapter().getItemCount() > 0);
        save(main, "3-main");
    }

    private static void save(Activity activity, String name) throws IOException {
        AppTestBase.idle();
        View view = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        File file = new File("target/screens/" + name + ".png");
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
