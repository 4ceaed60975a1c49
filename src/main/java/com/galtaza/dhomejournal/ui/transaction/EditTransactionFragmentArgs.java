/*
 * Carries the one required TransactionModel argument for the edit-transaction screen, kept in a
 * map under the key "edit_transaction_argument" and moved to and from an Android Bundle or a
 * SavedStateHandle. fromBundle and fromSavedStateHandle read that key and reject a missing or null
 * value. toBundle and toSavedStateHandle write it back, choosing Parcelable storage when
 * TransactionModel implements Parcelable and Serializable otherwise. The nested Builder fills its
 * own map, and build copies that map into a new instance, so later builder changes do not reach
 * args already built. equals, hashCode and toString all read the value through the getter for that
 * key.
 */
package com.galtaza.dhomejournal.ui.transaction;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import com.galtaza.dhomejournal.data.model.TransactionModel;

import java.io.Serializable;
import java.util.HashMap;

public class EditTransactionFragmentArgs implements NavArgs {
  /**
   * The only key ever used is "edit_transaction_argument"; each path that puts a value rejects
   * null first, and the Builder copy constructor copies entries that were already checked.
   */
  private final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  private EditTransactionFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private EditTransactionFragmentArgs(HashMap argumentsMap) {
    // Copies the entries, so the new args no longer share the Builder's map.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static EditTransactionFragmentArgs fromBundle(@NonNull Bundle bundle) {
    EditTransactionFragmentArgs result = new EditTransactionFragmentArgs();
    // Setting the class loader lets the Bundle rebuild app classes such as TransactionModel when
    // it unpacks its contents.
    bundle.setClassLoader(EditTransactionFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("edit_transaction_argument")) {
      // This test runs on the declared class, not on the value, and decides whether the value
      // could have been stored in a Bundle at all.
      if (Parcelable.class.isAssignableFrom(TransactionModel.class) || Serializable.class.isAssignableFrom(TransactionModel.class)) {
        // bundle.get returns whatever form was stored, so one cast covers both the Parcelable and
        // the Serializable path.
        TransactionModel editTransactionArgument = (TransactionModel) bundle.get("edit_transaction_argument");
        if (editTransactionArgument == null) {
          throw new IllegalArgumentException("Argument \"edit_transaction_argument\" is marked as non-null but was passed a null value.");
        }
        result.arguments.put("edit_transaction_argument", editTransactionArgument);
      } else {
        throw new UnsupportedOperationException(TransactionModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      // There is no default value, so a Bundle without the key fails here instead of producing an
      // empty args object.
      throw new IllegalArgumentException("Required argument \"edit_transaction_argument\" is missing and does not have an android:defaultValue");
    }
    return result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static EditTransactionFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    EditTransactionFragmentArgs result = new EditTransactionFragmentArgs();
    if (savedStateHandle.contains("edit_transaction_argument")) {
      // The generic get needs no explicit cast; a value of another type would fail at this
      // assignment with a ClassCastException.
      TransactionModel editTransactionArgument = savedStateHandle.get("edit_transaction_argument");
      if (editTransactionArgument == null) {
        throw new IllegalArgumentException("Argument \"edit_transaction_argument\" is marked as non-null but was passed a null value.");
      }
      result.arguments.put("edit_transaction_argument", editTransactionArgument);
    } else {
      throw new IllegalArgumentException("Required argument \"edit_transaction_argument\" is missing and does not have an android:defaultValue");
    }
    return result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public TransactionModel getEditTransactionArgument() {
    // The NonNull mark holds for objects from the factories or the Builder, since each of them
    // rejects null before storing.
    return (TransactionModel) arguments.get("edit_transaction_argument");
  }

  @SuppressWarnings("unchecked")
  public Bundle toBundle() {
    Bundle result = new Bundle();
    if (arguments.containsKey("edit_transaction_argument")) {
      TransactionModel editTransactionArgument = (TransactionModel) arguments.get("edit_transaction_argument");
      // When TransactionModel is Parcelable this branch is always taken; a null value also takes
      // it, because Parcelable.class.cast(null) returns null and putParcelable stores it.
      if (Parcelable.class.isAssignableFrom(TransactionModel.class) || editTransactionArgument == null) {
        result.putParcelable("edit_transaction_argument", Parcelable.class.cast(editTransactionArgument));
      } else if (Serializable.class.isAssignableFrom(TransactionModel.class)) {
        result.putSerializable("edit_transaction_argument", Serializable.class.cast(editTransactionArgument));
      } else {
        throw new UnsupportedOperationException(TransactionModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    // An args object without the key yields an empty Bundle rather than an error.
    return result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle result = new SavedStateHandle();
    if (arguments.containsKey("edit_transaction_argument")) {
      TransactionModel editTransactionArgument = (TransactionModel) arguments.get("edit_transaction_argument");
      // Uses the same type choice as toBundle, so the handle holds the value in the form that
      // fromSavedStateHandle later reads back.
      if (Parcelable.class.isAssignableFrom(TransactionModel.class) || editTransactionArgument == null) {
        result.set("edit_transaction_argument", Parcelable.class.cast(editTransactionArgument));
      } else if (Serializable.class.isAssignableFrom(TransactionModel.class)) {
        result.set("edit_transaction_argument", Serializable.class.cast(editTransactionArgument));
      } else {
        throw new UnsupportedOperationException(TransactionModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return result;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    EditTransactionFragmentArgs that = (EditTransactionFragmentArgs) object;
    // Key presence is compared first, so an empty args object never equals one that holds a value.
    if (arguments.containsKey("edit_transaction_argument") != that.arguments.containsKey("edit_transaction_argument")) {
      return false;
    }
    // Null-safe comparison that delegates to TransactionModel.equals; two null values count as
    // equal.
    if (getEditTransactionArgument() != null ? !getEditTransactionArgument().equals(that.getEditTransactionArgument()) : that.getEditTransactionArgument() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Example: a model whose hash is 5 gives 31*1+5 = 36, and a null value gives 31.
    result = 31 * result + (getEditTransactionArgument() != null ? getEditTransactionArgument().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "EditTransactionFragmentArgs{"
        + "editTransactionArgument=" + getEditTransactionArgument()
        + "}";
  }

  public static final class Builder {
    /**
     * The Builder's own map; build copies it, so one Builder can produce several independent args
     * objects.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(@NonNull TransactionModel editTransactionArgument) {
      // This runtime check backs up the NonNull annotation, which Java itself does not enforce.
      if (editTransactionArgument == null) {
        throw new IllegalArgumentException("Argument \"edit_transaction_argument\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("edit_transaction_argument", editTransactionArgument);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull EditTransactionFragmentArgs original) {
      // putAll copies the map entries but not the TransactionModel, so both objects refer to the
      // same model instance.
      this.arguments.putAll(original.arguments);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public EditTransactionFragmentArgs build() {
      EditTransactionFragmentArgs result = new EditTransactionFragmentArgs(arguments);
      return result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Builder setEditTransactionArgument(@NonNull TransactionModel editTransactionArgument) {
        if (editTransactionArgument == null) {
          throw new IllegalArgumentException("Argument \"edit_transaction_argument\" is marked as non-null but was passed a null value.");
        }
      // Replaces any earlier value and returns the Builder so setter calls can be chained.
      this.arguments.put("edit_transaction_argument", editTransactionArgument);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public TransactionModel getEditTransactionArgument() {
      return (TransactionModel) arguments.get("edit_transaction_argument");
    }
  }
}
