/*
 * Rebuilds the camera screen's navigation arguments from a Bundle and holds the one required
 * value, type. The companion's fromBundle is the entry point, and it throws when the "type" key is
 * absent or holds null, so a built instance never holds a null type. Equality, hash and text form
 * depend on type alone.
 */
package app.navigation2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.zaldelin.scanner.ui.states.CameraType
import java.io.Serializable

class CameraFragmentArgs(
  val type: CameraType,
) : NavArgs {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other == null || this::class != other::class) return false

    other as CameraFragmentArgs

    if (type != other.type) return false

    return true
  }

  override fun hashCode(): Int {
    return type.hashCode()
  }

  override fun toString(): String {
    return "CameraFragmentArgs(type=$type)"
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): CameraFragmentArgs {
      // The Bundle needs this class loader to rebuild app-defined Parcelable or Serializable
      // values when it unparcels them.
      bundle.classLoader = CameraFragmentArgs::class.java.classLoader
      val __type : CameraType?
      if (bundle.containsKey("type")) {
        // A Kotlin enum is Serializable, so an enum CameraType takes this branch; the cast then
        // throws ClassCastException if the stored value is of another type.
        if (Parcelable::class.java.isAssignableFrom(CameraType::class.java) ||
            Serializable::class.java.isAssignableFrom(CameraType::class.java)) {
          __type = bundle.get("type") as CameraType?
        } else {
          throw UnsupportedOperationException(CameraType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__type == null) {
          throw IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"type\" is missing and does not have an android:defaultValue")
      }
      return CameraFragmentArgs(__type)
    }
  }
}
