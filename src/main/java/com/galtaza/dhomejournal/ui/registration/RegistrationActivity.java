/*
 * Lets the user enter the application server address and the automation server address before
 * logging in. Both fields start from the default SharedPreferences, or from fixed fallbacks when
 * nothing is stored. Pressing Next copies the typed text into the static fields of Global, saves
 * it under the same keys and opens Login. It then finishes itself, so Back from Login does not
 * return here.
 */
package com.galtaza.dhomejournal.ui.registration;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.preference.PreferenceManager;

import com.galtaza.dhomejournal.Global;
import com.galtaza.dhomejournal.databinding.ActivityRegistrationBinding;
import com.galtaza.dhomejournal.ui.login.Login;

public class RegistrationActivity extends AppCompatActivity {

    SharedPreferences sharedPreferences;
    private ActivityRegistrationBinding binding;
    private AppBarConfiguration appBarConfiguration;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityRegistrationBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        // getString returns the fallback only when the key is absent; a value saved earlier, even
        // an empty one, is shown as is.
        binding.etServerAplikasi.setText(sharedPreferences.getString("base_url", "http://192.168.31.100:5073/"));
        binding.etServerAutomation.setText(sharedPreferences.getString("automation_url", "http://192.168.0.177:8080/"));

        binding.btNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The text is taken exactly as typed, with no trimming or format check, and is
                // both assigned to Global and persisted.
                Global.base_url = binding.etServerAplikasi.getText().toString();
                Global.automation_url = binding.etServerAutomation.getText().toString();
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putString("base_url", Global.base_url).apply();
                editor.putString("automation_url", Global.automation_url).apply();
                editor.apply();

                startActivity(new Intent(getApplicationContext(), Login.class));
                // finish() removes this screen from the back stack.
                finish();
            }

        });
    }

}
