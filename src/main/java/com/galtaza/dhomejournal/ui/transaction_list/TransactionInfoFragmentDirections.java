/*
 * Navigation actions that leave the transaction info screen.
 * actionTransactionInfoFragmentToNavReports carries no arguments and only names its action id.
 * actionNavTransactionInfoToEditTransactionFragment wraps a required TransactionModel, which
 * getArguments writes into a Bundle under "edit_transaction_argument" for the edit screen. When
 * navigate is called with either object, the navigation controller reads its getActionId and
 * getArguments.
 */
package com.galtaza.dhomejournal.ui.transaction_list;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.galtaza.dhomejournal.R;
import com.galtaza.dhomejournal.data.model.TransactionModel;

import java.io.Serializable;
import java.util.HashMap;

public class TransactionInfoFragmentDirections {
  /**
   * Private constructor, so the class is reached only through its static factories.
   */
  private TransactionInfoFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionTransactionInfoFragmentToNavReports() {
    // Used after a delete; it passes no arguments to the reports screen.
    return new ActionOnlyNavDirections(R.id.action_transactionInfoFragment_to_nav_reports);
  }

  @NonNull
  public static ActionNavTransactionInfoToEditTransactionFragment actionNavTransactionInfoToEditTransactionFragment(
      @NonNull TransactionModel editTransactionArgument) {
    return new ActionNavTransactionInfoToEditTransactionFragment(editTransactionArgument);
  }

  @SuppressWarnings("unchecked")
  public static class ActionNavTransactionInfoToEditTransactionFragment implements NavDirections {
    @SuppressWarnings("CanBeFinal")
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionNavTransactionInfoToEditTransactionFragment(
        @NonNull TransactionModel editTransactionArgument) {
      // Rejected here so that getArguments never has to write a null model.
      if (editTransactionArgument == null) {
        throw new IllegalArgumentException("Argument \"edit_transaction_argument\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("edit_transaction_argument", editTransactionArgument);
    }

    /**
     * Replaces the transaction and returns this so calls can be chained.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public ActionNavTransactionInfoToEditTransactionFragment setEditTransactionArgument(
        @NonNull TransactionModel editTransactionArgument) {
      if (editTransactionArgument == null) {
        throw new IllegalArgumentException("Argument \"edit_transaction_argument\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("edit_transaction_argument", editTransactionArgument);
      return this;
    }

    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("edit_transaction_argument")) {
        TransactionModel editTransactionArgument = (TransactionModel) arguments.get("edit_transaction_argument");
        // Parcelable is tried first. A null would also take this branch, but the constructor and
        // the setter both prevent a null.
        if (Parcelable.class.isAssignableFrom(TransactionModel.class) || editTransactionArgument == null) {
          __result.putParcelable("edit_transaction_argument", (Parcelable) Parcelable.class.cast(editTransactionArgument));
        } else if (Serializable.class.isAssignableFrom(TransactionModel.class)) {
          __result.putSerializable("edit_transaction_argument", (Serializable) Serializable.class.cast(editTransactionArgument));
        } else {
          throw new UnsupportedOperationException(TransactionModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_nav_transaction_info_to_editTransactionFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public TransactionModel getEditTransactionArgument() {
      return (TransactionModel) arguments.get("edit_transaction_argument");
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      ActionNavTransactionInfoToEditTransactionFragment that = (ActionNavTransactionInfoToEditTransactionFragment) object;
      if (arguments.containsKey("edit_transaction_argument") != that.arguments.containsKey("edit_transaction_argument")) {
        return false;
      }
      // Two actions are equal only when they hold equal transactions and the same action id.
      if (getEditTransactionArgument() != null ? !getEditTransactionArgument().equals(that.getEditTransactionArgument()) : that.getEditTransactionArgument() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Same 31-based fold as the args class, with the action id mixed in last: a model hash h and
      // an action id a give 31 * (31 + h) + a.
      result = 31 * result + (getEditTransactionArgument() != null ? getEditTransactionArgument().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionNavTransactionInfoToEditTransactionFragment(actionId=" + getActionId() + "){"
          + "editTransactionArgument=" + getEditTransactionArgument()
          + "}";
    }
  }
}
