/*
 * Supplies the navigation action from the add-preset screen back to home;
 * actionNavAddPresetToNavHome returns argument-free directions for NavController.navigate.
 */
package com.galtaza.dhomejournal.ui.transaction;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.galtaza.dhomejournal.R;

public class AddPresetTransactionFragmentDirections {
  private AddPresetTransactionFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionNavAddPresetToNavHome() {
    return new ActionOnlyNavDirections(R.id.action_nav_add_preset_to_nav_home);
  }
}
