/*
 * Posts the entered username and password as a JSON body to the server's login endpoint and routes
 * the reply to the LoginListener callbacks. A reply that parses into an id, a name and a token
 * leads to onLoginSuccess. A network error, or a reply missing any of those fields, leads to
 * onLoginFailed, which shows a message and leaves the screen open for another try.
 */
package com.galtaza.dhomejournal.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.preference.PreferenceManager;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.galtaza.dhomejournal.Global;
import com.galtaza.dhomejournal.MainActivity;
import com.galtaza.dhomejournal.R;
import com.galtaza.dhomejournal.data.CookieManagerSetup;
import com.galtaza.dhomejournal.data.JWTToken;
import com.galtaza.dhomejournal.data.model.UserModel;

import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Signs in at the journal server. On success the token is kept and the user's id and name are
 * stored in the default preferences, then the main screen opens.
 */
public class Login extends AppCompatActivity implements LoginListener {

    private EditText etUsername;
    private EditText etPassword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        etUsername = findViewById(R.id.etUsername);
        etPassword = findViewById(R.id.etPassword);
        // The fields are read when the button is clicked, not when the listener is set, so the
        // current text is sent.
        findViewById(R.id.btnLogin).setOnClickListener(view ->
                login(etUsername.getText().toString(), etPassword.getText().toString()));
    }

    private void login(String username, String password) {
        // Declared final and assigned once so the anonymous request below can capture it in
        // getBody.
        final String requestBody;
        try {
            requestBody = new JSONObject().put("username", username).put("password", password).toString();
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }

        // getInt and getString throw JSONException on a missing key, or on an id that cannot be
        // read as an int, so any incomplete reply is reported as a failed login.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, Global.base_url + "login", response -> {
            try {
                JSONObject jsonObject = new JSONObject(response);
                UserModel userModel = new UserModel();
                userModel.id = jsonObject.getInt("id");
                userModel.name = jsonObject.getString("name");
                userModel.token = jsonObject.getString("token");
                onLoginSuccess(userModel);
            } catch (JSONException e) {
                onLoginFailed();
            }
        }, error -> onLoginFailed()) {
            // Both overrides replace Volley's default form-encoded body with the raw JSON, sent as
            // UTF-8 to match the declared charset.
            @Override
            public String getBodyContentType() {
                return "application/json; charset=utf-8";
            }

            @Override
            public byte[] getBody() {
                return requestBody.getBytes(StandardCharsets.UTF_8);
            }
        };

        CookieManagerSetup.getRequestQueue(this).add(stringRequest);
    }

    @Override
    public void onLoginSuccess(UserModel userModel) {
        JWTToken.setToken(userModel.token);
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // the values can be read when the main screen starts.
        PreferenceManager.getDefaultSharedPreferences(this).edit()
                .putInt("userId", userModel.id)
                .putString("name", userModel.name)
                .apply();
        startActivity(new Intent(this, MainActivity.class));
        // finish removes the login screen, so pressing Back from the main screen does not return
        // here.
        finish();
    }

    @Override
    public void onLoginFailed() {
        Toast.makeText(this, R.string.login_failed, Toast.LENGTH_LONG).show();
    }
}
