/*
 * Carries the single required PresetModel that the add-preset transaction screen receives through
 * navigation, converting it between a Bundle, a SavedStateHandle and a typed getter. fromBundle
 * and fromSavedStateHandle read the value under the key "add_preset_argument" and reject a missing
 * or null value. toBundle and toSavedStateHandle write the value back under that same key. Builder
 * creates new instances or edits copies of existing ones, and equals, hashCode and toString all
 * read the value through getAddPresetArgument.
 */
package com.galtaza.dhomejournal.ui.transaction;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import com.galtaza.dhomejournal.data.model.PresetModel;

import java.io.Serializable;
import java.util.HashMap;

public class AddPresetTransactionFragmentArgs implements NavArgs {
  /**
   * Holds at most one entry, keyed "add_preset_argument". Every reader and writer in the class
   * uses that same string, so changing it in one place breaks the round trip.
   */
  private final HashMap arguments = new HashMap();

  private AddPresetTransactionFragmentArgs() {
  }

  private AddPresetTransactionFragmentArgs(HashMap argumentsMap) {
    // Copies the builder's map, so later Builder.setAddPresetArgument calls do not change an
    // instance already built.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static AddPresetTransactionFragmentArgs fromBundle(@NonNull Bundle bundle) {
    AddPresetTransactionFragmentArgs __result = new AddPresetTransactionFragmentArgs();
    // Setting the class loader lets the Bundle rebuild a PresetModel from the app's classes when
    // the value is read.
    bundle.setClassLoader(AddPresetTransactionFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("add_preset_argument")) {
      // Only a Parcelable or Serializable PresetModel can be held in a Bundle. Any other type
      // fails here with UnsupportedOperationException instead of a cast error.
      if (Parcelable.class.isAssignableFrom(PresetModel.class) || Serializable.class.isAssignableFrom(PresetModel.class)) {
        PresetModel addPresetArgument = (PresetModel) bundle.get("add_preset_argument");
        // A key that is present but mapped to null fails the same way as a missing key, so an
        // instance made here never holds null.
        if (addPresetArgument == null) {
          throw new IllegalArgumentException("Argument \"add_preset_argument\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("add_preset_argument", addPresetArgument);
      } else {
        throw new UnsupportedOperationException(PresetModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      throw new IllegalArgumentException("Required argument \"add_preset_argument\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static AddPresetTransactionFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    AddPresetTransactionFragmentArgs __result = new AddPresetTransactionFragmentArgs();
    if (savedStateHandle.contains("add_preset_argument")) {
      // Unlike fromBundle, this path casts the stored object directly and does no Parcelable or
      // Serializable check.
      PresetModel addPresetArgument = (PresetModel) savedStateHandle.get("add_preset_argument");
      if (addPresetArgument == null) {
        throw new IllegalArgumentException("Argument \"add_preset_argument\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("add_preset_argument", addPresetArgument);
    } else {
      throw new IllegalArgumentException("Required argument \"add_preset_argument\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public PresetModel getAddPresetArgument() {
    // Returns the stored value unchecked. Instances from fromBundle, fromSavedStateHandle or
    // Builder(PresetModel) always hold a non-null one.
    return (PresetModel) arguments.get("add_preset_argument");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("add_preset_argument")) {
      PresetModel addPresetArgument = (PresetModel) arguments.get("add_preset_argument");
      // A Parcelable PresetModel is written with putParcelable. A null value also takes this
      // branch, because casting null to Parcelable succeeds. Otherwise a Serializable type goes
      // through putSerializable.
      if (Parcelable.class.isAssignableFrom(PresetModel.class) || addPresetArgument == null) {
        __result.putParcelable("add_preset_argument", Parcelable.class.cast(addPresetArgument));
      } else if (Serializable.class.isAssignableFrom(PresetModel.class)) {
        __result.putSerializable("add_preset_argument", Serializable.class.cast(addPresetArgument));
      } else {
        throw new UnsupportedOperationException(PresetModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("add_preset_argument")) {
      PresetModel addPresetArgument = (PresetModel) arguments.get("add_preset_argument");
      // Chooses the stored form by the same rule as toBundle, so both outputs carry the value in
      // the same shape.
      if (Parcelable.class.isAssignableFrom(PresetModel.class) || addPresetArgument == null) {
        __result.set("add_preset_argument", Parcelable.class.cast(addPresetArgument));
      } else if (Serializable.class.isAssignableFrom(PresetModel.class)) {
        __result.set("add_preset_argument", Serializable.class.cast(addPresetArgument));
      } else {
        throw new UnsupportedOperationException(PresetModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    AddPresetTransactionFragmentArgs that = (AddPresetTransactionFragmentArgs) object;
    // Two instances differ if only one of them holds the key. Otherwise their values are compared
    // with PresetModel.equals, and two nulls count as equal.
    if (arguments.containsKey("add_preset_argument") != that.arguments.containsKey("add_preset_argument")) {
      return false;
    }
    if (getAddPresetArgument() != null ? !getAddPresetArgument().equals(that.getAddPresetArgument()) : that.getAddPresetArgument() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Uses the usual multiplier of 31 over one field: a null value gives 31, and any other value
    // gives 31 plus that value's hash.
    result = 31 * result + (getAddPresetArgument() != null ? getAddPresetArgument().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "AddPresetTransactionFragmentArgs{"
        + "addPresetArgument=" + getAddPresetArgument()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(@NonNull AddPresetTransactionFragmentArgs original) {
      // Copies the mappings of an existing instance, so changes made through the builder leave the
      // original untouched.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull PresetModel addPresetArgument) {
      // Rejecting null here means build can never produce an instance whose getter returns null.
      if (addPresetArgument == null) {
        throw new IllegalArgumentException("Argument \"add_preset_argument\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("add_preset_argument", addPresetArgument);
    }

    @NonNull
    public AddPresetTransactionFragmentArgs build() {
      AddPresetTransactionFragmentArgs result = new AddPresetTransactionFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setAddPresetArgument(@NonNull PresetModel addPresetArgument) {
      if (addPresetArgument == null) {
        throw new IllegalArgumentException("Argument \"add_preset_argument\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("add_preset_argument", addPresetArgument);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public PresetModel getAddPresetArgument() {
      return (PresetModel) arguments.get("add_preset_argument");
    }
  }
}
