/*
 * Builds navigation directions from the home screen: one carries a PresetModel to the add-preset
 * destination and one has no arguments and leads to the new-transaction destination. The preset is
 * held in a map under the key add_preset_argument. It becomes a Bundle only when getArguments is
 * called, as a Parcelable if PresetModel implements that, otherwise as a Serializable.
 */
package com.galtaza.dhomejournal.ui.home;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.galtaza.dhomejournal.R;
import com.galtaza.dhomejournal.data.model.PresetModel;

import java.io.Serializable;
import java.util.HashMap;

public class HomeFragmentDirections {
  /**
   * No instances; directions come only from the static factories.
   */
  private HomeFragmentDirections() {
  }

  @NonNull
  public static ActionNavHomeToAddPresetFragment actionNavHomeToAddPresetFragment(
      @NonNull PresetModel addPresetArgument) {
    return new ActionNavHomeToAddPresetFragment(addPresetArgument);
  }

  @NonNull
  public static NavDirections actionNavHomeToNavNewTransaction() {
    // Carries only the action id, so the destination gets an empty argument Bundle.
    return new ActionOnlyNavDirections(R.id.action_nav_home_to_nav_new_transaction);
  }

  public static class ActionNavHomeToAddPresetFragment implements NavDirections {
    /**
     * Keyed by argument name; getArguments and equals use containsKey to tell whether the argument
     * was set.
     */
    private final HashMap arguments = new HashMap();

    private ActionNavHomeToAddPresetFragment(@NonNull PresetModel addPresetArgument) {
      // The @NonNull annotation is not checked at run time, so null is rejected here explicitly.
      if (addPresetArgument == null) {
        throw new IllegalArgumentException("Argument \"add_preset_argument\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("add_preset_argument", addPresetArgument);
    }

    @NonNull
    public ActionNavHomeToAddPresetFragment setAddPresetArgument(@NonNull PresetModel addPresetArgument) {
      if (addPresetArgument == null) {
        throw new IllegalArgumentException("Argument \"add_preset_argument\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("add_preset_argument", addPresetArgument);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("add_preset_argument")) {
        PresetModel addPresetArgument = (PresetModel) arguments.get("add_preset_argument");
        // The check is on the class, not the value, so every instance takes the same branch; a
        // null value also goes through putParcelable.
        if (Parcelable.class.isAssignableFrom(PresetModel.class) || addPresetArgument == null) {
          __result.putParcelable("add_preset_argument", (Parcelable) Parcelable.class.cast(addPresetArgument));
        } else if (Serializable.class.isAssignableFrom(PresetModel.class)) {
          __result.putSerializable("add_preset_argument", (Serializable) Serializable.class.cast(addPresetArgument));
        } else {
          // Reached only when PresetModel is neither Parcelable nor Serializable, and then when
          // getArguments is called rather than when the action is built.
          throw new UnsupportedOperationException(PresetModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_nav_home_to_addPresetFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public PresetModel getAddPresetArgument() {
      return (PresetModel) arguments.get("add_preset_argument");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionNavHomeToAddPresetFragment that = (ActionNavHomeToAddPresetFragment) object;
      if (arguments.containsKey("add_preset_argument") != that.arguments.containsKey("add_preset_argument")) {
        return false;
      }
      // Null-safe comparison: two null presets count as equal, while one null and one set do not.
      if (getAddPresetArgument() != null ? !getAddPresetArgument().equals(that.getAddPresetArgument()) : that.getAddPresetArgument() != null) {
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
      // Combines the same two values that equals compares, so equal actions hash alike.
      result = 31 * result + (getAddPresetArgument() != null ? getAddPresetArgument().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionNavHomeToAddPresetFragment(actionId=" + getActionId() + "){"
          + "addPresetArgument=" + getAddPresetArgument()
          + "}";
    }
  }
}
