/*
 * Rebuilds a Boolean isRequired and a ConfigUpdate config from a Bundle through fromBundle,
 * checking isRequired first. Both keys are mandatory. config must also be non-null and of a
 * Parcelable or Serializable type, or the method throws.
 */
package app.navigation2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.zaldelin.scanner.models.contract.data.screenhelper.ConfigUpdate
import java.io.Serializable

data class UpdateSheetFragmentArgs(
  val isRequired: Boolean,
  val config: ConfigUpdate
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): UpdateSheetFragmentArgs {
      // Set before reading so that app-defined Parcelable or Serializable classes can be
      // unmarshalled.
      bundle.classLoader = UpdateSheetFragmentArgs::class.java.classLoader
      val __isRequired : Boolean
      if (bundle.containsKey("isRequired")) {
        // getBoolean returns false when the stored value is not a Boolean, so only the key's
        // presence is checked. This primitive has no null case.
        __isRequired = bundle.getBoolean("isRequired")
      } else {
        throw IllegalArgumentException("Required argument \"isRequired\" is missing and does not have an android:defaultValue")
      }
      val __config : ConfigUpdate?
      if (bundle.containsKey("config")) {
        if (Parcelable::class.java.isAssignableFrom(ConfigUpdate::class.java) ||
            Serializable::class.java.isAssignableFrom(ConfigUpdate::class.java)) {
          // A value of another type under "config" makes this cast throw ClassCastException.
          __config = bundle.get("config") as ConfigUpdate?
        } else {
          throw UnsupportedOperationException(ConfigUpdate::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that maps to null is rejected here, apart from the missing-key case below.
        if (__config == null) {
          throw IllegalArgumentException("Argument \"config\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"config\" is missing and does not have an android:defaultValue")
      }
      return UpdateSheetFragmentArgs(__isRequired, __config)
    }
  }
}
