/*
 * Carries the one required navigation argument, a MarksWrapper under the key data. fromBundle
 * fails with IllegalArgumentException when the key is missing or holds null, and with
 * UnsupportedOperationException when MarksWrapper is neither Parcelable nor Serializable.
 */
package app.navigation2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.zaldelin.scanner.models.contract.data.MarksWrapper
import java.io.Serializable

data class MarksSheetArgs(
  val data: MarksWrapper
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): MarksSheetArgs {
      // Set before reading so the stored object is unmarshalled with this app's classes.
      bundle.classLoader = MarksSheetArgs::class.java.classLoader
      val __data : MarksWrapper?
      if (bundle.containsKey("data")) {
        if (Parcelable::class.java.isAssignableFrom(MarksWrapper::class.java) ||
            Serializable::class.java.isAssignableFrom(MarksWrapper::class.java)) {
          __data = bundle.get("data") as MarksWrapper?
        } else {
          throw UnsupportedOperationException(MarksWrapper::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__data == null) {
          throw IllegalArgumentException("Argument \"data\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"data\" is missing and does not have an android:defaultValue")
      }
      return MarksSheetArgs(__data)
    }
  }
}
