/*
 * Describes the single navigation move out of the edit-transaction screen, to the transaction info
 * destination, carrying a TransactionModel under the key "transaction". The static factory creates
 * an action object that rejects a null model, and setTransaction can replace the model afterwards.
 * The navigation layer reads getActionId and getArguments to perform the move. getArguments builds
 * a fresh Bundle on each call, storing the model as Parcelable or Serializable depending on which
 * interface TransactionModel implements. equals and hashCode cover both the model and the action
 * id.
 */
package com.galtaza.dhomejournal.ui.transaction;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.galtaza.dhomejournal.R;
import com.galtaza.dhomejournal.data.model.TransactionModel;

import java.io.Serializable;
import java.util.HashMap;

public class EditTransactionFragmentDirections {
  /**
   * The private constructor means the class only holds the static factory and the nested action
   * type.
   */
  private EditTransactionFragmentDirections() {
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static ActionEditTransactionFragmentToNavTransactionInfo actionEditTransactionFragmentToNavTransactionInfo(
      @NonNull TransactionModel transaction) {
    return new ActionEditTransactionFragmentToNavTransactionInfo(transaction);
  }

  public static class ActionEditTransactionFragmentToNavTransactionInfo implements NavDirections {
    /**
     * Both the constructor and the setter check for null before putting a value here, so the
     * "transaction" entry is present from construction onwards.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionEditTransactionFragmentToNavTransactionInfo(@NonNull TransactionModel transaction) {
      if (transaction == null) {
        throw new IllegalArgumentException("Argument \"transaction\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("transaction", transaction);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionEditTransactionFragmentToNavTransactionInfo setTransaction(
        @NonNull TransactionModel transaction) {
      if (transaction == null) {
        throw new IllegalArgumentException("Argument \"transaction\" is marked as non-null but was passed a null value.");
      }
      // Changes this action in place and returns it, so calls can be chained before navigating.
      this.arguments.put("transaction", transaction);
      return this;
    }

    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public Bundle getArguments() {
      // A new Bundle is built on each call, so a setTransaction made after an earlier call still
      // shows up in the next one.
      Bundle result = new Bundle();
      if (arguments.containsKey("transaction")) {
        TransactionModel transaction = (TransactionModel) arguments.get("transaction");
        // Parcelable wins when TransactionModel implements both interfaces; the Serializable
        // branch is reached only when it is not Parcelable.
        if (Parcelable.class.isAssignableFrom(TransactionModel.class) || transaction == null) {
          result.putParcelable("transaction", Parcelable.class.cast(transaction));
        } else if (Serializable.class.isAssignableFrom(TransactionModel.class)) {
          result.putSerializable("transaction", Serializable.class.cast(transaction));
        } else {
          throw new UnsupportedOperationException(TransactionModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return result;
    }

    @Override
    public int getActionId() {
      // The resource id of the navigation action, which equals and hashCode include together with
      // the model.
      return R.id.action_editTransactionFragment_to_nav_transaction_info;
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
      ActionEditTransactionFragmentToNavTransactionInfo that = (ActionEditTransactionFragmentToNavTransactionInfo) object;
      if (arguments.containsKey("transaction") != that.arguments.containsKey("transaction")) {
        return false;
      }
      if (getTransaction() != null ? !getTransaction().equals(that.getTransaction()) : that.getTransaction() != null) {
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
      result = 31 * result + (getTransaction() != null ? getTransaction().hashCode() : 0);
      // Example: a model hash of 5 and an action id of 7 give (31*1+5)*31+7 = 1123.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionEditTransactionFragmentToNavTransactionInfo(actionId=" + getActionId() + "){"
          + "transaction=" + getTransaction()
          + "}";
    }
  }
}
