/*
 * Callback for a login attempt: success carries the UserModel, while failure gives no details.
 */
package com.galtaza.dhomejournal.ui.login;

import com.galtaza.dhomejournal.data.model.UserModel;

public interface LoginListener {
    void onLoginSuccess(UserModel userModel);
    void onLoginFailed();

}
