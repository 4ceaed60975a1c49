/*
 * Builds the navigation action from the transaction list to the transaction info screen, carrying
 * one required TransactionModel argument. The static factory makes the action, arguments sit in a
 * map under the key "transaction", and getArguments copies them into a Bundle as either a
 * Parcelable or a Serializable, depending on what TransactionModel implements. Equality and
 * hashing cover both the argument and the action id, so two actions are equal when they carry
 * equal transactions and the same destination.
 */
package com.galtaza.dhomejournal.ui.transaction_list;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.galtaza.dhomejournal.R;
import com.galtaza.dhomejournal.data.model.TransactionModel;

import java.io.Serializable;

public class TransactionListFragmentDirections {
  private TransactionListFragmentDirections() {
  }

  @NonNull
  public static ActionNavTransactionListToTransactionInfoFragment actionNavTransactionListToTransactionInfoFragment(
      @NonNull TransactionModel transaction) {
    return new ActionNavTransactionListToTransactionInfoFragment(transaction);
  }

  @SuppressWarnings("unchecked")
  public static class ActionNavTransactionListToTransactionInfoFragment implements NavDirections {
    @SuppressWarnings("CanBeFinal")
    @NonNull
    private final java.util.HashMap arguments = new java.util.HashMap();

    @SuppressWarnings("unchecked")
    private ActionNavTransactionListToTransactionInfoFragment(@NonNull TransactionModel transaction) {
      // The annotation is not enforced at runtime, so null is rejected explicitly here and again
      // in the setter.
      if (transaction == null) {
        throw new IllegalArgumentException("Argument \"transaction\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("transaction", transaction);
    }

    /**
     * Returns this so calls can be chained, replacing the value stored by the constructor.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public ActionNavTransactionListToTransactionInfoFragment setTransaction(
        @NonNull TransactionModel transaction) {
      if (transaction == null) {
        throw new IllegalArgumentException("Argument \"transaction\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("transaction", transaction);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public Bundle getArguments() {
      @SuppressWarnings("CanBeFinal")
      Bundle __result = new Bundle();
      if (arguments.containsKey("transaction")) {
        TransactionModel transaction = (TransactionModel) arguments.get("transaction");
        // A null transaction also takes the Parcelable branch, since putParcelable accepts null;
        // the Serializable branch is used only when TransactionModel is not Parcelable.
        if (Parcelable.class.isAssignableFrom(TransactionModel.class) || transaction == null) {
          __result.putParcelable("transaction", Parcelable.class.cast(transaction));
        } else if (Serializable.class.isAssignableFrom(TransactionModel.class)) {
          __result.putSerializable("transaction", Serializable.class.cast(transaction));
        } else {
          // Reached only when TransactionModel implements neither interface, which makes the
          // argument impossible to place in a Bundle.
          throw new UnsupportedOperationException(TransactionModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // Resource id of the navigation-graph action that the NavController follows.
      return R.id.action_nav_transaction_list_to_transactionInfoFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public TransactionModel getTransaction() {
      return (TransactionModel) arguments.get("transaction");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionNavTransactionListToTransactionInfoFragment that = (ActionNavTransactionListToTransactionInfoFragment) object;
      // Checks that both sides hold the key before comparing values, so an absent key and a null
      // value are not treated the same way.
      if (arguments.containsKey("transaction") != that.arguments.containsKey("transaction")) {
        return false;
      }
      if (getTransaction() != null ? !getTransaction().equals(that.getTransaction()) : that.getTransaction() != null) {
        return false;
      }
      return getActionId() == that.getActionId();
    }

    @Override
    public int hashCode() {
      // Standard 31-multiplier combination of the transaction's hash and the action id, matching
      // the fields that equals compares.
      int result = 1;
      result = 31 * result + (getTransaction() != null ? getTransaction().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionNavTransactionListToTransactionInfoFragment(actionId=" + getActionId() + "){"
          + "transaction=" + getTransaction()
          + "}";
    }
  }
}
