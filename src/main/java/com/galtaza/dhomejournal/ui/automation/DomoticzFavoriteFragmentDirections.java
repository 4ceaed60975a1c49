/*
 * Supplies the navigation action from the favorites screen to the automation destination as
 * argument-free NavDirections. The private constructor leaves the static factory as the only entry
 * point.
 */
package com.galtaza.dhomejournal.ui.automation;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.galtaza.dhomejournal.R;

public class DomoticzFavoriteFragmentDirections {
  private DomoticzFavoriteFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionDomoticzFavoriteFragmentToNavAutomation() {
    return new ActionOnlyNavDirections(R.id.action_domoticzFavoriteFragment_to_nav_automation);
  }
}
