/*
 * Rebuilds the required Filter argument, stored under "state", from a Bundle through fromBundle. A
 * missing key, a null value or a type that is neither Parcelable nor Serializable all throw, so a
 * returned instance always holds a Filter.
 */
package app.navigation2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.zaldelin.scanner.models.contract.data.screenhelper.Filter
import java.io.Serializable

data class FilterSheetFragmentArgs(
  val state: Filter
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): FilterSheetFragmentArgs {
      // Set before reading so that app-defined Parcelable or Serializable classes can be
      // unmarshalled.
      bundle.classLoader = FilterSheetFragmentArgs::class.java.classLoader
      val __state : Filter?
      if (bundle.containsKey("state")) {
        if (Parcelable::class.java.isAssignableFrom(Filter::class.java) ||
            Serializable::class.java.isAssignableFrom(Filter::class.java)) {
          // A value of another type under "state" makes this cast throw ClassCastException.
          __state = bundle.get("state") as Filter?
        } else {
          throw UnsupportedOperationException(Filter::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__state == null) {
          throw IllegalArgumentException("Argument \"state\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"state\" is missing and does not have an android:defaultValue")
      }
      return FilterSheetFragmentArgs(__state)
    }
  }
}
