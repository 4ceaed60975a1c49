/*
 * Navigation directions for this screen: a single factory returns the argument-free action that
 * leads from the new-transaction destination to home.
 */
package com.galtaza.dhomejournal.ui.transaction;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.galtaza.dhomejournal.R;

public class NewTransactionFragmentDirections {
  private NewTransactionFragmentDirections() {
  }

  public static NavDirections actionNavNewTransactionToNavHome() {
    return new ActionOnlyNavDirections(R.id.action_nav_new_transaction_to_nav_home);
  }
}
