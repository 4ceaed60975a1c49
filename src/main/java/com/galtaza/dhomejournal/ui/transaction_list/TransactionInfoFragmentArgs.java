/*
 * Typed holder for the single required navigation argument of the transaction info screen, a
 * TransactionModel stored under the key "transaction". fromBundle and fromSavedStateHandle read it
 * in, toBundle and toSavedStateHandle write it back out, and Builder creates an instance from a
 * model. Every path that accepts a model rejects null with IllegalArgumentException. The bundle
 * paths also need TransactionModel to be Parcelable or Serializable and throw
 * UnsupportedOperationException otherwise. Equality and the hash depend only on the stored
 * transaction.
 */
package com.galtaza.dhomejournal.ui.transaction_list;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import com.galtaza.dhomejournal.data.model.TransactionModel;

import java.io.Serializable;
import java.util.HashMap;

public class TransactionInfoFragmentArgs implements NavArgs {
  @SuppressWarnings("CanBeFinal")
  private final HashMap arguments = new HashMap();

  private TransactionInfoFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private TransactionInfoFragmentArgs(HashMap argumentsMap) {
    // Copies the builder's map, so later Builder changes do not alter an args object that is
    // already built.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static TransactionInfoFragmentArgs fromBundle(@NonNull Bundle bundle) {
    TransactionInfoFragmentArgs __result = new TransactionInfoFragmentArgs();
    // The bundle needs this class's loader so the TransactionModel inside can be unparcelled.
    bundle.setClassLoader(TransactionInfoFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("transaction")) {
      // Checked before reading because a Bundle can only carry Parcelable or Serializable values
      // of this kind.
      if (!Parcelable.class.isAssignableFrom(TransactionModel.class) && !Serializable.class.isAssignableFrom(TransactionModel.class)) {
        throw new UnsupportedOperationException(TransactionModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      // Bundle.get returns the stored object whichever way it was written, so the cast covers both
      // the Parcelable and Serializable paths.
      TransactionModel transaction = (TransactionModel) bundle.get("transaction");
      if (transaction == null) {
        throw new IllegalArgumentException("Argument \"transaction\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("transaction", transaction);
    } else {
      throw new IllegalArgumentException("Required argument \"transaction\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static TransactionInfoFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    TransactionInfoFragmentArgs __result = new TransactionInfoFragmentArgs();
    // The handle returns the stored object directly, so only presence and null are checked here.
    if (savedStateHandle.contains("transaction")) {
      TransactionModel transaction = savedStateHandle.get("transaction");
      if (transaction == null) {
        throw new IllegalArgumentException("Argument \"transaction\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("transaction", transaction);
    } else {
      throw new IllegalArgumentException("Required argument \"transaction\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public TransactionModel getTransaction() {
    // Never null for an instance from fromBundle, fromSavedStateHandle or a Builder, since each of
    // them rejects a null model.
    return (TransactionModel) arguments.get("transaction");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("transaction")) {
      TransactionModel transaction = (TransactionModel) arguments.get("transaction");
      // A null value would take the Parcelable branch because Class.cast accepts null. Parcelable
      // is preferred when the model supports both forms.
      if (Parcelable.class.isAssignableFrom(TransactionModel.class) || transaction == null) {
        __result.putParcelable("transaction", (Parcelable) Parcelable.class.cast(transaction));
      } else if (Serializable.class.isAssignableFrom(TransactionModel.class)) {
        __result.putSerializable("transaction", (Serializable) Serializable.class.cast(transaction));
      } else {
        throw new UnsupportedOperationException(TransactionModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("transaction")) {
      TransactionModel transaction = (TransactionModel) arguments.get("transaction");
      if (Parcelable.class.isAssignableFrom(TransactionModel.class) || transaction == null) {
        __result.set("transaction", (Parcelable) Parcelable.class.cast(transaction));
      } else if (Serializable.class.isAssignableFrom(TransactionModel.class)) {
        __result.set("transaction", (Serializable) Serializable.class.cast(transaction));
      } else {
        throw new UnsupportedOperationException(TransactionModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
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
    TransactionInfoFragmentArgs that = (TransactionInfoFragmentArgs) object;
    // Compares presence first and then the value with TransactionModel.equals, so two args are
    // equal when they carry equal models.
    if (arguments.containsKey("transaction") != that.arguments.containsKey("transaction")) {
      return false;
    }
    if (getTransaction() != null ? !getTransaction().equals(that.getTransaction()) : that.getTransaction() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Starting from 1, a null transaction gives 31 and a model with hash h gives 31 + h.
    result = 31 * result + (getTransaction() != null ? getTransaction().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "TransactionInfoFragmentArgs{"
        + "transaction=" + getTransaction()
        + "}";
  }

  /**
   * Builds an args object in code. Both constructors leave "transaction" set, so build always
   * returns a complete object.
   */
  public static final class Builder {
    @SuppressWarnings("CanBeFinal")
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(@NonNull TransactionModel transaction) {
      if (transaction == null) {
        throw new IllegalArgumentException("Argument \"transaction\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("transaction", transaction);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull TransactionInfoFragmentArgs original) {
      // Copies the map, so changing this builder leaves original untouched.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public TransactionInfoFragmentArgs build() {
      TransactionInfoFragmentArgs result = new TransactionInfoFragmentArgs(arguments);
      return result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Builder setTransaction(@NonNull TransactionModel transaction) {
      if (transaction == null) {
        throw new IllegalArgumentException("Argument \"transaction\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("transaction", transaction);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public TransactionModel getTransaction() {
      return (TransactionModel) arguments.get("transaction");
    }
  }
}
