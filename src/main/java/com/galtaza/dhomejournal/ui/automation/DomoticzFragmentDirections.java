/*
 * Supplies the navigation action from the automation list to the favorites screen as argument-free
 * NavDirections. The class can't be instantiated.
 */
package com.galtaza.dhomejournal.ui.automation;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.galtaza.dhomejournal.R;

public class DomoticzFragmentDirections {
  private DomoticzFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionNavAutomationToDomoticzFavoriteFragment() {
    return new ActionOnlyNavDirections(R.id.action_nav_automation_to_domoticzFavoriteFragment);
  }
}
